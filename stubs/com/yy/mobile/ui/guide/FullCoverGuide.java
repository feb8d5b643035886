// Stand-in for the host app's FullCoverGuide.
package com.yy.mobile.ui.guide;

import com.yymobile.core.ICoreManagerBase;

public class FullCoverGuide extends Guide {
    public void dismiss() {
        ICoreManagerBase.record("FullCoverGuide.dismiss");
    }
}
