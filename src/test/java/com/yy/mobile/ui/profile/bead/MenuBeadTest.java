/*
 * Tests MenuBead through its factory. The test class is both the MenuContext and the
 * NecklaceContext, so show and hide requests are appended to requests and isVisible reports the
 * visible field. start builds the bead and runs its lifecycle. It returns the red-dot visibility,
 * or null when the bead makes no view. destroyBead destroys whichever bead was built last.
 */
package com.yy.mobile.ui.profile.bead;

import static android.view.View.*;
import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.FragmentManager;
import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.channel.core.AbsChannelControllerCore;
import com.yy.mobile.liveapi.necklace.*;
import com.yy.mobile.plugin.main.events.IImMsgClient_onReceivePrivateMsg_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.*;
import com.yy.mobile.ui.profile.ui.MenuContext;
import com.yymobile.core.ICoreManagerBase;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.*;

public class MenuBeadTest extends RoomTestBase implements MenuContext, NecklaceContext {
    /**
     * The slide-menu red-dot list; "MenuBead" is also the key expected in removeSlideMenuRedDot.
     */
    private final List<String> dots = Arrays.asList("MenuBead");
    private String requests = "";
    private boolean visible = true;
    private MenuBead bead;
    private View view;

    @Test
    public void factoryBeadFollowsOrientationAndClickOpensMenu() {
        assertEquals(VISIBLE, (int) start());
        bead.onOrientationChange(true);
        bead.onOrientationChange(false);
        // The initial show is followed by a hide for landscape and a show for portrait. Each show
        // is reported, giving two reports.
        assertEquals("show hide show ", requests);
        assertEquals(2, calls("IDataReportCore.reportMenuBeadShow"));
        // One click opens the slide functions, reports the click and clears the bead's red dot.
        view.performClick();
        assertEquals(1, calls("IBasicFunctionCore.showSlideFunctionsComponent"));
        assertEquals(1, calls("IDataReportCore.reportMenuBeadOnClick"));
        assertEquals(1, calls("IBasicFunctionCore.removeSlideMenuRedDot [MenuBead]"));
    }

    @Test
    public void redDotNeedsListAndVisibleNecklaceAndNoActivityNoView() {
        start();
        // The dot shows only when the list is non-empty and not null and the necklace is visible.
        assertEquals(GONE, redDotAfter(new ArrayList<>(), true));
        assertEquals(VISIBLE, redDotAfter(dots, true));
        assertEquals(GONE, redDotAfter(null, true));
        assertEquals(VISIBLE, redDotAfter(dots, true));
        assertEquals(GONE, redDotAfter(dots, false));
        bead.onDestroy();
        // With no activity the bead makes no view, so start returns null before onViewCreated.
        activity = null;
        assertNull(start());
    }

    @Test
    public void privateMessageShowsTipAndTipClickOpensChatIfLoggedIn() throws Exception {
        start();
        RxBus.getDefault().post(new IImMsgClient_onReceivePrivateMsg_EventArgs(42));
        // Nothing is shown at 399 ms; at 400 ms the tip appears with the 10000 argument.
        idleMainLooper(399, MILLISECONDS);
        assertEquals(0, calls("BeadTips.show"));
        idleMainLooper(1, MILLISECONDS);
        assertEquals(1, calls("BeadTips.show [10000]"));
        // Polled for up to about 3 seconds, because the profile request for sender 42 arrives
        // asynchronously.
        for (int i = 0; i < 300 && calls("IProfileCore.requestProfile") == 0; i++) Thread.sleep(10);
        assertEquals(1, calls("IProfileCore.requestProfile [42]"));
        // Logged out, a tip click asks for login. Once logged in as 7, it opens the chat with 42
        // and sends the statistic with uid 7.
        clickTip();
        assertEquals(1, calls("BaseFragmentApi.showLoginDialog"));
        LoginUtil.setLogin(7, true);
        clickTip();
        assertEquals(1, calls("BasicFunctionViewUtils.showPrivateChatComponent [42]"));
        assertEquals(1, calls("IHiidoStatisticCore.sendEventStatistic [7, 51032, 0010]"));
    }

    @Test
    public void interceptingControllerKeepsMenuAndChatClosed() throws Exception {
        // The controller intercepts both the menu and the chat. A click still reports and clears
        // the red dot, and a tip click still sends the statistic.
        ICoreManagerBase.register(AbsChannelControllerCore.class, new AbsChannelControllerCore() {
            public boolean isInterceptShowSlideFunctionsComponent() { return true; }
            public boolean isInterceptPrivateChatComponent(long uid, FragmentManager fm) { return true; }
        });
        start();
        view.performClick();
        assertEquals(0, calls("IBasicFunctionCore.showSlideFunctionsComponent"));
        assertEquals(1, calls("IDataReportCore.reportMenuBeadOnClick"));
        assertEquals(1, calls("IBasicFunctionCore.removeSlideMenuRedDot [MenuBead]"));
        LoginUtil.setLogin(7, true);
        clickTip();
        assertEquals(0, calls("BasicFunctionViewUtils"));
        assertEquals(1, calls("IHiidoStatisticCore.sendEventStatistic [7, 51032, 0010]"));
    }

    @After
    public void destroyBead() {
        bead.onDestroy();
    }

    private Integer start() {
        bead = new MenuBead.Factory(this).create(this, new Lifecycle() {}, new BeadsConfig());
        bead.onCreate();
        view = bead.onCreateView();
        if (view == null) return null;
        bead.onViewCreated(view);
        return redDotAfter(dots, true);
    }

    /**
     * The red-dot answer is set before the visibility change. The visible field is updated too, so
     * isVisible agrees with the value passed in.
     */
    private int redDotAfter(List<String> dots, boolean necklaceVisible) {
        ICoreManagerBase.answer("IBasicFunctionCore.getSlideMenuRedDotList", dots);
        bead.onVisibleChange(visible = necklaceVisible, 0);
        return view.findViewById(R.id.btn_more_menu_red_dot).getVisibility();
    }

    private void clickTip() throws Exception {
        // privateMsgTip is private, so it is read by reflection to call its onClick directly.
        Field tip = MenuBead.class.getDeclaredField("privateMsgTip");
        tip.setAccessible(true);
        ((BeadTips) tip.get(bead)).onClick();
    }

    public FragmentActivity getActivity() { return activity; }
    public FragmentManager getChildFragmentManager() { return activity.getFragmentManager(); }
    public boolean checkActivityValid() { return true; }
    public void requestHideSelf() { requests += "hide "; }
    public void requestShowSelf() { requests += "show "; }
    public boolean isVisible() { return visible; }
}
