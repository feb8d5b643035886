package com.yy.mobile.ui.ylink

import android.view.View

import com.yy.mobile.plugin.pluginunionlive.R

/**
 * The plug-in's swipe guide tip: the host's Spdt lookup hands this out for SpdtSwipeTipResId.
 */
class SwipeTipResId : SpdtSwipeTipResId {

    /**
     * A layout resource; it is inflated before initView receives the view.
     */
    override val resId: Int = R.layout.layout_swipe_tip

    override fun initView(view: View) {
        // Nothing to set up beyond the layout.
    }
}
