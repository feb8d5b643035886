/*
 * Room module inheriting all behaviour from ELBasicModule without any overrides.
 */
package com.yy.live.module.weekstar;

import com.yy.live.basic.ELBasicModule;

public class WeekStarModule extends ELBasicModule {
}
