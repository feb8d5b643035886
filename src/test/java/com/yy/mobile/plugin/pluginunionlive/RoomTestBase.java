/*
 * Base class for these Robolectric tests. Before each test it puts the shared host state back to
 * its start: recorded calls and answers, login, the gift-combo flags, the noble growth info and
 * the "noble_growup" queue. It then builds a fresh activity whose content is an empty
 * RelativeLayout. Subclass @Before methods run after openRoom, so they can rely on this room.
 */
package com.yy.mobile.plugin.pluginunionlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.streamlight.GiftComboController;
import com.yy.mobile.ui.widget.comble.LinkGiftCombleController;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.noble.EntIdentity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part for a test: a room activity and its view, host state back at its start. */
@RunWith(RobolectricTestRunner.class)
public abstract class RoomTestBase {
    protected FragmentActivity activity;
    protected RelativeLayout room;

    @Before
    public void openRoom() {
        // Resetting first stops answers and calls from an earlier test leaking into this one.
        ICoreManagerBase.reset();
        LoginUtil.setLogin(0, false);
        LinkGiftCombleController.CombleVisibility = false;
        GiftComboController.getInstance().setShow(false);
        EntIdentity.currentNobleGrowthInfo = new EntIdentity.NobleGrowthInfo();
        // The queue is looked up by name and shared, so it is emptied rather than replaced.
        QueueFactory.createQueueManager("noble_growup").clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Points the app config at the new activity's application before any test code reads it.
        BasicConfig.getInstance().setAppContext(activity.getApplication());
        room = new RelativeLayout(activity);
        activity.setContentView(room);
    }

    /** How many recorded host calls start with this text. */
    protected static long calls(String prefix) {
        // Matches by prefix, so "IEntIdentityCore.queryNobleInfoByUids" counts every such call
        // whatever its arguments, while adding the arguments, as in "... [5, [77], 2]", counts
        // exact calls only.
        return ICoreManagerBase.CALLS.stream().filter(c -> c.startsWith(prefix)).count();
    }

    protected static void idle() {
        // Runs the tasks already posted to the main looper, such as a popup shown after an event.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
