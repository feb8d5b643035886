// Stand-in for the host app's event.
package com.yy.mobile.plugin.main.events;

public class ICavalierClient_onToBeNobleByKnight_EventArgs {
    private final String mUid;
    private final String mNick;

    public ICavalierClient_onToBeNobleByKnight_EventArgs(String uid, String nick) {
        mUid = uid;
        mNick = nick;
    }

    public String getUid() {
        return mUid;
    }

    public String getNick() {
        return mNick;
    }
}
