/*
 * Closes the update dialog, then opens the store listing for the hosting activity's own package
 * name.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class StoreLinkListener implements View.OnClickListener {

    public final UpdateDialog updateDialog;

    @Override
    public final void onClick(View view) {
        // Requires UpdateDialog.show() to have run first, because dialog is only created there.
        updateDialog.dialog.dismiss();
        String packageName = updateDialog.activity.getPackageName();
        // The same view action serves both the market link and the web fallback.
        String str = "android.intent.action.VIEW";
        try {
            updateDialog.activity.startActivity(new Intent(str, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ae) {
            // No store app available: open the store page in the browser instead.
            updateDialog.activity.startActivity(new Intent(str, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public StoreLinkListener(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }
}
