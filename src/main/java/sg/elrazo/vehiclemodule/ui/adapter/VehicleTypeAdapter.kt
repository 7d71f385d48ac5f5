/*
 * Lists VehicleTypeModel entries, each row showing an icon, a name and a time label, and reports
 * taps by position through onItemListener. The icon is picked from iconType. The time label is
 * built from one of two format strings, chosen by whether residenceTime is zero. The list and its
 * models are only read, never changed.
 */
package sg.elrazo.vehiclemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.AdapterVehicleTypeBinding
import sg.elrazo.vehiclemodule.model.VehicleTypeModel

class VehicleTypeAdapter(private val lists: List<VehicleTypeModel>, private val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<VehicleTypeAdapter.MyHolder>() {

    /**
     * This tap callback is optional. Until it is assigned, taps on a row are ignored by the
     * isInitialized check.
     */
    lateinit var onItemListener: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val binding = AdapterVehicleTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // iconType values 1 to 6 each map to a drawable; for example, 2 gives ic_vehicle_taxi. Any
        // other value matches no branch and sets nothing, so the image view keeps whatever
        // drawable it already had, which on a recycled row is the previous item's icon.
        when (lists[position].iconType) {
            1 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_visitor
                )
            )
            2 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_taxi
                )
            )
            3 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_delivery
                )
            )
            4 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_contractor
                )
            )
            5 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_motorcycle
                )
            )
            6 -> holder.binding.imgType.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_vehicle_alxey
                )
            )
        }

        // The name and time text are set directly on the views here, not through a binding
        // variable.
        holder.binding.name.text = lists[position].vehicleTypeName
        // A residenceTime of 0 selects free_time and formats it with delayTime. Any other value
        // selects free_time_min and formats it with residenceTime itself; for example, a
        // residenceTime of 30 inserts 30 into free_time_min.
        if (lists[position].residenceTime == 0) {
            // String.format uses the default locale. If the resource string has no placeholder,
            // the argument is ignored without error.
            holder.binding.timeText.text = String.format(context.resources.getString(R.string.free_time),
                lists[position].delayTime)
        } else {
            holder.binding.timeText.text = String.format(context.resources.getString(R.string.free_time_min),
                lists[position].residenceTime)
        }

        // Like the other adapters, this reports the position captured when the row was bound, not
        // a position looked up at tap time.
        holder.itemView.setOnClickListener {
            if (::onItemListener.isInitialized) {
                onItemListener(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class MyHolder(val binding: AdapterVehicleTypeBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
