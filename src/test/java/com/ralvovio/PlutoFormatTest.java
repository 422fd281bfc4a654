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
}
