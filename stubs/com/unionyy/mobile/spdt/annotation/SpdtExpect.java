// Stand-in for the host app's SpdtExpect annotation.
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtExpect {
}
