/*
 * Room module adding nothing beyond ELBasicModule's context setup and empty hooks.
 */
package com.yy.live.module.luckylist;

import com.yy.live.basic.ELBasicModule;

public class LuckyListModule extends ELBasicModule {
}
