package com.yy.mobile.ui.unionyyeffectmgr

import com.yymobile.core.channel.userinterfaceQueue.QueueMessage

/**
 * 融合特效幕布: a user's level-up, or a gift effect's queue entry.
 */
class UnionEffectCurtainItem(
        val type: EffectType,
        val userLevelUp: UserLevelUp? = null,
        val giftEffectEntry: QueueMessage? = null
) {
    /**
     * userId is nullable, so a level-up may arrive with no user.
     */
    class UserLevelUp(val userId: String?)
}
