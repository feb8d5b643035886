/*
 * Subclasses build mRoot in init and supply both sets of layout params, and this class adds mRoot
 * to the parent given to create and swaps the params when told the orientation changed. attach
 * must run before create, because create reads the stored context to pick the first params.
 */
package com.yy.live.module.DiamondBroadcastModule.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.util.LandScapeKt;

/**
 * A view controller on the room's view: attach, create on a parent (init builds mRoot, added with
 * the portrait or landscape params; events bound), orientation changes, hide, destroy (events
 * unbound, mRoot removed).
 */
public abstract class BaseViewController {
    /**
     * Stays null unless init sets it, and then create adds no view while hide, orientation changes
     * and destroy skip all view work.
     */
    protected View mRoot;
    protected RelativeLayout.LayoutParams pp;
    protected RelativeLayout.LayoutParams ll;
    private Context mContext;
    private ViewGroup mParent;

    public void attach(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * mParent is kept so destroy can remove mRoot later, and init must run before the add because
     * it is what creates mRoot.
     */
    public void create(Bundle savedInstanceState, ViewGroup parent) {
        mParent = parent;
        init();
        if (mRoot != null) {
            parent.addView(mRoot, LandScapeKt.isLandScape(mContext) ? getLandscapeLayout() : getPortraitLayout());
        }
        // Bound only after the view is in place, so handlers can already use it.
        onEventBind();
    }

    public abstract void init();

    protected abstract ViewGroup.LayoutParams getPortraitLayout();

    protected abstract ViewGroup.LayoutParams getLandscapeLayout();

    public void onOrientationChanged(boolean isLandscape) {
        if (mRoot != null) {
            mRoot.setLayoutParams(isLandscape ? getLandscapeLayout() : getPortraitLayout());
        }
    }

    public void hide() {
        if (mRoot != null) {
            mRoot.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        // Unbinding comes first so no event reaches a controller being torn down; if create never
        // ran, mParent is null and no view is removed.
        onEventUnBind();
        onDispose();
        if (mRoot != null && mParent != null) {
            mParent.removeView(mRoot);
        }
    }

    public void onDispose() {
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }
}
