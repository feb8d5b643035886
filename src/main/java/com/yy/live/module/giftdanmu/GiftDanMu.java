/*
 * Room module without members; ELBasicModule's init and empty hooks are all it does.
 */
package com.yy.live.module.giftdanmu;

import com.yy.live.basic.ELBasicModule;

public class GiftDanMu extends ELBasicModule {
}
