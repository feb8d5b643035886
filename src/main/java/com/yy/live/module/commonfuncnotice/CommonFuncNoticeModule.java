/*
 * No-op room module: all lifecycle calls fall through to ELBasicModule's empty defaults.
 */
package com.yy.live.module.commonfuncnotice;

import com.yy.live.basic.ELBasicModule;

public class CommonFuncNoticeModule extends ELBasicModule {
}
