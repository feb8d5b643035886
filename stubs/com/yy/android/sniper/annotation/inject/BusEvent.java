// Stand-in for the sniper framework's BusEvent annotation: busType 1 is the plug-in bus, else RxBus.getDefault().
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BusEvent {
    int busType() default 0;

    String busName() default "";

    boolean sync() default false;
}
