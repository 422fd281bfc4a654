/*
 * Declares the sticker endpoints as Retrofit-style methods. GET calls put their arguments in the
 * URL query, and POST calls send them as form fields. Collection list, trending, search, delete
 * and collect return an Observable. The tab list and the package sticker list return a MetricCall
 * and carry a SorakaMonitor annotation marking them as core calls of the emoticon module. The
 * nested Defaults class lets callers omit arguments by bit mask: it fills in "json" for format,
 * and null or empty values elsewhere, before calling the real method.
 */
package com.alvabex.emoticon.protocol;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.alvabex.lightrx.Observable;
import com.alvabex.soraka.metric.MetricCall;
import com.alvabex.soraka.metric.SorakaMonitor;

public interface EmoticonServiceApi {

    // Default-argument bridges: a set bit in mask means the matching argument takes its default value.
    final class Defaults {
        /**
         * Throws whenever superCall is non-null. Otherwise bit 1 of mask replaces format with
         * "json", and every other bit is ignored.
         */
        public static Observable<EmoticonCollectListResponse> getCollectEmoticonList(EmoticonServiceApi emoticonServiceApi, String format, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCollectEmoticonList");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            return emoticonServiceApi.getCollectEmoticonList(format);
        }

        /**
         * offset and limit have no mask bit and always pass through; bit 2 clears groupId to null.
         */
        public static Observable<StickerListResponse> getTrendingEmoticonList(EmoticonServiceApi emoticonServiceApi, String format, Long groupId, Integer offset, Integer limit, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTrendingEmoticonList");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            if ((mask & 2) != 0) {
                groupId = null;
            }
            return emoticonServiceApi.getTrendingEmoticonList(format, groupId, offset, limit);
        }

        /**
         * Bits 1, 2 and 4 cover format, groupId and keyword. With mask 5 a call gets format
         * "json", keeps its groupId and sends an empty keyword, while offset and limit pass
         * through unchanged.
         */
        public static Observable<StickerListResponse> getSearchEmoticonList(EmoticonServiceApi emoticonServiceApi, String format, Long groupId, String keyword, Integer offset, Integer limit, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearchEmoticonList");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            if ((mask & 2) != 0) {
                groupId = null;
            }
            if ((mask & 4) != 0) {
                keyword = "";
            }
            return emoticonServiceApi.getSearchEmoticonList(format, groupId, keyword, offset, limit);
        }

        /**
         * stickerIds is a single String with no default, so only bit 1 has any effect.
         */
        public static Observable<DeleteCollectResponse> deleteCollectEmoticon(EmoticonServiceApi emoticonServiceApi, String format, String stickerIds, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteCollectEmoticon");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            return emoticonServiceApi.deleteCollectEmoticon(format, stickerIds);
        }

        /**
         * Bit 4 sets stickerId, the third argument, to null; uri has no default and is passed as
         * given.
         */
        public static Observable<EmoticonCollectResponse> collectEmoticon(EmoticonServiceApi emoticonServiceApi, String format, String uri, Long stickerId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: collectEmoticon");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            if ((mask & 4) != 0) {
                stickerId = null;
            }
            return emoticonServiceApi.collectEmoticon(format, uri, stickerId);
        }

        /**
         * scene is a primitive int with no default and always goes through as given; only format
         * can be defaulted.
         */
        public static MetricCall<EmoticonTabResponse> getEmoticonTabList(EmoticonServiceApi emoticonServiceApi, String format, int scene, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEmoticonTabList");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            return emoticonServiceApi.getEmoticonTabList(format, scene);
        }

        /**
         * packageId is a boxed Long with no default bit, so whatever the caller passes, null
         * included, is sent.
         */
        public static MetricCall<PackageStickerListResponse> getPackagesStickerList(EmoticonServiceApi emoticonServiceApi, String format, Long packageId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPackagesStickerList");
            }
            if ((mask & 1) != 0) {
                format = "json";
            }
            return emoticonServiceApi.getPackagesStickerList(format, packageId);
        }
    }

    /**
     * format is the only query parameter for this list.
     */
    @GET("/vapp/sticker/collect_list/v1/")
    Observable<EmoticonCollectListResponse> getCollectEmoticonList(@Query("format") String format);

    /**
     * groupId, offset and limit are boxed types, so callers can pass null for any of them.
     */
    @GET("/vapp/sticker/trending/v1/")
    Observable<StickerListResponse> getTrendingEmoticonList(@Query("format") String format, @Query("group_id") Long groupId, @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("/vapp/sticker/search/v1/")
    Observable<StickerListResponse> getSearchEmoticonList(@Query("format") String format, @Query("group_id") Long groupId, @Query("keyword") String keyword, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Form-encoded POST, so format and sticker_ids travel in the request body rather than the URL.
     */
    @POST("/vapp/sticker/del_collect/v1/")
    @FormUrlEncoded
    Observable<DeleteCollectResponse> deleteCollectEmoticon(@Field("format") String format, @Field("sticker_ids") String stickerIds);

    @POST("/vapp/sticker/collect/v1/")
    @FormUrlEncoded
    Observable<EmoticonCollectResponse> collectEmoticon(@Field("format") String format, @Field("uri") String uri, @Field("sticker_id") Long stickerId);

    /**
     * Unlike the Observable endpoints, this one returns a MetricCall and is annotated for
     * monitoring as a core call.
     */
    @GET("/vapp/sticker/package/list/v1/")
    @SorakaMonitor(coreApi = true, descriptions = "请求服务端下发表情tab数据", moduleName = "emoticon")
    MetricCall<EmoticonTabResponse> getEmoticonTabList(@Query("format") String format, @Query("scene") int scene);

    @GET("/vapp/sticker/package/stickers/v1/")
    @SorakaMonitor(coreApi = true, descriptions = "请求服务端下发表情包表情列表数据", moduleName = "emoticon")
    MetricCall<PackageStickerListResponse> getPackagesStickerList(@Query("format") String format, @Query("package_id") Long packageId);
}
