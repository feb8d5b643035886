/*
 * Event carrying one level-up curtain payload, whose user id may be null.
 */
package com.yy.mobile.ui.unionyyeffectmgr

class LevelUpEffectEvent(val userLevelUp: UnionEffectCurtainItem.UserLevelUp)
