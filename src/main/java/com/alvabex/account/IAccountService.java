/*
 * Declares an account service covering login and logout, binding and unbinding mobile numbers and
 * third-party accounts, identity verification, profile editing dialogs, token and ticket
 * retrieval, and access to account data through ISpipeData and IAccountManager. It declares no
 * fields; results reach the caller through return values, an Observable, Message objects or
 * listener and callback arguments.
 */
package com.alvabex.account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.frameworks.baselib.network.dispatcher.ApiThread;
import com.alvabex.account.bean.ZhimaQueryResponse;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.IAccountDialogBindingCalback;
import com.alvabex.account.protocol.IAuthListener;
import com.alvabex.account.protocol.IBindThirdPartListener;
import com.alvabex.account.protocol.ICheckPerfectUserInfoCallback;
import com.alvabex.account.protocol.ICheckPerfectUserInfoOnTabMineCallback;
import com.alvabex.account.protocol.IGetPhoneInfoCallBack;
import com.alvabex.account.protocol.IGetPhoneTokenAndMaskCallBack;
import com.alvabex.account.protocol.IMobileApi;
import com.alvabex.account.protocol.ITwiceVerifyCallBack;
import com.alvabex.account.protocol.LogoutMessageEvent;
import com.alvabex.framework.ui.TitleBarActivity;
import com.alvabex.framework.ui.TransAnimActivity;
import com.alvabex.lightrx.Observable;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public interface IAccountService {
   Fragment buildAccountFragment();

   /**
    * Unlike most members here, the unbind is handed back as an ApiThread object built from the
    * Context, Handler and platform name.
    */
   ApiThread buildUnbindThread(Context context, Handler handler, String platform);

   /**
    * Wraps a user-info JSONObject into an android.os.Message, the same type
    * ISpipeData.onUserInfoRefreshed(Message) accepts.
    */
   Message buildUserInfoRefreshMessasge(JSONObject json);

   void changeBindMobile(Context context, String mobile);

   void changeSimStateAndConnectivityReceiverStatus(boolean enable);

   void checkPerfectUserInfoOnComment(Context context, ICheckPerfectUserInfoCallback callback);

   void checkPerfectUserInfoOnTabMine(Context context, ICheckPerfectUserInfoOnTabMineCallback callback);

   boolean checkShowEditProfileDialog(Context context, String source, boolean show);

   TipsViewHost createPerfectUserInfoTipsTabMineHelper();

   View createPerfectUserInfoTipsViewOnCommentList(Context context, ViewGroup parent, boolean attach);

   View createPerfectUserInfoTipsViewOnMineTab(Context context, ViewGroup parent, int style);

   void dismissVerifyDialog();

   /**
    * Returns an Activity class, not an instance, bounded by TitleBarActivity;
    * getAuthorizeActivityClass below has the same bound.
    */
   Class<? extends TitleBarActivity> getAccountActivityClass();

   AccountDepend getAccountDepend();

   String getAccountPerfectTipsButtonInfo();

   String getAccountPerfectTipsInfo();

   IAccountManager getAccoutManager();

   Class<? extends TitleBarActivity> getAuthorizeActivityClass();

   ISpipeData getISpipeData();

   void getPhoneInfo(IGetPhoneInfoCallBack callback);

   /**
    * Takes two JSON objects, params and extra, and returns nothing directly; the token and mask
    * arrive through the callback.
    */
   void getPhoneTokenAndMask(JSONObject params, JSONObject extra, IGetPhoneTokenAndMaskCallBack callback);

   /**
    * The query result arrives as an Observable of ZhimaQueryResponse for the given long id rather
    * than through a callback.
    */
   Observable<ZhimaQueryResponse> getQueryObservable(long id);

   void getTrustLoginTicket();

   /**
    * The five numbered verify getters and the unnumbered one after them all return
    * TransAnimActivity subclasses.
    */
   Class<? extends TransAnimActivity> getUserVerifyActivity0Class();

   Class<? extends TransAnimActivity> getUserVerifyActivity1Class();

   Class<? extends TransAnimActivity> getUserVerifyActivity2Class();

   Class<? extends TransAnimActivity> getUserVerifyActivity3Class();

   Class<? extends TransAnimActivity> getUserVerifyActivity4Class();

   Class<? extends TransAnimActivity> getUserVerifyActivityClass();

   String getWeChatPlatform();

   void initAccountGlobalSetting();

   boolean isDouyinAppSupportAuthorization();

   boolean isLoginPanelShowing();

   void multipleDeviceLogout(LogoutMessageEvent event);

   void onUpdateAppSettings(JSONObject settings);

   void openLoginDialog(FragmentActivity activity, @LoginDialogAnimStyle int animStyle, LogParams logParams, OnLoginFinishCallback callback);

   void openLoginDialog(FragmentActivity activity, @LoginDialogAnimStyle int animStyle, LogParams logParams, PanelModel panelModel, OnLoginFinishCallback callback);

   void queryShareAccount(Context context, String source, LoginCompleteListener listener);

   void setAuthorizeActivityOutsideCallBack(IAuthListener listener);

   void setBindThirdPartOutsideCallback(IBindThirdPartListener listener);

   /**
    * The overload without a Bundle takes no extras; the upload-video variants below follow the
    * same pair pattern.
    */
   void showBindingMobileDialog(Activity activity, Bundle extras, IAccountDialogBindingCalback callback);

   void showBindingMobileDialog(Activity activity, IAccountDialogBindingCalback callback);

   void showChooseBgImgDialog(Activity activity, Map<String, String> params);

   void showChoosePicDialogAndModifyAvatar(FragmentActivity activity, JSONObject params, AccountChangeListener listener);

   void showCoreSceneLoginGuideIfNeeded(LoginParams.SubEnterSource subEnterSource);

   void showEditDescDialog(FragmentActivity activity, JSONObject params, AccountChangeListener listener, String text, Boolean enabled);

   void showEditNameDialog(FragmentActivity activity, JSONObject params, AccountChangeListener listener, String text, Boolean enabled);

   void showUploadVideoBindingMobileDialog(Activity activity, Bundle extras, IAccountDialogBindingCalback callback);

   void showUploadVideoBindingMobileDialog(Activity activity, IAccountDialogBindingCalback callback);

   void showVerifyDialog(Activity activity, String message, LoginResultListener listener);

   void startTwiceVerify(Activity activity, String scene, String info, ITwiceVerifyCallBack callback);

   void startUserVerifyActivity(Context context, Bundle extras);

   void thirdLoginInvalidateInit();

   /**
    * onLogout is a Kotlin Function0 returning Unit, so Java implementations supply invoke(); force
    * is a separate flag.
    */
   void tryLogout(Activity activity, boolean force, Function0<Unit> onLogout);

   boolean isDefaultAvatar(String avatarUrl);

   boolean isQQInstalled(Context context);

   boolean isWeixinInstalled(Context context);

   void accountLoginInit(Application application);

   /**
    * The bindMobile overloads mirror openLoginDialog: the second adds a PanelModel between source
    * and listener.
    */
   void bindMobile(FragmentActivity activity, int source, LoginStateListener listener);

   void bindMobile(FragmentActivity activity, int source, PanelModel panelModel, LoginStateListener listener);

   IMobileApi buildMobileApi(Context context);

   Message buildMessage(Message message);

   /**
    * Returns header names mapped to values, chosen for the given URL string.
    */
   Map<String, String> getTokenHeaderMap(String url);

   void initAndStartAuthTokenInitHelper(Application application);

   /**
    * Two logout entry points: one without arguments and one tagged with a source string, like
    * ISpipeData.logout(String).
    */
   void loginOut();

   void loginOut(String source);

   void modifyAvatar(Context context, JsonResultCallback callback);

   void modifyPhone(Context context, JsonResultCallback callback);

   /**
    * modifyAvatar, modifyPhone and modifyUerInfo share one shape: a Context goes in and a
    * JsonResultCallback receives the outcome.
    */
   void modifyUerInfo(Context context, JsonResultCallback callback);
}
