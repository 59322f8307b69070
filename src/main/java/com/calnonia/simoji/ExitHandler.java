package com.calnonia.simoji;

import android.util.Log;

/**
 * Runs as the user leaves the app.
 */
public final class ExitHandler {

    public static void onExit() {
        Log.i("ExitHandler", "user left the app");
    }
}
