// Stand-in for the host app's ChannelMessage.
package com.yymobile.core.channel;

public class ChannelMessage {
}
