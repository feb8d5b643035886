// Stand-in for the host app's MobileLiveUriProvider: the host sets its URLs.
package com.yymobile.core.mobilelive;

public class MobileLiveUriProvider {
    public static String NOBLE_PERSONER_CENTER_URL = "";
}
