package k.b.a;

import android.app.Activity;

/**
 * Stand-in for the image loader, under the names its callers use: b.e(activity) gives the request
 * manager for that screen.
 */
public final class b {

    public static h e(Activity activity) {
        return new h();
    }
}
