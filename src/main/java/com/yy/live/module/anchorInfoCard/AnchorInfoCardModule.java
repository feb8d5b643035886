/*
 * Empty ELBasicModule subclass; it binds no events and overrides no lifecycle hook.
 */
package com.yy.live.module.anchorInfoCard;

import com.yy.live.basic.ELBasicModule;

public class AnchorInfoCardModule extends ELBasicModule {
}
