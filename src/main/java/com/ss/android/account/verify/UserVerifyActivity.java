/*
 * Runs the real-name verification screen, which collects a name and an ID number and hands input
 * checks and network work to a VerifyContract presenter. start() builds the intent and init()
 * reads its extras, creates the presenter and wires the views to it. A confirm click asks the
 * presenter for a verification URL, which onAliVerifyUrlSuccess opens in another app. When the
 * user comes back, onResume asks the presenter for the outcome, and onPollingVerifyStatus returns
 * it to the caller as RESULT_OK with extras, logs events and closes the screen.
 */
package com.ss.android.account.verify;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.utils.KeyboardUtils;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.framework.ui.TitleBarActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UserVerifyActivity extends TitleBarActivity implements VerifyContract.VerifyView {
  /**
   * When set, every method of this class hands its call and arguments to this object first and
   * skips its own body if the result is non-null; each anonymous listener holds its own field of
   * the same name.
   */
  private static volatile IFixer __fixer_ly06__;
  public static String pageTypeKey = "page_type";
  /**
   * The two track keys are copied by start() and read in init(); the two result keys below name
   * the extras of the result intent built in onPollingVerifyStatus.
   */
  public static String trackSourceKey = "track_source";
  public static String trackTypeKey = "track_type";
  public static String resultParamKey = "vertify_result_param";
  public static String paramTypeKey = "vertify_param_type";

  private EditText nameInput;
  private EditText cardInput;
  private TextView confirmButton;
  private TextView linkView;
  private ProgressBar progressBar;
  /**
   * Created in init(); supplies the text watchers and the confirm listener, and decides in
   * onResume whether to poll.
   */
  private VerifyContract.VerifyPresenter presenter;

  /**
   * Read from the intent in init(); when empty, none of the enter_from based events are logged.
   */
  String enterFrom;

  /**
   * Only ever compared as "literal".equals(certificationType), so a null read from the intent
   * simply matches no branch.
   */
  private String certificationType = ""; //根据该标记区分弹窗来源，分发不同结果
  private String trackSource;
  private String trackType;

  /**
   * Launches the screen from any context. A non-Activity context is swapped for the top Activity
   * from ActivityStack when one exists. If the context is still not an Activity,
   * FLAG_ACTIVITY_NEW_TASK is added, because Android requires it when starting an activity from
   * outside an Activity. Only certification_type and the two track keys are copied from the
   * bundle, each defaulting to "".
   */
  public static void start(Context context, Bundle bundle) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("start", "(Landroid/content/Context;Landroid/os/Bundle;)V", null, new Object[]{context, bundle}) != null) {
      return;
    }
    // A null context cannot start anything, so the call is dropped silently.
    if (context == null) {
      return;
    }
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
    } else {
      Activity topActivity = ActivityStack.getTopActivity();
      if (topActivity != null) {
        context = topActivity;
      }
    }
    Intent intent = new Intent(context, UserVerifyActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    if (bundle != null) {
      SafeIntentUtils.putStringExtra(intent, "certification_type", bundle.getString("certification_type", ""));
      SafeIntentUtils.putStringExtra(intent, trackSourceKey, bundle.getString(trackSourceKey, ""));
      SafeIntentUtils.putStringExtra(intent, trackTypeKey, bundle.getString(trackTypeKey, ""));
    }
    context.startActivity(intent);
  }

  @Override
  protected int getLayout() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("getLayout", "()I", this, new Object[0]);
      if (ret != null) return (Integer) ret.value;
    }
    return R.layout.m3;
  }

  /**
   * The URL is percent-encoded with URLEncoder and appended as a query parameter to an external
   * app scheme opened with ACTION_VIEW. If no app handles it, the error is logged and no submit
   * event is sent.
   */
  @Override
  public void onAliVerifyUrlSuccess(String url) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onAliVerifyUrlSuccess", "(Ljava/lang/String;)V", this, new Object[]{url}) != null) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger.e(e.toString());
      return;
    }
    if (!TextUtils.isEmpty(enterFrom)) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enter_from", enterFrom);
        jsonObject.put("is_success", "1");
        AppLogCompat.onEventV3("livesdk_verified_page_submit", jsonObject);
      } catch (JSONException e) {
        Logger.e(e.toString());
      }
    }
  }

  /**
   * Shows the server prompt, which the presenter passes as "" when the response has no error
   * object, and logs the submit event with is_success 0 and the status code as fail_type.
   */
  @Override
  public void onAliVerifyUrlFailed(String prompt, int statusCode) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onAliVerifyUrlFailed", "(Ljava/lang/String;I)V", this, new Object[]{prompt, statusCode}) != null) {
      return;
    }
    Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();
    if (!TextUtils.isEmpty(enterFrom)) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enter_from", enterFrom);
        jsonObject.put("is_success", "0");
        jsonObject.put("fail_type", String.valueOf(statusCode));
        AppLogCompat.onEventV3("livesdk_verified_page_submit", jsonObject);
      } catch (JSONException e) {
        Logger.e(e.toString());
      }
    }
  }

  /**
   * Called by the presenter after each change to either field, with whether both are valid.
   */
  @Override
  public void enableConfirm(boolean enable) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("enableConfirm", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) != null) {
      return;
    }
    if (confirmButton != null) {
      confirmButton.setEnabled(enable);
    }
  }

  /**
   * Last step of the flow. The result intent always uses RESULT_OK, so the caller reads
   * resultParamKey for the outcome and paramTypeKey for the source. For example, verified false
   * with certificationType "from_anti_addiction" gives the extras false and "from_anti_addiction",
   * plus a teen-mode event with result "fail".
   */
  @Override
  public void onPollingVerifyStatus(boolean verified, int statusCode) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onPollingVerifyStatus", "(ZI)V", this, new Object[]{Boolean.valueOf(verified), statusCode}) != null) {
      return;
    }
    // Hides the spinner that onResume showed while polling.
    UIUtils.setViewVisibility(progressBar, View.GONE);
    Intent intent = new Intent();
    SafeIntentUtils.putBooleanExtra(intent, resultParamKey, verified);
    SafeIntentUtils.putStringExtra(intent, paramTypeKey, certificationType);
    setResult(RESULT_OK, intent);
    if ("live_enforced".equals(certificationType)) {
      // no event for live_enforced
    } else if ("from_anti_addiction".equals(certificationType)) {
      AppLogCompat.onEventV3("result_certification_teen_mode", "result", verified ? "success" : "fail");
    } else if ("from_xigua_publish".equals(certificationType)) {
      AppLogCompat.onEventV3("certification_application", "certification_type", "publish", "is_certificated", verified ? "1" : "0", "source", trackSource, "type", trackType);
    }
    if (!TextUtils.isEmpty(enterFrom)) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enter_from", enterFrom);
        jsonObject.put("is_success", verified ? "1" : "0");
        // fail_type is added only for a failed verification.
        if (!verified) {
          jsonObject.put("fail_type", String.valueOf(statusCode));
        }
        AppLogCompat.onEventV3("livesdk_verified_zhima_submit", jsonObject);
      } catch (JSONException e) {
        Logger.e(e.toString());
      }
    }

    // One of two string resources is shown, depending on verified, and then the screen closes.
    ToastUtils.showToast(this, verified ? R.string.hf : R.string.he);
    finish();
  }

  @Override
  protected void init() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("init", "()V", this, new Object[0]) != null) {
      return;
    }
    super.init();

    // Orientation is locked to portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    Intent intent = getIntent();
    certificationType = SafeIntentUtils.getStringExtraSafe(intent, "certification_type");
    String fromProcess = SafeIntentUtils.getStringExtraSafe(intent, "from_process");
    trackSource = SafeIntentUtils.getStringExtraSafe(intent, trackSourceKey);
    trackType = SafeIntentUtils.getStringExtraSafe(intent, trackTypeKey);

    // from_process chooses the callback scheme inside the presenter, and the presenter must exist
    // before its watchers and listener are attached below.
    presenter = new ZhimaVerifyPresenter(this, fromProcess);

    nameInput = findViewById(R.id.aiu);
    cardInput = findViewById(R.id.ais);
    confirmButton = findViewById(R.id.air);
    linkView = findViewById(R.id.ait);
    progressBar = findViewById(R.id.aew);
    // SRC_IN tints the spinner's indeterminate drawable: it keeps the drawable's shape and
    // replaces its colors with the color resource.
    Drawable progressDrawable = progressBar.getIndeterminateDrawable();
    progressDrawable.setColorFilter(ContextCompat.getColor(this, R.color.e), PorterDuff.Mode.SRC_IN);

    nameInput.addTextChangedListener(presenter.getNameTextWatcher());
    cardInput.addTextChangedListener(presenter.getCardTextWatcher());
    confirmButton.setOnClickListener(presenter.getConfirmClickListener());
    // The anti-addiction source gets its own title, link text and button text, and the button's
    // bottom margin becomes 16dp in pixels. Every other source instead logs an event when the link
    // is clicked.
    if ("from_anti_addiction".equals(certificationType)) {
      titleBar.setTitle(getResources().getString(R.string.adf));
      linkView.setText(R.string.adg);
      confirmButton.setText(R.string.adi);
      UIUtils.updateLayoutMargin(confirmButton, -3, -3, -3, (int) UIUtils.dip2Px(this, 16f));
    } else {
      linkView.setOnClickListener(new View.OnClickListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onClick(View view) {
          IFixer fixer = __fixer_ly06__;
          if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
            return;
          }
          // enterFrom is read at click time, so the value assigned later in init() is the one
          // logged.
          AppLogCompat.onEventV3("livesdk_verified_link_click", "enter_from", enterFrom);
        }
      });
    }

    enterFrom = SafeIntentUtils.getStringExtraSafe(intent, "enter_from");
    if (!TextUtils.isEmpty(enterFrom)) {
      AppLogCompat.onEventV3("livesdk_enter_identity_verify_page", "enter_from", enterFrom);
    }

    // Entries from the publish flow log the page view with the source and type taken from the
    // intent.
    if ("from_xigua_publish".equals(certificationType)) {
      AppLogCompat.onEventV3("enter_shiming_page", "certification_type", "publish", "source", trackSource, "type", trackType);
    }

    // Tapping this view hides the keyboard, calls notifyUserVerifyCancelled and closes; setResult
    // is not called on this path.
    findView(R.id.dz).setOnClickListener(new View.OnClickListener() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void onClick(View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
          return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        notifyUserVerifyCancelled();
        finish();
      }
    });
  }

  /**
   * Shared by the close tap and the back press, each calling it just before finish().
   */
  void notifyUserVerifyCancelled() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("notifyUserVerifyCancelled", "()V", this, new Object[0]) != null) {
      return;
    }
    if ("from_xigua_publish".equals(certificationType)) {
    }
  }

  /**
   * Lets the presenter tell whether the screen was opened from the anti-addiction flow, so it can
   * log its own event.
   */
  @Override
  public String getCertificationType() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult ret = fixer.fix("getCertificationType", "()Ljava/lang/String;", this, new Object[0]);
      if (ret != null) return (String) ret.value;
    }
    return certificationType;
  }

  /**
   * The isFinishing check stops a back press during closing from reporting cancellation twice;
   * super.onBackPressed is not called, and finish() closes the screen directly.
   */
  @Override
  public void onBackPressed() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onBackPressed", "()V", this, new Object[0]) != null) {
      return;
    }
    if (isFinishing()) {
      return;
    }
    notifyUserVerifyCancelled();
    finish();
  }

  /**
   * Runs again when the user returns from the external app. hasVerified is true while a
   * verification URL has been obtained but not yet polled, so the spinner is shown and the outcome
   * is requested; it arrives in onPollingVerifyStatus.
   */
  @Override
  protected void onResume() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onResume", "()V", this, new Object[0]) != null) {
      return;
    }
    super.onResume();
    if (presenter != null && presenter.hasVerified()) {
      UIUtils.setViewVisibility(progressBar, View.VISIBLE);
      presenter.queryPollingStatus();
    }
  }
}
