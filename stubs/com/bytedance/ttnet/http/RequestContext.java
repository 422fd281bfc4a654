// Stands in for the vendor TTNet RequestContext (no registry serves it): per-request options the
// caller passes as @ExtraInfo, and what the stack reports back (response headers, sign check).
package com.bytedance.ttnet.http;

import org.json.JSONObject;

public class RequestContext {
    /** Send over http even when the URL says https. */
    public boolean force_no_https;
    /** Copy the response headers into {@link #headers}. */
    public boolean need_header;
    public boolean using_https = true;
    /** Whole-call timeout in milliseconds (0: the client's default). */
    public int protect_timeout;
    public JSONObject headers;
    public String ss_sign;
    public String local_sign;
    public boolean body_is_json;
    public long decode_time;
    public int cdn_request_num;
    public int https_to_http;
    /** Failed https attempts of this call. */
    public int https_fail_times;
}
