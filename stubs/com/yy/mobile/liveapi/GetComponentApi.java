// Stand-in for the host app's GetComponentApi.
package com.yy.mobile.liveapi;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public abstract class GetComponentApi {
    public abstract Component getGiftStreamComponent();

    public abstract Component getGiftNotifyAllComponent();

    public abstract Component getNoFaceComponent();

    public abstract Component getNobleEffectComponent();

    public abstract Component getActWebviewComponent();

    public abstract Component getMarqueeComponent();
}
