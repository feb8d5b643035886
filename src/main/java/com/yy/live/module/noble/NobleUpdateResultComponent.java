/*
 * Adds the noble upgrade result fragment under TAG with the caller's Bundle, committed at once.
 */
package com.yy.live.module.noble;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

/**
 * 贵族升级结果, added to the activity with its arguments.
 */
public class NobleUpdateResultComponent extends Component {
    public static final String TAG = "NobleUpdateResultComponent";

    /**
     * Keys are the caller's; the tests read oldType, oldLevel, newType and newLevel back from it.
     */
    public static void showNobleUpdate(FragmentActivity activity, Bundle args) {
        NobleUpdateResultComponent component = new NobleUpdateResultComponent();
        component.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(component, TAG).commitNowAllowingStateLoss();
    }
}
