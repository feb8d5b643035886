// Stand-in for the host app's NavigationUtilApi.
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public interface NavigationUtilApi {
    void toJSSupportedWebView(Context context, String url);
}
