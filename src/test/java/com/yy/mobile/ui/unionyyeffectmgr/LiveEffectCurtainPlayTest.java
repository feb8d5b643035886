/*
 * Tests LiveEffectCurtainPlay around a UnionEffectCurtainItem. A UserLevelUp item posts its info
 * on the host bus. A GiftEffect item posts its queue entry on the plugin bus, and its play time
 * and priority depend on whether the level-up uid is the logged-in user. A channel leave disables
 * only plays that have not started.
 */
package com.yy.mobile.ui.unionyyeffectmgr;

import static com.yy.mobile.ui.unionyyeffectmgr.EffectType.GiftEffect;
import static org.junit.Assert.*;

import android.widget.FrameLayout;

import com.duowan.mobile.entlive.events.IQueueClient_onExecute_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.plugin.pluginunionlive.RoomTestBase;
import com.yy.mobile.ui.unionyyeffectmgr.UnionEffectCurtainItem.UserLevelUp;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

import org.junit.Test;

public class LiveEffectCurtainPlayTest extends RoomTestBase {
    private static LiveEffectCurtainPlay play(EffectType type, UserLevelUp levelUp, QueueMessage entry) {
        return new LiveEffectCurtainPlay(new UnionEffectCurtainItem(type, levelUp, entry));
    }

    @Test
    public void levelUpItemPostsItsInfoOnHostBus() {
        UserLevelUp levelUp = new UserLevelUp("7");
        // Registered before startPlay and disposed after endPlay, so the single value is the post
        // made during the play.
        var seen = RxBus.getDefault().register(LevelUpEffectEvent.class).test();
        LiveEffectCurtainPlay play = play(EffectType.UserLevelUp, levelUp, null);
        assertTrue(play.canPlay());
        play.startPlay(new FrameLayout(activity));
        // A UserLevelUp item plays for at most 4 with priority 400.
        assertEquals(4, play.maxPlayTime());
        assertEquals(400, play.selfPriority());
        play.endPlay();
        seen.dispose();
        assertEquals(1, seen.valueCount());
        assertSame(levelUp, seen.values().get(0).getUserLevelUp());
    }

    @Test
    public void giftItemPostsItsEntryOnPluginBus() {
        // Logging in as 7 makes the level-up with uid "7" the user's own.
        LoginUtil.setLogin(7, true);
        QueueMessage entry = new QueueMessage();
        entry.delay = 2500;
        var seen = PluginBus.INSTANCE.get().register(IQueueClient_onExecute_EventArgs.class).test();
        LiveEffectCurtainPlay mine = play(GiftEffect, new UserLevelUp("7"), entry);
        mine.startPlay(new FrameLayout(activity));
        // The user's own gift plays for at most 3 with priority 100. The gift for uid "8" gets 0
        // and 200 and is never started.
        assertEquals(3, mine.maxPlayTime());
        assertEquals(100, mine.selfPriority());
        mine.endPlay();
        seen.dispose();
        assertEquals(1, seen.valueCount());
        // The plugin-bus event carries the very same QueueMessage object.
        assertSame(entry, seen.values().get(0).mMessage);
        LiveEffectCurtainPlay other = play(GiftEffect, new UserLevelUp("8"), null);
        assertEquals(0, other.maxPlayTime());
        assertEquals(200, other.selfPriority());
        other.endPlay();
    }

    @Test
    public void channelLeaveStopsPlayOnlyBeforeStart() {
        LiveEffectCurtainPlay waiting = play(EffectType.UserLevelUp, null, null);
        LiveEffectCurtainPlay started = play(EffectType.UserLevelUp, null, null);
        started.startPlay(new FrameLayout(activity));
        // Leaving after one play has started: the waiting play can no longer play, while the
        // started one still reports it can.
        RxBus.getDefault().post(new IChannelLinkClient_leaveCurrentChannel_EventArgs());
        assertFalse(waiting.canPlay());
        assertTrue(started.canPlay());
        waiting.endPlay();
        started.endPlay();
    }
}
