/*
 * Empty room module; the live component's factory creates it last of its 23.
 */
package com.yy.live.module.livecloseloop;

import com.yy.live.basic.ELBasicModule;

public class LiveCloseLoopModule extends ELBasicModule {
}
