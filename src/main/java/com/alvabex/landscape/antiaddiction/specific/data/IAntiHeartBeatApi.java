/*
 * Declares a form-encoded POST to the heartbeat settings path that sends use_time and returns the
 * response body as a String.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

public interface IAntiHeartBeatApi {
   @FormUrlEncoded
   @POST("/vapp/settings/custom/heartbeat/")
   Call<String> requestHeartBeat(@Field("use_time") long useTime);
}
