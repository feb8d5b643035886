/*
 * A Dialog whose constructor only forwards the context and theme resource id.
 */
package com.yy.live.module.noble;

import android.app.Dialog;
import android.content.Context;

/**
 * 贵族返利弹窗
 */
public class NobleRebatDialog extends Dialog {
    public NobleRebatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
