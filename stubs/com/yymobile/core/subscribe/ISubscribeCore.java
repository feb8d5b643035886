// Stand-in for the host app's ISubscribeCore.
package com.yymobile.core.subscribe;

import java.util.List;

public interface ISubscribeCore {
    void querySubscribe(long uid);

    void queryBookAnchorBatchReq(long myUid, List<Long> uids);
}
