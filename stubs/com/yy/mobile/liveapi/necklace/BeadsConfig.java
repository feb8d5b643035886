// Stand-in for the host app's BeadsConfig.
package com.yy.mobile.liveapi.necklace;

public class BeadsConfig {
}
