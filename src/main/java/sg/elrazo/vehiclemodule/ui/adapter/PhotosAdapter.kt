/*
 * Shows a list of image files in a RecyclerView and loads each file into its row's picture view
 * with Glide. Row taps and delete-button taps are reported to the owner through two callbacks,
 * each given only the row's position. The adapter never changes the list itself.
 */
package sg.elrazo.vehiclemodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide

import java.io.File

import sg.elrazo.vehiclemodule.databinding.AdapterPhotoBinding

class PhotosAdapter(private val lists: List<File>, private val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<PhotosAdapter.MyViewHolder>() {

    /**
     * Both callbacks are optional and are assigned after construction. Until one is set, the
     * isInitialized checks in onBindViewHolder ignore the matching taps.
     */
    lateinit var onItemListener: (Int) -> Unit
    lateinit var onDelListener: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding = AdapterPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Glide loads the file off the main thread and sets the image once it is ready, using the
        // adapter's context rather than the parent's.
        Glide.with(context).load(lists[position]).into(holder.binding.picture)
        // The lambda captures the position of this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            if (::onItemListener.isInitialized) {
                onItemListener(position)
            }
        }
        holder.binding.delPicture.setOnClickListener{
            if (::onDelListener.isInitialized) {
                onDelListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class MyViewHolder(val binding: AdapterPhotoBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
