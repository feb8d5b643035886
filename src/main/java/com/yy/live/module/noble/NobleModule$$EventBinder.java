/*
 * Subscribes NobleModule's twelve handlers and keeps every subscription in one composite so
 * unBindEvent drops them together. Four events come from PluginBus (combo type state, combo
 * finish, noble upgrade broadcast and level-up message) and the other eight from
 * RxBus.getDefault(). An event posted on the other bus never reaches its handler, which is why the
 * tests post combo events to PluginBus. Of the twelve, only the rebate event is moved to the main
 * thread.
 */
package com.yy.live.module.noble;

import com.duowan.mobile.entlive.events.IEntIdentityClient_onAppendLevelUpMsg_EventArgs;
import com.duowan.mobile.entlive.events.IGiftComboClient_onComboFinish_EventArgs;
import com.duowan.mobile.entlive.events.IGiftComboClient_onGiftComboTypeState_EventArgs;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftButtonClick_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftUICreated_EventArgs;
import com.yy.mobile.plugin.main.events.IGiftUIListener_onGiftUIShow_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_onClickViewTabNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yymobile.core.noble.event.NobleEvent;
import com.yymobile.core.noble.event.NobleGetRebateEventArgs;
import com.yymobile.core.noble.event.NobleUpGradeBCEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The sniper binder for NobleModule's @BusEvent methods: busType 1 on PluginBus, else on RxBus;
 * sync ones delivered on the posting thread, the others on the main thread.
 */
public class NobleModule$$EventBinder implements EventBinder<NobleModule> {
    /**
     * Holds all twelve subscriptions of the current binding, so one clear removes them as a set.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void bindEvent(final NobleModule target) {
        // Both buses are looked up on each bind; PluginBus hands back the same single instance
        // every time.
        RxBus pluginBus = PluginBus.INSTANCE.get();
        RxBus rxBus = RxBus.getDefault();
        // Calling bindEvent again without unBindEvent in between adds a second set of twelve
        // subscriptions to the same composite.
        mDisposables.addAll(
                pluginBus.register(IGiftComboClient_onGiftComboTypeState_EventArgs.class).subscribe(target::onGiftComboTypeState),
                pluginBus.register(NobleUpGradeBCEvent.class).subscribe(target::onNobleUpGradeBcReceive),
                rxBus.register(IProfileBasicClient_onClickViewTabNotify_EventArgs.class).subscribe(target::onClickViewTabNotify),
                rxBus.register(IProfileBasicClient_onPersonalCreateViewSuccessedNotify_EventArgs.class).subscribe(target::onPersonalCreateViewSuccessedNotify),
                pluginBus.register(IEntIdentityClient_onAppendLevelUpMsg_EventArgs.class).subscribe(target::onAppendLevelUpMsg),
                rxBus.register(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs.class).subscribe(target::updateCurrentChannelMicQueue),
                rxBus.register(IGiftUIListener_onGiftUICreated_EventArgs.class).subscribe(target::onGiftUICreated),
                rxBus.register(IGiftUIListener_onGiftUIShow_EventArgs.class).subscribe(target::onGiftUIShow),
                rxBus.register(NobleGetRebateEventArgs.class).observeOn(AndroidSchedulers.mainThread()).subscribe(target::nobleGetRebate),
                rxBus.register(NobleEvent.class).subscribe(target::onNobleModuleEvents),
                pluginBus.register(IGiftComboClient_onComboFinish_EventArgs.class).subscribe(target::onComboFinish),
                rxBus.register(IGiftUIListener_onGiftButtonClick_EventArgs.class).subscribe(target::giftIconClickEvent));
    }

    @Override
    public void unBindEvent() {
        // clear disposes every subscription and empties the composite but leaves it open, so a
        // later bindEvent subscribes again; a disposed composite would instead drop later
        // additions at once.
        mDisposables.clear();
    }
}
