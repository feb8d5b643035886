// Stand-in for the host app's QueueManager: a plain queue of messages whose contents can be read.
package com.yymobile.core.channel.userinterfaceQueue;

import java.util.concurrent.LinkedBlockingDeque;

public class QueueManager extends LinkedBlockingDeque<QueueMessage> {
}
