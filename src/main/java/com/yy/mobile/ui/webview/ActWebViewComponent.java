/*
 * Component whose static newInstance returns a new instance, with no arguments, on each call.
 */
package com.yy.mobile.ui.webview;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class ActWebViewComponent extends Component {
    public static ActWebViewComponent newInstance() {
        return new ActWebViewComponent();
    }
}
