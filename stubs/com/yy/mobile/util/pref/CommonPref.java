// Stand-in for the host app's CommonPref: SharedPreferences of the app context.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public class CommonPref {
    private final SharedPreferences mPref = BasicConfig.getInstance().getAppContext()
            .getSharedPreferences("CommonPref", Context.MODE_PRIVATE);

    public static CommonPref instance() {
        return new CommonPref();
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPref.getLong(key, defValue);
    }
}
