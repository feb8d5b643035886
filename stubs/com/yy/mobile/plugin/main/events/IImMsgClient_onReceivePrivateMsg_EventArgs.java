// Stand-in for the host app's event: a new private message, with its sender's uid.
package com.yy.mobile.plugin.main.events;

public class IImMsgClient_onReceivePrivateMsg_EventArgs {
    private final long mSenderUid;

    public IImMsgClient_onReceivePrivateMsg_EventArgs(long senderUid) {
        mSenderUid = senderUid;
    }

    public long getSenderUid() {
        return mSenderUid;
    }
}
