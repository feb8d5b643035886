/*
 * Plain ELBasicModule subclass that subscribes to nothing and overrides no hooks.
 */
package com.yy.live.module.giftmodule;

import com.yy.live.basic.ELBasicModule;

public class GiftModule extends ELBasicModule {
}
