// Stands in for the vendor A/B SDK's JSON adapter.
package com.bytedance.dataplatform;

import java.lang.reflect.Type;

public interface ISerializationService {
    <T> T parseObject(String json, Type type);

    String object2Json(Object object);
}
