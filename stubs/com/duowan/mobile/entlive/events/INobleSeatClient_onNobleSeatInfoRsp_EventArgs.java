// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

import com.yy.mobile.ui.nobleSeat.core.NobleSeatProtocol;

import java.util.Vector;

public class INobleSeatClient_onNobleSeatInfoRsp_EventArgs {
    public final Vector<NobleSeatProtocol.MobileNobleInfo> mNobleList;

    public INobleSeatClient_onNobleSeatInfoRsp_EventArgs(Vector<NobleSeatProtocol.MobileNobleInfo> nobleList) {
        mNobleList = nobleList;
    }
}
