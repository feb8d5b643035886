// Stand-in for the host app's IBasicFunctionCore.
package com.yy.mobile.ui.basicfunction.uicore;

import java.util.List;

public interface IBasicFunctionCore {
    void showSlideFunctionsComponent();

    void removeSlideMenuRedDot(String key);

    List<String> getSlideMenuRedDotList();
}
