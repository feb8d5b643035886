/*
 * Keeps a shared, sorted list of audience members who hold a noble super seat and publishes it for
 * the seat view. Seat-info responses add or refresh entries flagged hasSeat and drop the rest,
 * remove responses drop listed uids, and batch subscription results update isSubscribe. After each
 * change the list is sorted and a copy is posted on PluginBus as
 * IEntIdentityClient_updataSuperSeatView_EventArgs. The bus handlers are wired through a binder
 * created in onEventBind and released in onEventUnBind.
 */
package com.yy.live.module.noblemall;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.mobile.entlive.events.IEntIdentityClient_updataSuperSeatView_EventArgs;
import com.duowan.mobile.entlive.events.INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs;
import com.duowan.mobile.entlive.events.INobleSeatClient_onNobleSeatInfoRsp_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.live.module.DiamondBroadcastModule.ui.BaseViewController;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.ui.nobleSeat.core.NobleSeatProtocol;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.channel.audience.AudienceInfo;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class NobleMall extends BaseViewController {
    private  static final String TAG = "NobleMall";

    RelativeLayout.LayoutParams mParams;
    RelativeLayout.LayoutParams mIvParams;
    static final int MARGING_DEFAULT = 0;
    static final int MARGING_UPDATE = 0;
    RecycleImageView iconGradle;
    TextView iconNick;
    ImageView iconEffect;
    AnimationDrawable animationDrawable;
    int iconHeight;
    int defaultMargin;
    int updateMargin;
    RelativeLayout mLayout;
    /**
     * Static, so every NobleMall instance reads and writes the same list, and one instance's
     * onDispose or channel join empties it for all. Entries stay unique by uid because each insert
     * first removes any equal entry.
     */
    public static ArrayList<SuperSeatInfo> superSeatInfos = new ArrayList<SuperSeatInfo>();

    private boolean isVipInChannelShowing;

    private boolean isShow = false;

    private EventBinder mNobleMallSniperEventBinder;

    /**
     * Seat entry built from a noble-info record; jifen and honour serve as tie-breakers when
     * sorting.
     */
    public static class SuperSeatInfo extends AudienceInfo {
        /** 贵族积分 */
        public int jifen;
        /** 贵族荣耀 */
        public int honour;
        public int showTime;
        public int showInChn;

        public static int SUPER_SEAT_TEXT_ID = -3;
        public static int SUPER_SEAT_AUDIENCE_TEXT_ID = -4;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SuperSeatInfo)) {
                return false;
            }
            // Equality uses only uid, so a probe object with nothing but uid set is enough for
            // contains and remove to find the stored entry.
            return this.uid == ((SuperSeatInfo) o).uid;
        }
    }

    @Override
    public void init(){
        mRoot = new LinearLayout(getContext());
        mRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if(animationDrawable!=null){
            animationDrawable.stop();
        }
        isVipInChannelShowing = false;
        super.hide();
    }

    private LinkedList<EntIdentity.NobleVipEnterChannelInfo> arrayList = new LinkedList<EntIdentity.NobleVipEnterChannelInfo>();
    private void creatAndShow(EntIdentity.NobleVipEnterChannelInfo info){
    }
    /**
     * 设置PortraitLayout
     */
    @Override
    protected ViewGroup.LayoutParams getPortraitLayout(){
        // Built once and cached in pp: wrap-content, pinned to the parent's bottom-left corner,
        // and lifted by 48dp converted to pixels for the current density.
        if(pp == null) {
            pp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            pp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pp.bottomMargin=(int) ResolutionUtils.convertDpToPixel(48,getContext());
        }
        return pp;
    }

    /**
     * 设置LandscapeLayout
     */
    @Override
    protected ViewGroup.LayoutParams getLandscapeLayout(){
        // Cached like the portrait params, but shifted 44dp right instead of up.
        if(ll == null){
            ll =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll.leftMargin=(int) ResolutionUtils.convertDpToPixel(44,getContext());
        }
        return ll ;
    }


    @BusEvent(busType = 1, busName = "plugin_pluginunionlive",sync = true)
    public void onNobleSeatInfoRsp(INobleSeatClient_onNobleSeatInfoRsp_EventArgs busEventArgs){
        // Each record either refreshes or removes one entry; the list is then re-sorted and posted
        // even if nothing changed.
        Vector<NobleSeatProtocol.MobileNobleInfo > list = busEventArgs.mNobleList ;
        if(MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "zhangsan zhishangxiwei" + list.size());
        }
        for (int i = 0; i < list.size(); i++) {
            NobleSeatProtocol.MobileNobleInfo info = list.get(i);
            // Only the exact text "1" counts as holding a seat; a missing hasSeat value or any
            // other text takes the removal branch.
            if ("1".equals(info.extend.get("hasSeat"))) {
                Map<String, String> extend = info.extend;
                SuperSeatInfo superSeatInfo = new SuperSeatInfo();
                superSeatInfo.uid = info.uid.longValue();
                superSeatInfo.name = info.nickName ;
                superSeatInfo.nobleLevel = info.grade.intValue();
                superSeatInfo.jifen = StringUtils.safeParseInt(extend.get("productTotalValues"));
                superSeatInfo.honour =info.curHonour.intValue();
                // Removing first and then adding replaces the old data for this uid and keeps one
                // entry per uid; the entry's position is settled later by sort.
                if(superSeatInfos.contains(superSeatInfo)){
                    superSeatInfos.remove(superSeatInfo);
                }
                superSeatInfos.add(superSeatInfo);
            }else{
                //没有席位时，从列表中删除
                SuperSeatInfo superSeatInfo = new SuperSeatInfo();
                superSeatInfo.uid = info.uid.longValue();
                if(superSeatInfos.contains(superSeatInfo)){
                    superSeatInfos.remove(superSeatInfo);
                }
            }
        }
        // Subscription queries are throttled to one per 500 ms: responses at 10,000 and 10,300 ms
        // trigger only the first query, while one at 10,600 ms queries again. The view update
        // below is not throttled.
        long querysubscribetime = System.currentTimeMillis();
        if(querysubscribetime - lastQuerySubscribeTime > 500){
            lastQuerySubscribeTime = querysubscribetime;
            if (superSeatInfos.size() != 0)
                queryAudienceIsSubscribe(superSeatInfos);
        }
        updataSuperSeat(mergeSuperSeat());
    }

    private long lastQuerySubscribeTime = 0;
    /**
     * Asks the subscribe core about every listed user: one querySubscribe per uid inside the loop,
     * then up to two batch requests for the logged-in user, one for anchors and one for everyone
     * else.
     */
    private synchronized void queryAudienceIsSubscribe(List<? extends AudienceInfo> currentAudienceList) {
        // Nothing is sent for an empty list or when no user is logged in.
        if (FP.empty(currentAudienceList)) {
            return;
        }
        if (!LoginUtil.isLogined()) {
            return;
        }

        List<Long> photoUids = new ArrayList<Long>();
        List<Long> anchors = new ArrayList<Long>();

        for (int i = 0; i < currentAudienceList.size(); i++) {
            if (currentAudienceList.get(i).isAnchor()) {
                anchors.add(currentAudienceList.get(i).uid);

            }else{
                photoUids.add(currentAudienceList.get(i).uid);
            }
            ISubscribeCore  subscribeCore =  ICoreManagerBase.getCore(ISubscribeCore.class);
            subscribeCore.querySubscribe(currentAudienceList.get(i).uid);
        }



        // Each batch is sent only when it has at least one uid, so a list made up only of anchors
        // sends a single batch request.
        if (!FP.empty(photoUids)) {

            ICoreManagerBase.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(LoginUtil.getUid(), photoUids);
        }
        if (!FP.empty(anchors)) {
            ICoreManagerBase.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(LoginUtil.getUid(), anchors);
        }
    }

    @BusEvent(sync = true)
    public void onQueryBookAnchorBatchResult(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs args){
        long anchorUid = args.getAnchorUid();

        Map<Long, Boolean> friendList = args.getFriendList();
        // Results whose anchor uid is not the logged-in user's are ignored, so answers to other
        // users' queries leave the list unchanged.
        if (anchorUid != LoginUtil.getUid()) {
            return;
        }
        updateSubscribeInfo(friendList);
    }

    /**
     * 更新订阅状态
     */
    private void updateSubscribeInfo(Map<Long, Boolean> friendList) {

        // Entries missing from the map keep their previous isSubscribe value, matched ones take
        // the reported flag, and the list is re-sent either way.
        for (SuperSeatInfo ais : superSeatInfos) {
            if (friendList.containsKey(ais.uid)) {
                ais.isSubscribe = friendList.get(ais.uid);
            }
        }
        updataSuperSeat(mergeSuperSeat());
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionlive",sync = true)
    public void onNobleSeatInfoRemoveRsp(INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs busEventArgs) {
        // Each uid in the remove list is matched through the uid-only equals; uids that are not
        // present are skipped.
        Vector<Uint32> list = busEventArgs.mList;
        for (int i = 0; i < list.size(); i++) {
            long uid = list.get(i).longValue();
            SuperSeatInfo superSeatInfo = new SuperSeatInfo();
            superSeatInfo.uid = uid;
            if(superSeatInfos.contains(superSeatInfo)){
                superSeatInfos.remove(superSeatInfo);
            }
        }
        updataSuperSeat(mergeSuperSeat());
    }
    /**
     * Sorts the shared list in place and then copies it, so later adds and removes on
     * superSeatInfos do not alter what was posted, though the entry objects themselves are shared.
     * An empty list returns a new empty list and skips sorting.
     */
    private List<SuperSeatInfo> mergeSuperSeat() {
        //排序
        List<SuperSeatInfo> tempList = new ArrayList<SuperSeatInfo>();
        if (superSeatInfos.isEmpty()) {
            return tempList;
        }
        sort();
        for (int i = 0; i < superSeatInfos.size(); i++) {
            SuperSeatInfo superSeatInfo = superSeatInfos.get(i);
            tempList.add(superSeatInfo);
        }
        return tempList;
    }

    /**
     * Orders by nobleLevel ascending, then jifen descending, then honour descending. Levels 2 and
     * 5 put the level 2 entry first; at equal level, jifen 300 comes before 120; with level and
     * jifen equal, honour 50 comes before 10.
     */
    private void sort() {
        Collections.sort(superSeatInfos, new Comparator<SuperSeatInfo>() {
            @Override
            public int compare(SuperSeatInfo lhs, SuperSeatInfo rhs) {
                // 贵族等级 升序, 贵族积分 降序, 荣耀 降序
                if (lhs.nobleLevel != rhs.nobleLevel) {
                    return lhs.nobleLevel - rhs.nobleLevel;
                } else if (lhs.jifen != rhs.jifen) {
                    return rhs.jifen - lhs.jifen;
                } else {
                    return rhs.honour - lhs.honour;
                }
            }
        });
    }

    private void updataSuperSeat(List<SuperSeatInfo> list){
        // Wraps the list in an updataSuperSeatView event and posts it on the plugin bus singleton.
        PluginBus.INSTANCE.get().post(new IEntIdentityClient_updataSuperSeatView_EventArgs(list));
    }


    @BusEvent(sync = true)
    public void onJoinChannelSuccess(IChannelLinkClient_onJoinChannelSuccess_EventArgs busEventArgs) {

        // 清除贵族
        // The list is cleared only when the core reports In_Channel, and the now empty shared list
        // is posted so the view drops the old seats.
        if (ICoreManagerBase.getChannelLinkCore().getChannelState() == ChannelState.In_Channel) {
            superSeatInfos.clear();
            updataSuperSeat(superSeatInfos);
        }


    }

    @Override
    public void onDispose() {
        // Clears the static list after the base dispose, which also empties it for any other live
        // instance.
        super.onDispose();
        superSeatInfos.clear();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, so repeated bind and unbind cycles keep one
        // binder object.
        if(mNobleMallSniperEventBinder == null){
            mNobleMallSniperEventBinder = new NobleMall$$EventBinder();
        }
        mNobleMallSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Guarded because unbind may run before any bind has created the binder.
        if(mNobleMallSniperEventBinder != null) {
            mNobleMallSniperEventBinder.unBindEvent();
        }
    }
}
