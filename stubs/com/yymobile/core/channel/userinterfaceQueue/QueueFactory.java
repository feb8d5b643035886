// Stand-in for the host app's QueueFactory: one real queue per name.
package com.yymobile.core.channel.userinterfaceQueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QueueFactory {
    private static final Map<String, QueueManager> QUEUES = new ConcurrentHashMap<>();

    public static QueueManager createQueueManager(String name) {
        return QUEUES.computeIfAbsent(name, n -> new QueueManager());
    }
}
