/*
 * Subscribes to private-message events on the default RxBus from onCreate until onDestroy, and
 * handles each one on the main thread.
 */
package com.yy.mobile.ui.profile.bead

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IImMsgClient_onReceivePrivateMsg_EventArgs
import com.yy.mobile.util.log.MLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 主播私聊: keeps the sender of the latest private message and shows the bead's tip.
 */
class MenuBeadPresenter(private val bead: MenuBead) {

    /**
     * Written on the main thread and volatile so reads from other threads see the latest value; 0
     * until the first message arrives.
     */
    @Volatile
    var latestChatUid: Long = 0L
        private set

    private var disposable: Disposable? = null

    /**
     * A second call without onDestroy in between replaces the held Disposable.
     */
    fun onCreate() {
        disposable = RxBus.getDefault().register(IImMsgClient_onReceivePrivateMsg_EventArgs::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    latestChatUid = it.senderUid
                    bead.showPrivateChatTips()
                }, {
                    MLog.error(MenuBead.TAG, "private msg error: $it")
                })
    }

    fun onDestroy() {
        disposable?.dispose()
    }
}
