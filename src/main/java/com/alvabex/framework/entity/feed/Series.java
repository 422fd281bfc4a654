/*
 * Holds a series entry (counters, flags, title, two images, a scheme) and converts it to and from
 * an org.json object under matching keys; initialCount is read by neither converter, so it stays 0
 * unless set directly. parseFromJson fills defaults for missing keys and tolerates failing image
 * data, while toJson returns null if any step throws. Both first let the shared fixer answer when
 * it returns non-null.
 */
package com.alvabex.framework.entity.feed;

import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Series {
    private static volatile IFixer __fixer_ly06__;
    public boolean banFavourite;
    public String detailScheme;
    public long initialCount;
    public boolean isFavourite;
    public boolean isLatest;
    public boolean isPseriesUpdated;
    public ImageInfo largeImage;
    public ImageInfo middleImage;
    public int pseriesType;
    public long seriesId;
    public String title;
    public int total;
    public long videoWatchCount;

    public static Series parseFromJson(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/Series;", null, new Object[]{jsonObject});
            if (fix != null) {
                return (Series) fix.value;
            }
        }
        if (jsonObject == null) {
            return null;
        }
        Series series = new Series();
        series.seriesId = jsonObject.optLong("id", 0L);
        // Missing total and video_watch_count default to 1, not 0, while id and pseries_type
        // default to 0 and the booleans to false.
        series.total = jsonObject.optInt("total", 1);
        series.videoWatchCount = jsonObject.optLong("video_watch_count", 1L);
        series.title = jsonObject.optString("title", "");
        series.isLatest = jsonObject.optBoolean("is_latest", false);
        series.isFavourite = jsonObject.optBoolean("is_favourite", false);
        series.isPseriesUpdated = jsonObject.optBoolean("is_pseries_updated", false);
        series.pseriesType = jsonObject.optInt("pseries_type", 0);
        series.banFavourite = jsonObject.optBoolean("ban_favourite", false);
        // Image parsing is isolated so a failure keeps the scalar fields already read; the
        // exception is swallowed, and if it occurs after largeImage was set, largeImage is kept
        // while middleImage stays null.
        try {
            JSONArray imageArray = jsonObject.optJSONArray("large_image_list");
            // Only the first element of large_image_list is used; an absent or empty array leaves
            // largeImage null.
            if (imageArray != null && imageArray.length() > 0) {
                series.largeImage = ImageInfo.fromJson(imageArray.getJSONObject(0), true);
            }
            series.middleImage = ImageInfo.fromJson(jsonObject.optJSONObject("middle_image"), false);
        } catch (Exception e) {
        }
        // The null fallback means a missing detail_scheme leaves the field null instead of an
        // empty string.
        series.detailScheme = jsonObject.optString("detail_scheme", null);
        return series;
    }

    public static JSONObject toJson(Series series) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toJson", "(Lcom/alvabex/framework/entity/feed/Series;)Lorg/json/JSONObject;", null, new Object[]{series});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (series == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // initialCount is never serialized.
        try {
            jsonObject.put("id", series.seriesId);
            jsonObject.put("total", series.total);
            jsonObject.put("video_watch_count", series.videoWatchCount);
            jsonObject.put("is_favourite", series.isFavourite);
            jsonObject.put("is_pseries_updated", series.isPseriesUpdated);
            jsonObject.put("title", series.title);
            jsonObject.put("is_latest", series.isLatest);
            jsonObject.put("pseries_type", series.pseriesType);
            jsonObject.put("ban_favourite", series.banFavourite);
            if (series.largeImage != null) {
                // Wraps the single large image in a one-element list so the output has the array
                // shape parseFromJson reads from index 0; extra elements in the input are lost in
                // a round trip.
                ArrayList<ImageInfo> imageList = new ArrayList<>();
                imageList.add(series.largeImage);
                jsonObject.put("large_image_list", ImageInfo.toJsonArray(imageList));
            }
            if (series.middleImage != null) {
                jsonObject.put("middle_image", series.middleImage.toJsonObj());
            }
            // With org.json, putting a null value removes the key, so a null detailScheme is
            // simply absent from the output.
            jsonObject.put("detail_scheme", series.detailScheme);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    public Series() {
    }
}
