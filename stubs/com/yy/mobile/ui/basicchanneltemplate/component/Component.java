// Stand-in for the host app's Component: a fragment of the room's UI.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.app.Fragment;

public class Component extends Fragment {
}
