/*
 * Forwards a tap on its view to the detail activity's onBackPressed, so the view acts like the
 * system Back key.
 */
package app.common;

import android.view.View;

import com.calnonia.simoji.StickerDetailActivity;

public final class BackClickListener implements View.OnClickListener {

    public final StickerDetailActivity activity;

    public BackClickListener(StickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
