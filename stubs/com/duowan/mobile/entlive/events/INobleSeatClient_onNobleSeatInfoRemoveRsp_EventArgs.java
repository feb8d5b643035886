// Stand-in for the host app's event.
package com.duowan.mobile.entlive.events;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Vector;

public class INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs {
    public final Vector<Uint32> mList;

    public INobleSeatClient_onNobleSeatInfoRemoveRsp_EventArgs(Vector<Uint32> list) {
        mList = list;
    }
}
