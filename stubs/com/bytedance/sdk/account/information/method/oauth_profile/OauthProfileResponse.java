// Stand-in for the account SDK (outside code, no registry serves it); the profile a third-party authorisation code
// gave (the fields are ApiBase's).
package com.bytedance.sdk.account.information.method.oauth_profile;

public class OauthProfileResponse extends com.bytedance.sdk.account.api.model.ApiBase {
}
