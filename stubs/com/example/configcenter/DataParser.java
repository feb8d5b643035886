// Stand-in for the config centre's DataParser.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> data);
}
