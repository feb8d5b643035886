// Stand-in for the host app's QueueMessage.
package com.yymobile.core.channel.userinterfaceQueue;

public class QueueMessage {
    public Object object;
    public long delay;
}
