/*
 * Sets up the main screen: it shows the rate dialog and, only when AppUtils reports a connection,
 * initializes mobile ads, loads the banner and starts an UpdateChecker that reports to a
 * MainDataHandler. The update request sends AppUtils.placeholderCode, which TokenListener fills
 * with the instance ID token. Back presses go through a ClickGuard. View lookups share one lazily
 * built id-to-view cache.
 */
package com.calnonia.simoji;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnonia.simoji.model.ResponseModel;

import app.common.AppUtils;
import app.common.MainDataHandler;
import app.sticker.adapter.StickerMainAdapter;
import app.guard.ClickGuard;
import app.update.UpdateChecker;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MainActivity extends AppCompatActivity {

    public StickerMainAdapter categoryAdapter;

    public HashMap viewCache;

    public ArrayList<ResponseModel.Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.showRateDialog(this);
        if (AppUtils.checkInternet(this)) {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

            AdRequest request = new AdRequest.Builder().build();
            ((AdView) findCachedView(R.id.adView)).loadAd(request);

            // The value is read at this moment, so the token only reaches this request if
            // TokenListener already stored it; the singleton map cannot be changed afterwards.
            Map<String, String> map = Collections.singletonMap("udid", AppUtils.placeholderCode);
            new UpdateChecker(this, map, new MainDataHandler(this));
        }
    }

    public final ClickGuard exitGuard = new ClickGuard();

    @Override
    public void onBackPressed() {
        try {
            ClickGuard guard = this.exitGuard;
            // While busy is set, this press counts as the second one: ExitHandler runs first, then
            // finishAffinity closes this activity and those below it in the task.
            if (guard.busy) {
                ExitHandler.onExit();
                finishAffinity();
            } else {
                // a second press within the delay leaves the app
                guard.busy = true;
                // Schedules the guard's resetTask on its handler to run 2000 ms from now.
                guard.handler.postDelayed(guard.resetTask, 2000L);
                String message = getString(R.string.exit_msg);
                AppUtils.showToast(this, message, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
        }
    }

    // looks a view up once and caches it by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // An id whose lookup gave null is stored as null, so get returns null again and the view
        // is searched for on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
