/*
 * Starts the version check only when AppUtils reports a connection, sending the app's version name
 * and the device type and handing results to a SplashDataHandler. It requests the Firebase
 * instance ID on every create, and TokenListener stores the token.
 */
package com.calnonia.simoji;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.api.request.VersionCheckRequest;
import app.common.AppUtils;
import app.sticker.common.CollectionUtils;
import app.common.SplashDataHandler;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (AppUtils.checkInternet(this)) {
            String versionName = AppUtils.getVersionName(this);
            // LinkedHashMap keeps "version" before "deviceType" in insertion order.
            Map<String, String> map = new LinkedHashMap<>(CollectionUtils.capacityFor(2));
            map.put("version", versionName);
            map.put("deviceType", "Android");
            new VersionCheckRequest(this, map, new SplashDataHandler(this));
        }
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TokenListener.INSTANCE);
    }
}
