/*
 * Gson deserializer that reads a has-more flag that may arrive as either a JSON boolean or a
 * number. The static IFixer hook can supply the result first; otherwise only the two recognised
 * forms produce a value.
 */
package com.alvabex.landscape.profile.specific.interact.query;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Type;

public final class HasMoreItemAdapter implements JsonDeserializer<Boolean> {
    private static volatile IFixer __fixer_ly06__;

    public HasMoreItemAdapter() {
    }

    @Override // com.google.gson.JsonDeserializer
    public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("deserialize", "(Lcom/google/gson/JsonElement;Ljava/lang/reflect/Type;Lcom/google/gson/JsonDeserializationContext;)Ljava/lang/Boolean;", this, new Object[]{jsonElement, type, jsonDeserializationContext});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // Numbers are truncated by intValue before comparison, so 1.7 becomes 1 and gives true,
        // and 0.5 becomes 0 and gives false. A value such as 2, a string like "true", an object,
        // an array, JsonNull or a null element all fall through and return null, so callers must
        // handle a null Boolean.
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive.isBoolean()) {
                return Boolean.valueOf(jsonPrimitive.getAsBoolean());
            }
            if (jsonPrimitive.isNumber()) {
                int intValue = jsonPrimitive.getAsNumber().intValue();
                if (intValue == 0) {
                    return false;
                }
                if (intValue == 1) {
                    return true;
                }
            }
        }
        return null;
    }
}
