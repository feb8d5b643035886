// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

import com.yymobile.core.noble.NobleLevelUpgradeChannelMessage;

public class IEntIdentityClient_onAppendLevelUpMsg_EventArgs {
    public final NobleLevelUpgradeChannelMessage mMsg;

    public IEntIdentityClient_onAppendLevelUpMsg_EventArgs(NobleLevelUpgradeChannelMessage msg) {
        mMsg = msg;
    }
}
