package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity (an AAR that Maven can't put on the class
 * path): a plain Activity, which is all the screens use of it.
 */
public class AppCompatActivity extends Activity {
}
