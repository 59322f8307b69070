/*
 * Handles the splash screen's version-check response by either moving on to the main screen or
 * showing an update dialog. A failed or null response only shows a toast, and only when the body
 * has a non-blank message. A successful response with no payload does nothing, so in both cases
 * the splash screen stays open.
 */
package app.common;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.UpdateDialog;

import com.calnonia.simoji.MainActivity;
import com.calnonia.simoji.R;
import com.calnonia.simoji.SplashActivity;
import com.calnonia.simoji.model.ResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the version check response: opens the main screen when no forced
 * update is needed, otherwise shows the update dialog.
 */
public final class SplashDataHandler extends Lambda implements Function2 {

    public final SplashActivity activity;

    public SplashDataHandler(SplashActivity activity) {
        super(2);

        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object flag) {
        ResponseModel body = (ResponseModel) obj;
        // A null flag would throw when unboxed here.
        boolean isException = (boolean) flag;

        if (body == null || isException) {
            if (body != null && !AppUtils.isBlank(body.getMessage())) {
                SplashActivity splashActivity = this.activity;
                String message = body.getMessage();
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppUtils.showToast(splashActivity, message, Toast.LENGTH_SHORT);
            }
        } else if (body.getPayload() != null) {
            ResponseModel.VersionInfo body_version = body.getPayload();
            // Case-sensitive match on "0"; a null forceUpdate or any other value, such as "1",
            // goes to the update dialog.
            if (kotlin.text.StringsKt.equals(body_version != null ? body_version.getForceUpdate() : null, "0", false)) {
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                // Finishing the splash removes it from the back stack, so Back from the main
                // screen does not return here.
                this.activity.finish();
            } else {
                ResponseModel.VersionInfo body_version2 = body.getPayload();

                // Example: forceUpdate "1" with updateMessage "Please update" shows that text; a
                // blank or null message falls back to version_Error_Msg.
                if (!AppUtils.isBlank(body_version2 != null ? body_version2.getUpdateMessage() : null)) {
                    UpdateDialog updateDialog = new UpdateDialog(this.activity);
                    // Both dialog variants use the Update_application title; only the body text
                    // differs.
                    String string = activity.getResources().getString(R.string.Update_application);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.Update_application)");
                    ResponseModel.VersionInfo updateInfo = body.getPayload();
                    String updateMsg = updateInfo != null?updateInfo.getUpdateMessage():null;
                    if (updateMsg == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    updateDialog.show(string, updateMsg);
                } else {
                    UpdateDialog updateDialog2 = new UpdateDialog(this.activity);
                    String string2 = activity.getResources().getString(R.string.Update_application);
                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.Update_application)");
                    String string3 = activity.getResources().getString(R.string.version_Error_Msg);
                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.version_Error_Msg)");
                    updateDialog2.show(string2, string3);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
