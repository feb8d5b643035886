/*
 * Room module inheriting everything from ELBasicModule; its event bind hooks stay empty.
 */
package com.yy.live.module.actMedal;

import com.yy.live.basic.ELBasicModule;

public class ActMedalModule extends ELBasicModule {
}
