/*
 * Component subclass declaring no members; all behaviour comes from Component.
 */
package com.yy.social.ui;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class NobleEffectComponent extends Component {
}
