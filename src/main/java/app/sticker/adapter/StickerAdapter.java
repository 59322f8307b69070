/*
 * RecyclerView adapter over a list of stickers: onCreateViewHolder inflates raw_sticker_detail
 * into a StickerViewHolder, and onBindViewHolder starts an image request for the sticker's URL
 * into that holder's image. Each bind registers two listeners: a StickerLoadListener that hides
 * the row's progress bar, and a StickerClickListener that opens the sticker in a dialog.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.simoji.R;
import com.calnonia.simoji.model.ResponseModel;

import java.util.ArrayList;

import k.b.a.l.a.c.j_2;
import k.b.a.l.a.c.m_2;
import k.b.a.m.w.c.q;

import kotlin.jvm.internal.Intrinsics;

/**
 * a RecyclerView adapter class which displays sticker images; tapping one opens it in a dialog.
 */

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Passed in by the caller and not null-checked here; a null list throws at getItemCount.
     */
    public ArrayList<ResponseModel.Sticker> stickers;
    public Activity activity;

    public StickerAdapter(Activity activity, ArrayList<ResponseModel.Sticker> arrStickerMainList) {
        this.activity = activity;
        this.stickers = arrStickerMainList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // Inflated with a null root, so layout_* attributes on the row's root element are not
        // applied.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.raw_sticker_detail, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StickerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderP, final int position) {
        StickerViewHolder holder = (StickerViewHolder) holderP;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            // get the sticker at @position from the ArrayList
            Object item = this.stickers.get(position);
            // Throws on a null entry in the list before it is used.
            Intrinsics.checkNotNullExpressionValue(item, "arrStickerMainList[position]");
            ResponseModel.Sticker sticker = (ResponseModel.Sticker) item;
            q transformation = new q();

            Activity activity = this.activity;
            if (activity != null) {
                k.b.a.g request = (k.b.a.g) k.b.a.b.e(activity).j(sticker.getUrl()).h(R.drawable.img_not_found);
                // The listener holds this holder, so the bar it hides belongs to the row being
                // bound.
                request.A(new StickerLoadListener(holder));
                ((k.b.a.g) request.t(j_2.class, new m_2(transformation), false)).z(holder.image);
                // Replaced on every bind, so a reused holder opens the sticker it now shows, not
                // an earlier one.
                holder.image.setOnClickListener(new StickerClickListener(StickerAdapter.this, sticker));
            } else {
                // StickerClickListener also reads this activity from the adapter at tap time.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ProgressBar progressBar;

        /**
         * Views are looked up once per inflated row; each stays null if the layout lacks that id.
         */
        public StickerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgSticker);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
