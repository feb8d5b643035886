/*
 * Bare ELBasicModule subclass; init only stores the context and dialog factory.
 */
package com.yy.live.module.richtop;

import com.yy.live.basic.ELBasicModule;

public class RichTopModule extends ELBasicModule {
}
