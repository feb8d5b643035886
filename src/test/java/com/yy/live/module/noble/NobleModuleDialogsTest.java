/*
 * Drives NobleModule through its bound buses and checks which noble dialogs and fragments open,
 * when they are held back, and what they record. Each test starts a fresh module on the base's
 * activity and disposes it afterwards, so no subscription carries into the next test. Popups are
 * read back as strings built from their fragment arguments, red dots from CommonPref, and calls
 * and statistics through the base's call counter. Combo events go to PluginBus and all other
 * events to the default RxBus, matching where the binder subscribes.
 */
package com.yy.live.module.noble;

import static android.content.DialogInterface.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;

import com.duowan.mobile.entlive.events.*;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.*;
import com.yy.mobile.plugin.pluginunionlive.*;
import com.yy.mobile.ui.streamlight.GiftComboController;
import com.yy.mobile.ui.widget.comble.LinkGiftCombleController;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.MobileLiveUriProvider;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.noble.bean.NobleInfoBean;
import com.yymobile.core.noble.event.*;

import org.junit.*;
import org.robolectric.shadows.*;

public class NobleModuleDialogsTest extends RoomTestBase {
    /**
     * Prefix of a recorded statistic call; tests append the codes and count the matches.
     */
    static final String STATISTIC = "IHiidoStatisticCore.sendEventStatistic [0, ";
    NobleModule module = new NobleModule();

    @Before
    public void start() {
        // The room is the only view, so it sits at index 0 of the context; init also binds the
        // module's bus handlers.
        module.init(new ELModuleContext(activity, null, room), "noble");
    }

    @After
    public void dispose() {
        // Unbinding leaves the next test's module as the only subscriber.
        module.onDispose();
    }

    // Takes the latest fragment with the tag: its arguments, or null.
    String opened(String tag) {
        var manager = activity.getFragmentManager();
        var fragment = manager.findFragmentByTag(tag);
        if (fragment == null) return null;
        // Removing the fragment means a later call sees only popups opened after this one; with
        // two under one tag, the other one would still be found.
        manager.beginTransaction().remove(fragment).commitNow();
        var a = fragment.getArguments();
        // A type key marks the single-noble shape, e.g. type 2, level 1 gives "2/1"; otherwise the
        // old and new pairs, e.g. 1,2 to 3,0 gives "1.2 -> 3.0". Bundle.getInt gives 0 for a
        // missing key.
        return a.containsKey("type") ? a.getInt("type") + "/" + a.getInt("level")
                : a.getInt("oldType") + "." + a.getInt("oldLevel") + " -> " + a.getInt("newType") + "." + a.getInt("newLevel");
    }

    String popup() {
        return opened(NobleUpdatePopupComponent.TAG);
    }

    void post(Object event) {
        RxBus.getDefault().post(event);
        // Idling after the post lets the rebate handler, which the binder moves to the main
        // thread, run before the asserts.
        idle();
    }

    void comboHidden() {
        // Posted without idle: the binder subscribes combo events without a scheduler, so the
        // handler runs inside post.
        PluginBus.INSTANCE.get().post(new IGiftComboClient_onGiftComboTypeState_EventArgs(false, null));
    }

    void comboFinish() {
        PluginBus.INSTANCE.get().post(new IGiftComboClient_onComboFinish_EventArgs());
    }

    /**
     * newLevel is never set, so popups built from the event's new pair end in .0, as in "1.2 ->
     * 3.0".
     */
    void upgrade(int type) {
        var event = new NobleUpGradeEvent();
        event.type = type;
        event.oldType = 1;
        event.oldLevel = 2;
        event.newType = 3;
        post(event);
    }

    String redDots(long uid) {
        var pref = CommonPref.instance();
        // Gift-icon dot first, then noble-button dot, e.g. "false true".
        return pref.getBoolean(uid + "MarquireGiftIconRedDotKey", false) + " "
                + pref.getBoolean(uid + "MarquisMyNobleButtonRedDotKey", false);
    }

    @Test
    public void levelUpOpensTheResult() {
        var now = new NobleInfoBean();
        now.type = 5;
        now.level = 4;
        // The result takes its new pair from the stubbed bean (5.4), not from the event's newType
        // 3, while the old pair 1.2 comes from the event.
        ICoreManagerBase.answer("INNobleCore.getNobleInfoBean", now);
        upgrade(1);
        assertEquals("1.2 -> 5.4", opened(NobleUpdateResultComponent.TAG));
    }

