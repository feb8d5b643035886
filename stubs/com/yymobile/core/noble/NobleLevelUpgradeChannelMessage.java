// Stand-in for the host app's NobleLevelUpgradeChannelMessage.
package com.yymobile.core.noble;

import com.yymobile.core.channel.ChannelMessage;

public class NobleLevelUpgradeChannelMessage extends ChannelMessage {
}
