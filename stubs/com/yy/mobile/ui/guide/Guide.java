// Stand-in for the host app's Guide.
package com.yy.mobile.ui.guide;

import android.view.LayoutInflater;
import android.view.View;

public class Guide {
    public abstract static class GuideViewBuilder {
        public abstract View getView(LayoutInflater inflater);
    }
}
