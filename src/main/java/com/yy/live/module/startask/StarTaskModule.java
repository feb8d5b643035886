/*
 * Room module with no members, relying wholly on ELBasicModule's default behaviour.
 */
package com.yy.live.module.startask;

import com.yy.live.basic.ELBasicModule;

public class StarTaskModule extends ELBasicModule {
}
