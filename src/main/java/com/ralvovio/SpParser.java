package com.ralvovio;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the XML of a system SharedPreferences file (a map of string, int, long, float, boolean
 * and string-set entries) so Pluto can take over its data.
 */
final class SpParser {
    private SpParser() {
    }

    static HashMap<String, Object> parse(String xml) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Set<String> set = null;
        String setName = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                switch (tag) {
                    case "string":
                        String text = parser.nextText();
                        if (set != null) {
                            set.add(text);
                        } else if (name != null) {
                            map.put(name, text);
                        }
                        break;
                    case "int":
                        map.put(name, Integer.parseInt(value));
                        break;
                    case "long":
                        map.put(name, Long.parseLong(value));
                        break;
                    case "float":
                        map.put(name, Float.parseFloat(value));
                        break;
                    case "boolean":
                        map.put(name, Boolean.parseBoolean(value));
                        break;
                    case "set":
                        set = new HashSet<>();
                        setName = name;
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && "set".equals(parser.getName())) {
                if (set != null && setName != null) {
                    map.put(setName, set);
                }
                set = null;
                setName = null;
            }
            event = parser.next();
        }
        return map;
    }
}
