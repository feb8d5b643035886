/*
 * Runs the noble features of a live room: it builds the effect, Dueto and shouting controllers on
 * the room's parent layout, turns noble purchase broadcasts into queued level-up messages, and
 * shows upgrade, rebate and marquis popups. Popups are held back while the module is paused or a
 * gift combo animation is visible. The fields isOnPause, event, needPlayEffectInResume,
 * needTop5Dialog and mGetRebateEvent carry a deferred popup until onResume or a combo-end event
 * shows it. init must run first, because it creates the controllers and RxBus subscriptions that
 * onDispose later tears down. onEventBind attaches the bus handlers and onEventUnBind detaches
 * them.
 */
package com.yy.live.module.noble;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.mobile.entlive.events.IEntIdentityClient_onAppendLevelUpMsg_EventArgs;
import com.duowan.mobile.entlive.events.IGiftClient_addNormalMessage_EventArgs;
import com.duowan.mobile.entlive.events.IGiftComboClient_onComboFinish_EventArgs;
import com.duowan.mobile.entlive.events.IGiftComboClient_onGiftComboTypeState_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.live.basic.ELBasicModule;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.live.helper.DialogFactory;
import com.yy.live.helper.LevelHelp;
import com.yy.live.module.giftdanmu.LiveDanMuUtil;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.liveapi.live.statistic.LiveStatistic;
import com.yy.mobile.plugin.main.events.ICavalierClient_onToBeNobleByKnight_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onBuyNobleBc_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftButtonClick_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftUICreated_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftUIShow_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_onClickViewTabNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.noble.NobleEffectController;
import com.yy.mobile.ui.noble.NobleShoutigController;
import com.yy.mobile.ui.profile.uicore.IProfileBasicCore;
import com.yy.mobile.ui.programinfo.uicore.IProgramInfoCore;
import com.yy.mobile.ui.streamlight.GiftComboController;
import com.yy.mobile.ui.utils.DateUtils;
import com.yy.mobile.ui.widget.comble.LinkGiftCombleController;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.cavalier.ICavalierCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;
import com.yymobile.core.gift.GiftComboType;
import com.yymobile.core.mobilelive.MobileLiveUriProvider;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.noble.IEntIdentityCore;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.NobleInfo;
import com.yymobile.core.noble.NobleLevelUpgradeChannelMessage;
import com.yymobile.core.noble.NobleProtocol;
import com.yymobile.core.noble.bean.NobleInfoBean;
import com.yymobile.core.noble.event.NobleEvent;
import com.yymobile.core.noble.event.NobleGetRebateEventArgs;
import com.yymobile.core.noble.event.NobleUpGradeBCEvent;
import com.yymobile.core.noble.event.NobleUpGradeEvent;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 贵族模块
 */
public class NobleModule extends ELBasicModule implements IActionBehavior {

    private static final String TAG = "NobleModule";

    /**
     * Layout taken from view slot 0 of the module context in init. It hosts every controller. It
     * stays null when init receives a null context.
     */
    RelativeLayout mParent;
    /**
     * Tab inserted into the profile view by onPersonalCreateViewSuccessedNotify and replaced on
     * each call. Until that call it is null, so tab notifications do nothing.
     */
    WeakReference<RadioButton> mRadioButtonWeakReference;

    NobleEffectController mNobleEffectController;
    NobleDuetoController mNobleDuetoController;
    /**
     * True from onPause until onResume. While it is true, upgrade and rebate dialogs are not shown
     * but remembered.
     */
    private boolean isOnPause = false;
    /**
     * Set by showEnterMarquisTop5Pop. The Top5 popup is shown and the flag cleared only on a
     * combo-end event while resumed.
     */
    private boolean needTop5Dialog = false;
    /**
     * Set when an upgrade event arrives while paused, so that onResume plays it.
     */
    private boolean needPlayEffectInResume = false;
    /**
     * Latest upgrade event not yet shown. A newer event overwrites an unplayed one, and
     * playNNobleDialogEffect clears it once handled.
     */
    private NobleUpGradeEvent event;
    /**
     * Holds the two RxBus subscriptions made in init, so that releaseRxEvent can dispose them.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();
    private NobleShoutigController nobleShoutigController;

    /**
     * Head of the mic queue last seen. It starts at 0, so the first real head uid always triggers
     * a noble lookup.
     */
    private long micUid = 0;
    /**
     * Current rebate dialog, or null. While it is showing, playNNobleDialogEffect keeps the
     * upgrade event pending.
     */
    private NobleRebatDialog mNobleRebatDialog;

