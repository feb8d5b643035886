/*
 * ELBasicModule subclass with no code; its bind and unbind hooks do nothing.
 */
package com.yy.live.module.privilege;

import com.yy.live.basic.ELBasicModule;

public class PrivilegeModule extends ELBasicModule {
}
