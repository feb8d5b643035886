/*
 * Room module that inherits ELBasicModule unchanged and handles no events.
 */
package com.yy.live.module.tempbroadcast;

import com.yy.live.basic.ELBasicModule;

public class AllBroadcastModule extends ELBasicModule {
}
