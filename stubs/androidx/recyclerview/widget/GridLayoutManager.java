package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's GridLayoutManager: items in rows of spanCount.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
