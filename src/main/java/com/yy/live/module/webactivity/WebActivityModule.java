/*
 * ELBasicModule subclass with no overrides, so it binds and shows nothing.
 */
package com.yy.live.module.webactivity;

import com.yy.live.basic.ELBasicModule;

public class WebActivityModule extends ELBasicModule {
}
