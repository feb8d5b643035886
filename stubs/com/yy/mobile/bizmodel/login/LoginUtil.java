// Stand-in for the host app's LoginUtil: logged out until the host sets a login.
package com.yy.mobile.bizmodel.login;

public class LoginUtil {
    private static long sUid;
    private static boolean sLogined;

    public static void setLogin(long uid, boolean logined) {
        sUid = uid;
        sLogined = logined;
    }

    public static long getUid() {
        return sUid;
    }

    public static boolean isLogined() {
        return sLogined;
    }
}
