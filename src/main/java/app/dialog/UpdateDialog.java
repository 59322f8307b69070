/*
 * Shows a blocking update prompt over the given activity. Each call to show() builds a new dialog
 * and fills in its title, message and current-version line. It also wires the update button to
 * StoreLinkListener, which reads this object's public dialog and activity fields. Because the
 * dialog cannot be cancelled, the back-key handler is the only way out other than that button, and
 * it also finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calnonia.simoji.R;

import app.common.AppUtils;

public final class UpdateDialog {

    public Button updateBtn;
    public Dialog dialog;
    public TextView titleTextView;
    public TextView messageTextView;
    public TextView versionTextView;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String strTitle, String strMessage) {
        dialog = new Dialog(activity);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_update);

        // Touching outside the dialog or the default back handling will not dismiss it; the key
        // listener below handles back instead.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    // Finishing the activity means that backing out of the prompt also leaves the
                    // screen behind it.
                    activity.finish();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // These lookups only succeed after setContentView has inflated the layout.
        titleTextView = dialog.findViewById(R.id.txtTitle);
        messageTextView = dialog.findViewById(R.id.txtMessage);
        versionTextView = dialog.findViewById(R.id.txtCurrentVersion);
        updateBtn = dialog.findViewById(R.id.btnUpdate);

        titleTextView.setText(strTitle);
        messageTextView.setText(strMessage);
        // For example, label L and version name 2.1 give "L : (2.1)".
        versionTextView.setText(activity.getResources().getString(R.string.Current_Version) + " : ("
                + AppUtils.getVersionName(activity) + ")");
        updateBtn.setOnClickListener(new StoreLinkListener(this));

        dialog.show();
    }

    public Activity activity;
}
