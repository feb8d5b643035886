// Stand-in for the host app's BeadTips: a bead's tip, here only showing or not; the host's tip view calls onClick.
package com.yy.mobile.liveapi.necklace;

import android.app.Activity;
import android.view.View;

import com.yymobile.core.ICoreManagerBase;

import java.lang.ref.WeakReference;

public abstract class BeadTips {
    private boolean mShowing;

    public BeadTips(Bead bead, WeakReference<? extends Activity> activityRef) {
    }

    public abstract View getAnchorView();

    public abstract void onClick();

    public void show(long duration) {
        mShowing = true;
        ICoreManagerBase.record("BeadTips.show", duration);
    }

    public void dismiss() {
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }
}
