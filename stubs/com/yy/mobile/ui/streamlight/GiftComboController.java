// Stand-in for the host app's GiftComboController: hidden until the host shows a combo.
package com.yy.mobile.ui.streamlight;

public class GiftComboController {
    private static final GiftComboController INSTANCE = new GiftComboController();
    private boolean mShow;

    public static GiftComboController getInstance() {
        return INSTANCE;
    }

    public boolean isShow() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
    }
}
