// Stand-in for the host app's NobleShoutigController: records each call.
package com.yy.mobile.ui.noble;

import android.content.Context;
import android.widget.RelativeLayout;

import com.yymobile.core.ICoreManagerBase;

public class NobleShoutigController {
    public NobleShoutigController(Context context, RelativeLayout parent, int type) {
        ICoreManagerBase.record("NobleShoutigController.new", parent, type);
    }

    public void onResume() {
        ICoreManagerBase.record("NobleShoutigController.onResume");
    }

    public void onPause() {
        ICoreManagerBase.record("NobleShoutigController.onPause");
    }

    public void onDestroy() {
        ICoreManagerBase.record("NobleShoutigController.onDestroy");
    }

    public void onOrientationChanged(boolean isLandscape) {
        ICoreManagerBase.record("NobleShoutigController.onOrientationChanged", isLandscape);
    }
}
