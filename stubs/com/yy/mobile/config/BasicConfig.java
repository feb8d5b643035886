// Stand-in for the host app's BasicConfig: the app context and the big-gift effect dir, set by the host.
package com.yy.mobile.config;

import android.content.Context;

public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();
    private Context mAppContext;
    private String mBigGiftEffectDir;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context context) {
        mAppContext = context;
    }

    public String getBigGiftEffectDir() {
        return mBigGiftEffectDir;
    }

    public void setBigGiftEffectDir(String dir) {
        mBigGiftEffectDir = dir;
    }
}
