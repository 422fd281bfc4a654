/*
 * Requests the signed-in user's profile, or binds a third-party platform account, and turns the
 * JSON reply into a UserInfo that is sent to a Handler. The constructor chosen sets the mode. The
 * four-argument one only fetches profile info. The other two bind, one with an authorization code
 * and one with an access token, uid and expiry. run picks a Retrofit GET or a form POST, reads the
 * reply's "message" field and, on "success", sends parseUserInfo's result. Every other outcome,
 * thrown exceptions included, ends in a single error message. Most methods first consult the
 * static __fixer_ly06__ field, and a non-null result from it replaces the method's own work.
 */
package com.ss.android.account.app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.sdk.account.controller.LayoutCarrier;
import com.bytedance.sdk.account.utils.CookieUtils;
import com.bytedance.sdk.account.utils.NetworkUtils;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.account.IAccountService;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.user.CommonUserAuthInfo;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ss.android.HttpResponse;
import com.ss.android.account.SpipeData;
import com.ss.android.token.TokenHeader;
import com.ss.android.token.TokenHeaderBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's info, or binds a third-party platform account, then reports to
 * handler: message 1001 carries a UserInfo in obj, the success flag in arg1 and requestCode in
 * arg2; message 1002 carries a result code in arg1, requestCode in arg2 and any error extras in
 * its data bundle.
 */
public class UserInfoThread extends AbsApiThread {
	/**
	 * Shared by all instances and read at the start of run and the parse helpers. When it is set
	 * and its call returns a result, that result is used and the normal body is skipped.
	 */
	private static volatile IFixer __fixer_ly06__;
	
	private static final String USERINFO_URL_HOST = "https://api.account.example";	
	private static final String USERINFO_PATH_INFO = "/2/user/info/";
	
	/**
	 * Holds the application context rather than the caller's context, so the instance does not
	 * keep an activity or similar short-lived context reachable.
	 */
	final Context context;

	final Handler handler;
	final int requestCode;

	/**
	 * Decides in run whether the request is a plain profile fetch or a bind POST built from the
	 * platform fields below.
	 */
	final boolean isPlatformBind;
	final String platform;
	final String accessToken;
	final String expiresIn;
	final String uid;
	final String code;
	/**
	 * These two are not final because the profile-fetch constructor never assigns them, leaving
	 * null and false.
	 */
	private String authToken;
	private boolean isSwitchBind;

	/**
	 * Passed back as arg1 on success, but only when run decides the success counts (see the
	 * successCode logic in run).
	 */
	final int successFlag;
	
	 /**
	  * Copied into the bind POST parameters after the built-in ones, so a key here overrides a
	  * built-in parameter with the same name. Values are added without Uri encoding.
	  */
	 final Map<String, String> extraParams;
	
	/**
	 * Profile-fetch mode. No platform data is set, so run issues a GET only if the user is already
	 * logged in. Otherwise it goes straight to the error message with the default code 18.
	 */
	public UserInfoThread(Context context, Handler handler, int requestCode, int successFlag) {
		super();
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.requestCode = requestCode;
		this.isPlatformBind = false;
		this.platform = null;
		this.accessToken = null;
		this.expiresIn = null;
		this.uid = null;
		this.code = null;
		this.successFlag = successFlag;
		this.extraParams = null;
		SpipeData.uploadEventTest("account_check","UserInfoThread 1");
	}

	/**
	 * Bind mode using an authorization code. accessToken, expiresIn and uid stay null, so only
	 * "code" and the other non-empty values reach the POST.
	 */
	public UserInfoThread(Context context, Handler handler, int requestCode,
			String platform, String code, int successFlag, String authToken, boolean isSwitchBind, Map<String, String> extraParams) {
		super();
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.requestCode = requestCode;
		this.isPlatformBind = true;
		this.platform = platform;
		this.accessToken = null;
		this.expiresIn = null;
		this.uid = null;
		this.code = code;
		this.successFlag = successFlag;
		this.isSwitchBind = isSwitchBind;
		this.authToken = authToken;
		this.extraParams = extraParams;
		SpipeData.uploadEventTest("account_check","UserInfoThread 3");
	}

