/*
 * Declares two form-encoded POST calls, one removing a digg and one adding it; each sends the
 * caller's map as form fields and yields an observable DiggResponse.
 */
package com.alvabex.landscape.action.specific.digg;

import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.alvabex.digg.repository.response.DiggResponse;
import com.alvabex.lightrx.Observable;

import java.util.Map;

public interface IDiggService {
    @FormUrlEncoded
    @POST("/vapp/action/del_digg/")
    Observable<DiggResponse> postCancelDiggRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/vapp/action/add_digg/")
    Observable<DiggResponse> postDoDiggRequest(@FieldMap Map<String, String> params);
}
