/*
 * Builds a WallThumpTypeData from the config map: the JSON string under the useBidong key is read,
 * and its useBidongV1 text is converted to an Integer and handed to parse.
 */
package com.yy.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 壁咚配置解析。
 */
public class useBidong$Parser implements DataParser<WallThumpTypeData> {
    @Override
    public WallThumpTypeData parse(Map<String, String> data) {
        Publess.gson();
        final WallThumpTypeData d = new WallThumpTypeData();
        String key = "useBidong";
        String content = data.get(key);
        // For an absent key or a logged JSONException, the unparsed object still goes back to the
        // caller, never null.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                Integer t = Integer.valueOf(json.getString("useBidongV1"));
                d.parse(t);
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        return d;
    }
}
