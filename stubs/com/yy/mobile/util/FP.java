// Stand-in for the host app's FP.
package com.yy.mobile.util;

import java.util.Collection;

public class FP {
    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
