/*
 * Helpers that need an Activity: a centred toast, the app's version name, a connectivity check, a
 * blank-text test and a rate-us dialog. checkInternet uses showToast to report failure, so callers
 * only need to check the Boolean it returns. showRateDialog must run after the activity's layout,
 * including imgRateus, is set.
 */
package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast

import com.calnonia.simoji.R

object AppUtils {

    @JvmStatic
    fun showToast(activity: Activity, strMessage: String, length: Int) {
        val toast = Toast.makeText(activity, strMessage, length)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun getVersionName(activity: Activity): String? {
        var version: String? = null
        // The version stays null when the package manager or its package info is null.
        val pInfo: PackageInfo? = activity.packageManager?.getPackageInfo(activity.packageName, 0)
        if (pInfo != null) {
            version = pInfo.versionName
        }

        return version
    }


    @JvmStatic
    fun checkInternet(activity: Activity): Boolean {
        var check = false
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Every network is checked and the loop doesn't stop early, so one CONNECTED entry among
        // several is enough to return true.
        for (ni in cm.allNetworkInfo) {

            if (ni.state === NetworkInfo.State.CONNECTED) {
                check = true
            }
        }
        if (!check) {
            val msg = activity.resources.getString(R.string.Msg_Error_Internet)
            AppUtils.showToast(activity, msg, Toast.LENGTH_SHORT)
        }

        return check
    }

    @JvmStatic
    fun isBlank(link: String?): Boolean {
        // Chars up to ' ' count as blank, so "  \t" gives true, and so does the exact text "null";
        // " null " trims to "null", which is not "", so it gives false.
        return link == null || link == "null" || link.trim { it <= ' ' } == "" || link.isEmpty()
    }

    @JvmStatic
    fun showRateDialog(activity: Activity) {
        // Only attaches a click listener, so the dialog opens when the image is tapped.
        val ivRate = activity.findViewById<ImageView>(R.id.imgRateus)

        ivRate.setOnClickListener {
            AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(R.string.Rate_Us))
                .setMessage(activity.resources.getString(R.string.Msg_Rate_Us))
                .setCancelable(false)
                .setPositiveButton(activity.resources.getString(R.string.Sure)) { dialog, id ->
                    try {
                        // Tries the market: scheme first; if no app handles it, the
                        // ActivityNotFoundException falls back to the web URL.
                        val uri = Uri.parse("market://details?id=" + activity.packageName.toString())
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName.toString())
                        val intentRate = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intentRate)
                    }
                }
                .setNegativeButton(activity.resources.getString(R.string.No_Thanks), CancelListener).show()
        }
    }

    /**
     * A single stateless instance shared by every dialog that uses it; it cancels whichever dialog
     * it is handed.
     */
    object CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, id: Int) {
            dialog?.cancel()
        }
    }

    @JvmField
    var placeholderCode = "007007007"

}
