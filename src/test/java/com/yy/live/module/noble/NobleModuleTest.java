/*
 * Tests NobleModule against the host's recorded calls, logging in as uid 5 and building the module
 * on the base room. Each test drives the module with events on two buses: the host bus, and the
 * plugin bus that the noble broadcasts use. It then checks the recorded calls, the shared
 * "noble_growup" queue, the popup fragments and the shown dialogs. disposeModule runs after every
 * test and uses m, so each test must call startAsUser5 at least once.
 */
package com.yy.live.module.noble;

import static com.yymobile.core.ICoreManagerBase.*;
import static org.junit.Assert.*;

import android.app.Fragment;
import android.os.Bundle;
import com.duowan.mobile.entlive.events.*;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.*;
import com.yy.mobile.plugin.pluginunionlive.*;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.channel.*;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.noble.*;
import com.yymobile.core.noble.NobleProtocol.BuyNobleBc;
import com.yymobile.core.noble.event.*;
import java.util.*;
import org.junit.*;
import org.robolectric.shadows.ShadowDialog;

public class NobleModuleTest extends RoomTestBase {
  /**
   * Events go to different buses: upgrade broadcasts and chat messages travel on the plugin bus,
   * while buy, knight, mic-queue and NobleUpGradeEvent posts travel on the host bus.
   */
  private final RxBus bus = RxBus.getDefault(), plugin = PluginBus.INSTANCE.get();

  private NobleModule m;

  /**
   * Login is set before init, so anything keyed by the user, such as the pref keys checked in
   * initShowsEachPendingNoticeOnce, is built with uid 5.
   */
  private void startAsUser5() {
    LoginUtil.setLogin(5, true);
    m = new NobleModule();
    m.init(new ELModuleContext(activity, null, room), "noble");
  }

  @After
  public void disposeModule() {
    m.onDispose();
  }

  /**
   * Fills every BuyNobleBc field the module reads. The nick is "n" plus the uid, so broadcast("8",
   * "2", "19") carries nick "n8", which is the name that later appears in the expected recharge
   * call.
   */
  private void broadcast(String uid, String level, String createType) {
    var bc = new BuyNobleBc();
    bc.nobleInfo.putAll(Map.of(BuyNobleBc.UID, uid, BuyNobleBc.LEVEL, level,
        BuyNobleBc.NICK, "n" + uid, BuyNobleBc.NOBLE_CREATE_TYPE, createType));
    plugin.post(new NobleUpGradeBCEvent(bc));
  }

  /**
   * Renders each queued entry as uid:delay, so one own upgrade queued for 3000 ms reads
   * "[5:3000]".
   */
  private static String queued() {
    return QueueFactory.createQueueManager("noble_growup").stream()
        .map(q -> ((EntIdentity.BuyNobleBcInfo) q.object).uid + ":" + q.delay).toList().toString();
  }

  /**
   * Returns the argument bundles of the popup fragments only, in fragment-manager order, so index
   * 0 is the first popup shown.
   */
  private List<Bundle> popups() {
    return activity.getFragmentManager().getFragments().stream()
        .filter(f -> NobleUpdatePopupComponent.TAG.equals(f.getTag())).map(Fragment::getArguments).toList();
  }

  /**
   * Posts a mic queue holding only the given uid, with that uid also as the top.
   */
  private void micQueue(long top) {
    bus.post(new IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs(List.of(top), 0, top, true));
  }

  @Test
  public void roomStartsModuleAndQueuesOwnUpgrade() {
    startAsUser5();
    assertEquals(1, calls("NobleEffectController.create [" + room + "]"));
    assertSame(activity, m.mNobleDuetoController.getContext());
    broadcast("5", "4", "0");
    // The user's own level-4 upgrade with create type 0 is queued with a 3000 ms delay.
    assertEquals("[5:3000]", queued());
  }

  @Test
  public void initShowsEachPendingNoticeOnce() {
    var prefs = CommonPref.instance();
    prefs.putLong("Top5PopTimeKey5", System.currentTimeMillis());
    answer("INNobleCore.getOldNobleTipDialogState", true);
    answer("INNobleCore.getMarquisPop", 1);
    answer("INNobleCore.getGiftIconRedDotState", true);
    answer("IChannelLinkCore.getCurrentTopMicId", 77L);
    startAsUser5();
    // First start: the old-noble tip is shown and its flag cleared, and noble info is queried for
    // top mic 77. Marquis pop 1 yields a popup with level 1 and is reset to 0, and both red-dot
    // prefs are set for uid 5.
    assertEquals(1, calls("INNobleCore.setOldNobleTipDialogState [false]"));
    assertEquals(1, calls("IEntIdentityCore.queryNobleInfoByUids [5, [77], 2]"));
    assertEquals(3, popups().get(0).getInt("oldType"));
    assertEquals(1, popups().get(1).getInt("level"));
    assertEquals(1, calls("INNobleCore.setMarquisPop [0]"));
    assertTrue(prefs.getBoolean("5MarquireGiftIconRedDotKey", false)
        && prefs.getBoolean("5MarquisMyNobleButtonRedDotKey", false));
    assertEquals(1, calls("INNobleCore.setGiftIconRedDotState [false]"));
    // The module is disposed and rebuilt with new answers. Marquis pop 0x10 adds a third popup
    // with level 2, and a dialog appears. The uid query count stays at one across both starts.
    m.onDispose();
    answer("INNobleCore.getOldNobleTipDialogState", false);
    answer("INNobleCore.getMarquisPop", 0x10);
    answer("IEntIdentityCore.getCachedUserNobleLevel", new NobleInfo());
    startAsUser5();
    assertEquals(3, popups().size());
    assertEquals(2, popups().get(2).getInt("level"));
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertEquals(1, calls("IEntIdentityCore.queryNobleInfoByUids"));
  }

