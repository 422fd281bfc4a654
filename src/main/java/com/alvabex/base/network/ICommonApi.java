/*
 * Declares a Retrofit-style service interface for generic HTTP calls in which every call supplies
 * its full URL, a header list and a maximum response length, so there are no fixed paths.
 * ServiceFactory.createService builds instances of it and caches them by base URL. The methods
 * differ in verb, in body encoding (query map, form fields, prebuilt typed bytes or a Gson
 * JsonObject), and in whether the response is streamed, returned as raw TypedInput or read into a
 * String.
 */
package com.alvabex.base.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface ICommonApi {

    @GET
    @Streaming
    Call<TypedInput> getStream(@AddCommonParam boolean addCommonParam, @MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @GET
    Call<TypedInput> getRawPb(@AddCommonParam boolean addCommonParam, @MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    /**
     * The form POST variants send fieldMap in the body with encode = true. Their queryMap carries
     * no encode flag, unlike the GET variants.
     */
    @FormUrlEncoded
    @POST
    @Streaming
    Call<TypedInput> postStream(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queryMap, @FieldMap(encode = true) Map<String, String> fieldMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @FormUrlEncoded
    @POST
    Call<TypedInput> postRawPb(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queryMap, @FieldMap(encode = true) Map<String, String> fieldMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    /**
     * Both pb-data methods send a caller-built TypedOutput body unchanged. Only postPbData streams
     * the response.
     */
    @POST
    Call<TypedInput> postPbDataNoStream(@MaxLength int maxLength, @Url String url, @Body TypedOutput typedOutput, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    @POST
    @Streaming
    Call<TypedInput> postPbData(@MaxLength int maxLength, @Url String url, @Body TypedOutput typedOutput, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    /**
     * postData, get and postForm return the body as a String and take an add-common-param flag
     * instead of an extra-info object.
     */
    @POST
    Call<String> postData(@MaxLength int maxLength, @Url String url, @Body TypedOutput typedOutput, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    /**
     * The JsonObject is sent as the request body, alongside encoded query parameters.
     */
    @POST
    Call<String> doPostContentType(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap, @Body JsonObject jsonObject, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @GET
    Call<String> get(@MaxLength int maxLength, @Url String url, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    @FormUrlEncoded
    @POST
    Call<String> postForm(@MaxLength int maxLength, @Url String url, @FieldMap Map<String, String> fieldMap, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    @FormUrlEncoded
    @POST
    Call<String> doPost(@MaxLength int maxLength, @Url String url, @QueryMap Map<String, String> queryMap, @FieldMap(encode = true) Map<String, String> fieldMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);
}
