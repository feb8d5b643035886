// Stand-in for the host app's isLandScape.
package com.yy.mobile.util

import android.content.Context
import android.content.res.Configuration

fun isLandScape(context: Context?): Boolean =
    context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