	/**
	 * Bind mode using an access token, expiry and uid instead of a code.
	 */
	public UserInfoThread(Context context, Handler handler, int requestCode,
			String platform, String accessToken, String expiresIn, String uid,
			int successFlag, String authToken, boolean isSwitchBind, Map<String, String> extraParams) {
		super();
		this.context = context.getApplicationContext();
		this.handler = handler;
		this.requestCode = requestCode;
		this.isPlatformBind = true;
		this.platform = platform;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
		this.uid = uid;
		code = null;
		this.successFlag = successFlag;
		this.isSwitchBind = isSwitchBind;
		this.authToken = authToken;
		this.extraParams = extraParams;
		SpipeData.uploadEventTest("account_check","UserInfoThread 2");
	}

	/**
	 * Plain result holder filled by parseUserInfo. Fields default to Java defaults when the JSON
	 * lacks the key.
	 */
	public static class UserInfo {
		private static volatile IFixer __fixer_ly06__;
		public String name;
		public int gender;
		public String screenName;
		public String description;
		public boolean isGenerated;

		public String avatarUrl;

        /**
         * Stays null until parseAuthVerifyInfo or setAvatarInfo runs. getAvatarInfo keeps its URL
         * in step with avatarUrl.
         */
        private AvatarInfo avatarInfo;

        public long userId;

        public String secUserId;

		public String sessionKey;
		
		public boolean isNewUser;
		
		public boolean isUserVerified;
		
		public boolean isRecommendAllowed;
		
		public String recommendHintMessage;
		
		/**
		 * Keyed by platform name. For each name it holds the most recently modified binding, plus
		 * the mobile entry when a number is present.
		 */
		public final Map<String, PlatformItem> platformItems = new HashMap<String, PlatformItem>();
		
		public long mediaId;
		
		public CommonUserAuthInfo userAuthInfo;
			
		public long mediaUid;
		
		public String mediaAvatarUrl;
		
		public String mediaName;

		public UserInfo() {
			super();
		}

