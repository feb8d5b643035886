// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

import java.util.List;

public class IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs {
    private final List<Long> mMicList;
    private final long mOldTopUid;
    private final long mNewTopUid;
    private final boolean mChangeTop;

    public IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs(List<Long> micList, long oldTopUid, long newTopUid, boolean changeTop) {
        mMicList = micList;
        mOldTopUid = oldTopUid;
        mNewTopUid = newTopUid;
        mChangeTop = changeTop;
    }

    public List<Long> getMicList() {
        return mMicList;
    }

    public long getOldTopUid() {
        return mOldTopUid;
    }

    public long getNewTopUid() {
        return mNewTopUid;
    }

    public boolean getChangeTop() {
        return mChangeTop;
    }
}
