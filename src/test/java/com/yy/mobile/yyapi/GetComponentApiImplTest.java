/*
 * Checks six getters of GetComponentApiImpl, from gift stream to marquee. Each must return a
 * component of exactly the expected class and must build a fresh instance on every call instead of
 * handing back a cached one.
 */
package com.yy.mobile.yyapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.yy.mobile.liveapi.GetComponentApi;
import com.yy.mobile.plugin.pluginunionlive.RoomTestBase;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.webview.ActWebViewComponent;
import com.yy.social.ui.GiftNotifyAllComponent;
import com.yy.social.ui.GiftStreamComponent;
import com.yy.social.ui.MarqueeComponent;
import com.yy.social.ui.NoFaceComponent;
import com.yy.social.ui.NobleEffectComponent;

import java.util.function.Supplier;

import org.junit.Test;

public class GetComponentApiImplTest extends RoomTestBase {
    /**
     * Calls the getter twice. getClass must equal the type exactly, so a subclass fails.
     * assertNotSame compares references, so the second call must return a different object even if
     * it has the same class.
     */
    private static void check(Class<?> type, Supplier<Component> getter) {
        Component first = getter.get();
        assertEquals(type, first.getClass());
        assertNotSame(first, getter.get());
    }

    @Test
    public void eachGetterHandsOutANewComponentOfItsKind() {
        GetComponentApi api = new GetComponentApiImpl();
        check(GiftStreamComponent.class, api::getGiftStreamComponent);
        check(GiftNotifyAllComponent.class, api::getGiftNotifyAllComponent);
        check(NoFaceComponent.class, api::getNoFaceComponent);
        check(NobleEffectComponent.class, api::getNobleEffectComponent);
        check(ActWebViewComponent.class, api::getActWebviewComponent);
        check(MarqueeComponent.class, api::getMarqueeComponent);
    }
}
