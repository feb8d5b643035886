// Stand-in for the host app's NobleEffectController: records each call.
package com.yy.mobile.ui.noble;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yymobile.core.ICoreManagerBase;

public class NobleEffectController {
    public void attach(Context context) {
        ICoreManagerBase.record("NobleEffectController.attach");
    }

    public void create(Bundle savedInstanceState, ViewGroup parent) {
        ICoreManagerBase.record("NobleEffectController.create", parent);
    }

    public void destroy() {
        ICoreManagerBase.record("NobleEffectController.destroy");
    }

    public void orientationChanged(boolean isLandscape) {
        ICoreManagerBase.record("NobleEffectController.orientationChanged", isLandscape);
    }
}
