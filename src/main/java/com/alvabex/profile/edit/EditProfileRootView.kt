/*
 * A RelativeLayout that hosts the profile editing screen, where the user changes the avatar and
 * user name, and serves as the EditProfileView for a ProfileEditPresenter that hands back picked
 * avatars through bindItem and recommended names through callbacks. Construction inflates the
 * layout, wires every listener and snapshots the starting avatar URL and name from spipeData for
 * the result event. Saving runs through requestUpdateUserInfo, which validates the name, submits
 * it with ProfileUpdateOnSubscribe on a background thread, writes the returned values into
 * spipeData on the main thread and then finishes. The host sets the callback, page log params and
 * style after construction, so keyboard events arriving earlier see a null callback and the
 * default SIGNIN style. onDestroy dismisses the keyboard tracker and, in the register flow, logs
 * what changed.
 */
package com.alvabex.profile.edit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.alvabex.account.IAccountService
import com.alvabex.accountquality.KeyboardHeightProvider
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.utils.OnSingleClickListener
import com.alvabex.commonui.view.FollowLayout
import com.alvabex.image.AsyncImageView
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.profile.EditProfileTitleProvider
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class EditProfileRootView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attr, defStyleAttr), EditProfileView {

    /**
     * Account data: read for the starting avatar and name, and written only after a successful
     * save.
     */
    private val spipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
    private val presenter = ProfileEditPresenter(context, this)
    /**
     * Null when the context does not resolve to an Activity; the skip button then finishes at once
     * without offering to save.
     */
    private var hostActivity: Activity? = XGUIUtils.safeCastActivity(context)
    /**
     * Root width, read in the post at the end of initView, once layout has run.
     */
    private var layoutWidth = 0
    private lateinit var headAvatarView: AsyncImageView
    private lateinit var randomNameView: TextView
    private lateinit var syncDouyinView: View
    private lateinit var usernameEdit: EditText
    private lateinit var skipView: TextView
    private lateinit var recommendGroup: FollowLayout
    private lateinit var recommendArea: View
    private lateinit var headContainer: View
    private lateinit var bottomContainer: View
    private lateinit var layoutRoot: View
    private lateinit var confirmBtn: TextView
    private lateinit var loadingView: View
    private lateinit var avatarCard: CardView
    private lateinit var modifyBottomText: TextView
    private lateinit var cameraIcon: ImageView

    private var recommendVisible = false
    private var recommendedName: String? = null
    private lateinit var nameTextWatcher: TextWatcher
    private var callback: EditProfileViewCallback? = null
    private lateinit var titleView: TextView
    private lateinit var headCommentDanmu: View
    private lateinit var commentDanmuHint: TextView
    private lateinit var editUserNameContainer: View
    private lateinit var avatarContainer: View
    private lateinit var commentDanmuTitle: TextView

    private lateinit var avatarMaskDefault: FrameLayout
    private lateinit var avatarMaskBottom: FrameLayout
    private lateinit var bottomMaskImage: ImageView

    /**
     * Enforced while typing; saving separately requires a trimmed length of 2 to 20.
     */
    private var maxNameLength = 20
    /**
     * Set by bindItem; it enables the confirm button even when the name is invalid and makes skip
     * ask whether to save.
     */
    private var avatarChanged = false
    /**
     * Keeps the account_username event to one send per view, on the first keyboard appearance.
     */
    private var usernameLogSent = false
    private var pageLogParams: JSONObject? = null
    private var saveDialogShown = false //是否展示保存对话框
    private var keyboardPopup: KeyboardHeightProvider? = null
    /**
     * Snapshots taken in initView and compared with spipeData in onRegisterResultEvent.
     */
    private var initialAvatarUrl: String? = null
    private var initialUserName: String? = null
    private var confirmDialog: Dialog? = null
    /**
     * Updated from the keyboard height listener; any non-zero height counts as shown.
     */
    private var keyboardVisible = false
    /**
     * Set by onlyHaveEditAvatar; the first avatar tap then asks the callback to reset the offset
     * by 300dp instead of going full screen.
     */
    private var avatarEditOnly = false
    private var registerFlow: Boolean = true // 注册场景，完成之后上报一个事件,用来统计
    /**
     * SIGNIN by default; DEFAULTAVATARNAME and DEFAULTNAME change what the first keyboard
     * appearance does.
     */
    private var style = EditProfileRootViewStyle.SIGNIN
    /**
     * Last avatar picked through bindItem; only a non-local image's URL is sent on save.
     */
    private var pendingAvatar: AvatarActionData? = null
    private val negativeMargin: Int = -3
    /**
     * Makes the full-screen request happen at most once.
     */
    private var resetDone = false
    /**
     * Makes the DEFAULTNAME offset reset, which passes the keyboard height, happen at most once.
     */
    private var defaultNameEdited = false

    init {
        initView()
    }

    private fun initView() {
        inflateView()
        keyboardPopup = KeyboardHeightProvider(hostActivity).init().setHeightListener {
            keyboardVisible = it != 0
            if (keyboardVisible && !usernameLogSent) {
                AppLogCompat.onEventV3(
                    "account_username",
                    (getPageParams() ?: JSONObject()).apply {
                        // getPageParams returns a parsed copy, so adding before_content here
                        // leaves the stored params untouched.
                        put("before_content", spipeData.userName)
                    }
                )
                usernameLogSent = true
            }
            // In DEFAULTAVATARNAME style the first keyboard appearance expands the page to full
            // screen.
            if (keyboardVisible) checkResetFullPage()
            if (keyboardVisible && style == EditProfileRootViewStyle.DEFAULTNAME && !defaultNameEdited) {
                defaultNameEdited = true
                callback?.resetOffset(it)
            }
            // Recommendations are hidden while the keyboard is up and come back when it closes
            // only if recommendVisible is still true.
            recommendArea.visibility = if (keyboardVisible || !recommendVisible) View.GONE else View.VISIBLE
        }
        // Clearing focus reaches the focus listener below, which hides the keyboard.
        layoutRoot.setOnClickListener { usernameEdit.clearFocus() }
        headAvatarView.setUrl(spipeData.avatarUrl)
        headAvatarView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // In avatar-only mode the first tap resets the offset and clears the flag, so
                // later taps take the checkResetFullPage path.
                if (avatarEditOnly) {
                    callback?.resetOffset(300.dpInt)
                    avatarEditOnly = false
                } else {
                    checkResetFullPage()
                }
                usernameEdit.clearFocus()
                // Hiding the keyboard first and waiting 150 ms lets it start closing before the
                // picker opens.
                if (keyboardVisible) {
                    hideIme()
                    postDelayed({ presenter.onClickAvatar(context) }, 150)
                } else {
                    presenter.onClickAvatar(context)
                }
            }
        })
        confirmBtn.setOnClickListener { requestUpdateUserInfo() }
        skipView.setOnClickListener {
            if (hostActivity != null) {
                val userName = usernameEdit.text.toString()
                // checkName is true when the trimmed name is 2 to 20 chars; a valid name or a new
                // avatar means there is something worth offering to save.
                val checkName = isUserNameLengthValid(userName.trim())
                if (avatarChanged || checkName) {
                    // The message depends on whether the name is valid; one button finishes
                    // without saving, the other runs the same save as the confirm button.
                    confirmDialog = LandscapeDialog.Builder(hostActivity!!)
                        .setMessage(if (checkName) R.string.d2 else R.string.ck)
                        .setButtonOrientation(LinearLayout.HORIZONTAL)
                        .addButton(3, R.string.d1) { _, _ -> finishPage() }
                        .addButton(2, R.string.d3) { _, _ -> requestUpdateUserInfo() }
                        .create().apply { show() }
                    // Recorded for is_save_show in the register result event.
                    saveDialogShown = true
                    // The dialog's buttons now decide how the page ends, so finishing is skipped
                    // here.
                    return@setOnClickListener
                }
            }
            // No Activity, or nothing to save: leave directly.
            finishPage()
        }
        syncDouyinView.setOnClickListener(SyncDouyinClickListener())
        randomNameView.setOnClickListener(RandomNameClickListener())
        nameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = usernameEdit.text
                val len = editable.length
                // Truncates over-long input. Pasting 25 chars with the cursor at 25 leaves 20
                // chars and the cursor clamped to 20; the setText call re-enters this watcher, but
                // 20 is not over the limit, so it stops there.
                if (len > maxNameLength) {
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val text = editable.toString()
                    // 截取新字符串
                    val newStr: String = text.substring(0, maxNameLength)
                    usernameEdit.setText(newStr)
                    val newEditable: Editable = usernameEdit.text
                    // 新字符串的长度
                    val newLen = newEditable.length
                    // 旧光标位置超过字符串长度
                    val index = if (selEndIndex > newLen) newLen else selEndIndex
                    Selection.setSelection(newEditable, index)
                    ToastUtils.showToast(context, R.string.y_)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Drops the recommendation chips as soon as the typed text no longer equals the
                // recommended name.
                if (recommendVisible && recommendedName != null && recommendedName != editable.toString().trim()) {
                    recommendGroup.removeAllViews()
                    recommendArea.visibility = View.GONE
                    recommendVisible = false
                    recommendedName = null
                }
                updateConfirmBtnState()
            }
        }
        usernameEdit.addTextChangedListener(nameTextWatcher)
        // Focus alone drives the keyboard: gaining focus shows it, losing focus hides it.
        usernameEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (v == usernameEdit) {
                if (hasFocus) {
                    showIme()
                } else {
                    hideIme()
                }
            }
        }
        // Starts with the default mask because no avatar has been picked yet.
        changeMask(!avatarChanged)
        initialAvatarUrl = spipeData.avatarUrl
        initialUserName = spipeData.userName
        updateConfirmBtnState()
        // Posted so layout has run and the heights are real before the header plus bottom height
        // is reported to the callback.
        post {
            layoutWidth = layoutRoot.width
            val headerHeight = headContainer.height + bottomContainer.height
            callback?.onGetContentHeight(headerHeight)
        }
    }

    private fun checkResetFullPage() {
        if (resetDone) return
        // Only the DEFAULTAVATARNAME style expands; other styles leave resetDone false.
        if (style == EditProfileRootViewStyle.DEFAULTAVATARNAME) {
            callback?.fullScreen()
            resetDone = true
        }
    }

    /**
     * The default mask covers an untouched avatar; the bottom strip replaces it once a new picture
     * is bound.
     */
    private fun changeMask(defaultAvatar: Boolean) {
        avatarMaskDefault.visibility = if (defaultAvatar) View.VISIBLE else View.GONE
        avatarMaskBottom.visibility = if (defaultAvatar) View.GONE else View.VISIBLE
    }

    private fun configMaskBottom() {
        // Below API 21 the bottom mask is stretched to MATCH_PARENT (-1) and given its drawable;
        // any exception is ignored and the layout stays as inflated.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                val params: ViewGroup.LayoutParams? = bottomMaskImage.layoutParams
                if (params != null) {
                    params.height = -1
                    bottomMaskImage.layoutParams = params
                    val bottomDrawable = AppCompatResources.getDrawable(context, R.drawable.jz)
                    if (bottomDrawable != null) {
                        bottomMaskImage.setImageDrawable(bottomDrawable)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun inflateView() {
        // Inflating with this view as root attaches the layout and returns this view itself, so
        // layoutRoot is the view.
        layoutRoot = LayoutInflater.from(context).inflate(R.layout.h3, this)
        headAvatarView = layoutRoot.findViewById(R.id.a4x)
        confirmBtn = layoutRoot.findViewById(R.id.gd)
        avatarMaskDefault = layoutRoot.findViewById(R.id.u8)
        avatarMaskBottom = layoutRoot.findViewById(R.id.u7)
        usernameEdit = layoutRoot.findViewById(R.id.sa)
        skipView = layoutRoot.findViewById(R.id.agl)
        titleView = layoutRoot.findViewById(R.id.an8)
        randomNameView = layoutRoot.findViewById(R.id.age)
        syncDouyinView = layoutRoot.findViewById(R.id.a0h)
        recommendGroup = layoutRoot.findViewById(R.id.v4)
        recommendArea = layoutRoot.findViewById(R.id.u9)
        headContainer = layoutRoot.findViewById(R.id.a08)
        bottomContainer = layoutRoot.findViewById(R.id.ag)
        loadingView = layoutRoot.findViewById(R.id.aew)
        headCommentDanmu = layoutRoot.findViewById(R.id.nk)
        commentDanmuHint = layoutRoot.findViewById(R.id.afq)
        editUserNameContainer = layoutRoot.findViewById(R.id.s4)
        avatarContainer = layoutRoot.findViewById(R.id.a4)
        bottomMaskImage = layoutRoot.findViewById(R.id.y8)
        commentDanmuTitle = layoutRoot.findViewById(R.id.afr)
        avatarCard = layoutRoot.findViewById(R.id.u6)
        modifyBottomText = layoutRoot.findViewById(R.id.afo)
        cameraIcon = layoutRoot.findViewById(R.id.y2)
        configMaskBottom()

        recommendArea.visibility = View.GONE
        // The Douyin sync button shows only when the account service reports that Douyin
        // authorization is supported.
        syncDouyinView.visibility = if (!ServiceManager.getService(IAccountService::class.java).isDouyinAppSupportAuthorization()) View.GONE else View.VISIBLE
    }

    private fun requestUpdateUserInfo() {
        val newName = usernameEdit.text.toString().trim()
        // An empty name is allowed and skips both checks; it means keep the current name.
        if (newName.isNotEmpty()) {
            if (!isUserNameLengthValid(newName)) {
                ProfileEditLogger.logInteraction("username not valid :$newName")
                ToastUtils.showToast(context, R.string.y9)
                return
            }
            if (!noSpecialChar(newName)) {
                ProfileEditLogger.logInteraction("username has special char :$newName")
                ToastUtils.showToast(context, R.string.fb)
                return
            }
        }
        pendingAvatar?.avatarActionType
        // A picture the server already holds (Douyin's) goes by its URL.
        val avatarUrl = pendingAvatar?.image?.takeUnless { it.isLocal() }?.url
        hideIme()
        setEditable(true)
        // An empty name goes as null, and a local picture yields a null URL; the loading view
        // stays up until either subscriber callback hides it.
        Observable.create(ProfileUpdateOnSubscribe(context, newName.ifEmpty { null }, avatarUrl))
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setEditable(false)
                // spipeData is updated only for fields that were sent: a returned name is ignored
                // when newName was empty, and a returned avatar when avatarUrl was null.
                if (result.success) {
                    result.userInfo?.userName?.takeIf { newName.isNotEmpty() }?.let {
                        spipeData.setIsDefaultName(false)
                        spipeData.setUserName(it)
                    }
                    result.userInfo?.avatarUrl?.takeIf { avatarUrl != null }?.let {
                        spipeData.setIsDefaultAvatar(false)
                        spipeData.setAvatarUrl(it)
                    }
                    finishPage()
                } else {
                    // The server's error message is shown and the page stays open for another try.
                    ToastUtils.showToast(context, result.error?.errorMsg)
                }
            }, {
                setEditable(false)
                // A failed request shows a generic toast and leaves the page open.
                ToastUtils.showToast(context, R.string.yb)
            })
    }

    private fun isUserNameLengthValid(name: String): Boolean {
        // Inclusive range on the given string: "A" fails, 20 chars pass, 21 fail.
        return name.length in 2..20
    }

    private fun finishPage() {
        // When the save dialog is showing, finishing waits for its dismissal through the listener,
        // and exceptions from the callback there are swallowed.
        confirmDialog?.run {
            if (isShowing()) {
                setOnDismissListener {
                    try {
                        callback?.onFinishPage()
                    } catch (e: Exception) {
                    }
                }
                dismiss()
                return
            }
        }
        callback?.onFinishPage()
    }

    private fun noSpecialChar(name: String): Boolean {
        // Empty passes, matching the save path where an empty name means no change.
        if (name.isEmpty()) return true
        // 中文，字母，数字
        val regex = "^[\u4E00-\u9FA5a-zA-Z0-9]+$"
        // Anchored whole-string match, so "Tom1" passes and "Tom_1" fails on the underscore.
        return regex.toRegex().matches(name)
    }

    private fun onRegisterResultEvent() {
        // A null snapshot counts as modified; for example an initial name "Ann" that still equals
        // spipeData's name logs 0, while any difference logs 1.
        val json = getPageParams() ?: JSONObject()
        json.put("is_save_show", if (saveDialogShown) 1 else 0)
        json.put(
            "is_modified_avatar",
            if (initialAvatarUrl != null && initialAvatarUrl == spipeData.avatarUrl) 0 else 1
        )
        json.put("url", spipeData.avatarUrl)
        json.put(
            "is_modified_username",
            if (initialUserName != null && initialUserName == spipeData.userName) 0 else 1
        )
        AppLogCompat.onEventV3(
            "register_account_profile_result",
            json
        )
    }

    private fun showIme() {
        usernameEdit.postDelayed({
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(usernameEdit, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    private fun hideIme() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            usernameEdit.windowToken, 0
        )
    }

    private fun updateConfirmBtnState() {
        val newName = usernameEdit.text.toString().trim()
        // Enabled by a valid name or a new avatar, so name "A" with a freshly picked picture still
        // enables it.
        confirmBtn.isEnabled = isUserNameLengthValid(newName) || avatarChanged
    }

    /**
     * Called by the presenter with the picked avatar; it stores it, switches to the bottom mask
     * and refreshes the button.
     */
    override fun bindItem(image: AvatarActionData) {
        pendingAvatar = image
        avatarChanged = true
        changeMask(false)
        val avatarImage = image.image
        // Evicting the local URI from Fresco's cache keeps a new file written to the same path
        // from showing the old cached picture.
        avatarImage.local_uri?.let {
            if (it.isNotEmpty()) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(it))
            }
        }
        headAvatarView.setImage(avatarImage)
        updateConfirmBtnState()
    }

    /**
     * Fills the edit field and puts the cursor at the end, capped at maxNameLength; a longer name
     * is then cut by the text watcher, e.g. 25 chars becomes 20.
     */
    override fun setTitle(name: String?) {
        usernameEdit.setText(name)
        val length = name?.length ?: 0
        usernameEdit.setSelection(if (length <= maxNameLength) length else maxNameLength)
        updateConfirmBtnState()
    }

    /**
     * true shows the loading view and false hides it.
     */
    override fun setEditable(show: Boolean) {
        loadingView.visibility = if (!show) GONE else VISIBLE
    }

    /**
     * Replaces the title with the danmu header; the subtitle reads the current style, so the style
     * should be set before this call.
     */
    fun modifyDefaultStyle(enterSource: String) {
        titleView.visibility = View.GONE
        headCommentDanmu.visibility = View.VISIBLE
        commentDanmuTitle.text =
            EditProfileTitleProvider.getMainTile(context, enterSource)
        commentDanmuHint.text =
            EditProfileTitleProvider.getSubTile(context, enterSource, style)
        commentDanmuTitle.paint.isFakeBoldText = true
        val drawableDanmu: Drawable? =
            XGContextCompat.getDrawable(context, R.drawable.a15)
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to 24dp
        // first.
        drawableDanmu?.setBounds(0, 0, 24.dpInt, 24.dpInt)
        commentDanmuTitle.compoundDrawablePadding = 4.dpInt
        commentDanmuTitle.setCompoundDrawables(drawableDanmu, null, null, null)
        UIUtils.updateLayoutMargin(
            avatarContainer,
            negativeMargin,
            20.dpInt,
            negativeMargin,
            negativeMargin
        )
        usernameEdit.hint = context.getString(R.string.ea)
    }

    /**
     * Avatar-only layout: hides the name row and recommendations and turns the avatar into a 96dp
     * circle (radius 48dp).
     */
    fun onlyHaveEditAvatar(enterSource: String) {
        modifyDefaultStyle(enterSource)
        editUserNameContainer.visibility = View.GONE
        recommendArea.visibility = View.GONE
        UIUtils.updateLayout(avatarContainer, 97.dpInt, 97.dpInt)
        UIUtils.updateLayout(avatarCard, 96.dpInt, 96.dpInt)
        avatarCard.setRadius(48.dp)
        val maskBackground = avatarMaskDefault.background
        if (maskBackground is GradientDrawable) {
            // Rounds the default mask to the same radius as the circular card.
            maskBackground.setCornerRadius((96 / 2).dp)
            avatarMaskDefault.background = maskBackground
        }

        // Reapplies the pre-API-21 mask stretch after the resize.
        configMaskBottom()
        modifyBottomText.textSize = 15.0f
        UIUtils.updateLayout(modifyBottomText, negativeMargin, 32.dpInt)
        UIUtils.updateLayout(bottomMaskImage, negativeMargin, 32.dpInt)
        UIUtils.updateLayout(cameraIcon, 44.dpInt, 44.dpInt)
        UIUtils.updateLayoutMargin(
            avatarContainer,
            negativeMargin,
            32.dpInt,
            negativeMargin,
            negativeMargin
        )
        UIUtils.updateLayoutMargin(
            bottomContainer,
            negativeMargin,
            UIUtils.dip2Px(context, 8f).toInt(),
            negativeMargin,
            negativeMargin
        )
        // Makes the first avatar tap reset the offset instead of requesting full screen.
        avatarEditOnly = true
        syncDouyinView.visibility = View.GONE
    }

    /**
     * Name-only layout: hides the avatar and pushes the name row down by 40dp.
     */
    fun onlyHaveEditName(enterSource: String) {
        modifyDefaultStyle(enterSource)
        avatarContainer.visibility = View.GONE
        UIUtils.updateLayoutMargin(
            editUserNameContainer,
            negativeMargin,
            UIUtils.dip2Px(context, 40f).toInt(),
            negativeMargin,
            negativeMargin
        )
        syncDouyinView.visibility = View.GONE
    }

    @Throws(JSONException::class)
    override fun getPageParams(): JSONObject? {
        // Returns a copy made by reparsing, so callers can add keys without changing the stored
        // params; null until setPageLogParams is called.
        return pageLogParams?.let { JSONObject(it.toString()) }
    }

    override fun onCreate(data: Any?) {
    }

    /**
     * Errors from dismissing the keyboard tracker are ignored so the result event is still logged.
     */
    override fun onDestroy() {
        try {
            keyboardPopup?.dismiss()
        } catch (e: Exception) {
        }
        if (registerFlow) {
            onRegisterResultEvent()
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Null is ignored; SIGNIN focuses the name field and opens the keyboard.
     */
    fun setEditProfileRootViewStyle(style: EditProfileRootViewStyle?) {
        if (style != null) {
            this.style = style
            if (style == EditProfileRootViewStyle.SIGNIN) {
                usernameEdit.requestFocus()
                showIme()
            }
        }
    }

    fun setEditProfileViewCallback(callback: EditProfileViewCallback?) {
        this.callback = callback
    }

    fun setPageLogParams(pageLogParams: JSONObject) {
        this.pageLogParams = pageLogParams
        // registerFlow stays true until this runs, then is true only when enter_source is
        // "register".
        registerFlow = "register" == pageLogParams.optString("enter_source")
    }

    private inner class SyncDouyinClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Stays disabled until the presenter's completion callback re-enables it, which blocks
            // repeated taps.
            syncDouyinView.isEnabled = false
            presenter.doDouyinAuthorize(false) { syncDouyinView.isEnabled = true }
        }
    }

    private inner class RandomNameClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            randomNameView.isEnabled = false
            // On success the name fills the field through setTitle; on failure the second value is
            // shown as the toast text.
            presenter.getRecommendName { success, name ->
                if (success) {
                    setTitle(name)
                } else {
                    ToastUtils.showToast(context, name)
                }
                randomNameView.isEnabled = true
            }
        }
    }
}
