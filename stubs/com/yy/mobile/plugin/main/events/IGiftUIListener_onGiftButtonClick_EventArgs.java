// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

import android.view.View;

public class IGiftUIListener_onGiftButtonClick_EventArgs {
    private final View mView;

    public IGiftUIListener_onGiftButtonClick_EventArgs(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }
}
