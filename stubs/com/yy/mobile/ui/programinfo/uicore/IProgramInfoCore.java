// Stand-in for the host app's IProgramInfoCore.
package com.yy.mobile.ui.programinfo.uicore;

public interface IProgramInfoCore {
    void setNickNameIconHidden(boolean hidden);
}
