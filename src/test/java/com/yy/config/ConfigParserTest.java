/*
 * Checks the generated config parsers: each reads its own key from a map of JSON strings, converts
 * quoted numbers to the field's type, and falls back to the field's default on a missing key, bad
 * JSON or an absent field.
 */
package com.yy.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yy.mobile.plugin.pluginunionlive.RoomTestBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ConfigParserTest extends RoomTestBase {
    @Test
    public void parsersGiveTypedDataFromTheConfigMap() {
        Map<String, String> config = new HashMap<>();
        // Numbers come quoted, so "3" must parse to the int 3.
        config.put("LivePhoneTypeConfig", "{\"phoneType\":\"3\"}");
        config.put("unionyyLiveConfig", "{\"actconfig\":\"act-1\"}");
        config.put("useBidong", "{\"useBidongV1\":\"1\"}");
        assertEquals(3, new LivePhoneTypeConfig$Parser().parse(config).phoneType);
        assertEquals("act-1", new unionyyLiveConfig$Parser().parse(config).actconfig);
        assertEquals(1, new useBidong$Parser().parse(config).useBidongV1);
    }

    @Test
    public void missingKeyGivesDefaultAndBadJsonIsLoggedAndGivesDefault() {
        assertEquals(0, new LivePhoneTypeConfig$Parser().parse(Collections.emptyMap()).phoneType);
        // Malformed JSON yields the "" default instead of an exception.
        assertEquals("", new unionyyLiveConfig$Parser().parse(Collections.singletonMap("unionyyLiveConfig", "{oops")).actconfig);
        assertEquals(0, new useBidong$Parser().parse(Collections.singletonMap("useBidong", "{}")).useBidongV1);
        // At least one of the failures above was logged under the "Publess" tag.
        assertFalse(ShadowLog.getLogsForTag("Publess").isEmpty());
    }
}
