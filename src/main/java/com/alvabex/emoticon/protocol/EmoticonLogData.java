package com.alvabex.emoticon.protocol;

import java.util.Map;

/**
 * What the emoticon panels add to their event logs: the video and author the comment is about,
 * the category, the scene that opened the panel, where a sticker was saved, and extra pairs.
 */
public class EmoticonLogData implements java.io.Serializable {
    private long groupId;
    private long authorId;
    private String categoryName;
    private String triggerScene;
    private String saveSection;
    private Map<String, Object> extra;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTriggerScene() {
        return triggerScene;
    }

    public void setTriggerScene(String triggerScene) {
        this.triggerScene = triggerScene;
    }

    public String getSaveSection() {
        return saveSection;
    }

    public void setSaveSection(String saveSection) {
        this.saveSection = saveSection;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }
}
