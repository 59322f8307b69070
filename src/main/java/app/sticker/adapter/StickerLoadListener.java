/*
 * Image-request callback bound to one StickerAdapter row; it hides that row's progress bar.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ProgressBar;

import k.b.a.m.u.r;
import k.b.a.q.h.h;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the item's progress bar once the image load ends, whether it worked or not.
 */
public final class StickerLoadListener implements k.b.a.q.d {

    /**
     * The row this listener was created for in onBindViewHolder.
     */
    public final StickerAdapter.StickerViewHolder holder;

    public StickerLoadListener(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Object resource, Object model, h target, k.b.a.m.a dataSource, boolean isFirstResource) {
        // Throws if the row layout has no progressBar view, since the holder found it by id.
        ProgressBar progressBar = this.holder.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "holder.progressBar");
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean b(r exception, Object model, h target, boolean isFirstResource) {
        // Same body as a; the r exception leads to no extra action such as logging or a retry.
        ProgressBar progressBar = this.holder.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "holder.progressBar");
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
