package app.guard;

import android.os.Handler;

public final class ClickGuard {

    /**
     * Bound to the looper of the thread that constructs this guard.
     */
    public final Handler handler = new Handler();

    public boolean busy;

    // Clears the busy flag once it runs.
    public Runnable resetTask = new Runnable() {
        @Override
        public final void run() {
            busy = false;
        }
    };

}
