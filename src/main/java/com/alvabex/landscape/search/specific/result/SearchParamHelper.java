/*
 * Builds the parameter JSON for a search result cell. insertSearchParam copies the keyword and
 * section, the tab and category names, the order and duration filters, and the server query and
 * search ids into a JSONObject, then adds type, source, cell type, rank and an optional aladdin. A
 * fixer held in __fixer_ly06__ can take over the call and supply the result. The $default method
 * fills in a left-out aladdin before delegating, and INSTANCE is the single shared object because
 * the constructor is private.
 */
package com.alvabex.landscape.search.specific.result;

import com.bytedance.common.utility.Logger;
import com.alvabex.feature.network.SearchQueryParams;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public final class SearchParamHelper {
    public static final SearchParamHelper INSTANCE = new SearchParamHelper();
    private static volatile IFixer __fixer_ly06__;

    private SearchParamHelper() {
    }

    /**
     * Fills in the default argument. Mask bit 32 marks the sixth parameter, aladdin, as left out,
     * and it then becomes null. handler is ignored here.
     */
    public static /* synthetic */ JSONObject insertSearchParam$default(SearchParamHelper searchParamHelper, JSONObject json, SearchQueryParams searchQueryParams, SearchServerParams searchServerParams, int cellType, int rank, String aladdin, int mask, Object handler) {
        if ((mask & 32) != 0) {
            aladdin = null;
        }
        return searchParamHelper.insertSearchParam(json, searchQueryParams, searchServerParams, cellType, rank, aladdin);
    }

    /**
     * A null json gets a new object, and a null searchQueryParams only skips the query, extra and
     * filter groups. The type, source, cell_type and rank puts run either way.
     */
    public final JSONObject insertSearchParam(JSONObject json, SearchQueryParams searchQueryParams, SearchServerParams searchServerParams, int cellType, int rank, String aladdin) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // A non-null fixer result is returned as it is, and nothing below runs.
            FixerResult fix = iFixer.fix("insertSearchParam", "(Lorg/json/JSONObject;Lcom/alvabex/feature/search/network/SearchQueryParams;Lcom/alvabex/landscape/search/specific/result/SearchServerParams;IILjava/lang/String;)Lorg/json/JSONObject;", this, new Object[]{json, searchQueryParams, searchServerParams, Integer.valueOf(cellType), Integer.valueOf(rank), aladdin});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (json == null) {
            json = new JSONObject();
        }
        // If a put throws, Logger.throwException receives it and json is still returned with the
        // keys added before the failure.
        try {
            SearchQueryParams.CommonParams commonParams = searchQueryParams == null ? null : searchQueryParams.getCommonParams();
            if (commonParams != null) {
                json.put("query", commonParams.getKeyword());
                json.put("section", com.alvabex.landscape.search.specific.base.SearchParamHelper.getSection(commonParams.getKeywordType()));
            }
            // Extra and filter params are read through the common params, so a null common params
            // skips those groups as well.
            SearchQueryParams.CommonParams commonParams2 = searchQueryParams == null ? null : searchQueryParams.getCommonParams();
            SearchQueryParams.ExtraParams extraParams = commonParams2 == null ? null : commonParams2.getExtraParams();
            if (extraParams != null) {
                json.put("search_subtab_name", extraParams.getSubTabName());
                json.put("first_category_name", extraParams.getFirstCategoryName());
                json.put("category_name", extraParams.getCategoryName());
                json.put("enter_from", extraParams.getEnterFrom());
                // putOpt leaves tab_name out when it is null, instead of writing a null value.
                json.putOpt("tab_name", extraParams.getTabName());
            }
            SearchQueryParams.CommonParams commonParams3 = searchQueryParams == null ? null : searchQueryParams.getCommonParams();
            SearchQueryParams.FilterParams filterParams = commonParams3 == null ? null : commonParams3.getFilterParams();
            if (filterParams != null) {
                json.put("order_type", filterParams.getOrderType());
                json.put("duration_type", filterParams.getDurationType());
            }
            if (searchServerParams != null) {
                // putOpt leaves out either id when it is null.
                json.putOpt("query_id", searchServerParams.getQueryId());
                json.putOpt("search_id", searchServerParams.getSearchId());
            }
            // Type and source are computed from searchServerParams even when it is null.
            json.put("type", com.alvabex.landscape.search.specific.base.SearchParamHelper.getTypeValue(searchServerParams));
            json.put("source", com.alvabex.landscape.search.specific.base.SearchParamHelper.getSourceValue(searchServerParams));
            // Both are stored as strings, so a rank of 3 becomes "3".
            json.put("cell_type", String.valueOf(cellType));
            json.put("rank", String.valueOf(rank));
            // The default aladdin of null therefore adds no key at all.
            if (aladdin != null) {
                json.put("aladdin", aladdin);
            }
        } catch (Exception e) {
            Logger.throwException(e);
        }
        return json;
    }
}
