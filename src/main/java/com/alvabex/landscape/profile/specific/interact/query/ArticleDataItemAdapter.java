/*
 * Gson deserializer that turns any JSON element into its raw JSON text instead of a parsed value.
 * If the static IFixer hook is set and its fix call returns a result, that result's value is
 * returned and the normal logic is skipped.
 */
package com.alvabex.landscape.profile.specific.interact.query;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Type;

public final class ArticleDataItemAdapter implements JsonDeserializer<String> {
    private static volatile IFixer __fixer_ly06__;

    public ArticleDataItemAdapter() {
    }

    @Override // com.google.gson.JsonDeserializer
    public String deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        IFixer iFixer = __fixer_ly06__;
        String result = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("deserialize", "(Lcom/google/gson/JsonElement;Ljava/lang/reflect/Type;Lcom/google/gson/JsonDeserializationContext;)Ljava/lang/String;", this, new Object[]{jsonElement, type, jsonDeserializationContext});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // A null element yields null, and an exception from toString is swallowed, which also
        // leaves null. For example, the object {"a":1} becomes the text {"a":1}, and the string x
        // keeps its quotes as "x".
        if (jsonElement != null) {
            try {
                result = jsonElement.toString();
            } catch (Exception e) {
            }
        }
        return result;
    }
}
