// Stand-in for the host app's IHiidoStatisticCore.
package com.yymobile.core.statistic;

import java.util.Map;

public interface IHiidoStatisticCore {
    void sendEventStatistic(long uid, String eventId, String label);

    void sendEventStatistic(long uid, String eventId, String label, Map<String, String> property);
}
