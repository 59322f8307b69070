/*
 * Starts from the manifest's launch intent and walks the chain of screens. Each screen is built
 * through resume, settled until loading finishes, and then its visible text is printed, along with
 * any dialog still showing. The loop ends only when a screen starts no further activity.
 */
package com.calnonia.simoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the start command (./start), not a test: launches the app's launcher
 * activity from the manifest, follows each screen it starts and prints the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (next != null) {
            // The component class must be an Activity subclass, or asSubclass throws. Passing the
            // intent lets each screen read the extras its predecessor set.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen. Checking isShowing keeps a
            // dismissed one from being printed again.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // visited once.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Runs the main thread until no loading dialog shows. */
    static void settle() throws InterruptedException {
        // waitFor asserts at the end, so a loading dialog that stays up for about five seconds
        // fails the launch.
        AppTestBase.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        // A final idle runs work posted after the dialog closed, such as filling the lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
