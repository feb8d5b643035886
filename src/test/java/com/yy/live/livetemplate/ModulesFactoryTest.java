/*
 * Checks the generated module factory for the live component: a fixed module set and order, keys
 * that are class names, and fresh instances on each call.
 */
package com.yy.live.livetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.duowan.mobile.entlive.domain.IEntModule;
import com.yy.live.basic.LiveComponentName;
import com.yy.live.module.livecloseloop.LiveCloseLoopModule;
import com.yy.live.module.pk.PKModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModulesFactoryTest {
    @Test
    public void liveComponentGetsItsModulesInOrderFreshOnEachCall() {
        Map<String, IEntModule> modules = LiveComponent$$ELModulesFactory.createModules(LiveComponentName.Component);
        Map<String, IEntModule> again = LiveComponent$$ELModulesFactory.createModules(LiveComponentName.Component);
        List<String> keys = new ArrayList<>(modules.keySet());
        // Expects 23 modules, with PKModule first and LiveCloseLoopModule last, so the iteration
        // order of the returned map is part of what is tested.
        assertEquals(23, keys.size());
        assertEquals(PKModule.class.getName(), keys.get(0));
        assertEquals(LiveCloseLoopModule.class.getName(), keys.get(22));
        // Both calls must yield the same key order.
        assertEquals(keys, new ArrayList<>(again.keySet()));
        for (Map.Entry<String, IEntModule> entry : modules.entrySet()) {
            // Each key is the class name of its own module.
            assertEquals(entry.getKey(), entry.getValue().getClass().getName());
            // No instance is reused between calls, so two maps never share module state.
            assertNotSame(entry.getValue(), again.get(entry.getKey()));
        }
    }

    @Test
    public void otherComponentNameGetsNoModules() {
        // Any other component name yields an empty map rather than null.
        assertTrue(LiveComponent$$ELModulesFactory.createModules(LiveComponentName.ChatModule).isEmpty());
    }
}
