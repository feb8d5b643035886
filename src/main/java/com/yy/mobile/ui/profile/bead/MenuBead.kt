/*
 * Provides the necklace's menu button, which carries a red dot and a private-chat tip bubble
 * anchored to it. onCreateView inflates the view, and a click opens the slide functions component.
 * The bead hides itself in landscape and shows itself in portrait. The red dot follows the basic
 * function core's slide-menu red-dot list and the necklace's visibility, and it is refreshed on
 * orientation and visibility changes. MenuBeadPresenter starts and stops with the bead and
 * supplies latestChatUid, which the profile lookup and the private chat both use.
 */
package com.yy.mobile.ui.profile.bead

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yy.mobile.liveapi.necklace.Bead
import com.yy.mobile.liveapi.necklace.BeadFactory
import com.yy.mobile.liveapi.necklace.BeadTips
import com.yy.mobile.liveapi.necklace.BeadsConfig
import com.yy.mobile.liveapi.necklace.NecklaceContext
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.basicfunction.BasicFunctionViewUtils
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yy.mobile.ui.profile.ui.MenuContext
import com.yy.mobile.util.isLandScape
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.profile.IProfileCore
import com.yymobile.core.statistic.IDataReportCore
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 菜单功能icon(红点，主播私聊)
 */
open class MenuBead(
        val menuContext: MenuContext,
        necklace: NecklaceContext
) : Bead(necklace) {

    companion object {
        const val TAG = "MenuBead"
    }


    /**
     * This stays null until onCreateView finds it, so showRedDot and hideRedDot do nothing before
     * then.
     */
    private var redDot: View? = null

    /**
     * Its onCreate and onDestroy are called from this bead's own onCreate and onDestroy.
     */
    private var menuPresenter = MenuBeadPresenter(this)

    /**
     * LazyThreadSafetyMode.NONE leaves the first access unsynchronized.
     */
    private val mBasicFunctionCore: IBasicFunctionCore by lazy(LazyThreadSafetyMode.NONE) { ICoreManagerBase.getCore(IBasicFunctionCore::class.java) }


    /**
     * Subclasses may return another layout, but it needs btn_more_menu_red_dot or redDot stays
     * null.
     */
    open fun getRootLayoutResId(): Int = R.layout.icon_interactive_expand_menu

    // 私信提示气泡
    private var privateMsgTip: BeadTips? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(): View? {
        val customerMenu: View
        // With no activity the bead has no view, so the tip and redDot stay null.
        customerMenu = if (menuContext.activity == null) {
            return null
        } else {
            // Because a root is passed, inflate attaches the layout to the new wrap-content
            // FrameLayout and returns that FrameLayout, so customerMenu is the wrapper.
            LayoutInflater.from(menuContext.activity).inflate(getRootLayoutResId(), FrameLayout(menuContext.activity!!).also { it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
        }
        redDot = customerMenu.findViewById(R.id.btn_more_menu_red_dot)

        // 主播私聊气泡提示
        privateMsgTip = object : BeadTips(this@MenuBead, WeakReference(menuContext.activity)) {
            override fun getAnchorView(): View = customerMenu

            override fun onClick() {
                privateChat()
            }
        }
        return customerMenu
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The slide component opens unless a channel controller core exists and intercepts it. The
        // click report and the red-dot removal happen in either case.
        view.setOnClickListener {
            val channelControllerCore = ICoreManagerBase.getCore(AbsChannelControllerCore::class.java)
            if (channelControllerCore == null || !channelControllerCore.isInterceptShowSlideFunctionsComponent) {
                mBasicFunctionCore.showSlideFunctionsComponent()
            }
            Spdt.ofOrNull(IDataReportCore::class.java)?.run {
                reportMenuBeadOnClick()
            }
            ICoreManagerBase.getCore(IBasicFunctionCore::class.java).removeSlideMenuRedDot(TAG)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Sets the first show or hide state before the presenter starts.
        updateIconVisibility(isLandScape(menuContext.activity))
        menuPresenter.onCreate()
    }

    override fun onDestroy() {
        menuPresenter.onDestroy()
        privateMsgTip?.dismiss()
        privateMsgTip = null
        super.onDestroy()
    }

    override fun onOrientationChange(isLandscape: Boolean) {
        super.onOrientationChange(isLandscape)
        updateIconVisibility(isLandscape)
    }

    override fun onVisibleChange(visible: Boolean, position: Int) {
        super.onVisibleChange(visible, position)
        updateSlideMenuRedDotInfo()
    }

    /**
     * Only the portrait branch reports a show event, once per onCreate or switch to portrait.
     */
    private fun updateIconVisibility(isLandscape: Boolean) {
        if (isLandscape) {
            necklace.requestHideSelf()
        } else {
            necklace.requestShowSelf()
            Spdt.ofOrNull(IDataReportCore::class.java)?.run {
                reportMenuBeadShow()
            }
        }
        updateSlideMenuRedDotInfo()
    }

    private fun updateSlideMenuRedDotInfo() {
        // The dot shows only when the activity is valid, the list has at least one item and the
        // necklace is visible. An empty list, for example, hides it even while the necklace is
        // visible.
        if (!menuContext.checkActivityValid() || mBasicFunctionCore.slideMenuRedDotList == null || mBasicFunctionCore.slideMenuRedDotList.size <= 0 || !necklace.isVisible()) {
            hideRedDot()
        } else {
            showRedDot()
        }
    }

    fun getNecklaveVisble() = necklace.isVisible()

    /**
     * 显示主播私聊气泡提示
     */
    @SuppressLint("CheckResult")
    fun showPrivateChatTips() {
        // A tip already on screen is left alone, so repeated calls do not reschedule it or repeat
        // the profile lookup.
        if (privateMsgTip != null && privateMsgTip!!.isShowing) return

        // The bubble is shown 400 ms later on the main thread, with 10000 passed to show.
        AndroidSchedulers.mainThread().scheduleDirect({
            privateMsgTip?.show(10000)
        }, 400L, TimeUnit.MILLISECONDS)

        /**
         * 私聊头像，只能尝试一次，成功即结束。
         * 如果拉取头像不成功，就直接忽略，不再尝试。
         */
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // This runs 500 ms later on an io thread, and a profile already in the
                            // cache means nothing is requested.
                            val profileMgr =
                                    ICoreManagerBase.getCore(IProfileCore::class.java)
                            if (profileMgr != null) {
                                val uid = menuPresenter.latestChatUid
                                MLog.info(TAG, "showPrivateChatTips: uid from $uid")
                                val userinfo =
                                        profileMgr.getCachedProfileInfo(uid)
                                if (userinfo == null) {
                                    profileMgr.requestProfile(uid)
                                }
                            }
                        },
                        { throwable ->
                            MLog.error(TAG, "showPrivateChatTips error: $throwable")
                        }
                )
    }

    /**
     * 隐藏主播私聊气泡提示
     */
    fun dismissPrivateChatTips() = privateMsgTip?.dismiss()

    fun showRedDot() = redDot?.apply {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }

    fun hideRedDot() = redDot?.apply {
        if (visibility != View.GONE) visibility = View.GONE
    }


    /**
     * Logged-in users get the chat with latestChatUid. Other users get the login dialog when the
     * activity is valid and the API is available. The tip is dismissed in both cases.
     */
    internal fun privateChat() {
        // 跳转私信功能
        if (LoginUtil.isLogined()) {
            val uid = menuPresenter.latestChatUid
            val channelControllerCore = ICoreManagerBase.getCore(AbsChannelControllerCore::class.java)
            // The private chat component is shown unless the controller core exists and reports
            // that it intercepts it.
            if (channelControllerCore == null || !channelControllerCore.isInterceptPrivateChatComponent(uid, menuContext.childFragmentManager)) {
                BasicFunctionViewUtils.showPrivateChatComponent(menuContext.childFragmentManager, uid)
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
                LoginUtil.getUid(),
                "51032",
                "0010"
            )
        } else {
            var baseFragmentApi: BaseFragmentApi? = null
            // The also call stores the looked-up API in baseFragmentApi during the null check,
            // which is what lets the !! below hold.
            if (menuContext.checkActivityValid() &&
                CoreApiManager.getInstance() != null &&
                CoreApiManager.getInstance().getApi(BaseFragmentApi::class.java)
                    .also { baseFragmentApi = it } != null
            ) {
                baseFragmentApi!!.showLoginDialog(menuContext.activity)
            }
        }
        privateMsgTip?.dismiss()
    }

    /**
     * Factory object, used for creating menu beads objects
     */
    class Factory(private val menuContext: MenuContext) : BeadFactory {
        /**
         * Each call makes a new bead that shares the factory's menuContext, and lifecycle and
         * beadsConfig are not used.
         */
        override fun create(necklace: NecklaceContext, lifecycle: Lifecycle, beadsConfig: BeadsConfig): MenuBead {
            return MenuBead(menuContext, necklace)
        }
    }
}
