// Stand-in for the host app's AbsChannelControllerCore.
package com.yy.mobile.channel.core;

import android.app.FragmentManager;

public abstract class AbsChannelControllerCore {
    public abstract boolean isInterceptShowSlideFunctionsComponent();

    public abstract boolean isInterceptPrivateChatComponent(long uid, FragmentManager fragmentManager);
}
