// Stand-in for the host app's event.
package com.yymobile.core.noble.event;

import com.yymobile.core.noble.NobleProtocol;

public class NobleUpGradeBCEvent {
    private final NobleProtocol.BuyNobleBc mOldBean;

    public NobleUpGradeBCEvent(NobleProtocol.BuyNobleBc oldBean) {
        mOldBean = oldBean;
    }

    public NobleProtocol.BuyNobleBc getOldBean() {
        return mOldBean;
    }
}
