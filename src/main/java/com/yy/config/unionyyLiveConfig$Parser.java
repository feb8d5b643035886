/*
 * Builds a UnionYyTypeData from the config map: the JSON string under the unionyyLiveConfig key is
 * read, and its actconfig string is passed unchanged to parser.
 */
package com.yy.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * unionyyLiveConfig 配置解析。
 */
public class unionyyLiveConfig$Parser implements DataParser<UnionYyTypeData> {
    @Override
    public UnionYyTypeData parse(Map<String, String> data) {
        Publess.gson();
        final UnionYyTypeData d = new UnionYyTypeData();
        String key = "unionyyLiveConfig";
        String content = data.get(key);
        // A missing key or a JSONException, which is only logged, leaves the new object unparsed,
        // but it is still returned.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                String actconfig = json.getString("actconfig");
                d.parser(actconfig);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return d;
    }
}
