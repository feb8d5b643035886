// Stand-in for the host app's Bead: one icon on the room's necklace, driven by the necklace.
package com.yy.mobile.liveapi.necklace;

import android.view.View;

public abstract class Bead {
    protected final NecklaceContext necklace;

    public Bead(NecklaceContext necklace) {
        this.necklace = necklace;
    }

    public abstract View onCreateView();

    public void onViewCreated(View view) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onOrientationChange(boolean isLandscape) {
    }

    public void onVisibleChange(boolean visible, int position) {
    }
}
