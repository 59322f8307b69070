/*
 * Both callbacks do the same thing: they hide the shared holder's progress bar if one is set, then
 * return false. The listener keeps no state beyond that holder.
 */
package app.dialog;

import android.view.View;

import k.b.a.m.u.r;
import k.b.a.q.h.h;

public final class ImageLoadListener implements k.b.a.q.d {

    @Override
    public boolean b(r e, Object model, h target, boolean isFirstResource) {

        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h target, k.b.a.m.a dataSource, boolean isFirstResource) {

        if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);

        return false;
    }

    public ImageLoadListener(UpdateViews holder) {
        this.holder = holder;
    }

    public final UpdateViews holder;
}
