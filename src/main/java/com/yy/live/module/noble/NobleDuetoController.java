/*
 * Controller with no view: init leaves mRoot null, so create adds nothing and the null layout
 * params are never used.
 */
package com.yy.live.module.noble;

import android.view.ViewGroup;

import com.yy.live.module.DiamondBroadcastModule.ui.BaseViewController;

/**
 * 贵族合唱; it adds no view of its own.
 */
public class NobleDuetoController extends BaseViewController {
    @Override
    public void init() {
    }

    @Override
    protected ViewGroup.LayoutParams getPortraitLayout() {
        return null;
    }

    @Override
    protected ViewGroup.LayoutParams getLandscapeLayout() {
        return null;
    }
}
