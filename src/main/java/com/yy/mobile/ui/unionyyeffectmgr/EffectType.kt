/*
 * Tag for an effect-curtain item: user level-up or gift effect.
 */
package com.yy.mobile.ui.unionyyeffectmgr

enum class EffectType {
    UserLevelUp,
    GiftEffect
}
