/*
 * Lists sticker categories in a vertical RecyclerView, with each row showing the category name, a
 * sticker count and a horizontal strip of stickers drawn by a nested SubStickerAdapter. Tapping a
 * row's title or install area passes that category to the onItemClick callback. The inner
 * StickerFilter filters by category name: performFiltering collects matches from fullList, and
 * publishResults swaps in stickerList, the list the adapter binds from, then refreshes. fullList
 * starts as the same list object as stickerList, so it keeps the unfiltered categories only while
 * stickerList is reassigned rather than mutated.
 */
package app.sticker.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.simoji.R
import com.calnonia.simoji.model.ResponseModel

class StickerMainAdapter(private var activity: Activity, var stickerList: ArrayList<ResponseModel.Category>,
                         @JvmField val onItemClick: (ResponseModel.Category) -> Unit) :
    RecyclerView.Adapter<StickerMainAdapter.ViewHolder>() {
    var filter: Filter? = null

    /**
     * Holds the unfiltered categories that every filter pass searches and that an empty result
     * falls back to.
     */
    var fullList: ArrayList<ResponseModel.Category> = stickerList

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layoutTitle: LinearLayout = view.findViewById(R.id.loutTitle)
        val titleText: TextView = view.findViewById(R.id.txtTitle)
        val subTitleText: TextView = view.findViewById(R.id.txtSubTitle)
        val installLayout: LinearLayout = view.findViewById(R.id.loutInstall)
        val subStickerList: RecyclerView = view.findViewById(R.id.rvSubStickerList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.raw_main_sticker_list, null))
    }

    override fun getItemCount(): Int {
        return stickerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = stickerList[position]
        holder.titleText.text = item.categoryName
        // For a category named Animals with 12 stickers, this reads "Animals - (12 " followed by
        // the R.string.stickers text and a closing parenthesis.
        holder.subTitleText.text = """${item.categoryName} - ("""+item.stickers?.size+""" ${activity?.resources?.getString(R.string.stickers)})"""
        // Rows with a null or empty sticker list clear the strip, so a reused view keeps no old stickers.
        if (item.stickers==null || item.stickers.isEmpty()){ holder.subStickerList.adapter = null }
        else{
            var  subStickerAdapter: SubStickerAdapter
            // Each bind sets a fresh horizontal layout manager and adapter, so a recycled row
            // shows this category's stickers.
            holder.subStickerList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            subStickerAdapter = SubStickerAdapter(activity, item.stickers)
            holder.subStickerList.adapter = subStickerAdapter
        }

        // The title and install areas report the same bound category, so either tap leads to the
        // same handling.
        holder.layoutTitle.setOnClickListener { onItemClick(item) }
        holder.installLayout.setOnClickListener { onItemClick(item) }
    }


    inner class StickerFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            val filteredList: ArrayList<ResponseModel.Category>
            // A null or empty query returns the full list.
            if (constraint.isNullOrEmpty()) {
                filteredList = fullList
                // count lets publishResults tell an empty result from a non-empty one.
                results.count = filteredList.size
                results.values = filteredList
            } else {
                filteredList = ArrayList()
                // Searches fullList, so a changed or shorter query finds what an earlier filter removed.
                for (category in fullList) {
                    Log.e("Category Name", ""+category.categoryName)
                    // Upper-casing both sides makes this a case-insensitive substring test, so the
                    // query "cat" matches the name "Cute Cats".
                    if (category.categoryName
                            ?.toUpperCase()
                            ?.contains(constraint.toString().toUpperCase())!!) {
                        filteredList.add(category)
                    }
                }

                results.count = filteredList.size
                results.values = filteredList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Filter runs this on the main thread after performFiltering has finished on a worker
            // thread.
            if (results!!.count == 0) {
                // No match: fall back to the full list
                notifyDataSetChanged()
                stickerList = fullList
            } else {
                // values here is always an ArrayList of categories, because performFiltering
                // stores only such lists.
                stickerList = results.values as ArrayList<ResponseModel.Category>
                notifyDataSetChanged()
            }
        }
    }
}
