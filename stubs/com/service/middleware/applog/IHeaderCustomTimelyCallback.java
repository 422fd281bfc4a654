// Stands in for the analytics SDK's header callback (com.service.middleware.applog): asked to add
// its fields to the header of each batch AppLog posts.
package com.service.middleware.applog;

import org.json.JSONObject;

public interface IHeaderCustomTimelyCallback {
    void updateHeader(JSONObject header);
}
