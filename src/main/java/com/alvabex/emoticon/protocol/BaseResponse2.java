package com.alvabex.emoticon.protocol;

/** The base_resp under the name the list responses use; the same fields as BaseResponse. */
public class BaseResponse2 extends BaseResponse {
}
