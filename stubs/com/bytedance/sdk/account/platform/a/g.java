// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); an authorisation request to the Douyin app,
// built with its inner builder a (scopes, optional scopes, extra parameters, state, the activity
// the answer returns to); no Douyin app answers here, so it keeps none of them.
package com.bytedance.sdk.account.platform.a;

import android.os.Bundle;

import java.util.Set;

public class g {
    public class a {
        public a a(Set<String> scopes) {
            return this;
        }

        public a b(Set<String> optional) {
            return this;
        }

        public a a(Bundle params) {
            return this;
        }

        public a a(String state) {
            return this;
        }

        public a b(String activity) {
            return this;
        }

        public g a() {
            return g.this;
        }
    }
}
