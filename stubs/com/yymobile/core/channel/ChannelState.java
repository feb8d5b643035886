// Stand-in for the host app's ChannelState.
package com.yymobile.core.channel;

public enum ChannelState {
    In_Channel
}
