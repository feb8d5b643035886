/*
 * Builds and shows a two-button AlertDialog on the context given at construction, forwarding each
 * button press to a listener.
 */
package com.yy.live.helper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 通用对话框
 */
public class DialogFactory {
    private final Context mContext;

    public DialogFactory(Context context) {
        mContext = context;
    }

    public void showOkCancelDialog(CharSequence message, CharSequence okText, CharSequence cancelText,
                                   boolean cancelable, final OkCancelDialogListener listener) {
        // Each call shows a new dialog, and the listener is only read when a button is pressed.
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> listener.onOk())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .setCancelable(cancelable)
                .show();
    }

    /**
     * One method runs per button press; cancelling by back or outside touch, when cancelable,
     * calls neither.
     */
    public interface OkCancelDialogListener {
        void onOk();

        void onCancel();
    }
}
