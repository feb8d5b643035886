// Stand-in for the host app's channel link core.
package com.yymobile.core.channel;

public interface IChannelLinkCore {
    long getCurrentTopMicId();

    ChannelState getChannelState();

    ChannelInfo getCurrentChannelInfo();

    void appendChannelMsg(ChannelMessage msg);
}
