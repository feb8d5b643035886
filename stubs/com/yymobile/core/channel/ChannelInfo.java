// Stand-in for the host app's ChannelInfo.
package com.yymobile.core.channel;

public class ChannelInfo {
    public ChannelMode channelMode;

    public enum ChannelMode {
        MicQueue_Mode
    }
}
