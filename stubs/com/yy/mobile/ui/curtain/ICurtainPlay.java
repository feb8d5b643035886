// Stand-in for the host app's ICurtainPlay.
package com.yy.mobile.ui.curtain;

import android.widget.FrameLayout;

public interface ICurtainPlay {
    boolean canPlay();

    void startPlay(FrameLayout container);

    int maxPlayTime();

    int selfPriority();

    default void endPlay() {
    }
}
