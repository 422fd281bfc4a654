package com.alvabex.framework.entity.comment;

import com.alvabex.framework.entity.image.ImageInLink;
import com.alvabex.image.Image;

import org.json.JSONObject;

import java.util.List;

/**
 * One link in rich text: the span [start, start + length) of the text, where it goes and what
 * kind it is (1: a user mention; 2 and 3: web links, 3 shown with the link icon). The transient
 * fields are worked out when the text is shown.
 */
public class ShortContentLink implements Comparable<ShortContentLink> {
    public int start;
    public int length;
    public String link;
    public String text;
    public int type;
    public int idType;
    public List<ImageInLink> images;

    public transient List<Image> largeImageList;
    public transient CharSequence showedText;
    public transient String originalContent;
    public transient int originalStart;
    public transient int originalLength;

    public boolean isUrlLink() {
        return type == 2 || type == 3;
    }

    public static ShortContentLink extractLinkFromJson(JSONObject json) {
        ShortContentLink item = new ShortContentLink();
        item.start = json.optInt("start");
        item.length = json.optInt("length");
        item.link = json.optString("link");
        item.text = json.optString("text");
        item.type = json.optInt("type");
        item.idType = json.optInt("id_type");
        return item;
    }

    @Override
    public int compareTo(ShortContentLink other) {
        return Integer.compare(start, other.start);
    }
}
