package com.yy.config;

/**
 * 壁咚配置数据; useBidongV1 stays 0 when the config centre has none.
 */
public class WallThumpTypeData {
    public int useBidongV1;

    /**
     * A null argument fails on unboxing, so useBidongV1 keeps 0 only when parse is never called.
     */
    public void parse(Integer useBidongV1) {
        this.useBidongV1 = useBidongV1;
    }
}
