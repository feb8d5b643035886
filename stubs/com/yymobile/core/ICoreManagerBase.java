// Stand-in for the host app's core registry: answers what the host registered; an unregistered interface is answered by a recorder.
package com.yymobile.core;

import com.yy.mobile.util.log.MLog;
import com.yymobile.core.channel.IChannelLinkCore;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ICoreManagerBase {
    private static final Map<Class<?>, Object> CORES = new HashMap<>();
    private static final Map<String, Object> ANSWERS = new HashMap<>();
    /** Each call that reached the recorder or a host UI stand-in, in order, as "Type.method [args]". */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static synchronized <T> void register(Class<T> type, T core) {
        CORES.put(type, core);
    }

    /** What the recorder answers for "Type.method"; unset methods answer Java defaults. */
    public static synchronized void answer(String method, Object value) {
        ANSWERS.put(method, value);
    }

    public static synchronized void reset() {
        CORES.clear();
        ANSWERS.clear();
        CALLS.clear();
    }

    public static void record(String call, Object... args) {
        String line = args.length == 0 ? call : call + " " + Arrays.toString(args);
        CALLS.add(line);
        MLog.info("HostCall", line);
    }

    public static synchronized <T> T getCore(final Class<T> type) {
        Object core = CORES.get(type);
        if (core == null && type.isInterface()) {
            core = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                String name = type.getSimpleName() + "." + method.getName();
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : name;
                }
                record(name, args == null ? new Object[0] : args);
                synchronized (ICoreManagerBase.class) {
                    if (ANSWERS.containsKey(name)) {
                        return ANSWERS.get(name);
                    }
                }
                Class<?> r = method.getReturnType();
                return r == void.class || !r.isPrimitive() ? null : Array.get(Array.newInstance(r, 1), 0);
            });
            CORES.put(type, core);
        }
        return type.cast(core);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }
}
