/*
 * Gson deserializer for UserAuthInfo that accepts only JSON objects and discards any other shape.
 * The actual mapping is delegated to a private Gson instance, unless the static IFixer hook
 * returns a result first.
 */
package com.alvabex.landscape.profile.specific.relation.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Type;

public final class JsonParseAdapter implements JsonDeserializer<UserAuthInfo> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * A separate plain Gson with default settings, so adapters registered on the outer Gson are
     * not applied to UserAuthInfo fields.
     */
    private final Gson gson;
    public JsonParseAdapter() {
        this.gson = new Gson();
    }
    @Override // com.google.gson.JsonDeserializer
    public UserAuthInfo deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("deserialize", "(Lcom/google/gson/JsonElement;Ljava/lang/reflect/Type;Lcom/google/gson/JsonDeserializationContext;)Lcom/alvabex/landscape/profile/specific/relation/api/UserAuthInfo;", this, new Object[]{jsonElement, type, jsonDeserializationContext})) == null) {
            // An array, primitive or JsonNull returns null instead of failing the whole parse. A
            // null element is not rejected here and goes on to fromJson.
            if (jsonElement != null && !jsonElement.isJsonObject()) {
                return null;
            }
            return this.gson.fromJson(jsonElement, UserAuthInfo.class);
        }
        return (UserAuthInfo) fix.value;
    }
}
