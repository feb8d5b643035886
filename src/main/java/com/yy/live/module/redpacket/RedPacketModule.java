/*
 * Room module with no overrides: orientation, resume and pause calls do nothing.
 */
package com.yy.live.module.redpacket;

import com.yy.live.basic.ELBasicModule;

public class RedPacketModule extends ELBasicModule {
}
