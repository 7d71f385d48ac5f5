/*
 * Shows home access history records in a RecyclerView, binding each row to a HomeHistoryList model
 * through data binding. onBindViewHolder sets the model and applies it at once. It then colours
 * the vehicle type text by type name, picks a platform icon by status and formats the access time
 * into a string resource. Row taps go to onItemListener, which the caller assigns after
 * construction.
 */
package sg.elrazo.homemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.AdapterHomeHistoryListBinding
import sg.elrazo.homemodule.model.HomeHistoryList

class HomeHistoryListAdapter(
    private val lists: List<HomeHistoryList>,
    private val context: Context
) : RecyclerView.Adapter<HomeHistoryListAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: AdapterHomeHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Tap callback that receives the row position. If it is never assigned, taps do nothing,
     * because the click handler checks isInitialized first.
     */
    lateinit var onItemListener: ((position: Int) -> Unit?)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            AdapterHomeHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.model = lists[position]
        // Applies the binding expressions immediately rather than on the next frame, so they run
        // before the code below changes views in the same row.
        holder.binding.executePendingBindings()

        // Resident and Unauthorised each get their own colour; Taxi, Guest and any other name
        // share one colour.
        when (lists[position].vehicleTypeName) {
            "Resident" -> {
                holder.binding.carType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_2f8eff
                    )
                )
            }
            "Taxi" -> {
                holder.binding.carType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_30bb5e
                    )
                )
            }
            "Guest" -> {
                holder.binding.carType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_30bb5e
                    )
                )
            }
            "Unauthorised" -> {
                holder.binding.carType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_d52f2f
                    )
                )
            }
            else -> {
                holder.binding.carType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_30bb5e
                    )
                )
            }
        }

        // Only status 1 and 2 set a platform icon; any other value keeps the drawable this holder
        // last showed.
        when (lists[position].status) {
            1 -> {
                holder.binding.imgPlatform.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_platform_green
                    )
                )
            }
            2 -> {
                holder.binding.imgPlatform.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_platform_red
                    )
                )
            }
        }

        holder.binding.time.text = String.format(context.resources.getString(R.string.enter_time), lists[position].accessTime)

        // The position is captured when the row is bound, so the callback reports the index the
        // row had at its last bind.
        holder.itemView.setOnClickListener {
            if (this::onItemListener.isInitialized)
                this.onItemListener(position)
        }

    }


    override fun getItemCount(): Int {
        return lists.size
    }
}