  @Test
  public void upgradeBroadcastsAndLevelUpMessages() {
    var recharge = new ChannelMessage();
    answer("ICavalierCore.setRechargeChannelMessage", recharge);
    var bought = bus.register(IEntIdentityClient_onBuyNobleBc_EventArgs.class).test();
    var knights = bus.register(ICavalierClient_onToBeNobleByKnight_EventArgs.class).test();
    var messages = plugin.register(IGiftClient_addNormalMessage_EventArgs.class).test();
    startAsUser5();
    broadcast("7", "3", "9");
    broadcast("8", "2", "19");
    broadcast("5", "6", "0");
    broadcast("", "6", "9");
    // The user's own level-6 upgrade is queued first with 2000 ms, ahead of others at 3000 and
    // 5000. The broadcast with an empty uid is not queued.
    assertEquals("[5:2000, 7:3000, 8:5000]", queued());
    assertEquals(6, EntIdentity.currentNobleGrowthInfo.nobelLevel);
    // All four broadcasts, including the one with an empty uid, are passed on as buy events. Only
    // uid 7 with create type 9 becomes a knight event; the empty uid with type 9 does not.
    bought.assertValueCount(4);
    assertEquals("7", knights.assertValueCount(1).values().get(0).getUid());
    // Create type 19 for uid 8 makes a recharge message carrying the uid and nick. That message
    // object is later expected on the message observer.
    assertEquals(1, calls("ICavalierCore.setRechargeChannelMessage [8, n8, 4, 0, 2]"));
    var levelUp = new NobleLevelUpgradeChannelMessage();
    plugin.post(new IEntIdentityClient_onAppendLevelUpMsg_EventArgs(levelUp));
    assertEquals(List.of(recharge, levelUp), messages.values().stream().map(e -> e.mMsg).toList());
    // Two appends are expected: one for the recharge message and one for the level-up message
    // posted above.
    assertEquals(2, calls("IChannelLinkCore.appendChannelMsg"));
    bought.dispose(); knights.dispose(); messages.dispose();
  }

  @Test
  public void micQueueUpdateQueriesNewTopUidOnlyInMicQueueMode() {
    startAsUser5();
    micQueue(88L);
    answer("IChannelLinkCore.getChannelState", ChannelState.In_Channel);
    var info = new ChannelInfo();
    answer("IChannelLinkCore.getCurrentChannelInfo", info);
    micQueue(88L);
    info.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
    micQueue(88L);
    micQueue(88L);
    assertEquals(1, calls("IEntIdentityCore.queryNobleInfoByUids [5, [88], 2]"));
    assertEquals(2, calls("IEntIdentityCore.queryNobleInfoByUids"));
  }

  @Test
  public void lifecycleReachesControllersAndDisposeStopsAll() {
    startAsUser5();
    // Init calls are cleared, so the list below holds only what pause, resume and the orientation
    // change reach, in that order.
    CALLS.clear();
    m.onPause();
    m.onResume();
    m.onOrientationChanges(true);
    assertEquals(List.of("NobleShoutigController.onPause", "NobleShoutigController.onResume",
        "NobleEffectController.orientationChanged [true]", "NobleShoutigController.onOrientationChanged [true]"), CALLS);
    var upgrade = new NobleUpGradeEvent();
    upgrade.type = 2;
    bus.post(upgrade);
    // The popup is shown only after main-looper tasks run.
    idle();
    assertEquals(1, popups().size());
    CALLS.clear();
    // Dispose destroys both controllers and then clears the module-init flag. Afterwards, a
    // further upgrade event and broadcast add no popup and no queue entry.
    m.onDispose();
    assertEquals(List.of("NobleEffectController.destroy", "NobleShoutigController.onDestroy",
        "INNobleCore.setNobleModuleInit [false]"), CALLS);
    bus.post(upgrade);
    broadcast("7", "3", "0");
    idle();
    assertEquals(1, popups().size());
    assertEquals("[]", queued());
  }
}
