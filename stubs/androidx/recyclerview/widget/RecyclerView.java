/*
 * Each setter, and notifyDataSetChanged through the adapter's back-reference, posts at most one
 * rebind, which removes every child and rebuilds them; a span above 1 becomes nested horizontal
 * rows of equal-weight cells.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView (an AAR that Maven can't put on the class path): creates and
 * binds one holder per item and shows their views in a line or a grid, as its layout manager says.
 * Like the real one, a change of adapter, layout manager or data rebinds on a later pass, never at
 * once.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean rebindPending;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        scheduleRebind();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        scheduleRebind();
    }

    void scheduleRebind() {
        if (!rebindPending) {
            rebindPending = true;
            post(this::rebind);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind() {
        rebindPending = false;
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager.spanCount;
        setOrientation(span > 1 ? VERTICAL : layoutManager.orientation);
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Unlike AndroidX, which creates holders only for visible items and reuses them, this
            // creates and binds a new holder for every item on each pass, always passing view type
            // 0.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            if (span <= 1) {
                addView(holder.itemView);
            } else {
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row);
                }
                row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.scheduleRebind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int orientation;
        final int spanCount;

        LayoutManager(int orientation, int spanCount) {
            this.orientation = orientation;
            this.spanCount = spanCount;
        }
    }
}
