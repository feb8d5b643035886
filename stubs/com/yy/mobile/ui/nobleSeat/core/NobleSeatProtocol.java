// Stand-in for the host app's NobleSeatProtocol.
package com.yy.mobile.ui.nobleSeat.core;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

public class NobleSeatProtocol {
    public static class MobileNobleInfo {
        public Uint32 uid = new Uint32(0);
        public String nickName = "";
        public Uint32 grade = new Uint32(0);
        public Uint32 curHonour = new Uint32(0);
        public Map<String, String> extend = new HashMap<>();
    }
}