    /**
     * Set when a rebate dialog is created but could not be shown yet. The combo-hidden branch of
     * onGiftComboTypeState clears it and shows the dialog.
     */
    private boolean mGetRebateEvent = false;   // 是否触发了rebate

    /**
     * Created lazily in onEventBind and reused for each later bind and unbind.
     */
    private EventBinder mNobleModuleSniperEventBinder;


    /**
     * With a null context, no controller is built and mParent stays null. The RxBus subscriptions,
     * shouting controller, marquis popups and red-dot notice still run.
     */
    @Override
    public void init(ELModuleContext elContext, String uniqueId) {
        super.init(elContext, uniqueId);

        if (elContext != null) {
            mParent = (RelativeLayout) elContext.getView(0);
            // Subclasses may return false. mNobleEffectController then stays null, and every later
            // use checks for null.
            if (isNeedLoadNobleEffectController()) {
                mNobleEffectController = new NobleEffectController();
                mNobleEffectController.attach(mContext);
                mNobleEffectController.create(elContext.getSaveInstance(), mParent);
            }
            mNobleDuetoController = new NobleDuetoController();
            mNobleDuetoController.attach(mContext);
            mNobleDuetoController.create(elContext.getSaveInstance(), mParent);
            // Only queries noble info when the current top mic's info is not cached.
            updateNobleIcon(getChannelCore().getCurrentTopMicId());
        }

        // Delivered on the main thread. The event is always stored. It plays at once only when
        // resumed and no combo animation is visible; otherwise onGiftComboTypeState or onResume
        // plays it later.
        Disposable nobleUpdateRxBusDisposable = RxBus.getDefault().register(NobleUpGradeEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NobleUpGradeEvent>() {
                    @Override
                    public void accept(@NonNull NobleUpGradeEvent nobleUpGradeEvent) throws Exception {
                        event = nobleUpGradeEvent;
                        if (isOnPause) {
                            needPlayEffectInResume = true;
                        }
                        if (!LinkGiftCombleController.CombleVisibility && !GiftComboController.getInstance().isShow() && !isOnPause) {
                            playNNobleDialogEffect();
                        }
                    }
                }, RxUtils.errorConsumer(TAG, "NobleUpGradeEvent error"));

        // One-shot flag in the core. It is reset before the popup so that the popup appears once.
        if (ICoreManagerBase.getCore(INNobleCore.class).getOldNobleTipDialogState()) {
			ICoreManagerBase.getCore(INNobleCore.class).setOldNobleTipDialogState(false);
            showNobleUpdatPopupDialog();
        }

        Disposable nobleCommonDisposable = RxBus.getDefault().register(NobleEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NobleEvent>() {
                    @Override
                    public void accept(@NonNull NobleEvent nobleEvent) throws Exception {
                        // Only this msgId opens the old-noble update popup; other NobleEvents are
                        // ignored by this subscriber.
                        if (245 == nobleEvent.msgId) {
                            showNobleUpdatPopupDialog();
                        }
                    }
                }, RxUtils.errorConsumer(TAG, "NobleEvent error"));
        mDisposableList.add(nobleCommonDisposable);
        mDisposableList.add(nobleUpdateRxBusDisposable);

        createNobleShouting();

        // Marks the module as live in the core; onDispose sets it back to false.
        ICoreManagerBase.getCore(INNobleCore.class).setNobleModuleInit(true);
        int marquisPop = ICoreManagerBase.getCore(INNobleCore.class).getMarquisPop();
        if (marquisPop != 0) {
            // Masking with 0x11 keeps only bits 0 and 4. For example, 0x01 shows the marquis
            // upgrade popup and 0x10 the Top5 result, but 0x11 or 0x13 both mask to 0x11 and match
            // no case.
            switch (marquisPop & 0x11) {
                case 1:// 1 侯升公
                    showMarquisDialogPop();
                    break;
                case 0x10:// 16侯Top5
                    showMarquisTop5ResultPop();
                    break;
                default:
                    break;
            }
            // Cleared whatever the masked value was, so a pending marquis popup is consumed on
            // this init.
            ICoreManagerBase.getCore(INNobleCore.class).setMarquisPop(0x00);
        }
        // 通知显示奖励图标红点
        if (ICoreManagerBase.getCore(INNobleCore.class).getGiftIconRedDotState()) {// 显示红点
            // This posts msgId 3921 with the marquis-to-duke reward code 0x11, which
            // onNobleModuleEvents turns into both red-dot prefs; the core flag is reset right after.
            NobleEvent nobleEvent = new NobleEvent(0x11, 3921);
            RxBus.getDefault().post(nobleEvent);

            ICoreManagerBase.getCore(INNobleCore.class).setGiftIconRedDotState(false);
        }
        // 判断是否需要进房间的时候弹出反馈框
        isNeedPopTop5DialogJoinChannel();

    }


