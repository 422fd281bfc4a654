package com.ss.android.videoshop.entity;

import android.os.Bundle;

import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttvideoengine.model.VideoModel;

/**
 * What one media view plays: the video (by id, model or url), its title and tokens, how it plays
 * and the business data the app hangs on it. Setters return the entity so calls chain.
 */
public class PlayEntity {
    private String videoId;
    private String title;
    private String authorization;
    private String ptoken;
    private String tag;
    private String subTag;
    private String videoUrl;
    private String localUrl;
    private VideoDataSource localVideoSource;
    private VideoModel videoModel;
    private PlaySettings playSettings = new PlaySettings.Builder().build();
    private long startPosition;
    private long adId;
    private boolean useQualityToChooseVideoInfo;
    private boolean portrait;
    private Object businessModel;
    private Bundle bundle;

    public String getVideoId() {
        return videoId;
    }

    public PlayEntity setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public PlayEntity setId(long id) { return this; }

    public PlayEntity setId(int id) {
        return setId((long) id);
    }

    public String getTitle() {
        return title;
    }

    public PlayEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getAuthorization() {
        return authorization;
    }

    public PlayEntity setAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    public PlayEntity setPlayAuthToken(String playAuthToken) { return this; }

    public String getPtoken() {
        return ptoken;
    }

    public PlayEntity setPtoken(String ptoken) {
        this.ptoken = ptoken;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public PlayEntity setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getSubTag() {
        return subTag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public VideoDataSource getLocalVideoSource() {
        return localVideoSource;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public PlayEntity setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
        return this;
    }

    public PlaySettings getPlaySettings() {
        return playSettings;
    }

    public PlayEntity setPlaySettings(PlaySettings playSettings) {
        this.playSettings = playSettings;
        return this;
    }

    public long getStartPosition() {
        return startPosition;
    }

    /** The ad this video belongs to; 0 for a plain video. */
    public long getAdId() {
        return adId;
    }

    public PlayEntity setStartPosition(long startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public PlayEntity setUseQualityToChooseVideoInfo(boolean use) {
        this.useQualityToChooseVideoInfo = use;
        return this;
    }

    public boolean isPortrait() {
        return portrait;
    }

    /** The business model when it is a cls, else null. */
    public <T> T getBusinessModel(Class<T> cls) {
        return cls != null && cls.isInstance(businessModel) ? cls.cast(businessModel) : null;
    }

    public PlayEntity setBusinessModel(Object businessModel) {
        this.businessModel = businessModel;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public String toString() {
        return "PlayEntity{vid=" + videoId + ", title=" + title + "}";
    }
}
