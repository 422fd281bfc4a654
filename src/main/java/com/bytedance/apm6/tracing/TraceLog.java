/*
 * Wraps one or more JSON trace entries as a loggable record of type "tracing". Each method first
 * asks the static IFixer hook and returns its value when the hook is set and answers non-null;
 * otherwise the built-in default applies.
 */
package com.bytedance.apm6.tracing;

import com.bytedance.apm6.logging.Loggable;
import com.bytedance.apm6.util.JsonUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONObject;

public class TraceLog implements Loggable {
    private static volatile IFixer __fixer_ly06__;
    private JSONArray logs;

    public TraceLog(JSONArray jSONArray) {
        this.logs = jSONArray;
    }

    public TraceLog(JSONObject jSONObject) {
        // A single entry goes into a one-element array, so both constructors store the same shape.
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(jSONObject);
        this.logs = jSONArray;
    }

    @Override
    public String getLogType() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getLogType", "()Ljava/lang/String;", this, new Object[0])) == null) ? "tracing" : (String) fix.value;
    }

    @Override
    public boolean isValid() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isValid", "()Z", this, new Object[0])) == null) ? true : ((Boolean) fix.value).booleanValue();
    }

    @Override
    public final JSONObject toJsonObject() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Calls getLogType rather than using the literal, so a hooked type also reaches the
        // output.
        return (iFixer == null || (fix = iFixer.fix("toJsonObject", "()Lorg/json/JSONObject;", this, new Object[0])) == null) ? JsonUtil.create(getLogType(), this.logs) : (JSONObject) fix.value;
    }
}
