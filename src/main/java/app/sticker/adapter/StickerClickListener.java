/*
 * Handles a tap on a sticker row by building and showing a dialog that displays that sticker. All
 * state lives on one UpdateViews object: the activity taken from the adapter, the sticker, the
 * dialog, and the image, close and progress views found in it. The dialog is set up in a fixed
 * order: no title, transparent window background, dialog_view_sticker content, wrap-content size,
 * centre gravity, then the image request and close handler, and finally show. Each step reads the
 * dialog again from UpdateViews and throws if it or its window is null.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.dialog.DismissListener;
import app.dialog.ImageLoadListener;
import app.dialog.UpdateViews;

import com.calnonia.simoji.R;
import com.calnonia.simoji.model.ResponseModel;

import k.b.a.h;
import k.b.a.l.a.c.j_2;
import k.b.a.l.a.c.m_2;
import k.b.a.m.w.c.q;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the tapped sticker in a centered dialog.
 */
public final class StickerClickListener implements View.OnClickListener {

    /**
     * Source of the activity, read at tap time rather than at bind time.
     */
    public final StickerAdapter adapter;
    /**
     * Fixed when the row is bound, so the dialog shows the sticker that the row held at that bind.
     */
    public final ResponseModel.Sticker sticker;

    public StickerClickListener(StickerAdapter adapter, ResponseModel.Sticker sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = adapter.activity;

        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // UpdateViews carries the activity, sticker, dialog and dialog views; the image and close
        // listeners below receive this same object.
        UpdateViews updateViews = new UpdateViews(activity);
        updateViews.info = sticker;
        // The activity was checked above, so a Dialog is always created here.
        Dialog dialog = activity != null ? new Dialog(activity) : null;
        updateViews.dialog = dialog;

        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // FEATURE_NO_TITLE must be requested before setContentView, or Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog1 = updateViews.dialog;

        if (dialog1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Window window = dialog1.getWindow();

        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Transparent, so only the layout's own background shows around the
        // sticker.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog2 = updateViews.dialog;

        if (dialog2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Supplies imgSticker, imgClose and progressBar, so the lookups below must stay after this
        // call.
        dialog2.setContentView(R.layout.dialog_view_sticker);
        Dialog dialog3 = updateViews.dialog;

        if (dialog3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Window window2 = dialog3.getWindow();

        if (window2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(window2, "dialog!!.window!!");
        // Edits to these params only take effect once they are passed back through setAttributes
        // below.
        WindowManager.LayoutParams layoutParams = window2.getAttributes();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "dialog!!.window!!.attributes");
        Activity activity2 = updateViews.activity;

        if (activity2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        WindowManager windowManager = activity2.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity!!.windowManager");
        Display display = windowManager.getDefaultDisplay();

        Intrinsics.checkNotNullExpressionValue(display, "activity!!.windowManager.defaultDisplay");
        display.getHeight();
        // The dialog sizes itself to the sticker.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Dialog dialog4 = updateViews.dialog;

        if (dialog4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Window window3 = dialog4.getWindow();

        if (window3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(window3, "dialog!!.window!!");
        window3.setAttributes(layoutParams);
        Dialog dialog5 = updateViews.dialog;

        if (dialog5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Window window4 = dialog5.getWindow();

        if (window4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // With the window sized to its content, centre gravity keeps the sticker in the middle of
        // the screen.
        window4.setGravity(Gravity.CENTER);
        Dialog dialog6 = updateViews.dialog;

        if (dialog6 != null) {
            updateViews.stickerView = dialog6.findViewById(R.id.imgSticker);
            // A missing imgClose does not fail: the close listener is simply skipped. A missing
            // imgSticker throws below.
            updateViews.closeView = dialog6.findViewById(R.id.imgClose);
            updateViews.progressBar = (ProgressBar) dialog6.findViewById(R.id.progressBar);
            q transformation = new q();
            Activity activity3 = updateViews.activity;
            if (activity3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            h requestManager = k.b.a.b.e(activity3);
            ResponseModel.Sticker info = updateViews.info;
            // Same request chain as StickerAdapter's bind, but with an ImageLoadListener on the
            // shared UpdateViews instead of a row holder.
            k.b.a.g request = (k.b.a.g) requestManager.j(info != null ? info.getUrl() : null).h(R.drawable.img_not_found);
            request.A(new ImageLoadListener(updateViews));
            k.b.a.g transformedRequest = (k.b.a.g) request.t(j_2.class, new m_2(transformation), false);
            ImageView imgSticker = updateViews.stickerView;
            if (imgSticker == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            transformedRequest.z(imgSticker);
            ImageView imgClose = updateViews.closeView;
            if (imgClose != null) {
                // DismissListener gets the UpdateViews that holds this dialog.
                imgClose.setOnClickListener(new DismissListener(updateViews));
            }

            Dialog dialog7 = updateViews.dialog;
            if (dialog7 != null) {
                // Shown last, once layout, size, gravity and the image request are in place.
                dialog7.show();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
