// Stand-in for the account SDK (outside code, no registry serves it); what asking for an SMS code
// answered, in the SDK's field names. Read from the passport answer: a the number, c the code
// type, e the seconds before a resend (retry_time), d the web page to continue on (next_url, for
// error 1057), mConfirmSwitchBindTips the prompt shown when the number already belongs to another
// user (error 1001); the other letters are unused by this stand-in.
package com.bytedance.sdk.account.mobile.query;

import org.json.JSONObject;

public class SendCodeQueryObj extends MobileQueryObj {
    public String a;
    public String b;
    public int c;
    public String d;
    public int e;
    public String f;
    public int g;
    public String j;
    public String k;
    public String r;
    public String s;
    public String t;
    public String mConfirmSwitchBindTips;

    @Override
    public void fill(JSONObject json) {
        super.fill(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data == null) {
            return;
        }
        a = data.optString("mobile", a);
        e = data.optInt("retry_time", e);
        d = data.optString("next_url", d);
        mConfirmSwitchBindTips = data.optString("confirm_switch_bind_tips", mConfirmSwitchBindTips);
    }
}
