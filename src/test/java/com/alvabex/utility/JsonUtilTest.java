package com.alvabex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

// Plain Application: these rules do not need the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonUtilTest {

    @Test
    public void optBooleanReadsServerFlagsAsNumbersOrText() throws Exception {
        JSONObject json = new JSONObject("{\"a\":1,\"b\":0,\"c\":\"true\",\"d\":\"1\",\"e\":\"yes\",\"f\":false}");
        assertTrue(JsonUtil.optBoolean(json, "a", false));
        assertFalse(JsonUtil.optBoolean(json, "b", true));
        assertTrue(JsonUtil.optBoolean(json, "c", false));
        assertTrue(JsonUtil.optBoolean(json, "d", false));
        // Unreadable text and a missing key give the fallback.
        assertTrue(JsonUtil.optBoolean(json, "e", true));
        assertTrue(JsonUtil.optBoolean(json, "missing", true));
        assertFalse(JsonUtil.optBoolean(json, "f", true));
    }

    @Test
    public void appendLeavesOutAnOddLastKeyAndMakesAnObjectForNull() {
        JSONObject json = JsonUtil.appendJsonObject(null, "group_id", "42", "enter_from");
        assertEquals("42", json.optString("group_id"));
        assertFalse(json.has("enter_from"));
        assertEquals(1, json.length());
    }

    @Test
    public void mergeLetsTheExtraReplaceSameNamedKeys() throws Exception {
        JSONObject event = new JSONObject("{\"a\":1,\"b\":2}");
        JSONObject merged = JsonUtil.mergeJsonObject(event, new JSONObject("{\"b\":3,\"c\":4}"));
        assertTrue(merged == event);
        assertEquals(1, merged.optInt("a"));
        assertEquals(3, merged.optInt("b"));
        assertEquals(4, merged.optInt("c"));
        assertEquals(event, JsonUtil.mergeJsonObject(event, null));
    }

    @Test
    public void stringListSkipsEmptyEntriesAndIsNullWithoutArray() throws Exception {
        JSONObject json = new JSONObject("{\"urls\":[\"u1\",\"\",\"u2\"],\"text\":\"x\"}");
        assertEquals(Arrays.asList("u1", "u2"), JsonUtil.jsonArrayToStringList(json, "urls"));
        assertNull(JsonUtil.jsonArrayToStringList(json, "text"));
        assertNull(JsonUtil.jsonArrayToStringList(json, "none"));
    }

    @Test
    public void invalidTextParsesToNull() {
        assertNull(JsonUtil.toJSONObject("{not json"));
        assertNull(JsonUtil.toJSONObject(""));
        assertEquals(1, JsonUtil.toJSONObject("{\"k\":1}").optInt("k"));
    }
}
