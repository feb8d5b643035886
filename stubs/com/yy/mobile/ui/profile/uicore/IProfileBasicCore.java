// Stand-in for the host app's IProfileBasicCore.
package com.yy.mobile.ui.profile.uicore;

import android.os.Bundle;
import android.view.View;

public interface IProfileBasicCore {
    void priorityToInsertFragmentContent(boolean priority);

    void addFragmentContent(int position, Class<?> fragment, Bundle args, View tab, boolean selected);
}
