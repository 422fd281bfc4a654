/*
 * Builds and edits rich content: display text paired with link ranges (start, length, target),
 * stored as JSON through Gson. buildContentWithMentions joins a forward chain into "//@name:
 * content" segments and shifts each segment's links by the text already built.
 * insertLinkToRichContent shifts existing links to make room for a "//@name: " prefix and adds a
 * profile link. parseRichContent and toJsonString convert between JSON and RichContent, with empty
 * content serialized as "". Exceptions are mostly swallowed, giving partial or empty results.
 */
package com.alvabex.base.utils;

import androidx.core.util.Pair;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.article.gson.GsonConverter;
import com.google.gson.GsonBuilder;
import com.alvabex.framework.entity.comment.RichContent;
import com.alvabex.framework.entity.comment.ShortContentLink;
import com.alvabex.framework.entity.image.ImageInLink;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RichContentUtils {

    public static class Mention {
        public long uid;
        public String name;
        public String content;
        public RichContent richContent;

        public Mention(long uid, String name, String content, RichContent richContent) {
            this.uid = uid;
            this.name = name;
            this.content = content;
            this.richContent = richContent;
        }
    }

    /**
     * Returns the joined plain text as first and the combined links JSON as second.
     */
    public static Pair<String, String> buildContentWithMentions(List<Mention> mentions) {

        if (null == mentions) {
            mentions = new ArrayList<>(0);
        }
        StringBuilder builder = new StringBuilder();
        RichContent richContent = new RichContent();
        try {
            for (int i = 0; i < mentions.size(); i++) {
                Mention mention = mentions.get(i);
                if (mention.uid != 0) {
                    ShortContentLink nameLink = new ShortContentLink();
                    // The +2 skips "//" so the link covers "@name". For example, with builder
                    // length 10 and name "Bo": start 12, text "@Bo", length 3, and the builder
                    // grows to 17.
                    nameLink.start = builder.length() + 2;
                    nameLink.text = "@" + mention.name;
                    nameLink.length = nameLink.text.length();
                    nameLink.link = "sslocal://profile?uid=" + mention.uid;
                    richContent.links.add(nameLink);
                    builder.append("//" + nameLink.text);
                    builder.append(": ");
                }
                // 按当前已拼接的长度平移富文本链接的起始位置
                RichContent subRichContent = parseRichContent(toJsonString(mention.richContent));
                // The offset is the text length just before this mention's content, so its links
                // land where that content starts in the joined text.
                shiftLinks(subRichContent, builder.length());
                richContent.links.addAll(subRichContent.links);
                // 正文也拼接上
                builder.append(mention.content);
            }
        } catch (Exception e) {
        }

        return Pair.create(builder.toString(), toJsonString(richContent));
    }


    /**
     * Never returns null. Unparseable input yields an empty RichContent.
     */
    public static RichContent parseRichContent(String content) {
        RichContent richContent = null;
        try {
            richContent = GsonConverter.getInstance().fromJson3(content, RichContent.class);
        } catch (Exception e) {
        }
        if (richContent == null) {
            richContent = new RichContent();
        }
        // Resolves each link's image uris against the richImages map; uris missing from the map
        // are skipped.
        if (richContent.richImages != null) {
            for (ShortContentLink l : richContent.links) {
                if (l.images != null) {
                    l.largeImageList = new ArrayList<>();
                    for (ImageInLink oll : l.images) {
                        if (richContent.richImages.containsKey(oll.uri)) {
                            l.largeImageList.add(richContent.richImages.get(oll.uri));
                        }
                    }
                }
            }
        }
        return richContent;
    }

    public static String buildLinkJson(long uid, String name) {
        try {
            JSONObject result = new JSONObject();
            JSONArray links = new JSONArray();
            result.put("links", links);
            JSONObject link = new JSONObject();
            link.put("start", 2).put("link", "sslocal://profile?uid=" + uid)
                    .put("length", name.length() + 1);
            links.put(link);
            return result.toString();
        } catch (JSONException ex) {
        }
        return "";
    }

    /**
     * The offset is "//@" plus ": " plus the name: "Bo" gives 7, so a link at 2 moves to 9 and the
     * new link sits at 2. Only links change here.
     */
    public static String insertLinkToRichContent(long uid, String name, String richContent) {
        if (StringUtils.isEmpty(richContent)) {
            return buildLinkJson(uid, name);
        } else {
            try {
                JSONObject contentObj = new JSONObject(richContent);
                JSONObject link = buildLinkObject(uid, name);
                int offset = name.length() + 5;
                JSONArray links = contentObj.optJSONArray("links");
                if (null != links) {
                    for (int i = 0; i < links.length(); i++) {
                        JSONObject lnk = links.optJSONObject(i);
                        // A non-object entry stops the shifting, and later entries keep their old
                        // starts.
                        if ((null == lnk)) {
                            break;
                        }
                        lnk.put("start", lnk.optInt("start") + offset);
                    }
                    links.put(link);
                } else {
                    links = new JSONArray();
                    links.put(link);
                    contentObj.put("links", links);
                }
                // Re-parsing into RichContent lets its sort and the Gson serialization apply to
                // the merged links.
                RichContent content = parseRichContent(contentObj.toString());
                content.sort();
                return toJsonString(content);
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static String toJsonString(RichContent content) {
        if (content.isEmpty()) {
            return "";
        }
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        return gsonBuilder.create().toJson(content);
    }


    public static String buildForwardContent(ShortContentInfo contentInfo) {
        StringBuilder contentBuilder = new StringBuilder();
        if (null != contentInfo.mUser) {
            contentBuilder.append("//@").append(contentInfo.mUser.name).append(": ");
            contentBuilder.append(contentInfo.mContent);
        }
        return contentBuilder.toString();
    }


    /**
     * 调整 RichContent, 所有的偏移都+offset
     *
     * @param bodyRichContent
     * @param offset
     */
    public static void shiftLinks(RichContent bodyRichContent, int offset) {
        // Only start moves; lengths stay the same. A null or empty list is a no-op.
        if (null == bodyRichContent) {
            return;
        }
        if ((null != bodyRichContent.links) && bodyRichContent.links.size() > 0) {
            for (ShortContentLink link : bodyRichContent.links) {
                link.start += offset;
            }
        }
    }


    /**
     * The same object that buildLinkJson wraps; an empty JSONObject is returned on failure.
     */
    public static JSONObject buildLinkObject(long uid, String name) {

        try {
            JSONObject link = new JSONObject();
            link.put("start", 2).put("link", "sslocal://profile?uid=" + uid)
                    .put("length", name.length() + 1);
            return link;
        } catch (JSONException ex) {
        }
        return new JSONObject();
    }
}
