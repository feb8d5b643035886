package com.yy.live.module.noble;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

/**
 * 个人页贵族tab (贵族)
 */
public class NobleProfileComponet extends Component {
}
