// Stand-in for the host app's EntIdentity: the user's noble state.
package com.yymobile.core.noble;

public class EntIdentity {
    public static NobleGrowthInfo currentNobleGrowthInfo = new NobleGrowthInfo();

    public static class NobleVipEnterChannelInfo {
    }

    public static class UserNobleInfo {
        public static long uid;
        public static int level;
        public static String nick;
    }

    public static class NobleGrowthInfo {
        public int nobelLevel;
        public String nick;
    }

    public static class BuyNobleBcInfo {
        public long uid;
        public int level;
        public String nick;
        public int type;
    }
}
