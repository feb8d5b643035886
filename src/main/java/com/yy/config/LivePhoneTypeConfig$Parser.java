/*
 * Builds a LivePhoneTypeData from the config map: the JSON string under the LivePhoneTypeConfig
 * key is read, and its phoneType text is converted to an Integer and passed to parse.
 */
package com.yy.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播手机型号配置解析。
 */
public class LivePhoneTypeConfig$Parser implements DataParser<LivePhoneTypeData> {
    @Override
    public LivePhoneTypeData parse(Map<String, String> data) {
        Publess.gson();
        final LivePhoneTypeData d = new LivePhoneTypeData();
        String key = "LivePhoneTypeConfig";
        String content = data.get(key);
        // With no entry or a JSONException, which is only logged, the fresh unparsed object is
        // still returned, never null.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                Integer t = Integer.valueOf(json.getString("phoneType"));
                d.parse(t);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return d;
    }
}
