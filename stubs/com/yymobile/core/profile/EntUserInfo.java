// Stand-in for the host app's EntUserInfo.
package com.yymobile.core.profile;

public class EntUserInfo {
    public int anthorLv;
}
