// Stand-in for the host app's Spdt: answers the flavour's implementation the host registered in ICoreManagerBase.
package com.unionyy.mobile.spdt;

import com.yymobile.core.ICoreManagerBase;

public class Spdt {
    public static <T> T ofOrNull(Class<T> type) {
        return ICoreManagerBase.getCore(type);
    }
}
