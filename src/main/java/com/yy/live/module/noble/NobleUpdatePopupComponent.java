/*
 * Opens the noble popup fragment from either of two argument shapes: a single type, level and
 * flag, or an old and a new type-level pair. Both overloads fill a Bundle and share show, which
 * adds a new instance under TAG with no view container. Readers tell the shapes apart by whether
 * the type key is present.
 */
package com.yy.live.module.noble;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

/**
 * 贵族弹窗, added to the activity with its arguments.
 */
public class NobleUpdatePopupComponent extends Component {
    /**
     * Used both to add the fragment and to find it by tag; each show adds another instance under
     * the same tag.
     */
    public static final String TAG = "NobleUpdatePopupComponent";

    public static void showNobleUpdate(FragmentActivity activity, int type, int level, boolean flag) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("level", level);
        args.putBoolean("flag", flag);
        show(activity, args);
    }

    public static void showNobleUpdate(FragmentActivity activity, int oldType, int oldLevel, int newType, int newLevel) {
        Bundle args = new Bundle();
        args.putInt("oldType", oldType);
        args.putInt("oldLevel", oldLevel);
        args.putInt("newType", newType);
        args.putInt("newLevel", newLevel);
        show(activity, args);
    }

    private static void show(FragmentActivity activity, Bundle args) {
        NobleUpdatePopupComponent component = new NobleUpdatePopupComponent();
        component.setArguments(args);
        // commitNowAllowingStateLoss adds it synchronously, so it can be found as soon as this
        // returns, and it does not throw when the activity state is already saved.
        activity.getFragmentManager().beginTransaction().add(component, TAG).commitNowAllowingStateLoss();
    }
}
