// Stand-in for the host app's IEntModule.
package com.duowan.mobile.entlive.domain;

public interface IEntModule {
}
