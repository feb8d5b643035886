// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

import com.yymobile.core.channel.ChannelMessage;

public class IGiftClient_addNormalMessage_EventArgs {
    public final ChannelMessage mMsg;

    public IGiftClient_addNormalMessage_EventArgs(ChannelMessage msg) {
        mMsg = msg;
    }
}
