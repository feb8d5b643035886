/*
 * Wraps one UnionEffectCurtainItem as an ICurtainPlay whose answers to the curtain calls depend on
 * the item's type. From construction until startPlay or endPlay, it listens on RxBus for leaving
 * the current channel and then reports that it can no longer play. startPlay triggers the effect
 * by posting an event: level-ups go to RxBus and gift effects go to PluginBus. maxPlayTime and
 * selfPriority are fixed per type, except that a gift's time comes from its entry's delay.
 */
package com.yy.mobile.ui.unionyyeffectmgr

import android.widget.FrameLayout

import com.duowan.mobile.entlive.events.IQueueClient_onExecute_EventArgs
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.pluginunionlive.PluginBus
import com.yy.mobile.ui.curtain.ICurtainPlay
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.CompositeDisposable

class LiveEffectCurtainPlay(var item: UnionEffectCurtainItem) : ICurtainPlay {

    companion object {
        const val TAG = "LiveEffectCurtainPlay"
    }

    /**
     * Starts true and only the leave-channel subscription from init sets it false; nothing here
     * sets it back to true.
     */
    private var canPlay = true

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Leaving the channel makes this curtain unplayable
        compositeDisposable.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java).subscribe({
            canPlay = false
        }, {
            MLog.error(TAG, "leaveCurrentChannel error: $it")
        }))
    }

    override fun canPlay(): Boolean {
        return canPlay
    }

    override fun startPlay(container: FrameLayout) {
        MLog.info(TAG, "LiveEffectCurtainPlay startPlay type = ${item.type}")
        // Disposing the leave-channel subscription here means that leaving the channel after
        // playback has started no longer changes canPlay.
        compositeDisposable.clear()

        when (item.type) {
            EffectType.UserLevelUp -> {
                // A level-up item with a null userLevelUp posts nothing.
                item.userLevelUp?.let {
                    RxBus.getDefault().post(
                        LevelUpEffectEvent(it)
                    )
                }
            }
            EffectType.GiftEffect -> {
                // The gift entry is posted as it is, even when it is null.
                PluginBus.get().post(
                    IQueueClient_onExecute_EventArgs(
                        item.giftEffectEntry
                    )
                )
            }
        }
    }

    override fun maxPlayTime(): Int {
        return when (item.type) {
            EffectType.UserLevelUp -> 4
            EffectType.GiftEffect -> {
                // Adds 1000 to the delay and divides by 1000, so a delay of 2500 gives 3 and a
                // delay of 0 gives 1; a null entry or a null delay gives 0.
                item.giftEffectEntry?.delay?.let {
                    (it + 1000) / 1000
                }?.toInt() ?: 0
            }
        }
    }

    override fun selfPriority(): Int {
        return when (item.type) {
            EffectType.GiftEffect -> {
                // A gift item gets 100 when the userLevelUp user id parses to the logged-in uid,
                // and 200 otherwise, which includes a null userLevelUp.
                if (StringUtils.safeParseLong(item.userLevelUp?.userId) == LoginUtil.getUid()) {
                    100
                } else {
                    200
                }
            }
            EffectType.UserLevelUp -> 400
        }
    }

    override fun endPlay() {
        super.endPlay()
        // Disposes the leave-channel subscription even when startPlay never ran.
        compositeDisposable.clear()
    }
}
