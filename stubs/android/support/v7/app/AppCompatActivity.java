/*
 * Stand-in for the support library's AppCompatActivity, which is not served to these machines.
 * A plain Activity does the work that the screens ask of it.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity here, no support action bar.
 */
public class AppCompatActivity extends Activity {
}
