// Stand-in for the host app's ICavalierCore.
package com.yymobile.core.cavalier;

import com.yymobile.core.channel.ChannelMessage;

public interface ICavalierCore {
    ChannelMessage setRechargeChannelMessage(long uid, String nick, int type, long time, int level);
}
