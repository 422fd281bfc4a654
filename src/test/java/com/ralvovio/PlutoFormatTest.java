package com.ralvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PlutoFormatTest {

    @Test
    public void everyValueTypeSurvivesSerializeAndParse() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 42);
        map.put("time", 1700000000123L);
        map.put("ratio", 0.75f);
        map.put("on", true);
        map.put("off", false);
        map.put("name", "西瓜 video");
        map.put("tags", new HashSet<>(Arrays.asList("a", "bc", "")));

        HashMap<String, Object> parsed = PlutoParser.parse(PlutoParser.serialize(map));

        assertEquals(map, parsed);
    }

    @Test
    public void wrongMagicGivesNull() {
        byte[] data = PlutoParser.serialize(new HashMap<>());
        data[0] = 0;
        assertNull(PlutoParser.parse(data));
    }

    @Test
    public void systemPreferencesXmlIsTakenOver() throws Exception {
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"did\">123&amp;4</string>\n"
                + "    <int name=\"launch_count\" value=\"3\" />\n"
                + "    <long name=\"last_time\" value=\"99\" />\n"
                + "    <float name=\"scale\" value=\"1.5\" />\n"
                + "    <boolean name=\"first\" value=\"false\" />\n"
                + "    <set name=\"hosts\">\n        <string>a.example</string>\n        <string>b.example</string>\n    </set>\n"
                + "</map>\n";

        HashMap<String, Object> map = SpParser.parse(xml);

        HashMap<String, Object> expected = new HashMap<>();
        expected.put("did", "123&4");
        expected.put("launch_count", 3);
        expected.put("last_time", 99L);
        expected.put("scale", 1.5f);
        expected.put("first", false);
        expected.put("hosts", new HashSet<>(Arrays.asList("a.example", "b.example")));
        assertEquals(expected, map);
    }
}
