// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); a check request.
package com.bytedance.bdturing.sms;

public class j {
    public j(String decision) {
    }
}
