/*
 * Runs as a queued block task that decides whether to show a login guide dialog and, if so, opens
 * it. It first probes a chain of quick-login options in order: trust login, a shared account from
 * two other packages (the second behind a setting), carrier phone info, then Douyin quick login.
 * The chain stops at the first success, so its single boolean result is false only when the Douyin
 * check fails. That result then meets a set of blocking conditions, and each blocking condition is
 * reported with a reason. When nothing blocks, the guide is reported as shown, its show time and
 * count are stored, and the dialog opens on the main thread. The decline paths and the dialog's
 * finish callback call notifyFinish().
 */
package com.ss.android.account.corescene

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.account.api.AccountShareCallback
import com.bytedance.sdk.account.user.AccountShareInfo
import com.alvabex.account.IAccountService
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.account.constants.LoginParams
import com.alvabex.account.protocol.IAwemeQuickLoginCallBack
import com.alvabex.account.protocol.IGetPhoneInfoCallBack
import com.alvabex.accountservice.AccountServiceImpl
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.HomeTaskPriority
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.login.LoginActivity
import com.alvabex.page.login.share.ShareAccountHelper
import com.alvabex.page.login.trusted.TrustLoginManager
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.taskqueue.AbstractBlockTask
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.auth.DouyinAuthHelper
import com.ss.android.account.onekey.OneKeyLoginHelper
import com.ss.android.account.v2.model.AccountModel
import com.ss.android.account.v2.view.AccountProfileActivity

/**
 * subEnterSource is passed through as the sub-source parameter in the dialog's log params.
 */
