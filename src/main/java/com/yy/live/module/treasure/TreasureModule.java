/*
 * No-op module: ELBasicModule's empty hooks run for every lifecycle call.
 */
package com.yy.live.module.treasure;

import com.yy.live.basic.ELBasicModule;

public class TreasureModule extends ELBasicModule {
}
