// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); a check request carrying the server's decision.
package com.bytedance.bdturing.sms;

public class j {
    public final String decision;

    public j(String decision) {
        this.decision = decision;
    }
}