    @Test
    public void upgradeAndRebateWaitForCombosAndResume() {
        // While either combo flag is up, both the rebate dialog and the type-2 popup are held.
        LinkGiftCombleController.CombleVisibility = true;
        post(new NobleGetRebateEventArgs());
        upgrade(2);
        LinkGiftCombleController.CombleVisibility = false;
        GiftComboController.getInstance().setShow(true);
        upgrade(2);
        assertNull(popup());
        assertNull(ShadowDialog.getLatestDialog());
        GiftComboController.getInstance().setShow(false);
        // Once combos are hidden the rebate dialog comes first, and the popup keeps waiting while
        // it shows.
        comboHidden();
        var rebate = ShadowDialog.getLatestDialog();
        // Neither the back key nor an outside touch closes the rebate dialog.
        rebate.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(ACTION_UP, KEYCODE_BACK), FLAG_TRACKING));
        rebate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(rebate.isShowing());
        assertNull(popup());
        rebate.dismiss();
        // After dismissal, the next combo-hidden event opens one popup for the two held upgrades;
        // the later assertNull shows no second popup remained.
        comboHidden();
        assertEquals("1.2 -> 3.0", popup());
        // Pausing holds both again; resuming opens the popup at once, while the rebate waits for
        // the next combo-hidden event.
        module.onPause();
        post(new NobleGetRebateEventArgs());
        upgrade(2);
        assertNull(popup());
        module.onResume();
        assertEquals("1.2 -> 3.0", popup());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        comboHidden();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nobleEventsSetRedDotsAndOpenPopups() {
        LoginUtil.setLogin(8, true);
        // The two 3921 events, one for each logged-in user, give one toast in total; user 8 ends
        // with only the button dot and user 7 with both.
        post(new NobleEvent(16, 3921));
        LoginUtil.setLogin(7, true);
        post(new NobleEvent(17, 3921));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("false true", redDots(8));
        assertEquals("true true", redDots(7));
        // A gift button click clears user 7's gift-icon dot and keeps the button dot.
        post(new IGiftUIListener_onGiftButtonClick_EventArgs(room));
        assertEquals("false true", redDots(7));
        // Codes 3922 and 3923 open popups at once, in the old/new and the type/level shape.
        post(new NobleEvent(null, 3922));
        assertEquals("3.0 -> 2.0", popup());
        post(new NobleEvent(null, 3923));
        assertEquals("2/2", popup());
        post(new NobleEvent(null, 3924));
        // The 3924 popup stays shut through a combo finish while paused, and is open after resume
        // and another combo finish.
        module.onPause();
        comboFinish();
        assertNull(popup());
        module.onResume();
        comboFinish();
        assertEquals("2/1", popup());
    }

    @Test
    public void personalViewAddsNobleTabAndTabNotifyChecksIt() {
        String added = "IProfileBasicCore.addFragmentContent [3, ";
        // Before nobelLevel is set, the personal view gets NobleWebFragment and two statistics;
        // with level 5 it gets NobleProfileComponet instead.
        post(new IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs());
        assertEquals(1, calls(added + NobleWebFragment.class));
        assertEquals(2, calls(STATISTIC + "1603, 0005]") + calls(STATISTIC + "NoblePageSource, 303]"));
        EntIdentity.currentNobleGrowthInfo.nobelLevel = 5;
        post(new IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs());
        assertEquals(1, calls(added + NobleProfileComponet.class));
        var tab = module.mRadioButtonWeakReference.get();
        // A tab notify checks the tab only when the notified view is this tab; any other view
        // unchecks it.
        post(new IProfileBasicClient_onClickViewTabNotify_EventArgs(tab));
        assertTrue(tab.isChecked());
        post(new IProfileBasicClient_onClickViewTabNotify_EventArgs(room));
        assertFalse(tab.isChecked());
        // Each click sends one statistic, so two clicks count twice.
        tab.performClick();
        tab.performClick();
        assertEquals(2, calls(STATISTIC + "51005, 0003"));
    }

    @Test
    public void event245OkReportsAndOpensNobleCentre() {
        // The centre URL points at a local file so the navigation call can be matched.
        MobileLiveUriProvider.NOBLE_PERSONER_CENTER_URL = "file:///centre";
        post(new NobleEvent(null, 245));
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Message and both button labels come from the plug-in's string resources.
        assertEquals(activity.getString(R.string.popup_old_noble_update), "" + shadowOf(dialog).getMessage());
        var ok = dialog.getButton(BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.popup_goto_update), "" + ok.getText());
        assertEquals(activity.getString(R.string.popup_let_me_see), "" + dialog.getButton(BUTTON_NEGATIVE).getText());
        ok.performClick();
        // Idling lets any work queued by the OK click run before the counts.
        idle();
        assertEquals(1, calls(STATISTIC + "51716, 0013]"));
        // The OK click passes the activity and the centre URL to the web navigation call.
        assertEquals(1, calls("NavigationUtilApi.toJSSupportedWebView [" + activity + ", file:///centre]"));
    }
}
