package com.yy.config;

/**
 * 直播手机型号配置数据; phoneType stays 0 when the config centre has none.
 */
public class LivePhoneTypeData {
    public int phoneType;

    /**
     * Unboxes phoneType, so a null Integer throws NullPointerException here instead of leaving the
     * default 0.
     */
    public void parse(Integer phoneType) {
        this.phoneType = phoneType;
    }
}
