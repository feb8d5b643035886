/*
 * Declares an SpdtExpect contract for a swipe-guide tip, made of a layout resource and its view
 * setup, with a shared builder. The builder inflates resId without a parent, makes the tip image
 * dismiss the guide, and then passes the view to initView.
 */
package com.yy.mobile.ui.ylink

import android.view.LayoutInflater
import android.view.View

import com.unionyy.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.guide.FullCoverGuide
import com.yy.mobile.ui.guide.Guide

/**
 * 融合组播滑动指引tip资源获取 spdt
 */
@SpdtExpect
interface SpdtSwipeTipResId {

    /**
     * 获取 layout 资源
     */
    val resId: Int

    /**
     * 初始化 view
     */
    fun initView(view: View)

    /**
     * 相同的逻辑进行统一
     */
    fun getGuideViewBuilder(swipeGuide: FullCoverGuide): Guide.GuideViewBuilder {
        return object : Guide.GuideViewBuilder() {

            override fun getView(inflater: LayoutInflater?): View? {
                val view = inflater?.inflate(resId, null)
                if (view != null) {
                    (view.findViewById(R.id.img_query_tip) as View).setOnClickListener { swipeGuide.dismiss() }
                    initView(view)
                }
                return view
            }


        }
    }


}
