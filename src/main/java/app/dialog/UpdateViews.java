/*
 * A plain holder for the views, dialog, activity and sticker data that DismissListener and
 * ImageLoadListener read. Every field is public, and all except activity are set from outside.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calnonia.simoji.model.ResponseModel;

public final class UpdateViews {

    public ImageView closeView;
    public ImageView stickerView;

    public ResponseModel.Sticker info;
    public Activity activity;
    public ProgressBar progressBar;
    public Dialog dialog;

    public UpdateViews(Activity activity) {
        this.activity = activity;
    }
}
