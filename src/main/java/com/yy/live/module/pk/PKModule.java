/*
 * Empty room module; the live component's factory creates it first of its 23.
 */
package com.yy.live.module.pk;

import com.yy.live.basic.ELBasicModule;

public class PKModule extends ELBasicModule {
}
