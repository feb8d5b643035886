// Stand-in for the host app's event.
package com.yymobile.core.noble.event;

public class NobleEvent {
    public int msgId;
    private final Object mMessage;

    public NobleEvent(Object message, int msgId) {
        mMessage = message;
        this.msgId = msgId;
    }

    public Object getMessage() {
        return mMessage;
    }
}
