/*
 * Supplies the channel UI with concrete components for the abstract getters of GetComponentApi,
 * one getter per kind. Each getter delegates to that component class and keeps no state.
 */
package com.yy.mobile.yyapi;

import com.yy.mobile.liveapi.GetComponentApi;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.webview.ActWebViewComponent;
import com.yy.social.ui.GiftNotifyAllComponent;
import com.yy.social.ui.GiftStreamComponent;
import com.yy.social.ui.MarqueeComponent;
import com.yy.social.ui.NoFaceComponent;
import com.yy.social.ui.NobleEffectComponent;

/**
 * Has no fields, so the getters can be called in any order and any number of times.
 */
public class GetComponentApiImpl extends GetComponentApi {
    @Override
    public Component getGiftStreamComponent() {
        return GiftStreamComponent.newInstance();
    }

    @Override
    public Component getGiftNotifyAllComponent() {
        return GiftNotifyAllComponent.newInstance();
    }

    @Override
    public Component getNoFaceComponent() {
        return NoFaceComponent.newInstance();
    }

    @Override
    public Component getNobleEffectComponent() {
        // Unlike the other getters, this one calls the constructor directly, so each call yields a
        // new NobleEffectComponent.
        return new NobleEffectComponent();
    }

    @Override
    public Component getActWebviewComponent() {
        return ActWebViewComponent.newInstance();
    }

    @Override
    public Component getMarqueeComponent() {
        return MarqueeComponent.newInstance();
    }

}
