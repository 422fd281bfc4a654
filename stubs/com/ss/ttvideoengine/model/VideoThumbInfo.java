// Stands in for the video engine SDK's VideoThumbInfo: the seek-preview sprite sheets of a video,
// read from one entry of the play info's "big_thumbs".
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoThumbInfo {
    // Keys of getValueInt/getValueDouble
    public static final int VALUE_THUMB_COUNT = 0;
    public static final int VALUE_THUMB_IMG_WIDTH = 3;
    public static final int VALUE_THUMB_IMG_HEIGHT = 4;
    public static final int VALUE_THUMB_IMG_XLEN = 5;
    public static final int VALUE_THUMB_IMG_YLEN = 6;
    public static final int VALUE_THUMB_INTERVAL = 8;

    public String mImgUrl = "";
    public List<String> mImgUrlList = new ArrayList<>();
    public int mImgNum;
    public int mImgXSize;
    public int mImgYSize;
    public int mImgXlen;
    public int mImgYlen;
    public double mInterval;

    public VideoThumbInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        mImgNum = json.optInt("img_num");
        mImgXSize = json.optInt("img_x_size");
        mImgYSize = json.optInt("img_y_size");
        mImgXlen = json.optInt("img_x_len");
        mImgYlen = json.optInt("img_y_len");
        mInterval = json.optDouble("interval", 0);
        mImgUrl = json.optString("img_url", "");
        JSONArray urls = json.optJSONArray("img_urls");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                mImgUrlList.add(urls.optString(i));
            }
        }
    }

    public int getValueInt(int key) {
        switch (key) {
            case VALUE_THUMB_COUNT:
                return mImgNum;
            case VALUE_THUMB_IMG_WIDTH:
                return mImgXSize;
            case VALUE_THUMB_IMG_HEIGHT:
                return mImgYSize;
            case VALUE_THUMB_IMG_XLEN:
                return mImgXlen;
            case VALUE_THUMB_IMG_YLEN:
                return mImgYlen;
            default:
                return 0;
        }
    }

    public double getValueDouble(int key) {
        return key == VALUE_THUMB_INTERVAL ? mInterval : getValueInt(key);
    }
}
