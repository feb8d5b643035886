// Stand-in for the host app's LiveStatistic.
package com.yy.mobile.liveapi.live.statistic;

import java.util.HashMap;
import java.util.Map;

public class LiveStatistic {
    public static Map<String, String> createliveChannelBaseProperty() {
        return new HashMap<>();
    }
}
