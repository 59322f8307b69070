/*
 * Filters MainActivity's category adapter while the user types, creating the adapter's
 * StickerFilter when first needed.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher

import com.calnonia.simoji.MainActivity

class SearchTextWatcher(val activity: MainActivity): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text got shorter, for example one char deleted (before=1, count=0), so the full list is
        // restored before filtering again.
        if (count < before) {
            activity?.categoryAdapter?.stickerList = activity.categoryAdapter.fullList
        }
        activity?.categoryAdapter.let { categoryAdapter ->
            if (categoryAdapter?.filter == null) {
                categoryAdapter?.filter = categoryAdapter?.StickerFilter()
            }
            categoryAdapter?.filter?.filter(s.toString())
        }
    }

}
