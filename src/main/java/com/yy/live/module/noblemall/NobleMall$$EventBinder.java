/*
 * Subscribes NobleMall's four handlers, two per bus, in one composite: both seat responses on
 * PluginBus, and the book-anchor query result and join-channel success on the default RxBus. None
 * uses a scheduler, so each handler runs on the thread that posts.
 */
package com.yy.live.module.noblemall;

import com.duowan.mobile.entlive.events.INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs;
import com.duowan.mobile.entlive.events.INobleSeatClient_onNobleSeatInfoRsp_EventArgs;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The sniper binder for NobleMall's @BusEvent methods, all sync: busType 1 on PluginBus, else on
 * RxBus.
 */
public class NobleMall$$EventBinder implements EventBinder<NobleMall> {
    /**
     * Holds every subscription from bindEvent so that unBindEvent drops them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void bindEvent(final NobleMall target) {
        RxBus pluginBus = PluginBus.INSTANCE.get();
        RxBus rxBus = RxBus.getDefault();
        mDisposables.addAll(
                pluginBus.register(INobleSeatClient_onNobleSeatInfoRsp_EventArgs.class).subscribe(target::onNobleSeatInfoRsp),
                rxBus.register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class).subscribe(target::onQueryBookAnchorBatchResult),
                pluginBus.register(INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs.class).subscribe(target::onNobleSeatInfoRemoveRsp),
                rxBus.register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class).subscribe(target::onJoinChannelSuccess));
    }

    @Override
    public void unBindEvent() {
        // clear disposes and empties but keeps the composite usable, so binding again works; a
        // bind without this in between would add a second set.
        mDisposables.clear();
    }
}
