package com.alvabex.landscape.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvabex.landscape.search.specific.model.recommend.RecommendTabInfo;
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabTitle;
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord;
import com.alvabex.landscape.search.specific.utils.SearchDataRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules the search page's words rest on: recommend tabs, trimming and keyword encoding. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Test
    public void recommendTabsFollowTheTabListAndUntitledTypesGetEmptyTitles() throws Exception {
        JSONObject json = new JSONObject()
                .put("sug_tab_list", new JSONArray().put("hot").put("life").toString())
                .put("sug_tab_en_cn_map", new JSONObject().put("hot", "热搜"))
                .put("sug_tab_word_map", new JSONObject()
                        .put("hot", new JSONArray().put(new JSONObject().put("word", "海边日落").put("id", "9001")).toString())
                        .put("life", new JSONArray().toString()));
        RecommendTabInfo info = SearchDataRepository.INSTANCE.parseRecommendTabData(json.toString());
        List<String> titles = new ArrayList<>();
        for (RecommendTabTitle title : info.recommendTabTitleList) {
            titles.add(title.recommendType + "=" + title.title);
        }
        assertEquals("[hot=热搜, life=]", titles.toString());
        RecommendWord word = info.recommendTabMap.get("hot").get(0);
        assertEquals("海边日落", word.word);
        assertEquals("hot", word.recommendType);
        assertTrue(info.recommendTabMap.get("life").isEmpty());
    }

    @Test
    public void recommendDataWithoutWordMapKeepsItsTabs() throws Exception {
        JSONObject json = new JSONObject()
                .put("sug_tab_list", new JSONArray().put("hot").toString())
                .put("sug_tab_en_cn_map", new JSONObject().put("hot", "热搜"));
        RecommendTabInfo info = SearchDataRepository.INSTANCE.parseRecommendTabData(json.toString());
        assertEquals(1, info.recommendTabTitleList.size());
        assertEquals("热搜", info.recommendTabTitleList.get(0).title);
        assertTrue(info.recommendTabMap.isEmpty());
    }

    @Test
    public void recommendDataWithoutTabListGivesEmptyTabsNotNull() {
        RecommendTabInfo info = SearchDataRepository.INSTANCE.parseRecommendTabData("{\"sug_tab_en_cn_map\":{}}");
        assertTrue(info.recommendTabTitleList.isEmpty());
        assertTrue(info.recommendTabMap.isEmpty());
        assertEquals(null, SearchDataRepository.INSTANCE.parseRecommendTabData(""));
    }

    @Test
    public void wordsAreTrimmedOfControlCharactersAndKeywordsEncodedWithPercentTwenty() {
        assertEquals("ab", SearchDataRepository.INSTANCE.stringTrim(" \t ab \n"));
        assertEquals("a b", SearchDataRepository.INSTANCE.stringTrim("a b "));
        assertEquals("", SearchDataRepository.INSTANCE.stringTrim("   "));
        assertEquals("a%20b%2Bc", SearchDataRepository.INSTANCE.encodeKeyWord("a b+c"));
    }
}
