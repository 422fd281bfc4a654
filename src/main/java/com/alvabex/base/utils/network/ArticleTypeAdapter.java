package com.alvabex.base.utils.network;

import com.alvabex.framework.entity.feed.Article;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads and writes Article with its own JSON parsing (Article.extraFromJson / toJson), for Gson
 * users such as the network layer.
 */
public class ArticleTypeAdapter extends TypeAdapter<Article> {
    @Override
    public void write(JsonWriter out, Article value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.jsonValue(value.toJson().toString());
    }

    @Override
    public Article read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = JsonParser.parseReader(in).toString();
        try {
            return Article.extraFromJson(new JSONObject(json));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
