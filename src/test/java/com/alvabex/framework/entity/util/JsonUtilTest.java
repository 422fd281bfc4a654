package com.alvabex.framework.entity.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvabex.framework.entity.common.CacheMember;
import com.alvabex.framework.entity.common.JsonParseListener;
import com.alvabex.framework.entity.common.KeyName;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The reflective JSON mapping the feed's articles and the cached experiments are read and
 * written with: @KeyName fields, nested objects, lists and arrays, how an object is made, and
 * the parse-finished call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonUtilTest {

    public static class User {
        @KeyName("name")
        public String name;
    }

    @CacheMember
    public static class Item implements JsonParseListener {
        @KeyName("id")
        public long id;
        @KeyName("title")
        public String title;
        @KeyName("is_digg")
        public boolean digg;
        @KeyName("user")
        public User user;
        @KeyName("users")
        public List<User> users;
        @KeyName("ids")
        public int[] ids;
        @KeyName("pages")
        public List<List<String>> pages;
        public String note;
        public int finished;

        @Override
        public void onFinishParse(JSONObject json) {
            finished++;
        }
    }

    /** Made by its own factory: a "video" type gives the subclass. */
    public static class Cell {
        @KeyName("type")
        public String type;

        public static Cell createInstanceForJson(JSONObject json) {
            return "video".equals(json.optString("type")) ? new VideoCell() : new Cell();
        }
    }

    public static class VideoCell extends Cell {
    }

    public static class NoDefaultConstructor {
        @KeyName("id")
        public long id;

        public NoDefaultConstructor(long id) {
            this.id = id;
        }
    }

    public static class Unmakeable extends NoDefaultConstructor {
        public Unmakeable(long id) {
            super(id);
        }
    }

    private Object savedFactory;

    @Before
    public void keepFactory() throws Exception {
        savedFactory = factoryField().get(null);
        JsonUtil.setJsonInstanceFactory(null);
    }

    @After
    public void restoreFactory() throws Exception {
        factoryField().set(null, savedFactory);
    }

    private static Field factoryField() throws Exception {
        Field field = JsonUtil.class.getDeclaredField("sJsonInstanceFactory");
        field.setAccessible(true);
        return field;
    }

    @Test
    public void keyNamedFieldsAreUpdatedAndKeysTheJsonLacksKeepTheirValue() throws Exception {
        Item item = new Item();
        item.title = "old title";
        item.note = "kept";
        item.pages = null;

        JsonUtil.updateObjectFromJson(new JSONObject(
                "{\"id\":\"42\",\"is_digg\":1,\"note\":\"not a key\",\"pages\":[[\"a\"]]}"), item);
        assertEquals(42L, item.id);
        assertTrue(item.digg);
        assertEquals("old title", item.title);
        assertEquals("kept", item.note);
        assertNull("a list of lists is left to the class", item.pages);

        JsonUtil.updateObjectFromJson(new JSONObject("{\"is_digg\":\"yes\"}"), item);
        assertFalse("a word is no true", item.digg);
    }

    @Test
    public void nestedObjectsListsAndArraysAreBuiltWithoutEntriesThatAreNoObjects() throws Exception {
        Item item = JsonUtil.extractObjectFromJson(new JSONObject("{\"user\":{\"name\":\"ann\"},"
                + "\"users\":[{\"name\":\"bo\"},\"x\",{\"name\":\"cy\"}],\"ids\":[3,4]}"), Item.class);
        assertEquals("ann", item.user.name);
        assertEquals(2, item.users.size());
        assertEquals("cy", item.users.get(1).name);
        assertArrayEquals(new int[]{3, 4}, item.ids);

        JsonUtil.updateObjectFromJson(new JSONObject("{\"users\":[],\"ids\":[]}"), item);
        assertEquals("an empty list leaves the old one", 2, item.users.size());
        assertArrayEquals(new int[]{3, 4}, item.ids);
    }

    @Test
    public void theClassOwnFactoryComesFirstThenTheInstalledOneThenTheConstructor() throws Exception {
        JsonUtil.setJsonInstanceFactory(new IJsonInstanceFactory() {
            @Override
            public Object newInstance(Class<?> cls, JSONObject json) {
                if (cls == Cell.class) {
                    return new Cell();
                }
                return cls == NoDefaultConstructor.class ? new NoDefaultConstructor(0) : null;
            }
        });
        Cell cell = JsonUtil.extractObjectFromJson(new JSONObject("{\"type\":\"video\"}"), Cell.class);
        assertTrue(cell instanceof VideoCell);
        assertEquals("video", cell.type);
        assertEquals(1L, JsonUtil.extractObjectFromJson(new JSONObject("{\"id\":1}"), NoDefaultConstructor.class).id);
        assertNull(JsonUtil.extractObjectFromJson(new JSONObject("{\"id\":1}"), Unmakeable.class));
    }

    @Test
    public void toJsonWritesKeyNamedFieldsWithoutNullsAndReadsBackTheSame() throws Exception {
        Item item = new Item();
        item.id = 7;
        item.digg = true;
        item.note = "not a key";
        User user = new User();
        user.name = "ann";
        item.users = Arrays.asList(user);

        JSONObject json = new JSONObject(JsonUtil.toJsonString(item));
        assertFalse(json.has("title"));
        assertFalse(json.has("note"));
        Item back = JsonUtil.extractObjectFromJson(json, Item.class);
        assertEquals(7L, back.id);
        assertTrue(back.digg);
        assertEquals("ann", back.users.get(0).name);
    }

    @Test
    public void parseFinishedIsToldOnlyAfterTheLastUpdate() throws Exception {
        Item item = new Item();
        JsonUtil.updateObjectFromJson(new JSONObject("{\"id\":1}"), item, false);
        assertEquals(0, item.finished);
        JsonUtil.updateObjectFromJson(new JSONObject("{\"title\":\"t\"}"), item, true);
        assertEquals(1, item.finished);
    }
}
