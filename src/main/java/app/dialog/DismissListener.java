/*
 * Closes the holder's dialog when the clicked view is tapped, and does nothing while that dialog
 * is still null.
 */
package app.dialog;

import android.view.View;

public final class DismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (holder.dialog != null) holder.dialog.dismiss();
    }

    public DismissListener(UpdateViews holder) {
        this.holder = holder;
    }

    public final UpdateViews holder;
}
