// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

public class IGiftUIListener_onGiftUIShow_EventArgs {
}
