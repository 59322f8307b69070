/*
 * RecyclerView adapter that inflates raw_sub_sticker_list rows and, on bind, starts an image
 * request for each sticker's URL into the row's image. A SubStickerLoadListener hides the row's
 * progress bar. Unlike StickerAdapter, it attaches no click handler and rejects a null list in its
 * constructor.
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
 * a RecyclerView adapter class which displays sticker images without click handling.
 */

public final class SubStickerAdapter extends RecyclerView.Adapter {

    public ArrayList<ResponseModel.Sticker> stickers;
    public Activity activity;

    public SubStickerAdapter(Activity activity, ArrayList<ResponseModel.Sticker> arrStickerMainList) {
        // Null-checked up front so that getItemCount and onBindViewHolder can use the list without
        // checks.
        if (arrStickerMainList == null) {
            Intrinsics.checkNotNullParameter(arrStickerMainList, "arrStickerMainList");
            throw null;
        }

        // The activity is not checked here; a null one throws at bind time.
        this.activity = activity;
        this.stickers = arrStickerMainList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderP, final int position) {
        SubStickerViewHolder holder = (SubStickerViewHolder) holderP;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {
            // Read from the live list, so the caller must notify the adapter after changing it.
            Object item = this.stickers.get(position);

            Intrinsics.checkNotNullExpressionValue(item, "arrStickerMainList[position]");
            ResponseModel.Sticker sticker = (ResponseModel.Sticker) item;
            q transformation = new q();
            Activity activity = this.activity;
            if (activity != null) {
                k.b.a.g request = (k.b.a.g) k.b.a.b.e(activity).j(sticker.getUrl()).h(R.drawable.img_not_found);
                // Registered per bind with this row's holder, so the bar it hides belongs to the
                // row being filled.
                request.A(new SubStickerLoadListener(holder));
                ((k.b.a.g) request.t(j_2.class, new m_2(transformation), false)).z(holder.image);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // A null root means the layout_* attributes on the row's root are ignored.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.raw_sub_sticker_list, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SubStickerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero items when the list is empty, so nothing is bound.
        return this.stickers.size();
    }

    public static final class SubStickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final ProgressBar progressBar;

        /**
         * Looks up the row's image and progress bar once, when the row is inflated.
         */
        public SubStickerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgSticker);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
