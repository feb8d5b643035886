/*
 * Bare room module; every lifecycle call reaches only ELBasicModule's empty hooks.
 */
package com.yy.live.module.vote;

import com.yy.live.basic.ELBasicModule;

public class VoteModule extends ELBasicModule {
}
