/*
 * Carries a list of hot words, the query they belong to and an extra JSON object, all as plain
 * public fields.
 */
package com.alvabex.landscape.search.specific.middle.data;

import com.alvabex.landscape.search.specific.model.SearchHotWord;

import java.util.List;

import org.json.JSONObject;

public class SearchHotWordData {

    public JSONObject extraJson;

    public List<SearchHotWord> hotWords;

    public String query;
}
