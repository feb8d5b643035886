/*
 * Checks the swipe tip's guide view built from SwipeTipResId around a FullCoverGuide. The inflated
 * layout must hold an ImageView under img_query_tip, and a click on it must dismiss the guide
 * exactly once. A null inflater must give no view.
 */
package com.yy.mobile.ui.ylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.plugin.pluginunionlive.RoomTestBase;
import com.yy.mobile.ui.guide.FullCoverGuide;

import org.junit.Test;

public class SwipeTipTest extends RoomTestBase {
    private final SwipeTipResId tip = new SwipeTipResId();

    @Test
    public void tipIsInflatedAndClickOnItsImageDismissesTheGuide() {
        View view = tip.getGuideViewBuilder(new FullCoverGuide()).getView(LayoutInflater.from(activity));
        View image = view.findViewById(R.id.img_query_tip);
        assertTrue(image instanceof ImageView);
        assertEquals(0, calls("FullCoverGuide.dismiss"));
        // performClick answers true only when a click listener is set, so this also proves the
        // image has one before the dismiss count rises to 1.
        assertTrue(image.performClick());
        assertEquals(1, calls("FullCoverGuide.dismiss"));
    }

    @Test
    public void noInflaterGivesNoView() {
        assertNull(tip.getGuideViewBuilder(new FullCoverGuide()).getView(null));
    }
}
