// Stand-in for the host app's BaseFragmentApi.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public interface BaseFragmentApi {
    void showLoginDialog(Activity activity);
}
