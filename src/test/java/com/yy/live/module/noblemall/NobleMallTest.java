/*
 * Tests NobleMall, which keeps the list of seated noble users and posts it as updataSuperSeatView
 * events on the plugin bus. Each test attaches the mall to the activity and creates it on the
 * room. It then feeds seat responses, removal responses, subscription batch results and channel
 * joins, and reads the newest posted list. A subscription query is only expected when a user is
 * logged in, so tests that need one log in as uid 9.
 */
package com.yy.live.module.noblemall;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.duowan.mobile.entlive.events.*;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.*;
import com.yy.mobile.plugin.pluginunionlive.*;
import com.yy.mobile.ui.nobleSeat.core.NobleSeatProtocol.MobileNobleInfo;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelState;
import io.reactivex.observers.TestObserver;
import java.util.*;
import org.junit.*;

public class NobleMallTest extends RoomTestBase {
    private final NobleMall mall = new NobleMall();
    /**
     * Registered before create, so it sees every list the mall posts.
     */
    private TestObserver<IEntIdentityClient_updataSuperSeatView_EventArgs> posted;

    @Before
    public void startMall() {
        posted = PluginBus.INSTANCE.get().register(IEntIdentityClient_updataSuperSeatView_EventArgs.class).test();
        mall.attach(activity);
        mall.create(null, room);
    }

    @After
    public void destroyMall() {
        mall.destroy();
        posted.dispose();
    }

    /**
     * A negative level marks the seat as absent ("hasSeat" 0). Points go to productTotalValues and
     * honour to curHonour; both are read as strings by the mall.
     */
    private static MobileNobleInfo seat(long uid, int level, int points, int honour) {
        MobileNobleInfo info = new MobileNobleInfo();
        info.uid = new Uint32(uid);
        info.grade = new Uint32(level);
        info.curHonour = new Uint32(honour);
        info.extend.put("hasSeat", level < 0 ? "0" : "1");
        info.extend.put("productTotalValues", "" + points);
        return info;
    }

    private static void update(MobileNobleInfo... infos) {
        PluginBus.INSTANCE.get().post(new INobleSeatClient_onNobleSeatInfoRsp_EventArgs(new Vector<>(asList(infos))));
    }

    private static void batchResult(long uid, Map<Long, Boolean> subscribed) {
        RxBus.getDefault().post(new IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(uid, subscribed));
    }

    private static void joinChannel() {
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs(null));
    }

    /**
     * Maps the newest posted list to either its uids or its isSubscribe flags, depending on the
     * argument.
     */
    private List<?> last(boolean subscribe) {
        return posted.values().get(posted.valueCount() - 1).mList.stream().map(s -> subscribe ? s.isSubscribe : s.uid).toList();
    }

    @Test
    public void seatUpdatePostsSeatsAndQueriesSubscriptions() {
        LoginUtil.setLogin(9, true);
        update(seat(3, 2, 0, 0), seat(4, 1, 0, 0));
        // Create adds the mall's view as the room's only child.
        assertEquals(1, room.getChildCount());
        assertEquals(asList(4L, 3L), last(false));
        // Each seated uid is queried singly, then all are queried in one batch for logged-in user
        // 9.
        assertEquals(asList("ISubscribeCore.querySubscribe [3]", "ISubscribeCore.querySubscribe [4]",
                "ISubscribeCore.queryBookAnchorBatchReq [9, [3, 4]]"), ICoreManagerBase.CALLS);
    }

    @Test
    public void seatListIsSortedAndKeepsOneEntryPerSeatedUid() {
        update(seat(1, 2, 0, 0), seat(2, 1, 5, 0), seat(3, 1, 20, 0), seat(4, 1, 5, 9), seat(5, -1, 0, 0));
        // The sort puts grade 1 before grade 2, then orders by points: uid 3 (20 points) comes
        // first. Uids 2 and 4 tie at 5 points, and higher honour puts 4 (9) before 2 (0). Uid 5
        // has no seat and is left out.
        assertEquals(asList(3L, 4L, 2L, 1L), last(false));
        // Uid 1 moves to grade 0 and so goes first. Uid 3 loses its seat and is removed rather
        // than duplicated.
        update(seat(1, 0, 0, 0), seat(3, -1, 0, 0));
        assertEquals(asList(1L, 4L, 2L), last(false));
        // Removing uid 4 drops it; uid 99 is not listed and is ignored.
        PluginBus.INSTANCE.get().post(new INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs(
                new Vector<>(asList(new Uint32(4), new Uint32(99)))));
        assertEquals(asList(1L, 2L), last(false));
        assertEquals(3, posted.valueCount());
        // No query was made because no user is logged in.
        assertEquals(0, calls("ISubscribeCore"));
    }

    @Test
    public void subscriptionsAreQueriedAtMostOneBatchPer500Ms() throws InterruptedException {
        LoginUtil.setLogin(9, true);
        update(seat(1, 1, 0, 0));
        update(seat(2, 1, 0, 0));
        assertEquals(1, calls("ISubscribeCore.queryBookAnchorBatchReq"));
        Thread.sleep(600);
        update(seat(2, 2, 0, 0));
        assertEquals(1, calls("ISubscribeCore.queryBookAnchorBatchReq [9, [1, 2]]"));
    }

    @Test
    public void batchResultForLoggedInUidMarksListedSeatsOnly() {
        LoginUtil.setLogin(9, true);
        update(seat(1, 1, 0, 0), seat(2, 2, 0, 0));
        // A result for uid 7, which is not the logged-in uid 9, posts nothing.
        batchResult(7, Map.of(1L, true, 2L, true));
        assertEquals(1, posted.valueCount());
        assertEquals(asList(false, false), last(true));
        // Uid 3 is not seated and is skipped. A later result only for uid 2 keeps uid 1 marked.
        batchResult(9, Map.of(1L, true, 3L, true));
        assertEquals(asList(true, false), last(true));
        batchResult(9, Map.of(2L, true));
        assertEquals(asList(true, true), last(true));
    }

    @Test
    public void joinInChannelClearsAndDestroyUnbinds() {
        update(seat(1, 1, 0, 0));
        // Joining while not in the channel leaves the list alone; joining while In_Channel posts
        // an empty list.
        joinChannel();
        assertEquals(1, posted.valueCount());
        ICoreManagerBase.answer("IChannelLinkCore.getChannelState", ChannelState.In_Channel);
        joinChannel();
        assertEquals(asList(), last(false));
        update(seat(2, 1, 0, 0));
        // Destroy removes the view, empties the static list and stops listening. The count stays
        // at 3: the first update, the cleared list and seat 2.
        mall.destroy();
        assertEquals(0, room.getChildCount());
        assertEquals(asList(), NobleMall.superSeatInfos);
        update(seat(3, 1, 0, 0));
        batchResult(0, Map.of(3L, true));
        assertEquals(3, posted.valueCount());
    }
}
