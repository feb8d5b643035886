// Stand-in for the host app's LinkGiftCombleController: hidden until the host shows a combo.
package com.yy.mobile.ui.widget.comble;

public class LinkGiftCombleController {
    public static boolean CombleVisibility = false;
}
