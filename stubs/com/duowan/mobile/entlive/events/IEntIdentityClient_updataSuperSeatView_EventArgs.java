// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

import com.yymobile.core.channel.audience.AudienceInfo;

import java.util.List;

public class IEntIdentityClient_updataSuperSeatView_EventArgs {
    public final List<? extends AudienceInfo> mList;

    public IEntIdentityClient_updataSuperSeatView_EventArgs(List<? extends AudienceInfo> list) {
        mList = list;
    }
}
