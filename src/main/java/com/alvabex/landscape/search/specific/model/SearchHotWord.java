/*
 * Parses one hot search word from JSON: the keyword is always read, while the word id, tag mode
 * and raw info text are read only when an info object exists.
 */
package com.alvabex.landscape.search.specific.model;

import org.json.JSONObject;

public class SearchHotWord {

    public String keyword;

    public String wordId;

    public SearchHotTagMode tagMode = new SearchHotTagMode();

    public String infoJson;

    public SearchHotWord(JSONObject hotWordJson){
        this.keyword = hotWordJson.optString("keyword");
        JSONObject infoJson = hotWordJson.optJSONObject("info");
        // Without info, wordId and infoJson stay null and tagMode keeps its freshly created
        // default.
        if (infoJson == null) return;
        this.wordId = infoJson.optString("wordid");
        this.tagMode = SearchHotTagMode.extractFromJson(infoJson);
        this.infoJson = infoJson.toString();
    }
}
