/*
 * Binds each parking record to a RecyclerView row, colouring the vehicle type label by its name
 * and showing the entry block, the exit block and the divider between them according to which
 * device names are present. The caller supplies the list and a Context for colours and strings.
 * Each bind reads the list by position, so the list must hold every entry counted by getItemCount.
 * Row taps reach the owner through onItemListener, which may be assigned at any time.
 */
package sg.elrazo.parkrecordmodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.elrazo.parkrecordmodule.R
import sg.elrazo.parkrecordmodule.databinding.AdapterParkingListBinding
import sg.elrazo.parkrecordmodule.models.ParkingListModel

/**
 * Keeps a reference to the caller's mutable list, so the rows show changes to it only after the
 * caller notifies the adapter.
 */
class ParkingListAdapter(private val lists: MutableList<ParkingListModel>, private val context: Context) :
    RecyclerView.Adapter<ParkingListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: AdapterParkingListBinding) :
        RecyclerView.ViewHolder(binding.root)

    //回调监听
    lateinit var onItemListener: ((position: Int) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: AdapterParkingListBinding =
            AdapterParkingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.model = lists[position]
        // Applies the model to the views at once, so the row is laid out with this record's data
        // rather than on a later frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The listener is lateinit, so this check stops a tap from throwing when no owner has
            // set it; the position passed is the one captured at this bind.
            if (this::onItemListener.isInitialized) {
                onItemListener(position)
            }
        }
        // Only Resident and Unauthorised get their own colour resources; Taxi, Guest and any other
        // name all use the colour of the else branch.
        when (lists[position].vehicleTypeName) {
            "Resident" -> holder.binding.carType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_2f8eff
                )
            )
            "Taxi" -> holder.binding.carType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_30bb5e
                )
            )
            "Guest" -> holder.binding.carType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_30bb5e
                )
            )
            "Unauthorised" -> holder.binding.carType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_d52f2f
                )
            )
            else -> holder.binding.carType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_30bb5e
                )
            )
        }

        //数据为一种时不显示分割线
        if(lists[position].deviceNameIn.isNullOrEmpty() || lists[position].deviceNameOut.isNullOrEmpty()){
            // The divider shows only when both device names are non-empty; for example,
            // deviceNameIn "Gate A" with deviceNameOut null hides it.
            holder.binding.diverVLine.visibility = View.GONE
        }else{
            holder.binding.diverVLine.visibility = View.VISIBLE
        }


        //入场信息
        if(lists[position].deviceNameIn.isNullOrEmpty()){
            // Both branches set visibility explicitly because holders are recycled and would
            // otherwise keep the visibility from the previous record.
            holder.binding.imgPlatform.visibility = View.GONE
            holder.binding.carName.visibility = View.GONE
            holder.binding.time.visibility = View.GONE
        }else{
            holder.binding.imgPlatform.visibility = View.VISIBLE
            holder.binding.carName.visibility = View.VISIBLE
            holder.binding.time.visibility = View.VISIBLE
        }

    //出场信息
    if(lists[position].deviceNameOut.isNullOrEmpty()){
        holder.binding.imgPlatformOut.visibility = View.GONE
        holder.binding.carNameOut.visibility = View.GONE
        holder.binding.timeOut.visibility = View.GONE
    }else{
        holder.binding.imgPlatformOut.visibility = View.VISIBLE
        holder.binding.carNameOut.visibility = View.VISIBLE
        holder.binding.timeOut.visibility = View.VISIBLE
    }

        // Both times are formatted even when their views are hidden; the exit line takes its value
        // from sortTime.
        holder.binding.time.text = String.format(context.resources.getString(R.string.enter_time), lists[position].createTime)
        holder.binding.timeOut.text = String.format(context.resources.getString(R.string.exit_time), lists[position].sortTime)
    }

    override fun getItemCount(): Int {
        return lists.size
    }


}
