// Stand-in for the host app's MenuContext.
package com.yy.mobile.ui.profile.ui;

import android.app.FragmentManager;
import android.support.v4.app.FragmentActivity;

public interface MenuContext {
    FragmentActivity getActivity();

    FragmentManager getChildFragmentManager();

    boolean checkActivityValid();
}
