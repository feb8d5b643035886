// Stand-in for the host app's AudienceInfo.
package com.yymobile.core.channel.audience;

public class AudienceInfo {
    public long uid;
    public String name;
    public int nobleLevel;
    public boolean isSubscribe;
    public boolean anchor;

    public boolean isAnchor() {
        return anchor;
    }
}
