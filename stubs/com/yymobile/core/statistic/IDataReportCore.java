// Stand-in for the host app's IDataReportCore.
package com.yymobile.core.statistic;

public interface IDataReportCore {
    void reportMenuBeadOnClick();

    void reportMenuBeadShow();
}
