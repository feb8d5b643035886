// Stand-in for the host app's event.
package com.yymobile.core.noble.event;

public class NobleGetRebateEventArgs {
}
