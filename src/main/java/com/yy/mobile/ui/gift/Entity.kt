package com.yy.mobile.ui.gift

/**
 * 大礼物资源: the gift's type names its unpacked dir, mobileSvgUrl is its effect zip.
 */
class Entity(val gift: Gift, val bigGiftInfo: BigGiftInfo) {
    /**
     * Both fields are non-null vals, fixed when the entity is built.
     */
    class Gift(val type: Int)

    class BigGiftInfo(val mobileSvgUrl: String)
}
