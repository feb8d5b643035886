// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

import android.view.View;

public class IGiftUIListener_onGiftUICreated_EventArgs {
    private final View mRootView;

    public IGiftUIListener_onGiftUICreated_EventArgs(View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }
}
