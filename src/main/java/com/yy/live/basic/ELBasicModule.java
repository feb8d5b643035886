/*
 * Base for live-room modules: init takes the host activity from the ELModuleContext as the
 * module's Context, builds a DialogFactory on it, then calls onEventBind. Every lifecycle hook
 * here is empty, so subclasses override onEventBind and onEventUnBind to add and drop bus
 * handlers.
 */
package com.yy.live.basic;

import android.content.Context;

import com.duowan.mobile.entlive.domain.IEntModule;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.live.helper.DialogFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.IChannelLinkCore;

/**
 * 直播间模块基类. init binds the module's events before the subclass runs, so that what init
 * posts reaches its own handlers; onDispose unbinds them.
 */
public class ELBasicModule implements IEntModule {
    protected Context mContext;
    protected DialogFactory mDialogFactory;

    public void init(ELModuleContext elContext, String uniqueId) {
        // A null context leaves mContext and mDialogFactory null, yet events are still bound.
        if (elContext != null) {
            mContext = elContext.getActivity();
            mDialogFactory = new DialogFactory(mContext);
        }
        onEventBind();
    }

    protected Context getContext() {
        return mContext;
    }

    protected IChannelLinkCore getChannelCore() {
        return ICoreManagerBase.getChannelLinkCore();
    }

    public void onOrientationChanges(boolean isLandscape) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDispose() {
        onEventUnBind();
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }
}
