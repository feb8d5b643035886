// Stand-in for the host app's RecycleImageView.
package com.yy.mobile.image;

import android.content.Context;
import android.widget.ImageView;

public class RecycleImageView extends ImageView {
    public RecycleImageView(Context context) {
        super(context);
    }
}
