// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

public class IGiftComboClient_onComboFinish_EventArgs {
}
