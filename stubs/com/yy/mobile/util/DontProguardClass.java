// Stand-in for the host app's DontProguardClass annotation.
package com.yy.mobile.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DontProguardClass {
}
