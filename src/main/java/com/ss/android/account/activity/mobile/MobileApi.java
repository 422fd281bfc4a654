package com.ss.android.account.activity.mobile;

import android.content.Context;

/**
 * The older mobile-number API of the account screens; what remains of it is the shape of its
 * answers.
 */
public class MobileApi {
    /**
     * What a mobile request answered: its error code, message and the prompt to show.
     */
    public static class MobileQueryObj {
        public int errorCode;
        public String errorMessage;
        public String prompt;
        public String url;

        public MobileQueryObj(int type) {
        }
    }

    /**
     * What asking for an SMS code answered (the number, the captcha, the retry time and the
     * server's other fields, copied one by one from the SDK's answer).
     */
    public static class SendCodeQueryObj extends MobileQueryObj {
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;
        public String l;
        public String m;
        public String n;

        public SendCodeQueryObj(String mobile, String captcha, int type) {
            super(type);
            this.a = mobile;
            this.b = captcha;
            this.c = type;
        }
    }

    final Context context;

    public MobileApi(Context context) {
        this.context = context;
    }
}
