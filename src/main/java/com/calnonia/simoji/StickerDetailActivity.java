/*
 * Shows one sticker category passed in through the intent: a title, a subtitle with the sticker
 * count, a three-column sticker grid, install and share buttons, and an interstitial ad whose
 * events go to a StickerAdListener. The category arrives as the Serializable extra
 * "STICKER_OBJECT", so ResponseModel.Category and its Sticker items must stay Serializable. When
 * the extra is missing or cannot be read, only the layout and the rate dialog appear. Back leaves
 * the task and then calls ExitHandler.onExit.
 */
package com.calnonia.simoji;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calnonia.simoji.model.ResponseModel;

import app.common.AppUtils;
import app.common.BackClickListener;
import app.common.StickerAdListener;
import app.sticker.adapter.StickerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StickerActionListener;

public final class StickerDetailActivity extends AppCompatActivity {

    /**
     * Stays null unless onCreate reads the intent extra; every step after the rate dialog is
     * skipped while it is null.
     */
    public ResponseModel.Category category;
    public InterstitialAd interstitialAd;
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // On API 21 and above, finishAndRemoveTask also drops the task from the recents list;
        // older versions only finish this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            finishAndRemoveTask();
        else
            finish();
        ExitHandler.onExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_detail);

        // A failed read or cast is only printed, which leaves category null.
        try {
            if (getIntent() != null && getIntent().hasExtra("STICKER_OBJECT")) {
                category = (ResponseModel.Category) getIntent().getSerializableExtra("STICKER_OBJECT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.showRateDialog(this);
        if (category != null) {

            interstitialAd = new InterstitialAd(this);
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

            String mInterstitialAdId = getResources().getString(R.string.INTERSTITIAL_ID_1);
            if (interstitialAd != null) interstitialAd.setAdUnitId(mInterstitialAdId);
            if (interstitialAd != null) interstitialAd.loadAd(new AdRequest.Builder().build());
            if (interstitialAd != null) interstitialAd.setAdListener(new StickerAdListener(this));

            ImageView imgBack = (ImageView) findCachedViewById(R.id.imgBack);
            imgBack.setVisibility(View.VISIBLE);
            TextView txtTitle = (TextView) findCachedViewById(R.id.txtTitle);
            txtTitle.setText(category != null ? category.getCategoryName() : null);
            TextView txtSubTitle = (TextView) findCachedViewById(R.id.txtSubTitle);
            ArrayList<ResponseModel.Sticker> stickers = category != null ? category.getStickers() : null;
            Integer stickerCount = stickers != null ? stickers.size() : null;
            // For a category named Cats with 12 stickers, this reads "Cats - (12 ", then the
            // stickers string resource, then ")".
            txtSubTitle.setText((category != null ? category.getCategoryName() : null) + " - (" + stickerCount + " " + getResources().getString(R.string.stickers) + ")");

            imgBack.setOnClickListener(new BackClickListener(this));

            // The adapter is attached only when the list has items, so an empty category leaves
            // the list view with no adapter.
            if (category != null && category.getStickers() != null && !category.getStickers().isEmpty()) {
                RecyclerView rvStickerDetailList = (RecyclerView) findCachedViewById(R.id.rvStickerDetailList);
                rvStickerDetailList.setLayoutManager(new GridLayoutManager(this, 3));
                rvStickerDetailList.setAdapter(new StickerAdapter(this, category.getStickers()));
            }

            // install pack
            ((LinearLayout) findCachedViewById(R.id.loutInstallPack)).setOnClickListener(new StickerActionListener(0, this));

            // share pack
            ((LinearLayout) findCachedViewById(R.id.loutSharePack)).setOnClickListener(new StickerActionListener(1, this));

        }

    }

    // looks a view up once and caches it by id
    public View findCachedViewById(int id) {
        // As in MainActivity, a null lookup result is cached as null, so a missing id is searched
        // for again on each call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
