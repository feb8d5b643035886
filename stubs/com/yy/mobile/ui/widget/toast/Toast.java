// Stand-in for the host app's Toast: Android's own toast.
package com.yy.mobile.ui.widget.toast;

import android.content.Context;
import android.view.View;

public class Toast {
    private final android.widget.Toast mToast;

    private Toast(android.widget.Toast toast) {
        mToast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public View getView() {
        return mToast.getView();
    }

    public void show() {
        mToast.show();
    }
}