		public String getAvatarUrl() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getAvatarUrl", "()Ljava/lang/String;", this, new Object[0]);
                if (result != null) {
                    return (String) result.value;
                }
            }
            return avatarUrl;
        }
        public void setAvatarInfo(AvatarInfo avatarInfo) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this,
                    new Object[]{avatarInfo}) != null) {
                return;
            }
            this.avatarInfo = avatarInfo;
        }

        public void setAvatarUrl(String avatarUrl) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) != null) {
                return;
            }
            this.avatarUrl = avatarUrl;
        }

        /**
         * Always replaces avatarInfo with a new object built from the current avatarUrl, even when
         * jsonStr is empty, so avatarUrl must be set first. Malformed JSON leaves the new object
         * with only its URL.
         */
        public void parseAuthVerifyInfo(String jsonStr) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null
                    && fixer.fix("parseAuthVerifyInfo", "(Ljava/lang/String;)V", this, new Object[]{jsonStr}) != null) {
                return;
            }
            AvatarInfo info = new AvatarInfo(avatarUrl, null);

            setAvatarInfo(info);

            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                info.setApproveUrl(jsonObject.optString("auth_v_icon"));
                info.setAuthV(jsonObject.optString("auth_v"));
            } catch (JSONException e) {
                if (Logger.debug()) {
                    Logger.e(StackTraces.getStackTrace(e));
                }
            }
        }

        /**
         * Returns null until an AvatarInfo has been set. If avatarUrl changed after that, the
         * stored object's URL is updated to match before it is returned.
         */
        public AvatarInfo getAvatarInfo() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this,
                        new Object[0]);
                if (result != null) {
                    return (AvatarInfo) result.value;
                }
            }
            if (avatarInfo != null && !StringUtils.equal(avatarInfo.getAvatarUrl(), getAvatarUrl())) {
                avatarInfo.setAvatarUrl(getAvatarUrl());
            }

            return avatarInfo;
        }

	}

	/**
	 * Maps the "data" object of a reply onto a new UserInfo. Missing optional keys give empty
	 * strings, zero or false. A "connects" entry without a "platform" key makes getString throw,
	 * which run turns into an error result.
	 */
	public static UserInfo parseUserInfo(JSONObject data) throws Exception {
		IFixer fixer = __fixer_ly06__;
		if (fixer != null) {
			FixerResult result = fixer.fix("parseUserInfo",
					"(Lorg/json/JSONObject;)Lcom/ss/android/account/app/UserInfoThread$UserInfo;", null,
					new Object[]{data});
			if (result != null) {
				return (UserInfo) result.value;
			}
		}
		UserInfo info = new UserInfo();
		info.name = data.optString("name");
		info.gender = data.optInt("gender");
		info.screenName = data.optString("screen_name");
		info.description = data.optString("description");
		info.isGenerated = data.optBoolean("is_generated");
		// Must run before parseAuthVerifyInfo, which copies avatarUrl into the AvatarInfo it
		// creates.
		info.setAvatarUrl(data.optString("avatar_url"));
        info.parseAuthVerifyInfo(data.optString("auth_verified_info"));
        info.userId = data.optLong("user_id", 0);
        info.secUserId = data.optString("sec_user_id");
		// An explicit empty-string fallback, so sessionKey is never null even when the key is
		// absent.
		info.sessionKey = data.optString("session_key", "");
		info.isUserVerified = data.optBoolean("user_verified");
		// Any non-zero value counts as true, for example 2 as well as 1. The next line applies the
		// same rule.
		info.isNewUser = data.optInt("new_user") != 0;
		info.isRecommendAllowed = data.optInt("is_recommend_allowed") == 0 ? false : true;
		info.recommendHintMessage = data.optString("recommend_hint_message");
        /* the bound mobile number is kept as a platform item */

        String mobile = data.optString("mobile");
        // MOBILE is a shared static item, so its nickname is overwritten on every parse. It enters
        // this user's map only when the number is non-empty.
        PlatformItem.MOBILE.mNickname = mobile;
        if (!TextUtils.isEmpty(mobile)) {
            info.platformItems.put(PlatformItem.MOBILE.mName, PlatformItem.MOBILE);
        }
		JSONArray array = data.optJSONArray("connects");
		if(array != null){
			int len = array.length();
			long now = System.currentTimeMillis();
			for(int i = 0; i < len; i++){
				JSONObject object = array.getJSONObject(i);
				String platformName = object.getString("platform");
				if(platformName == null || platformName.length() == 0) continue;
				// The result is stored under "aweme", so an "aweme_v2" entry and an "aweme" entry
				// compete for the same map slot.
				if(platformName.equalsIgnoreCase("aweme_v2")){
					platformName = "aweme";
				}
				PlatformItem item = new PlatformItem(platformName, 0, 0);
				item.mNickname = object.optString("platform_screen_name");
				item.mAvatar = object.optString("profile_image_url");
				item.mPlatformUid = object.optString("platform_uid");
				long expireIn = object.optLong("expires_in");
				item.mModifyTime = object.optLong("modify_time");
				// expires_in is in seconds. For example, 3600 gives an mExpire of now plus
				// 3,600,000 ms. A zero or negative value leaves mExpire at the constructor's
				// value, while mExpireIn still records the raw number.
				if(expireIn > 0){
					item.mExpire = now + expireIn * 1000;
				}
				item.mExpireIn = expireIn;

				/** 用modify_time来判断哪一个是最近绑定的 */
				PlatformItem existedItem = info.platformItems.get(platformName);
				// A later entry replaces an earlier one for the same platform when the earlier has
				// no positive modify_time, or when the later's modify_time is at least as large.
				// Times 100 then 50 keep the first; 100 then 100 keep the second.
				if (null == existedItem || existedItem.mModifyTime <= 0 ||
						existedItem.mModifyTime <= item.mModifyTime) {
					info.platformItems.put(platformName, item);
				}
			}
		}

		JSONObject mediaObject = data.optJSONObject("media");

		if (null != mediaObject) {
			info.mediaAvatarUrl = mediaObject.optString("avatar_url");
			info.mediaUid = mediaObject.optLong("id");
			info.mediaName = mediaObject.optString("name");
		}

		// Read from the top-level object, unlike mediaUid, which comes from the nested "media"
		// object.
		info.mediaId = data.optLong("media_id");

		extractUserAuthInfo(data, info);

		return info;
	}

	/**
	 * Returns the same UserInfo it was given. A null argument returns info unchanged, and an
	 * absent "user_auth_info" key leaves any earlier userAuthInfo untouched.
	 */
	public static UserInfo extractUserAuthInfo(final JSONObject data, UserInfo info) {
		IFixer fixer = __fixer_ly06__;
		if (fixer != null) {
			FixerResult result = fixer.fix("extractUserAuthInfo",
					"(Lorg/json/JSONObject;Lcom/ss/android/account/app/UserInfoThread$UserInfo;)Lcom/ss/android/account/app/UserInfoThread$UserInfo;",
					null, new Object[]{data, info});
			if (result != null) {
				return (UserInfo) result.value;
			}
		}
		if (data == null || info == null) {
			return info;
		}

		try {
			if (!data.has("user_auth_info")) {
				return info;
			}

			// Cleared once the key exists, so an empty value or JSON that fails to parse leaves
			// userAuthInfo null rather than stale.
			info.userAuthInfo = null;

			final String authInfoString = data.optString("user_auth_info", "");

			if (!TextUtils.isEmpty(authInfoString)) {
				info.userAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(authInfoString));
			}
		} catch (JSONException e) {
			// do nothing
		}

		return info;
	}

	/**
	 * Runs the request synchronously and posts exactly one message: message 1001 on a "success"
	 * reply, otherwise message 1002 carrying resultCode and any bundle extras collected on the
	 * way.
	 */
	@Override
	public void run() {
		IFixer fixer = __fixer_ly06__;
		if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
			return;
		}
	    // The error code reported when nothing more specific is set, for example when no request
	    // is made or the reply is empty or unrecognized.
	    int resultCode = 18;
        Bundle bundle = new Bundle();
		try {
			Call<String> userInfoCall = null;
			String url = null;
			StringBuilder sbUrl = new StringBuilder();
			boolean preLoginStatus = SpipeData.instance().isLogin();
			int isWapBind = 0;
			String tempBindUrl = SpipeData.SSO_CALLBACK_URL_BIND;
            Map<String, String> params = new HashMap<String, String>();
            // isSwitchBind is only ever true together with isPlatformBind, so this branch is the
            // profile-fetch mode.
            if (!isSwitchBind && !isPlatformBind) {
                /** 调用获取用户信息的API. */
                if (preLoginStatus) {
                    // The query value is the string form of preLoginStatus, which is always "true"
                    // here because this line runs only when logged in.
                    userInfoCall = RetrofitUtils.createSsService(USERINFO_URL_HOST, IGetUserInfo.class)
                            .getUserInfo(preLoginStatus + "");
                    url = USERINFO_PATH_INFO;
                }
            }else {
                // Binding while logged out switches to the login callback URL and marks the
                // attempt so that a success is recorded as a wap login.
                if (isPlatformBind && !SpipeData.instance().isLogin()) {
                    isWapBind = 1;
                    tempBindUrl = SpipeData.SSO_CALLBACK_URL_LOGIN;
                }
                /** 如果是换绑 那么换绑URL*/
                url = isSwitchBind ? SpipeData.SSO_SWITCH_BIND : tempBindUrl;

                sbUrl.append(url);

                // Only the fixed parameters are Uri-encoded here. extraParams values further down
                // are put in as given.
                params.put("platform", Uri.encode(platform));

                String platformAppId = SpipeData.instance().getThirdPlatformId(platform);
                if (!StringUtils.isEmpty(platformAppId)) {
                    params.put("platform_app_id", platformAppId);
                }
                if (!StringUtils.isEmpty(accessToken)) {
                    params.put("access_token", Uri.encode(accessToken));
                }
                if (!StringUtils.isEmpty(expiresIn)) {
                    params.put("expires_in", Uri.encode(expiresIn));
                }

                if (!StringUtils.isEmpty(uid)) {
                    params.put("uid", Uri.encode(uid));
                }

                if (!StringUtils.isEmpty(code)) {
                    params.put("code", Uri.encode(code));
                }

                if (!TextUtils.isEmpty(authToken)) {
                    params.put("auth_token", Uri.encode(authToken));
                }

                if (extraParams != null && !extraParams.isEmpty()) {
                    for (String key : extraParams.keySet()) {
                        if (!StringUtils.isEmpty(key)) {
                            params.put(key, extraParams.get(key));
                        }
                    }
                }
            }

            // a logged-out user without a platform bind has nothing to request
            if (isSwitchBind || isPlatformBind || preLoginStatus) {
			String token = TokenHeaderBuilder.getToken();

			// Read only for the diagnostic events below, which log whether token and session are
			// present, never their values.
			String sessionId = CookieUtils.getCookieValue(USERINFO_URL_HOST, "sessionid");

			SpipeData.uploadEventTest("account_check_user_request","UserInfoThreaduser preLoginStatus = " + preLoginStatus + " path = " + url
					+ " token = " + (TextUtils.isEmpty(token) ? "empty" : "present")
					+ " session = " + (TextUtils.isEmpty(sessionId) ? "empty" : "present"));

			String response = null;

			List<Header> headers = null;

			// Response headers are captured only on the GET path, so a session expiry seen through
			// the POST path passes an empty header list.
			if (userInfoCall != null) {
				SsResponse<String> ssResponse = userInfoCall.execute();
				response = ssResponse.body();
				headers = ssResponse.headers();
			} else {
                // A null HttpResponse leaves response null, which falls through to the error
                // message with code 18.
                HttpResponse res = NetworkUtils.executePost(4096, sbUrl.toString(),
                        params, null);
                if (res != null) {
                    response = res.getBody();
                }
            }

			// An empty or missing body skips parsing, and the error message goes out with the
			// default code.
			if(response != null && response.length() != 0){
				JSONObject json = new JSONObject(response);

				SpipeData.uploadEventTest("account_check_user_response", "UserInfoThreaduser info response " + json.optString("message") + " header = " + (CollectionUtils.isEmpty(headers) ? "empty" : "present") + " preLoginStatus = " + preLoginStatus
						+ " token = " + (TextUtils.isEmpty(token) ? "empty" : "present")
						+ " session = " + (TextUtils.isEmpty(sessionId) ? "empty" : "present"));
				
				String message = json.getString("message");
				if("error".equals(message)){
					JSONObject data = json.getJSONObject("data");
                    // Expiry sets 105 in every mode, but the session-expired callback fires only
                    // when the user was logged in before the request.
                    if ("session_expired".equals(data.optString("name"))) {
                        resultCode = 105;
                        if (preLoginStatus) {
                            List<TokenHeader> tokenHeaders = new ArrayList<>();
                            // Converts the transport headers into TokenHeader pairs and skips null
                            // entries, so the expiry callback sees exactly what came back with the
                            // failing GET.
                            if (!CollectionUtils.isEmpty(headers)) {
                                for (Header headerImpl : headers) {
                                    if (headerImpl != null) {
                                        tokenHeaders.add(new TokenHeader(headerImpl.getName(), headerImpl.getValue()));
                                    }
                                }
                            }
                            SpipeData.uploadEventTest("account_check_user_expired", "UserInfoThreaduser info response " + json + " header = " + (CollectionUtils.isEmpty(headers) ? "empty" : "present") + " preLoginStatus = " + preLoginStatus);
                            TokenHeaderBuilder.onSessionExpired(url, tokenHeaders, false, null);
                        }
                    } else if (isPlatformBind && "connect_switch".equals(data.optString("name"))) {
                        // 换绑时，如果存在已绑定的情况
                        resultCode = 111;
                        // These extras travel in the 1002 message's data bundle for the caller to
                        // show the conflict dialog and retry with the returned auth token.
                        bundle.putString("bundle_error_tip", data.optString("description"));
                        bundle.putString("extra_confirm_bind_exist_tips", data.optString("dialog_tips"));
                        bundle.putString("extra_auth_token", data.optString("auth_token"));
                    } else if (2001 == data.optInt("error_code")) {
                        // Only the profile_key is forwarded. An error whose name and code match
                        // none of these branches keeps code 18 and an empty bundle.
                        resultCode = 2001;
                        bundle.putString("profile_key", data.optString("profile_key"));
                    } else if (SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR == data.optInt("error_code")) {
                        // Both the code and the server's token are passed on in the bundle for the
                        // caller to handle.
                        resultCode = SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR;
                        bundle.putInt("error_code", data.optInt("error_code"));
                        bundle.putString("token", data.optString("token"));
                    }
				}else if(!"success".equals(message)){
					// Any message other than "error" or "success" is only logged, then reported as
					// an error with the default code.
					Logger.w("snssdk", "user_info status: " + message);
				} else {
				
				/** 未登录时通过第三方平台登录，记为wap登录 */
				if(isWapBind == 1) {
					// Clears the stored login state before recording "wap_login" as the login
					// method.
					LayoutCarrier.getInstance(context).clear();
					LayoutCarrier.getInstance(context).setLoginMethod("wap_login");
				}
				
				UserInfo info = parseUserInfo(json.getJSONObject("data"));
				int successCode = 0;
				// A plain profile fetch always reports successFlag. A bind reports it only when
				// the reply's "new_platform" is the string "1", otherwise 0, so rebinding an
				// existing platform still succeeds but with arg1 of 0.
				if (!isPlatformBind || "1".equals(json.optString("new_platform"))) {
					successCode = successFlag;
				}
				
                Message msg = handler.obtainMessage(1001);
                msg.obj = info;
                msg.arg1 = successCode;
                msg.arg2 = requestCode;
                handler.sendMessage(msg);
				return;
				}
			}
            }
		} catch(Throwable e){
            // Any Throwable, including JSON errors from getString or getJSONObject and network
            // failures, is turned into a result code by the account service. Bundle extras set
            // before the throw are still sent.
            resultCode = ServiceManager.getService(IAccountService.class).getAccountDepend().checkApiException(context, e);
            SpipeData.uploadEventTest("account_check_exception", "UserInfoThreadThrowable error = " + resultCode, e);
		}
		
		SpipeData.uploadEventTest("account_check_error", "UserInfoThreadsend  MSG_USERINFO_ERROR msg error = " + resultCode, new Exception());
		
		// Reached by every path except the success return, so the handler gets exactly one message
		// per run.
		Message msg = handler.obtainMessage(1002);
		msg.arg1 = resultCode;
		msg.arg2 = requestCode;
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * Retrofit interface resolved against USERINFO_URL_HOST. The GET path is USERINFO_PATH_INFO,
	 * and the query key is "abc".
	 */
	public interface IGetUserInfo {
		@GET(USERINFO_PATH_INFO)
		Call<String> getUserInfo(@Query("abc") String urlString);
	}
	
}
