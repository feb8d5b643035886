// Stand-in for the host app's event.
package com.yymobile.core.noble.event;

public class NobleUpGradeEvent {
    public int type;
    public int oldType;
    public int oldLevel;
    public int newType;
}
