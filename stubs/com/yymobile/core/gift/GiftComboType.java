// Stand-in for the host app's GiftComboType.
package com.yymobile.core.gift;

public class GiftComboType {
}
