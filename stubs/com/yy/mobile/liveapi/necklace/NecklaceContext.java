// Stand-in for the host app's NecklaceContext.
package com.yy.mobile.liveapi.necklace;

public interface NecklaceContext {
    void requestHideSelf();

    void requestShowSelf();

    boolean isVisible();
}
