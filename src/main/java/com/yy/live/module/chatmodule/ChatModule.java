/*
 * Room module with no members; ELBasicModule supplies context, dialog factory and hooks.
 */
package com.yy.live.module.chatmodule;

import com.yy.live.basic.ELBasicModule;

public class ChatModule extends ELBasicModule {
}
