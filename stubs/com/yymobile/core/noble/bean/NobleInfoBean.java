// Stand-in for the host app's NobleInfoBean.
package com.yymobile.core.noble.bean;

public class NobleInfoBean {
    public int type;
    public int level;
}
