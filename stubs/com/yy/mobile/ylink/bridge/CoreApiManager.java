// Stand-in for the host app's CoreApiManager: answers the APIs the host registered in ICoreManagerBase.
package com.yy.mobile.ylink.bridge;

import com.yymobile.core.ICoreManagerBase;

public class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T getApi(Class<T> type) {
        return ICoreManagerBase.getCore(type);
    }
}
