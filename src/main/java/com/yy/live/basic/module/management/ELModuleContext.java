/*
 * Immutable holder passed to each module's init: the activity, a saved-state Bundle (null in the
 * tests) and views in argument order.
 */
package com.yy.live.basic.module.management;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * What the live room hands each module: its activity, saved state and views.
 */
public class ELModuleContext {
    private final FragmentActivity mActivity;
    private final Bundle mSaveInstance;
    private final View[] mViews;

    public ELModuleContext(FragmentActivity activity, Bundle saveInstance, View... views) {
        mActivity = activity;
        mSaveInstance = saveInstance;
        mViews = views;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * The index follows constructor argument order, and an index beyond the count throws
     * ArrayIndexOutOfBoundsException.
     */
    public View getView(int index) {
        return mViews[index];
    }

    public Bundle getSaveInstance() {
        return mSaveInstance;
    }
}
