/*
 * Shows a modal, indeterminate progress dialog as soon as an instance is constructed, swaps its
 * content for an inflated custom layout on a transparent window, and closes it when dismiss is
 * called.
 */
package app.guard

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.calnonia.simoji.R

class LoadingDialog(val activity: Activity) {
    var dialog: ProgressDialog? = null

    init {
        dialog = ProgressDialog.show(activity, null, null, true)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null)
        val imgFirst = view.findViewById<View>(R.id.imgF) as ImageView
        dialog?.setContentView(view)
        // The transparent background lets only the inflated layout's own drawing show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    public fun dismiss() {
        if (dialog != null) {
            if (dialog != null) dialog?.dismiss()
        }
    }
}
