// Stand-in for the host app's YYFileUtils.
package com.yy.mobile.util;

import java.io.File;

public class YYFileUtils {
    public static boolean isFileExisted(String path) {
        return path != null && new File(path).exists();
    }
}
