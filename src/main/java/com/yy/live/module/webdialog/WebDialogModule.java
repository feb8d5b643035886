/*
 * Empty room module; creating it only sets context and dialog factory on init.
 */
package com.yy.live.module.webdialog;

import com.yy.live.basic.ELBasicModule;

public class WebDialogModule extends ELBasicModule {
}
