// Stand-in for the host app's BasicFunctionViewUtils: records the request.
package com.yy.mobile.ui.basicfunction;

import android.app.FragmentManager;

import com.yymobile.core.ICoreManagerBase;

public class BasicFunctionViewUtils {
    public static void showPrivateChatComponent(FragmentManager fragmentManager, long uid) {
        ICoreManagerBase.record("BasicFunctionViewUtils.showPrivateChatComponent", uid);
    }
}
