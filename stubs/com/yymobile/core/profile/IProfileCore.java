// Stand-in for the host app's IProfileCore.
package com.yymobile.core.profile;

public interface IProfileCore {
    EntUserInfo getCachedProfileInfo(long uid);

    void requestProfile(long uid);
}
