/*
 * Empty ELBasicModule subclass; disposing it only calls the empty unbind hook.
 */
package com.yy.live.module.streamlight;

import com.yy.live.basic.ELBasicModule;

public class GiftStreamLightModule extends ELBasicModule {
}
