package com.bytedance.ug.sdk.deeplink;

import java.util.List;

/**
 * The host's handling of an app link: the hosts it owns and what it does with a resolved scheme.
 */
public interface CallBackForAppLink {
    boolean dealWithSchema(String schemaUrl);

    List<String> getHostList();
}
