// Stand-in for the host app's FileUtil.
package com.yy.mobile.util;

import java.io.File;

public class FileUtil {
    public static boolean removeDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete();
    }
}