class CoreSceneLoginGuideTask(private val subEnterSource: LoginParams.SubEnterSource) :
  AbstractBlockTask() {
  /**
   * Used only for the shared-account queries in steps 2 and 3.
   */
  private val accountModel = AccountModel(AbsApplication.getAppContext())
  /**
   * Set on the first callback invocation, so any later invocation returns at once and the guide
   * logic runs at most once per task instance.
   */
  private var guideShown = false

  private fun checkContextAndGoToLogin(subEnterSource: LoginParams.SubEnterSource) {
    // The callback runs on whichever thread the last probe answered on, which is why the dialog
    // step later goes through ensureRunInMainThread.
    checkIfCanOneKey { canLogin ->
      if (guideShown) {
        return@checkIfCanOneKey
      }
      guideShown = true
      // A missing account service or iSpipeData is reported as "other" and ends the task.
      val iSpipeData = ServiceManager.getService(IAccountService::class.java)?.iSpipeData
        ?: run {
          CoreSceneLoginGuideHelper.reportCheckLoginGuideResult(false, "other")
          notifyFinish()
          return@checkIfCanOneKey
        }

      val topActivity = ActivityStack.getValidTopActivity() ?: run {
        CoreSceneLoginGuideHelper.reportCheckLoginGuideResult(false, "other")
        notifyFinish()
        return@checkIfCanOneKey
      }

      // 检查字段取反
      val logged = iSpipeData.isLogin
      // isAntiAddictionModeEnable() always returns false, so this flag never blocks the guide.
      val isAntiAddictionModeEnable = isAntiAddictionModeEnable()
      val isHorizontal = isScreenHorizontal(topActivity)
      val isLoginProcess = isInLoginProcess()
      val isLoginPanelShown = AccountServiceImpl.isHasShownLoginPanel()
      val isLogoutOnce = iSpipeData.hasLogoutOnce()
      val isAppBackGround = ActivityStack.isAppBackGround()

      // The reported reason is the first true flag in this order. For example, a user who is
      // logged in and in fullscreen gets "logged". The final "" branch is never reached, because
      // at least one flag is true inside this block.
      if (logged || isAntiAddictionModeEnable || isHorizontal || !canLogin || isLoginProcess ||
        isLoginPanelShown || isLogoutOnce || isAppBackGround
      ) {
        CoreSceneLoginGuideHelper.reportCheckLoginGuideResult(
          false,
          if (logged) "logged"
          else if (isAntiAddictionModeEnable) "teen_mode"
          else if (isHorizontal) "fullscreen"
          else if (!canLogin) "login_method"
          else if (isLoginProcess) "other_in_login_process"
          else if (isLoginPanelShown) "other_shown_login_once"
          else if (isLogoutOnce) "other_logout_once"
          else if (isAppBackGround) "other_app_back_ground"
          else ""
        )
        notifyFinish()
        return@checkIfCanOneKey
      }
      // 确地需要展示登录弹窗了
      CoreSceneLoginGuideHelper.reportCheckLoginGuideResult(true, "")

      // 更新上次弹窗时间和次数
      CoreSceneLoginGuideHelper.updateLastShownTime()
      // Time and count are recorded before the dialog step, so they are updated even when the top
      // activity turns out not to be a FragmentActivity.
      CoreSceneLoginGuideHelper.updateShowCount()

      // If this is already the main thread, the dialog opens synchronously. Otherwise it is posted
      // to the main handler.
      ensureRunInMainThread(object : Runnable {
        override fun run() {
          val logParams = LogParams().addSourceParams(LoginParams.Source.LOGIN_GUIDE.toString())
            .addPosition(LoginParams.Position.OTHERS.toString())
            .addSubSourceParams(subEnterSource.toString())
          // Without a FragmentActivity no dialog can open, so the task finishes here.
          if (topActivity !is FragmentActivity) {
            notifyFinish()
            return
          }
          (topActivity as? FragmentActivity)?.let { activity ->
            ServiceManager.getService(IAccountService::class.java)
              .openLoginDialog(activity, 4,
                logParams, object : OnLoginFinishCallback {
                  // The task finishes only when the dialog reports finish, whether or not login
                  // succeeded.
                  override fun onFinish(success: Boolean) {
                    notifyFinish()
                  }
                })
          }
        }
      })
    }
  }

  private fun ensureRunInMainThread(runnable: Runnable) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run()
    } else {
      GlobalHandler.getMainHandler().post(runnable)
    }
  }

  /**
   * Each step on failure calls the next one, and every step except the last yields only true. The
   * chain is trust login, shared account from the first package, the second package, carrier, then
   * Douyin.
   */
  private fun checkIfCanOneKey(callback: (Boolean) -> Unit) {
    TrustLoginManager.tryTrustLogin(object : TrustLoginManager.TrustLoginCallback {
      override fun onSuccess() {
        callback(true)
      }

      // The failure reason is ignored. Any failure simply falls through to the next step.
      override fun onFailure(checkReason: String) {
        checkIfCanOneKeyStep2ForTouTiao(callback)
      }
    })
  }

  private fun isScreenHorizontal(activity: Activity): Boolean {
    return XGUIUtils.isScreenHorizontal(activity)
  }

  private fun checkIfCanOneKeyStep2ForTouTiao(callback: (Boolean) -> Unit) {
    // canShareLogin decides from the returned info, which may be null.
    accountModel.queryShareAccount("com.ss.android.article.news", object : AccountShareCallback {
      override fun onQueryResult(shareInfo: AccountShareInfo?) {
        if (ShareAccountHelper.canShareLogin(shareInfo)) {
          callback(true)
        } else {
          checkIfCanOneKeyStep3ForTTLite(callback)
        }
      }
    })
  }

  private fun checkIfCanOneKeyStep3ForTTLite(callback: (Boolean) -> Unit) {
    // When the setting is off, this package is skipped and the chain goes straight to the carrier
    // check.
    if (!AppSettings.inst().mShareLoginTTLiteEnabled.enable()) {
      checkIfCanOneKeyStep4ForCarrier(callback)
      return
    }
    accountModel.queryShareAccount("com.ss.android.article.lite", object : AccountShareCallback {
      override fun onQueryResult(shareInfo: AccountShareInfo?) {
        if (ShareAccountHelper.canShareLogin(shareInfo)) {
          callback(true)
        } else {
          checkIfCanOneKeyStep4ForCarrier(callback)
        }
      }
    })
  }

  private fun checkIfCanOneKeyStep4ForCarrier(callback: (Boolean) -> Unit) {
    OneKeyLoginHelper.getPhoneInfo(object : IGetPhoneInfoCallBack {
      // Failure and timeout both route to onSuccess(), so the outcome rests only on whether
      // getResultBundle() returns non-null.
      override fun onFailed(info: String?) {
        onSuccess()
      }

      override fun onSuccess() {
        val resultBundle = OneKeyLoginHelper.getResultBundle()
        if (resultBundle != null) {
          callback(true)
        } else {
          checkIfCanOneKeyStep5ForDouyin(callback)
        }
      }

      override fun onTimeOut() {
        onSuccess()
      }
    })

  }

  /**
   * This is the last step, and its result is passed through unchanged as the final answer.
   */
  private fun checkIfCanOneKeyStep5ForDouyin(callback: (Boolean) -> Unit) {
    DouyinAuthHelper.getInstance().canDouyinQuickLogin(QuickLoginCallback(callback))
  }

  private fun isAntiAddictionModeEnable(): Boolean {
    return false
  }

  /**
   * The whole stack is scanned. Any LoginActivity or AccountProfileActivity makes this true, and
   * an empty stack gives false.
   */
  private fun isInLoginProcess(): Boolean {
    // 栈中存在登录相关页面即视为处于登录流程中
    var isLoginProcess = false
    val activityList: List<Activity> = ActivityStack.getActivityStack()
    for (activity in activityList) {
      if (activity is LoginActivity || activity is AccountProfileActivity) {
        isLoginProcess = true
      }
    }
    return isLoginProcess
  }

  /**
   * Maps Douyin quick-login success and failure to true and false, ignoring the failure info.
   */
  private inner class QuickLoginCallback(val result: (Boolean) -> Unit) : IAwemeQuickLoginCallBack {
    override fun onSuccess() {
      result(true)
    }

    override fun onFailed(info: String) {
      result(false)
    }
  }

  override fun buildName() = "CoreSceneLoginGuideTask"

  override fun buildPriority(): Int {
    // The priority is the enum ordinal, so it changes if entries in HomeTaskPriority are
    // reordered.
    return HomeTaskPriority.CORE_SCENE_LOGIN_GUIDE.ordinal
  }

  override fun run() {
    // The base run() executes before the guide check starts.
    super.run()
    checkContextAndGoToLogin(subEnterSource)
  }

  companion object
}
