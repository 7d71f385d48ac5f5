/*
 * Shows a list of barriers in a RecyclerView, one row per barrier with its name, an entry or exit
 * car icon and up to three device icons. onCreateViewHolder inflates a row binding for each new
 * holder. onBindViewHolder fills that binding from the list item at the given position, scanning
 * the item's devices to decide which of the IU, LPR and camera icons are visible. It also decides
 * whether the LPR and camera icons use online or offline images. The list and context are fixed at
 * construction, and getItemCount reports the list size.
 */
package sg.elrazo.homemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.AdapterBarriersBinding
import sg.elrazo.homemodule.model.BarriersModel

class BarriersAdapter(
    private val lists: List<BarriersModel>,
    private val context: Context
) : RecyclerView.Adapter<BarriersAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: AdapterBarriersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            AdapterBarriersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.name.text = lists[position].name
        // Only vehicleAccess 0 and 1 set the car icon; any other value leaves whatever drawable
        // the recycled holder showed last.
        if (lists[position].vehicleAccess == 0) {
            holder.binding.imgCar.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_home_car_entry
                )
            )
        } else if (lists[position].vehicleAccess == 1) {
            holder.binding.imgCar.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_home_car_exit
                )
            )
        }

        // These flags and status codes start fresh on every bind, so a recycled holder begins with
        // all device icons hidden. The status codes are 1 for Online, 2 for Offline and 0 for any
        // other onlineType.
        var iuShow = false
        var lprShow = false
        var cameraShow = false
        var lpr = 0
        var camera = 0

        // A null devices list skips the scan and leaves all three icons hidden. When several
        // devices share a type, the last one sets the status: LPR Online followed by LPR Offline
        // gives lpr = 2.
        lists[position].devices?.forEach {
            if (it.deviceType == "IU") {
                iuShow = true
            }
            if (it.deviceType == "LPR") {
                lpr = when (it.onlineType) {
                    "Offline" -> {
                        2
                    }
                    "Online" -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
                lprShow = true
            }
            if (it.deviceType == "Camera") {
                camera = when (it.onlineType) {
                    "Offline" -> {
                        2
                    }
                    "Online" -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
                cameraShow = true
            }
        }

        if (iuShow) {
            holder.binding.imgIu.visibility = View.VISIBLE
        } else {
            holder.binding.imgIu.visibility = View.GONE
        }



        if (lprShow) {
            holder.binding.imgLpr.visibility = View.VISIBLE
            // Only code 1 gets the online image; codes 2 and 0 both fall through to the offline
            // image.
            if (lpr == 1) {
                holder.binding.imgLpr.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_home_lpr_online
                    )
                )
            } else {
                holder.binding.imgLpr.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_home_lpr_offline
                    )
                )
            }
        } else {
            holder.binding.imgLpr.visibility = View.GONE
        }


        // The camera icon follows the same rule as the LPR icon: it is visible if any Camera
        // device exists, and it uses the online image only for code 1.
        if (cameraShow) {
            holder.binding.imgCamera.visibility = View.VISIBLE
            if (camera == 1) {
                holder.binding.imgCamera.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_home_camera_online
                    )
                )
            } else {
                holder.binding.imgCamera.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_home_camera_offline
                    )
                )
            }
        } else {
            holder.binding.imgCamera.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

}
