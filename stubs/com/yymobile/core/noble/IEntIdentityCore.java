// Stand-in for the host app's IEntIdentityCore.
package com.yymobile.core.noble;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.List;

public interface IEntIdentityCore {
    NobleInfo getCachedUserNobleLevel(long uid);

    void queryNobleInfoByUids(long myUid, List<Uint32> uids, int type);
}
