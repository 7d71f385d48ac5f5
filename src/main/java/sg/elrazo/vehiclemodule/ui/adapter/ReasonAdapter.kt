/*
 * Shows a list of ReasonDatas rows through data binding. Each row is marked checked or unchecked
 * by swapping the tipsCarBarrier background between the orange and white drawables. A tap reports
 * the row's position through onItemListener. The adapter never changes isChecked itself, so a
 * different highlight appears only after the caller updates the list and the row is bound again.
 */
package sg.elrazo.vehiclemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.AdapterCarBarrierTipsOpenDoorBinding
import sg.elrazo.vehiclemodule.model.ReasonDatas

class ReasonAdapter(private val lists: List<ReasonDatas>, private val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<ReasonAdapter.MyHolder>() {

    /**
     * This callback is optional. Until it is assigned, taps on a row do nothing.
     */
    lateinit var onItemListener: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val binding =
            AdapterCarBarrierTipsOpenDoorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.binding.model = lists[position]
        // This applies the binding now instead of on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        holder.binding.executePendingBindings()
        // Both branches set a background, so a recycled view never keeps the highlight from the
        // row it showed before.
        if (lists[position].isChecked) {
            holder.binding.tipsCarBarrier.background =
                ContextCompat.getDrawable(context, R.drawable.car_barrier_tips_orange_bg)
        } else {
            holder.binding.tipsCarBarrier.background =
                ContextCompat.getDrawable(context, R.drawable.car_barrier_tips_white_bg)
        }
        // The position is captured at bind time and passed unchanged to the callback.
        holder.itemView.setOnClickListener {
            if (::onItemListener.isInitialized) {
                onItemListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class MyHolder(val binding: AdapterCarBarrierTipsOpenDoorBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
