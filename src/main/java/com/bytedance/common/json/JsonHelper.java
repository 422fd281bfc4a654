/*
 * Wraps org.json JSONObject.put for float, long, String, JSONObject and boolean values so callers
 * can add entries without handling JSONException. Each overload first offers the call to the
 * hot-fix hook, passing this and the boxed arguments. A non-null result from fix means a patch
 * handled the call and the put is skipped. Any JSONException from put is swallowed, so the object
 * is left unchanged on error.
 */
package com.bytedance.common.json;

import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
  // Hot-fix hook: when a patch is installed it may take over the method.
  private static volatile IFixer __fixer_ly06__;

  public void add(JSONObject jsonObject, String key, float value) {
    IFixer fixer = __fixer_ly06__;
    // A null result means no patch claimed this signature, so the normal put runs.
    if (fixer != null && fixer.fix("add", "(Lorg/json/JSONObject;Ljava/lang/String;F)V", this,
        new Object[]{jsonObject, key, value}) != null) {
      return;
    }
    // A NaN or infinite float makes put throw JSONException, which is caught below, so the key is
    // simply not added.
    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
    }
  }

  public void add(JSONObject jsonObject, String key, long value) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("add", "(Lorg/json/JSONObject;Ljava/lang/String;J)V", this,
        new Object[]{jsonObject, key, value}) != null) {
      return;
    }
    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
    }
  }

  public void add(JSONObject jsonObject, String key, String value) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("add", "(Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;)V", this,
        new Object[]{jsonObject, key, value}) != null) {
      return;
    }
    // A null value makes put remove any existing entry for key rather than store a JSON null.
    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
    }
  }

  public void add(JSONObject jsonObject, String key, JSONObject value) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("add", "(Lorg/json/JSONObject;Ljava/lang/String;Lorg/json/JSONObject;)V", this,
        new Object[]{jsonObject, key, value}) != null) {
      return;
    }
    // As with the String overload, a null value removes the key instead of adding it.
    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
    }
  }

  public void add(JSONObject jsonObject, String key, boolean value) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("add", "(Lorg/json/JSONObject;Ljava/lang/String;Z)V", this,
        new Object[]{jsonObject, key, value}) != null) {
      return;
    }
    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
    }
  }
}
