/*
 * Fills a caller-supplied table with three route keys, each mapped to a fully qualified class
 * name. getMapSize reports that entry count, and initInterceptorMap adds nothing to its map.
 */
package com.bytedance.router.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.List;
import java.util.Map;

public class ExternalSmartRouter$$Mapping implements IMappingInitializer {
    @Override
    public int getMapSize() {
        // Must match the number of entries init puts into the table, three here.
        return 3;
    }

    @Override
    public void init(Map<String, String> table) {
        // Values are class names as plain strings, so no class is loaded here; put replaces any
        // value already stored under the same key.
        table.put("//profile", "com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity");
        table.put("//recommend", "com.alvabex.landscape.main.specific.ShareAction");
        table.put("//report_terms", "com.alvabex.report.specific.ReportTermsAction");

    }

    @Override
    public void initInterceptorMap(Map<String, List<String>> map) {

    }
}
