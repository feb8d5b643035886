// Stand-in for the host app's NobleInfo.
package com.yymobile.core.noble;

public class NobleInfo {
}
