package com.yy.live.helper;

/**
 * 主播等级图标
 */
public class LevelHelp {
    /**
     * This plug-in ships no anchor level icons, so there is no drawable for any level; callers
     * treat the missing resource as a hidden icon.
     */
    public static int getZhuBoDrawable(int level) {
        // Android treats resource id 0 as no resource.
        return 0;
    }
}
