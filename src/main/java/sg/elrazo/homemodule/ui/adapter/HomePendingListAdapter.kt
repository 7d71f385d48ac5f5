/*
 * Lists pending home access records in a RecyclerView, binding each row to a HomePendingList model
 * through data binding. onBindViewHolder sets the model and applies it immediately. It then
 * colours the vehicle type text by type name, chooses a platform image from status and fills the
 * time text from a string resource. A tap on a row calls onItemListener with the row position, but
 * only if the caller has assigned it.
 */
package sg.elrazo.homemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.AdapterHomePendingListBinding
import sg.elrazo.homemodule.model.HomePendingList

class HomePendingListAdapter(
    private val lists: List<HomePendingList>,
    private val context: Context
) : RecyclerView.Adapter<HomePendingListAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: AdapterHomePendingListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned by the caller after construction. While it is unassigned, row taps are ignored
     * instead of throwing, because of the isInitialized check below.
     */
    lateinit var onItemListener: ((position: Int) -> Unit?)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            AdapterHomePendingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.model = lists[position]
        // Forces the bindings to run now, so they are applied before the manual colour and icon
        // changes that follow in this method.
        holder.binding.executePendingBindings()

        // Names other than Resident and Unauthorised, including Taxi and Guest, all fall to the
        // same colour.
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

        // Status values other than 1 and 2 leave the platform image unchanged, so a recycled row
        // keeps its previous icon.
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

        // The enter_time resource acts as a format string, with accessTime filling its
        // placeholder.
        holder.binding.time.text =
            String.format(context.resources.getString(R.string.enter_time), lists[position].accessTime)
        // A new listener is set on every bind, replacing the one from the row this holder showed
        // before.
        holder.itemView.setOnClickListener {
            if (this::onItemListener.isInitialized)
                this.onItemListener(position)
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }
}
