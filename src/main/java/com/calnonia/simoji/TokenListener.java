/*
 * Receives the result of the Firebase instance ID request. On success with a non-null token, it
 * stores the token in AppUtils.placeholderCode for later requests; on failure it logs a warning
 * and leaves the value unchanged.
 */
package com.calnonia.simoji;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.common.AppUtils;

public final class TokenListener implements OnCompleteListener<InstanceIdResult> {
    /**
     * It keeps no state, so one shared instance serves every caller.
     */
    public static final TokenListener INSTANCE = new TokenListener();

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w("Token", "getInstanceId failed", task.getException());
            return;
        }
        InstanceIdResult result = task.getResult();
        String token = result != null ? result.getToken() : null;
        if (token != null) {
            AppUtils.placeholderCode = token;
        }
    }
}
