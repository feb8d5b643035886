/*
 * Room module with only ELBasicModule's behaviour: context setup and empty lifecycle hooks.
 */
package com.yy.live.module.BigGiftEffectModule;

import com.yy.live.basic.ELBasicModule;

public class BigGiftEffectModule extends ELBasicModule {
}