    /**
     * Hook for subclasses; the base class always loads the effect controller.
     */
    protected boolean isNeedLoadNobleEffectController() {
        return true;
    }

    @Override
	public void createNobleShouting() {
        // Called once from init. The controller is attached to mParent and receives resume, pause,
        // orientation and destroy calls from this module.
        nobleShoutigController = new NobleShoutigController(mContext, mParent, 1);
    }

    /**
     * When the combo hides, a deferred rebate dialog is shown first. Because that dialog is now
     * showing, the playNNobleDialogEffect call right after keeps any upgrade event pending. The
     * Top5 popup is shown only when resumed, and its stored time is zeroed so room entry does not
     * show it again.
     */
    @BusEvent(busType = 1,
            busName = "plugin_pluginunionlive",
            sync = true)
    public void onGiftComboTypeState(IGiftComboClient_onGiftComboTypeState_EventArgs event) {
        boolean show = event.mShow;
        GiftComboType giftComboType = event.mGiftComboType;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onGiftComboTypeState: " + show + ", " + giftComboType);
        }
        if (!show) {
            //连击飘屏动画结束
            if (mGetRebateEvent && (null != mNobleRebatDialog) && !mNobleRebatDialog.isShowing()) {
                mGetRebateEvent = false;
                mNobleRebatDialog.show();
            }

            playNNobleDialogEffect();
            if (!isOnPause) {//在resume中需要完成贵族升级消息队列中的逻辑
                if (needTop5Dialog) {
                    resetTop5PopDialogTime();
                    NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), 2, 1, false);
                    needTop5Dialog = false;
                }
            }
        }
    }

    @BusEvent(busType = 1,
            busName = "plugin_pluginunionlive",
            sync = true)
    public void onNobleUpGradeBcReceive(final NobleUpGradeBCEvent nobleUpGradeBcEvent) {
        // Indirection so that subclasses can override onReceiveNoble.
        onReceiveNoble(nobleUpGradeBcEvent);
    }

    protected void onReceiveNoble(final NobleUpGradeBCEvent nobleUpGradeBcEvent) {
        // Only the old-format bean is handled. Without it nothing is queued and onBuyNobleBc is
        // not posted.
        if (nobleUpGradeBcEvent.getOldBean() != null) {
            final NobleProtocol.BuyNobleBc buyNobleBc = nobleUpGradeBcEvent.getOldBean();
            parseOldBcProtocol(buyNobleBc);
        }
    }

    /**
     * 老的贵族bc
     *
     * @param buyNobleBc
     */
    protected void parseOldBcProtocol(NobleProtocol.BuyNobleBc buyNobleBc) {
        // An empty or null uid skips the identity update, queueing and create-type handling, but
        // onBuyNobleBc is still posted. A non-numeric uid makes Long.parseLong throw before
        // anything is posted.
        String uid = buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.UID);
        if (uid != null && !uid.equals("")) {
            // For the logged-in user, the static identity records take the broadcast level and
            // nick, and the message is queued at the front.
            if (Long.parseLong(uid) == LoginUtil.getUid()) {//update local user's noble level
                if (buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.LEVEL) != null) {
                    EntIdentity.UserNobleInfo.uid = LoginUtil.getUid();
                    // The level string must be a decimal integer here, or Integer.parseInt throws.
                    EntIdentity.UserNobleInfo.level = Integer.parseInt(buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.LEVEL));
                    EntIdentity.UserNobleInfo.nick = buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.NICK);

                    EntIdentity.currentNobleGrowthInfo.nobelLevel = EntIdentity.UserNobleInfo.level;
                    EntIdentity.currentNobleGrowthInfo.nick = EntIdentity.UserNobleInfo.nick;
                }
                //play local user's  noble levelup effect.
                enQueue(uid, buyNobleBc.nobleInfo, true);
            } else {
                enQueue(uid, buyNobleBc.nobleInfo, false);
            }

            String nobleCreateType = buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.NOBLE_CREATE_TYPE);

            // Create types "9" and "19" are the same two values that enQueue marks with
            // bcInfo.type = 1.
            if ("9".equals(nobleCreateType)) {
                RxBus.getDefault().post(new ICavalierClient_onToBeNobleByKnight_EventArgs(uid, buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.NICK)));
            }

            if ("19".equals(nobleCreateType)) {
                ChannelMessage msg = ICoreManagerBase.getCore(ICavalierCore.class).
                        setRechargeChannelMessage(StringUtils.safeParseLong(uid),
                                buyNobleBc.nobleInfo.get(NobleProtocol.BuyNobleBc.NICK),
                                4,
                                0L,
                                2);
                // The core may return null, in which case nothing is appended.
                if (null != msg) {

                    // The same message goes both to the channel message list and to the gift
                    // message listeners on the plugin bus.
                    ICoreManagerBase.getChannelLinkCore().appendChannelMsg(msg);
                    PluginBus.INSTANCE.get().post(new IGiftClient_addNormalMessage_EventArgs(msg));

                }
            }
        }
        // Posted after all the handling above, including for an empty uid.
        RxBus.getDefault().post(new IEntIdentityClient_onBuyNobleBc_EventArgs(buyNobleBc.nobleInfo));

    }

    /**
     * Builds one QueueMessage per broadcast for the "noble_growup" queue. The level sets the
     * delay: level 7 gives 2000 ms, level 4 gives 3000 ms, and level 1 gives 5000 ms. The user's
     * own message goes to the front of the queue; others are appended.
     */
    protected void enQueue(String uid, Map<Uint32, String> nobleBuyBCInfo, boolean isMyself) {

        if (!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "enQueue nobleBuyBCInfo " + nobleBuyBCInfo + ",isMyself=" + isMyself);
        }

        QueueMessage message = new QueueMessage();

        EntIdentity.BuyNobleBcInfo bcInfo = new EntIdentity.BuyNobleBcInfo();
        bcInfo.uid = StringUtils.safeParseLong(uid);
        bcInfo.level = StringUtils.safeParseInt(nobleBuyBCInfo.get(NobleProtocol.BuyNobleBc.LEVEL));
        bcInfo.nick = nobleBuyBCInfo.get(NobleProtocol.BuyNobleBc.NICK);
        message.object = bcInfo;

        String nobleCreateType = nobleBuyBCInfo.get(NobleProtocol.BuyNobleBc.NOBLE_CREATE_TYPE);
        // Either of these create types marks the info with type 1; any other type leaves the field
        // at its default.
        if ("9".equals(nobleCreateType) || "19".equals(nobleCreateType)) {
            bcInfo.type = 1;
        }

        if (bcInfo.level >= 6) {
            message.delay = 2 * 1000;
        } else if (bcInfo.level >= 3) {
            message.delay = 3 * 1000;
        } else {
            message.delay = 5 * 1000;
        }

        if (isMyself) {
            QueueFactory.createQueueManager("noble_growup").addFirst(message);
        } else {//不是本人直接播放
            QueueFactory.createQueueManager("noble_growup").add(message);
        }
    }

    /**
     * Does nothing while there is no pending event or a rebate dialog is showing. Type 1 shows the
     * result component, and type 2 shows the conversion popup only when oldType and oldLevel are
     * both non-negative. For any other type nothing is shown, but the event is still dropped.
     */
    private void playNNobleDialogEffect() {
        if ((null != event) && ((null == mNobleRebatDialog) || (!mNobleRebatDialog.isShowing()))) {
            if (event.type == 1) {//一级贵族升级
                // The new type and level come from the core's current bean when the dialog is
                // shown, while the old ones come from the event.
                NobleInfoBean newNobleBean = ICoreManagerBase.getCore(INNobleCore.class).getNobleInfoBean();
                Bundle args = new Bundle();
                args.putInt("oldType", event.oldType);
                args.putInt("oldLevel", event.oldLevel);
                args.putInt("newType", newNobleBean.type);
                args.putInt("newLevel", newNobleBean.level);

                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "level up oldNobleBean type =" + event.oldLevel + ",level = " + event.oldLevel +
                            ",newNobleBean type =" + newNobleBean.type + ",level = " + newNobleBean.level);
                }

                NobleUpdateResultComponent.showNobleUpdate((FragmentActivity) getContext(), args);
            } else if (event.type == 2) {//贵族转换
                // For example, a type-2 event with oldLevel -1 shows nothing, yet the event is
                // still cleared below.
                if (event.oldType >= 0 && event.oldLevel >= 0) {
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug(TAG, "noble up oldNobleBean type =" + event.oldLevel + ",level = " + event.oldLevel + ",newNobleBean type = " + event.newType);
                    }
                    NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), event.oldType, event.oldLevel, event.newType, 0);
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "51716", "0001");

                }
            }
            // Cleared after either branch, so each upgrade event is shown at most once.
            event = null;
            return;
        }
    }

    @BusEvent(sync = true)
    public void onClickViewTabNotify(IProfileBasicClient_onClickViewTabNotify_EventArgs args) {
        // If the weak reference has been cleared, both branches do nothing.
        View viewTab = args.getViewTab();
        if (viewTab.getId() == R.id.rb_noble) {
            if (mRadioButtonWeakReference != null) {
                RadioButton radioButton = mRadioButtonWeakReference.get();
                // Checking the tab runs its checked-change listener, which counts the statistic
                // once. The isChecked guard keeps a tab that is already checked from counting again.
                if (radioButton != null && !radioButton.isChecked()) {
                    radioButton.setChecked(true);
                    radioButton.performClick();
                }
            }
        } else {
            if (mRadioButtonWeakReference != null) {
                RadioButton radioButton = mRadioButtonWeakReference.get();
                if (radioButton != null) {
                    // Unchecking reaches the listener with false, which returns early, so no
                    // statistic is sent.
                    radioButton.setChecked(false);
                }
            }
        }

    }

    @BusEvent(sync = true)
    public void onPersonalCreateViewSuccessedNotify(IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs eventArgs) {

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onPersonalCreateViewSuccessedNotify ");
        }
        // A new tab is inflated on every notification, and the weak reference is moved to it.
        final RadioButton tabNoble = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.noble_tab_layout, null);

        // 低密度屏幕调整底部内边距
        if (mContext.getResources().getDisplayMetrics().density < 2) {
            tabNoble.setPadding(0, 0, 0, 3);
        }
        tabNoble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to checked sends the statistic, so repeat taps on a tab that is
                // already checked are not counted.
                if (!isChecked) {
                    return;
                }
				ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "51005", "0003", LiveStatistic.createliveChannelBaseProperty());
            }
        });
        mRadioButtonWeakReference = new WeakReference<RadioButton>(tabNoble);

        // The level is read from the static growth info, which parseOldBcProtocol updates on the
        // user's own upgrades. A level above 0 gets the profile component; otherwise the web
        // fragment is used.
        if (EntIdentity.currentNobleGrowthInfo != null && EntIdentity.currentNobleGrowthInfo.nobelLevel > 0) {
			ICoreManagerBase.getCore(IProfileBasicCore.class).
                    priorityToInsertFragmentContent(true);

			ICoreManagerBase.getCore(IProfileBasicCore.class).
                    addFragmentContent(3,
                            NobleProfileComponet.class, null, tabNoble, true);
        } else {
            // 未开通贵族：上报统计，并加载web

            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1603", "0005");
            // Both statistics are sent on each profile view created for a user without a noble
            // level.
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "NoblePageSource", "303");

			ICoreManagerBase.getCore(IProfileBasicCore.class).
                    priorityToInsertFragmentContent(true);

			ICoreManagerBase.getCore(IProfileBasicCore.class).
                    addFragmentContent(3,
                            NobleWebFragment.class, null, tabNoble, false);
        }
    }

    @BusEvent(busType = 1,
            busName = "plugin_pluginunionlive",
            sync = true)
    public void onAppendLevelUpMsg(IEntIdentityClient_onAppendLevelUpMsg_EventArgs event) {
        // Forwards the level-up channel message to the danmu display, using the module context.
        NobleLevelUpgradeChannelMessage msg = event.mMsg;
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onAppendLevelUpMsg " + msg);
        }
        //here add noble level update message to broadcast.
        LiveDanMuUtil.getInstance().appendDanmu(msg, mContext);
    }

    /**
     * Stops the controllers, disposes the RxBus subscriptions so no upgrade callback arrives
     * later, dismisses any rebate dialog and clears the core's init flag.
     */
    @Override
    public void onDispose() {
        super.onDispose();
        if (mNobleEffectController != null) {
            mNobleEffectController.destroy();
        }
        if (mNobleDuetoController != null) {
            mNobleDuetoController.destroy();
        }
        if (nobleShoutigController != null) {
            nobleShoutigController.onDestroy();
        }
        releaseRxEvent();
        if (mNobleRebatDialog != null) {
            mNobleRebatDialog.dismiss();
        }
        ICoreManagerBase.getCore(INNobleCore.class).setNobleModuleInit(false);
    }

    private void releaseRxEvent() {
        // Skips null or already-disposed entries. The list is then cleared, so a second call does
        // nothing.
        for (Disposable disposable : mDisposableList) {
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        }
        mDisposableList.clear();
    }

    @Override
    public void onOrientationChanges(boolean isLandspace) {
        // Each controller is updated only if it was created.
        if (mNobleEffectController != null) {
            mNobleEffectController.orientationChanged(isLandspace);
        }
        if (mNobleDuetoController != null) {
            mNobleDuetoController.onOrientationChanged(isLandspace);
        }
        if (nobleShoutigController != null) {
            nobleShoutigController.onOrientationChanged(isLandspace);
        }
    }

    /**
     * Acts only in a channel that uses mic-queue mode. An empty or null list is ignored. For
     * example, [1001, 1002] with micUid 0 stores 1001 and looks it up; the same head on the next
     * update does nothing.
     */
    @BusEvent(sync = true)
    public void updateCurrentChannelMicQueue(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs event) {

        List<Long> micList = event.getMicList();

        ChannelState state = getChannelCore().getChannelState();
        if (state == ChannelState.In_Channel && getChannelCore()
                .getCurrentChannelInfo().channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "\u9ea6\u5e8f\u6a21\u5f0f");
            }
            if (micList == null || micList.size() <= 0) {
                return;
            }
            long micUidTop = micList.get(0);
            if (micUid != micUidTop) {
                this.micUid = micUidTop;
                updateNobleIcon(micUid);
            }
        }
    }

    private void updateNobleIcon(long uid) {
        // On a cache miss, a query for this single uid is sent with the logged-in uid as
        // requester. This method does not change any view itself.
        NobleInfo nobleInfo = ICoreManagerBase.getCore(IEntIdentityCore.class).getCachedUserNobleLevel(uid);
        if (nobleInfo == null) {
            List<Uint32> uids = new ArrayList<Uint32>();
            uids.add(new Uint32(uid));
            ICoreManagerBase.getCore(IEntIdentityCore.class).queryNobleInfoByUids(LoginUtil.getUid(), uids, 2);
        }
    }

    private void updateAnchorLvIcon(long uid) {
        // Hidden first, so every path that does not reach the success case leaves the icon hidden.
        ICoreManagerBase.getCore(IProgramInfoCore.class).setNickNameIconHidden(true);
        EntUserInfo entUserInfo = ICoreManagerBase.getCore(IProfileCore.class).getCachedProfileInfo(uid);
        if (entUserInfo != null) {
            // The icon is shown only in mic-queue mode, with an anchor level above 0, and when
            // LevelHelp's drawable for that level exists as a resource.
            if (getChannelCore().getChannelState() == ChannelState.In_Channel && getChannelCore()
                    .getCurrentChannelInfo().channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
                if (entUserInfo.anthorLv > 0) {
                    int levelValue = entUserInfo.anthorLv;
                    try {
                        int zhuboDrawable = LevelHelp.getZhuBoDrawable(levelValue);
                        // 仅用于检查资源是否存在
                        mContext.getResources().getDrawable(zhuboDrawable);
                        ICoreManagerBase.getCore(IProgramInfoCore.class).setNickNameIconHidden(false);
                    } catch (Resources.NotFoundException e) {
                        ICoreManagerBase.getCore(IProgramInfoCore.class).setNickNameIconHidden(true);
                    }
                } else {
                    ICoreManagerBase.getCore(IProgramInfoCore.class).setNickNameIconHidden(true);
                }
            } else {
                ICoreManagerBase.getCore(IProgramInfoCore.class).setNickNameIconHidden(true);
            }
        } else {
            // On a missing profile the icon stays hidden and only a profile request is made.
            ICoreManagerBase.getCore(IProfileCore.class).requestProfile(uid);
        }
    }

    public void showNobleUpdatPopupDialog() {

        MLog.debug(TAG, "wwd noble showNobleUpdatPopupDialog()");
        // A statistic is sent each time the popup is shown, and a different one when OK is chosen.
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                LoginUtil.getUid(), "51716", "0010");

        mDialogFactory.showOkCancelDialog(mContext.getResources().getString(R.string.popup_old_noble_update), mContext.getResources().getString(R.string.popup_goto_update), mContext.getResources().getString(R.string.popup_let_me_see), false, new DialogFactory.OkCancelDialogListener() {
            @Override
            public void onOk() {
				ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "51716", "0013");
                // Navigation is skipped when the navigation API is not registered; cancel does
                // nothing.
                if (null != CoreApiManager.getInstance().getApi(NavigationUtilApi.class)){
                    CoreApiManager.getInstance().getApi(NavigationUtilApi.class).
                            toJSSupportedWebView(mContext, MobileLiveUriProvider.NOBLE_PERSONER_CENTER_URL);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @BusEvent(sync = true)
    public void onGiftUICreated(IGiftUIListener_onGiftUICreated_EventArgs event) {
        //检查贵族是否降级状态
		ICoreManagerBase.getCore(INNobleCore.class).checkUserDownGradeState();
    }

    @BusEvent(sync = true)
    public void onGiftUIShow(IGiftUIListener_onGiftUIShow_EventArgs event) {
        //检查贵族是否降级状态
        ICoreManagerBase.getCore(INNobleCore.class).checkUserDownGradeState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before replaying so that playNNobleDialogEffect and later events see the resumed
        // state. The replay here does not check whether a combo animation is visible.
        isOnPause = false;
        if (needPlayEffectInResume) {
            needPlayEffectInResume = false;
            playNNobleDialogEffect();
        }
        if (nobleShoutigController != null) {
            nobleShoutigController.onResume();
        }
        // Only keeps the flag set; the Top5 popup itself waits for onComboFinish or the
        // combo-hidden branch of onGiftComboTypeState.
        if (needTop5Dialog) {
            showEnterMarquisTop5Pop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, upgrade and rebate dialogs are deferred instead of shown.
        isOnPause = true;
        if (nobleShoutigController != null) {
            nobleShoutigController.onPause();
        }
    }


    /**
     * 获取rebate 奖励
     *
     * @param event
     */
    @BusEvent
    public void nobleGetRebate(NobleGetRebateEventArgs event) {
        // Every rebate event builds a new dialog through showNobleGetRebateDialog.
        showNobleGetRebateDialog();
    }


    public void showNobleGetRebateDialog() {

        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming Back by returning true stops the dialog from closing on that key;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                return false;
            }
        };

        // A new dialog replaces any earlier one on each rebate event, and the earlier one is
        // dismissed. Cancel on outside touch is off and the key listener swallows Back, so the
        // dialog can only be closed from its own controls.
        if (mNobleRebatDialog != null) {
            mNobleRebatDialog.dismiss();
        }
        mNobleRebatDialog = new NobleRebatDialog(mContext, R.style.NoblerebateDialogStyle);
        mNobleRebatDialog.setCanceledOnTouchOutside(false);
        mNobleRebatDialog.setOnKeyListener(keylistener);

        // While a combo is visible or the module is paused, the dialog is only remembered. Only
        // the combo-hidden branch of onGiftComboTypeState later shows it, and onResume does not.
        if (LinkGiftCombleController.CombleVisibility || GiftComboController.getInstance().isShow() ||
                isOnPause) {
            mGetRebateEvent = true;
        } else {
            mNobleRebatDialog.show();
        }

    }

    @BusEvent(sync = true)
    public void onNobleModuleEvents(NobleEvent event) {
        // Dispatches on msgId. 3921 sets red-dot prefs, 3922 opens the marquis upgrade popup, 3923
        // the Top5 result and 3924 records a pending Top5 popup. Other ids are ignored.
        if (null == event) {
            return;
        }
        if (3921 == event.msgId) {// 礼物红点
            try {
                if (null != event.getMessage()
                        && (event.getMessage() instanceof Integer)) {
                    // Masking with 0x11 keeps bits 0 and 4. For example, a message of 0x13 gives
                    // 17, which shows the toast and sets both prefs; 0x10 gives 16 and sets only
                    // the noble-button pref; 0x01 gives 1 and sets nothing.
                    int code = (Integer) event.getMessage() & 0x11;

                    if (17 == code) {// 侯级升级公爵奖励 显示toast 并 点亮红点
                        Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "\u60a8\u5df2\u62e5\u664b\u5347\u516c\u7235\u673a\u4f1a,\u5feb\u6765\u8d35\n\u65cf\u4e2d\u5fc3\u9875\u9762\u67e5\u770b", 1);

                        // If the toast view is not a LinearLayout, the cast throws and the catch
                        // below logs. Neither the toast nor the prefs are then set.
                        LinearLayout toastView = (LinearLayout) toast.getView();
                        if (toastView != null) {
                            int childCount = toastView.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = toastView.getChildAt(i);
                                if (childAt != null && childAt instanceof TextView) {
                                    ((TextView) childAt).setGravity(android.view.Gravity.CENTER);
                                }
                            }
                        }
                        toast.show();
                        // Pref keys start with the login uid, so red dots are kept per user.
                        CommonPref.instance().putBoolean(LoginUtil.getUid() + "MarquireGiftIconRedDotKey", true);
                    }
                    if ((17 == code) || (16 == code)) {// 侯级升级公爵奖励 点亮我的贵族红点  或 侯爵top5踢出
                        CommonPref.instance().putBoolean(LoginUtil.getUid() + "MarquisMyNobleButtonRedDotKey", true);
                    }
                }
            } catch (Exception e) {
                MLog.info(TAG, "NobleMarquisToDukeType error!");
            }
        } else if (3922 == event.msgId) {// 侯级升级公爵弹窗
            showMarquisDialogPop();
        } else if (3923 == event.msgId) {// 侯级被踢出Top5
            showMarquisTop5ResultPop();
        } else if (3924 == event.msgId) {// 进房间顶替Top5
            showEnterMarquisTop5Pop();
        }
    }

    //连击飘屏动画结束
    @BusEvent(busType = 1,
            busName = "plugin_pluginunionlive",
            sync = true)
    public void onComboFinish(IGiftComboClient_onComboFinish_EventArgs event) {
        // Same Top5 handling as in the combo-hidden branch of onGiftComboTypeState. The stored
        // time is zeroed so the popup is not shown again on room entry.
        if (!isOnPause) {//在resume中需要完成贵族升级消息队列中的逻辑
            if (needTop5Dialog) {
                resetTop5PopDialogTime();
                NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), 2, 1, false);
                needTop5Dialog = false;
            }
        }
    }

    /**
     * 显示侯升公弹框
     */
    private void showMarquisDialogPop() {
        // Also reached from init when the masked marquis flag equals 1, and from msgId 3922.
        NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), 3, 0, 2, 0);
    }

    /**
     * 显示侯被踢的弹框
     */
    private void showMarquisTop5ResultPop() {
        // Also reached from init when the masked marquis flag equals 0x10, and from msgId 3923.
        NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), 2, 2, false);
    }

    /**
     * 存储要显示侯Top5弹框
     */
    private void showEnterMarquisTop5Pop() {
        // Only records the request. The popup is shown by the next combo-end event while resumed.
        needTop5Dialog = true;
    }

    @BusEvent(sync = true)
    public void giftIconClickEvent(IGiftUIListener_onGiftButtonClick_EventArgs eventArgs) {
        if (null == eventArgs) {
            return;
        }
        View view = eventArgs.getView();
        if (null == view) {
            return;
        }

        // Clears the gift-icon red dot that msgId 3921 with code 17 sets. Null args or a null view
        // are ignored.
        if (CommonPref.instance().getBoolean(LoginUtil.getUid() + "MarquireGiftIconRedDotKey", false)) {
            CommonPref.instance().putBoolean(LoginUtil.getUid() + "MarquireGiftIconRedDotKey", false);
        }
    }


    private void resetTop5PopDialogTime() {
        // Zeroing the time makes the room-entry check skip the Top5 popup.
        String markQiuTop5Key = "Top5PopTimeKey" + LoginUtil.getUid();
        CommonPref.instance().putLong(markQiuTop5Key, 0L);
    }

    /**
     * 判断是否需要弹出反馈框
     */
    private void isNeedPopTop5DialogJoinChannel() {
        // Skipped when not logged in or when no time is stored (0 or less). The popup appears only
        // if the stored time falls on today, and the time is zeroed first so it shows once. A time
        // from an earlier day is left unchanged and nothing is shown.
        if (!LoginUtil.isLogined()) {
            return;
        }
        String markQiuTop5Key = "Top5PopTimeKey" + LoginUtil.getUid();
        long clickTime = CommonPref.instance().getLong(markQiuTop5Key, 0L);
        if (clickTime <= 0) {
            return;
        }
        Date dd = new Date();
        Calendar ddC = Calendar.getInstance();
        ddC.setTime(dd);
        boolean isCurDay = DateUtils.isToday(ddC, clickTime);
        if (isCurDay) {
            CommonPref.instance().putLong(markQiuTop5Key, 0L);
            NobleUpdatePopupComponent.showNobleUpdate((FragmentActivity) getContext(), 2, 1, false);
        }

    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is built once, then bound to this instance on each call. onEventUnBind
        // detaches it, and binding again reuses the same binder.
        if (mNobleModuleSniperEventBinder == null) {
            mNobleModuleSniperEventBinder = new NobleModule$$EventBinder();
        }
        mNobleModuleSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mNobleModuleSniperEventBinder != null) {
            mNobleModuleSniperEventBinder.unBindEvent();
        }
    }
}
