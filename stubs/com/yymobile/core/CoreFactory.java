// Stand-in for the host app's CoreFactory: the same registry as ICoreManagerBase.
package com.yymobile.core;

public class CoreFactory {
    public static <T> T getCore(Class<T> type) {
        return ICoreManagerBase.getCore(type);
    }
}
