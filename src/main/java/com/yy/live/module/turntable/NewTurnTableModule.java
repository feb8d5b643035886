/*
 * Room module with no code of its own beyond ELBasicModule's defaults.
 */
package com.yy.live.module.turntable;

import com.yy.live.basic.ELBasicModule;

public class NewTurnTableModule extends ELBasicModule {
}
