// Stand-in for the support library's FragmentActivity, which cannot load here.
package android.support.v4.app;

import android.app.Activity;

/**
 * This stub adds nothing to Activity, unlike the support library's FragmentActivity.
 */
public class FragmentActivity extends Activity {
}
