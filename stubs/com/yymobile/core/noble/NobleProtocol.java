// Stand-in for the host app's NobleProtocol.
package com.yymobile.core.noble;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

public class NobleProtocol {
    public static class BuyNobleBc {
        public static final Uint32 UID = new Uint32(1);
        public static final Uint32 LEVEL = new Uint32(2);
        public static final Uint32 NICK = new Uint32(3);
        public static final Uint32 NOBLE_CREATE_TYPE = new Uint32(4);

        public Map<Uint32, String> nobleInfo = new HashMap<>();
    }
}
