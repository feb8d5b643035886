package com.yy.live.module.noble;

import android.app.Fragment;

/**
 * 个人页贵族tab (未开通贵族)
 */
public class NobleWebFragment extends Fragment {
}
