// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

import android.view.View;

public class IProfileBasicClient_onClickViewTabNotify_EventArgs {
    private final View mViewTab;

    public IProfileBasicClient_onClickViewTabNotify_EventArgs(View viewTab) {
        mViewTab = viewTab;
    }

    public View getViewTab() {
        return mViewTab;
    }
}
