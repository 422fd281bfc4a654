// Stands in for the vendor router library (SmartRouter): a generated table of routes
// ("//path" -> class name) and of the interceptors per route.
package com.bytedance.router;

import java.util.List;
import java.util.Map;

public interface IMappingInitializer {
    int getMapSize();

    void init(Map<String, String> table);

    void initInterceptorMap(Map<String, List<String>> map);
}
