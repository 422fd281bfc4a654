/*
 * Runs the phone-verification screen. It reads the number and an optional profileKey from the
 * arguments, then creates and attaches a MobileLoginPresenter. It also starts a resend countdown
 * and wires the code input to the confirm button, whose taps go to BindClickListener. As the
 * AuthCodeView attached to that presenter, it implements the callbacks that show or hide one
 * lazily created loading dialog, update the countdown text and show errors; ShowVerifyDialogEvent
 * messages on the bus can also show or hide that dialog. Every view lookup goes through a per-view
 * cache, so initView runs from onViewCreated, and onDestroyView stops the timer, tears down the
 * presenter, unregisters from the bus and clears the cache.
 */
package com.alvabex.account.onekeybind.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdturing.a_2
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.onekeybind.getVerifyHint
import com.alvabex.account.onekeybind.retryVerify
import com.alvabex.account.onekeybind.updateVerifyCodeConfirmBtnState
import com.alvabex.account.onekeybind.view.VerifyMessageView
import com.alvabex.bus.event.ShowVerifyDialogEvent
import com.alvabex.commonui.view.SafeProgressDialog
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.ReferenceUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.account.bind.AuthCodeView
import com.ss.android.account.mobile.login.MobileLoginPresenter
import com.ss.android.account.event.CountdownTimer
import com.ss.android.account.mvp.MvpRequestView
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class OneKeyBindVerifyFragment : AbsFragment(), AuthCodeView {
    /**
     * mobileNum, source, position and profileKey are internal so BindClickListener can read them;
     * initView fills them from the arguments, and each stays null when its key is absent.
     */
    internal var mobileNum: String? = null
    private var countDownTimer: CountdownTimer? = null
    internal var loadingDialog: Dialog? = null
    private var presenter: MobileLoginPresenter? = null
    private var inputResult: CharSequence? = null
    internal var source: String? = null
    internal var position: String? = null
    /**
     * profileKey picks the presenter scenario (24 when non-empty, 8 otherwise) and
     * BindClickListener's choice between bindLogin and bind; that listener can overwrite it after
     * error 1041, while the scenario stays as initView set it.
     */
    internal var profileKey: String? = null
    /**
     * A map from view id to view, created on first lookup and emptied in onDestroyView; see
     * findCachedViewById.
     */
    private var findViewCache: HashMap<Int, View?>? = null
    /**
     * When false, the next dismissal of the loading dialog leaves the presenter's request running;
     * onDismiss resets it to true, so it only ever covers one dismissal.
     */
    private var shouldCancelOnDismiss = true
    /**
     * Read access to the presenter for BindClickListener and retryVerify; it is null until
     * initView creates it, and a non-null fixer result replaces it.
     */
    val mPresenter: MobileLoginPresenter?
        get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val iFixer = fix.fix("getMPresenter",
                    "()Lcom/ss/android/account/customview/dialog/presenter/AccountAuthCodeInputPresenter;",
                    this,
                    arrayOfNulls<Any>(0))
                if (iFixer != null) {
                    return iFixer.value as MobileLoginPresenter?
                }
            }
            return this.presenter
        }
    /**
     * Holds the last code completed in the VerifyMessageView: onInputFinished writes it and
     * BindClickListener reads it, and clearing the input does not reset it.
     */
    var mInputResult: CharSequence?
        get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val iFixer = fix.fix("getMInputResult", "()Ljava/lang/CharSequence;", this,
                    arrayOfNulls<Any>(0))
                if (iFixer != null) {
                    return iFixer.value as CharSequence?
                }
            }
            return inputResult
        }
        set(value) {
            // A non-null fixer result means the setter was handled there, so the field is left
            // unchanged.
            val fix = __fixer_ly06__
            if (fix != null && fix.fix("setMInputResult", "(Ljava/lang/CharSequence;)V", this,
                    arrayOf(value)) != null) {
                return
            }
            inputResult = value
        }

    private fun initView() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("initView", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Registered first so onShowVerifyDialog receives events while the view lives;
        // onDestroyView unregisters.
        BusProvider.register(this)
        this.presenter = MobileLoginPresenter(context)
        // The presenter is attached and created here with null arguments to onCreate;
        // onDestroyView calls onDestroy and then detachView on it.
        presenter?.apply {
            attachView(this@OneKeyBindVerifyFragment)
            onCreate(null, null)
        }
        // Tapping the surrounding layout hands focus back to the code input through backFindFocus.
        val linearLayout = findCachedViewById(R.id.fz) as LinearLayout?
        linearLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val fix = __fixer_ly06__
                if (fix == null || fix.fix("onClick", "(Landroid/view/View;)V", this,
                        arrayOf(view)) == null) {
                    (findCachedViewById(R.id.aiy) as VerifyMessageView?)?.backFindFocus()
                }
            }
        })
        val arguments = this.arguments
        // Without arguments, mobileNum and profileKey stay null, the hint text is not set and no
        // scenario is chosen; source and position are read separately and also stay null.
        arguments?.apply {
            mobileNum = getString("mobile_num")
            profileKey = getString("profile_key")
            (findCachedViewById(R.id.a1z) as TextView?)?.text =
                getVerifyHint(activity, mobileNum)
            presenter?.apply {
                setMobileNum(this@OneKeyBindVerifyFragment.mobileNum.toString())
                // Scenario 24 goes with a non-empty profileKey and 8 otherwise, the same test
                // BindClickListener uses to choose bindLogin over bind.
                if (!TextUtils.isEmpty(this@OneKeyBindVerifyFragment.profileKey)) {
                    setScenario(24)
                } else {
                    setScenario(8)
                }
            }
        }
        source = arguments?.getString("source")
        position = arguments?.getString("position")
        (findCachedViewById(R.id.gd) as Button?)?.apply {
            // The confirm button starts in its false state, and only onInputFinished switches it
            // to true.
            updateVerifyCodeConfirmBtnState(false, this)
            setOnClickListener(BindClickListener(this, this@OneKeyBindVerifyFragment))
        }
        (findCachedViewById(R.id.aiy) as VerifyMessageView?)?.requestFocus()
        (findCachedViewById(R.id.aiy) as VerifyMessageView?)?.apply {
            // Cleared input puts the button back in its false state; a finished code is stored in
            // mInputResult and switches the button to true.
            mOnFinishListener = (object : VerifyMessageView.OnChangeListener {
                override fun onInputCleared() {
                    val fix = __fixer_ly06__
                    if (fix == null || fix.fix("onInput", "()V", this, arrayOfNulls<Any>(0)) == null) {
                        updateVerifyCodeConfirmBtnState(false,
                            this@OneKeyBindVerifyFragment.findCachedViewById(R.id.gd) as Button?)
                    }
                }

                override fun onInputFinished(content: String) {
                    val fix = __fixer_ly06__
                    if (fix == null || fix.fix("onFinish", "(Ljava/lang/String;)V", this,
                            arrayOf(content)) == null) {
                        this@OneKeyBindVerifyFragment.mInputResult = content
                        updateVerifyCodeConfirmBtnState(true,
                            this@OneKeyBindVerifyFragment.findCachedViewById(R.id.gd) as Button?)
                    }
                }
            })
        }
        (findCachedViewById(R.id.agg) as TextView?)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val fix = __fixer_ly06__
                if (fix == null || fix.fix("onClick", "(Landroid/view/View;)V", this,
                        arrayOf(view)) == null) {
                    // Resend reuses the timer and presenter fields; updateWaitTime keeps this text
                    // disabled while counting, so clicks only reach here once the countdown has
                    // reached 0.
                    retryVerify(activity, countDownTimer, mPresenter)
                }
            }
        })
        // A new timer is created and started each time the view is built, and onDestroyView stops
        // it; each tick passes the seconds left to updateWaitTime.
        val countDownTimer: CountdownTimer =
            CountdownTimer(activity, object : CountdownTimer.Listener {
                override fun onUpdateTime(remainingSeconds: Int) {
                    val fix = __fixer_ly06__
                    if (fix == null || fix.fix("onUpdateTime", "(I)V", this,
                            arrayOf<Any>(remainingSeconds)) == null) {
                        updateWaitTime(remainingSeconds)
                    }
                }
            })
        this.countDownTimer = countDownTimer
        countDownTimer.start()
        // After a 300 ms delay the input asks for the keyboard; if the view is gone by then,
        // findCachedViewById returns null and nothing happens.
        GlobalHandler.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                val fix = __fixer_ly06__
                if (fix == null || fix.fix("run", "()V", this, arrayOfNulls<Any>(0)) == null) {
                    (findCachedViewById(R.id.aiy) as VerifyMessageView?)?.getKeyboard()
                }
            }
        }, 300)
    }

    /**
     * Drives the resend text from the countdown. A non-zero value disables it and shows the wait:
     * for example, 42 gives R.string.a0c formatted with 42 in color l5. A value of 0 re-enables it
     * with R.string.a0b in color an.
     */
    override fun updateWaitTime(seconds: Int) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || (iFixer.fix("updateWaitTime", "(I)V", this, arrayOf(seconds)) == null)) {
            // In both branches isEnabled is written only when it differs from the target state.
            if (seconds != 0) {
                val textView2 = findCachedViewById(R.id.agg) as TextView?
                if (textView2 != null && textView2.isEnabled) {
                    val textView3 = findCachedViewById(R.id.agg) as TextView?
                    if (textView3 != null) {
                        textView3.isEnabled = false
                    }
                }
                (findCachedViewById(R.id.agg) as TextView?)?.apply {
                    text = getString(R.string.a0c, Integer.valueOf(seconds))
                    setTextColor(
                        XGContextCompat.getColor(
                            this@OneKeyBindVerifyFragment.activity,
                            R.color.l5
                        )
                    )
                }
                return
            }
            val textView4 = findCachedViewById(R.id.agg) as TextView?
            if (textView4 != null && !textView4.isEnabled) {
                val textView5 = findCachedViewById(R.id.agg) as TextView?
                if (textView5 != null) {
                    textView5.isEnabled = true
                }
            }
            (findCachedViewById(R.id.agg) as TextView?)?.apply {
                text = this@OneKeyBindVerifyFragment.getString(R.string.a0b)
                setTextColor(
                    XGContextCompat.getColor(this@OneKeyBindVerifyFragment.activity, R.color.an)
                )
            }
        }
    }

    override fun dismissLoading(dismissLoadingScene: MvpRequestView.DismissLoadingScene) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("dismissLoading",
                "(Lcom/ss/android/account/mvp/MvpRequestView\$DismissLoadingScene;)V", this,
                arrayOf(dismissLoadingScene)) == null) {
            val dialog = this.loadingDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun showLoading(showLoadingScene: MvpRequestView.ShowLoadingScene) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("showLoading",
                "(Lcom/ss/android/account/mvp/MvpRequestView\$ShowLoadingScene;)V", this,
                arrayOf(showLoadingScene)) == null) {
            // Nothing is shown unless the fragment's context is an Activity, which the dialog is
            // built on.
            val activity = ReferenceUtils.safeCast(context, Activity::class.java)
            if (activity != null) {
                // The dialog and its dismiss listener are created once and reused, so later calls
                // only show it again.
                if (this.loadingDialog == null) {
                    val safeProgressDialog = SafeProgressDialog(activity)
                    this.loadingDialog = safeProgressDialog
                    if (safeProgressDialog != null) {
                        safeProgressDialog.setOnDismissListener(object :
                            DialogInterface.OnDismissListener {
                            override fun onDismiss(dialogInterface: DialogInterface) {
                                val fix = __fixer_ly06__
                                if (fix == null || fix.fix("onDismiss",
                                        "(Landroid/content/DialogInterface;)V", this,
                                        arrayOf(dialogInterface)) == null) {
                                    // A dismissal cancels the presenter's pending request unless
                                    // onShowVerifyDialog cleared the flag just before; either way
                                    // the flag returns to true.
                                    if (this@OneKeyBindVerifyFragment.shouldCancelOnDismiss) {
                                        mPresenter?.cancelRequest()
                                    }
                                    this@OneKeyBindVerifyFragment.shouldCancelOnDismiss = true
                                }
                            }
                        })
                    }
                }
                val dialog = this.loadingDialog
                if (dialog != null) {
                    dialog.show()
                }
            }
        }
    }

    override fun showError(message: String?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("showError", "(Ljava/lang/String;)V", this,
                arrayOf(message)) == null) {
            // Shows the message as a toast exactly as given, including a null message.
            UIUtils.displayToast(context, 0, message)
        }
    }

    // Looks up views by id once and caches them until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFixer = fix.fix("_\$_findCachedViewById", "(I)Landroid/view/View;", this,
                arrayOf(id))
            if (iFixer != null) {
                return iFixer.value as View?
            }
        }
        // A view that findViewById cannot find is stored as null and looked up again on the next
        // call; with no root view the method returns null and caches nothing.
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var view = findViewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            findViewCache!![id] = view
        }
        return view
    }

    override fun onAuthCodeSent(mobile: String?) {
    }

    override fun onAuthCodeInvalid() {
    }

    override fun onAuthCodeCleared() {
    }

    /**
     * Called from onDestroyView so that a view created later for this fragment is not served views
     * from the old one.
     */
    fun clearFindViewByIdCache() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("_\$_clearFindViewByIdCache", "()V", this,
                arrayOfNulls<Any>(0)) != null) {
            return
        }
        findViewCache?.clear()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val iFixer = fix.fix("onCreateView",
                "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;",
                this, arrayOf(layoutInflater, viewGroup, bundle))
            if (iFixer != null) {
                return iFixer.value as View?
            }
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.bn, viewGroup, false)
    }

    override fun onDestroyView() {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onDestroyView", "()V", this, arrayOfNulls<Any>(0)) == null) {
            // Stopping the timer keeps updateWaitTime from touching views after they are gone;
            // unregistering pairs with the register call in initView.
            super.onDestroyView()
            this.countDownTimer?.stop()
            this.presenter?.apply {
                onDestroy()
                detachView()
            }
            BusProvider.unregister(this)
            a_2.a().b()
            clearFindViewByIdCache()
        }
    }

    /**
     * Reacts to the bus event by its type: 1 shows the loading dialog, 0 hides it, and any other
     * type or a null event does nothing.
     */
    @Subscriber
    fun onShowVerifyDialog(event: ShowVerifyDialogEvent?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onShowVerifyDialog",
                "(Lcom/alvabex/bus/event/ShowVerifyDialogEvent;)V", this,
                arrayOf(event)) == null) {
            val num = if (event != null) event.type else null
            if (num == null || num.toInt() != 0) {
                if (num == null || num.toInt() != 1) {
                    num?.toInt()
                } else {
                    showLoading(MvpRequestView.ShowLoadingScene.Default)
                }
            } else {
                // For type 0 with the dialog visible, the flag is cleared so this dismissal keeps
                // the request running; for example, showing via type 1 and then hiding via type 0
                // never calls cancelRequest.
                if (this.loadingDialog?.isShowing == true) {
                    this.shouldCancelOnDismiss = false
                }
                dismissLoading(MvpRequestView.DismissLoadingScene.Default)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onViewCreated", "(Landroid/view/View;Landroid/os/Bundle;)V",
                this, arrayOf(view, bundle)) == null) {
            super.onViewCreated(view, bundle)
            // initView runs only once the view exists, since every lookup it makes goes through
            // getView().
            initView()
        }
    }

    /**
     * Fixer slot shared by all instances; every method checks it first and skips or replaces its
     * own body when fix returns non-null.
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
