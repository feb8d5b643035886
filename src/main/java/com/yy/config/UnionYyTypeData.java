package com.yy.config;

/**
 * unionyyLiveConfig 配置数据; actconfig stays empty when the config centre has none.
 */
public class UnionYyTypeData {
    public String actconfig = "";

    /**
     * A null argument is stored as is and replaces the empty default, unlike the int parsers,
     * which fail on unboxing.
     */
    public void parser(String actconfig) {
        this.actconfig = actconfig;
    }
}
