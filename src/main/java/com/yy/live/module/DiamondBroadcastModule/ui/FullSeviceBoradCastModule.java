/*
 * Adds nothing to ELBasicModule; init, dispose and every hook are inherited unchanged.
 */
package com.yy.live.module.DiamondBroadcastModule.ui;

import com.yy.live.basic.ELBasicModule;

public class FullSeviceBoradCastModule extends ELBasicModule {
}
