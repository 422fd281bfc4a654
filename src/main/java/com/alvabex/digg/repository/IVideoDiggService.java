/*
 * Retrofit-style service with two form-encoded POST calls, one to add a digg and one to remove it,
 * each returning a DiggResponse call.
 */
package com.alvabex.digg.repository;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.alvabex.digg.repository.response.DiggResponse;

import java.util.Map;

public interface IVideoDiggService {

    /**
     * Every entry of the parameter map is sent as one form field.
     */
    @POST("/vapp/action/add_digg/")
    @FormUrlEncoded
    Call<DiggResponse> postDoDiggRequest(@FieldMap Map<String, String> doDiggParams);

    @POST("/vapp/action/del_digg/")
    @FormUrlEncoded
    Call<DiggResponse> postCancelDiggRequest(@FieldMap Map<String, String> cancelDiggParams);
}
