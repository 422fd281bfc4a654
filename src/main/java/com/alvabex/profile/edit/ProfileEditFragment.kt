/*
 * Shows and edits the signed-in account's profile: avatar, name and description rows, a
 * completeness percentage, and a clickable setting link inside the agreement text. onCreateView
 * inflates the layout, fills views from account data, wires row clicks, builds log params and then
 * subscribes to the view model. onActivityCreated restyles each row as complete or incomplete, and
 * onResume re-queries audit state. Row clicks forward to the view model, whose status observables
 * toggle each row's spinner and whose result observables write accepted values back. Audit results
 * set the three in-review flags, which drive the review labels and the avatar fallback after an
 * update.
 */
package com.alvabex.profile.edit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.log.AppLogCompat
import com.alvabex.commonui.utils.OnSingleClickListener
import com.alvabex.commonui.utils.spans.ClickableTextSpan
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.commonui.view.textview.SpanableTextView
import com.alvabex.framework.ui.AbsFragment
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class ProfileEditFragment : AbsFragment() {

    /**
     * Set from the latest audit status: true when the matching audited value is non-empty.
     * setInReviewLabelVisibility reads all three, and the avatar result fallback also reads
     * avatarInReview.
     */
    private var nameInReview = false
    private var avatarInReview = false
    private var descInReview = false
    /**
     * Values from the last audit query; they start as empty strings and become null when the audit
     * info carries null.
     */
    private var auditedName: String? = ""
    private var auditedAvatarUrl: String? = ""
    private var auditedDescription: String? = ""
    private var avatarRow: View? = null
    private var avatarPlaceholder: TextView? = null
    private var avatarInReviewLabel: View? = null
    private var avatarView: XGAvatarView? = null
    private var avatarProgress: ProgressBar? = null
    private var nameRow: View? = null
    private var nameInReviewLabel: View? = null
    private var nameText: TextView? = null
    private var nameProgress: ProgressBar? = null
    private var descRow: View? = null
    private var descInReviewLabel: View? = null
    private var descText: TextView? = null
    private var descProgress: ProgressBar? = null
    private var douyinAuthRow: View? = null
    private var syncRow: View? = null
    private var degreeText: TextView? = null
    private var degreeProgress: ProgressBar? = null
    private var agreementText: SpanableTextView? = null
    private var rootView: View? = null
    private var activity: FragmentActivity? = null
    private var viewModel: ProfileEditViewModel? = null
    /**
     * Account data read at construction, giving the initial name, description and avatar and the
     * default-avatar and default-name checks used throughout.
     */
    private val spipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
    /**
     * Shared log parameters, filled in onCreateView before initViewModel passes them to the view
     * model and before the page-entry event is sent.
     */
    private val logParams = JSONObject()

    /**
     * Shows the completeness text and bar only while the degree is not exactly 100. For example,
     * 100 hides both, and 99 shows them with the bar at 99 and the text formatted with "99%".
     * Progress is set even when hidden.
     */
    private fun updateDegreeView(i: Int) {
        var isVisible = false
        if (i == 100) {
            isVisible = true
        }
        val message = if (isVisible) View.GONE else View.VISIBLE
        degreeText?.visibility = message
        degreeProgress?.visibility = message
        degreeProgress?.progress = i
        try {
            // An exception while formatting leaves the previous text in place.
            degreeText?.text = XGContextCompat.getString(this.activity, R.string.g3, "" + i + "%")
        } catch (e: Exception) {
        }
    }

    /**
     * Marks a row as unfilled by replacing its text with the e7 string and using the e color;
     * onModifyName and onModifyDesc check for that same string and send an empty value instead.
     */
    private fun setViewIncompleteStyle(textView: TextView?) {
        if (textView != null) {
            textView.text = this.getString(R.string.e7)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.e))
        }
    }

    /**
     * Switches between the avatar image and the text placeholder, styling the placeholder as
     * incomplete when it is shown; after this call exactly one of the two is visible.
     */
    private fun updateHeadAvatarView(isDefaultAvatar: Boolean) {
        if (isDefaultAvatar) {
            UIUtils.setViewVisibility(avatarView, View.GONE)
            UIUtils.setViewVisibility(avatarPlaceholder, View.VISIBLE)
            setViewIncompleteStyle(avatarPlaceholder)
        } else {
            UIUtils.setViewVisibility(avatarView, View.VISIBLE)
            UIUtils.setViewVisibility(avatarPlaceholder, View.GONE)
        }
    }

    /**
     * Gets the view model scoped to this fragment only when hosted by a FragmentActivity, then
     * registers each observer with this fragment as lifecycle owner. Without a view model nothing
     * is observed and no degree is shown.
     */
    private fun initViewModel() {
        if (this.getActivity() is FragmentActivity) {
            val factory = ViewModelProviders.of(this)
            viewModel = factory.get(ProfileEditViewModel::class.java)
        }
        // The local copy lets the smart cast hold inside the block, since the field is a mutable
        // var.
        val viewModel = this.viewModel
        if (viewModel != null) {
            // Runs after onCreateView has put the log entries into logParams.
            viewModel.setPageLogParams(logParams)
            viewModel.profileDegreeObservable.observe(this, object : Observer<Int> {
                override fun onChanged(i: Int) {
                    updateDegreeView(i)
                }
            })
            viewModel.avatarUpdateStatusObservable.observe(this, object : Observer<Boolean> {
                override fun onChanged(bool: Boolean?) {
                    // While an avatar upload runs, both the image and the placeholder are hidden
                    // so only the spinner shows; when it ends, the result observer decides which
                    // one returns.
                    UIUtils.setViewVisibility(avatarProgress, if (bool == true) View.VISIBLE else View.GONE)
                    if (bool == true) {
                        UIUtils.setViewVisibility(avatarPlaceholder, View.GONE)
                        UIUtils.setViewVisibility(avatarView, View.GONE)
                    }
                }
            })

            viewModel.nameUpdateStatusObservable.observe(this, object : Observer<Boolean> {
                override fun onChanged(bool: Boolean?) {
                    // The name text and its spinner are never shown together; a null status counts
                    // as not updating.
                    UIUtils.setViewVisibility(nameProgress, if (bool == true) View.VISIBLE else View.GONE)
                    UIUtils.setViewVisibility(nameText, if (bool == true) View.GONE else View.VISIBLE)
                }
            })
            viewModel.descUpdateStatusObservable.observe(this, object : Observer<Boolean> {
                override fun onChanged(bool: Boolean?) {
                    UIUtils.setViewVisibility(descProgress, if (bool == true) View.VISIBLE else View.GONE)
                    UIUtils.setViewVisibility(descText, if (bool == true) View.GONE else View.VISIBLE)
                }
            })

            viewModel.nameUpdateResultObservable.observe(this, object : Observer<UpdateResult> {
                override fun onChanged(updateResult: UpdateResult?) {
                    if (updateResult != null && updateResult.success) {
                        val spipeUserInfo = updateResult.userInfo
                        val userName = spipeUserInfo?.userName

                        // Results still under audit are left to the audit observer, so the text
                        // changes only for a live result that carries a name.
                        if (spipeUserInfo != null && !spipeUserInfo.isAuditing && userName != null) {
                            nameText?.text = userName
                            setViewNormalStyle(nameText)
                        }
                    }
                }
            })

            viewModel.avatarUpdateResultObservable.observe(this, object : Observer<UpdateResult> {
                override fun onChanged(updateResult: UpdateResult?) {
                    if (updateResult != null && updateResult.success) {
                        val spipeUserInfo = updateResult.userInfo
                        // Accepted and not under audit: show the image with the new URL and return
                        // before the fallback below.
                        if (spipeUserInfo != null && !spipeUserInfo.isAuditing) {
                            updateHeadAvatarView(false)
                            val avatarUrl = spipeUserInfo.avatarUrl
                            if (avatarUrl != null) {
                                avatarView?.setAvatarUrl(avatarUrl)
                                avatarView?.setNewShiningStatusByAuthV("")
                            }
                            return
                        }
                    }
                    // Failure or audit path. The progress observer may have hidden the placeholder,
                    // so it returns when the account still has the default avatar and none is in
                    // review; otherwise the avatar image is shown.
                    updateHeadAvatarView(spipeData.isDefaultAvatar() && !avatarInReview)
                }
            })
            viewModel.descUpdateResultObservable.observe(this, object : Observer<UpdateResult> {
                override fun onChanged(updateResult: UpdateResult?) {
                    if (updateResult != null && updateResult.success) {
                        val spipeUserInfo = updateResult.userInfo
                        if (spipeUserInfo != null && !spipeUserInfo.isAuditing) {
                            // just update description when !isEmpty
                            val desc = spipeUserInfo.description
                            // A null or empty description keeps the current text, while a
                            // whitespace-only one such as "  " shows the uz string.
                            if (!desc.isNullOrEmpty()) {
                                setViewNormalStyle(descText)
                                descText?.text = if (StringUtils.isEmpty(desc.trim { it <= ' ' })) getString(R.string.uz) else desc
                            }
                        }
                    }
                }
            })
            // Each non-empty audited field replaces its row's text or image and sets its in-review
            // flag. Empty fields clear the flag but leave the view unchanged, and a null audit
            // info leaves all flags untouched. The labels are refreshed last so they match the
            // flags.
            viewModel.auditStatusObservable.observe(this, object : Observer<ProfileEditViewModel.AuditStatus> {
                override fun onChanged(auditStatus: ProfileEditViewModel.AuditStatus) {
                    val auditInfo = auditStatus.auditInfo
                    if (auditInfo != null) {
                        auditedName = auditInfo.name
                        nameInReview = !auditedName.isNullOrEmpty()
                        if (!auditedName.isNullOrEmpty()) {
                            nameText?.text = auditedName
                            setViewNormalStyle(nameText)
                        }
                        auditedAvatarUrl = auditInfo.avatarUrl
                        avatarInReview = !auditedAvatarUrl.isNullOrEmpty()
                        if (!auditedAvatarUrl.isNullOrEmpty()) {
                            avatarView?.setAvatarUrl(auditedAvatarUrl)
                            updateHeadAvatarView(false)
                        }
                        auditedDescription = auditInfo.description
                        descInReview = !auditedDescription.isNullOrEmpty()
                        if (!auditedDescription.isNullOrEmpty()) {
                            descText?.text = auditedDescription
                            setViewNormalStyle(descText)
                        }
                    }
                    // Applied separately from auditInfo, so an approve URL is set even when no
                    // audit info came back.
                    auditStatus.authVerifiedInfo?.let { authVerifiedInfo ->
                        avatarView?.setApproveUrl(authVerifiedInfo.mApproveUrl)
                    }

                    setInReviewLabelVisibility()
                }
            })
            // Shows the current degree at once instead of waiting for the observable to emit.
            updateDegreeView(viewModel.getCurrentUserProfileCompleteDegree())
        }
    }

    private fun setViewNormalStyle(textView: TextView?) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.c))
        }
    }

    /**
     * Binds every view from rootView and fills in starting values from account data. It returns
     * without binding when rootView is null, so it must run after inflation.
     */
    private fun initViews() {
        val view = rootView ?: return

        avatarRow = view.findViewById(R.id.fx)
        avatarPlaceholder = view.findViewById(R.id.dd)
        avatarInReviewLabel = view.findViewById(R.id.jl)
        avatarView = view.findViewById(R.id.da)
        avatarProgress = view.findViewById(R.id.db)

        nameRow = view.findViewById(R.id.fy)
        nameInReviewLabel = view.findViewById(R.id.a28)
        nameText = view.findViewById(R.id.fj)
        nameProgress = view.findViewById(R.id.fh)

        descRow = view.findViewById(R.id.fw)
        descInReviewLabel = view.findViewById(R.id.qg)
        descText = view.findViewById(R.id.d5)
        descProgress = view.findViewById(R.id.d3)

        douyinAuthRow = view.findViewById(R.id.a0g)
        syncRow = view.findViewById(R.id.a0h)

        degreeText = view.findViewById(R.id.agd)
        degreeProgress = view.findViewById(R.id.a4_)
        agreementText = view.findViewById(R.id.a9)

        avatarView?.setDefaultAvatarImage(R.drawable.l6)
        avatarView?.setAvatarInfoAchieve(
            if (spipeData.avatarInfo != null) {
                spipeData.avatarInfo
            } else {
                AvatarInfo(spipeData.avatarUrl, "")
            }
        )
        nameText?.text = spipeData.userName

        val desc = spipeData.userDescription
        // A null or whitespace-only description shows the uz string; the trim drops every
        // character up to and including a space.
        descText?.text = if (desc == null || StringUtils.isEmpty(desc.trim { it <= ' ' })) {
            this.getString(R.string.uz)
        } else desc

        // Builds eg + " ef " + ee and makes only the middle segment, padding spaces included,
        // clickable. start and end are the builder lengths taken before and after that segment is
        // appended.
        agreementText?.let {
            val builder = SpannableStringBuilder()
            builder.append(this.getString(R.string.eg))
            val start = builder.length
            val settingText = " ${this.getString(R.string.ef)} "
            builder.append(settingText)
            val end = builder.length
            builder.setSpan(
                ClickableTextSpan(
                    settingText,
                    SettingSpanClickListener,
                    ContextCompat.getColor(it.context, R.color.d),
                    ContextCompat.getColor(it.context, R.color.d)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.append(this.getString(R.string.ee))
            it.text = builder
        }
    }

    /**
     * Runs from onActivityCreated after initViews has run, restyling each field as complete or
     * incomplete over the starting values.
     */
    private fun initCompleteInfoView() {
        if (spipeData.isDefaultAvatar()) {
            UIUtils.setViewVisibility(avatarView, View.GONE)
            UIUtils.setViewVisibility(avatarPlaceholder, View.VISIBLE)
            setViewIncompleteStyle(avatarPlaceholder)
        } else {
            UIUtils.setViewVisibility(avatarView, View.VISIBLE)
            UIUtils.setViewVisibility(avatarPlaceholder, View.GONE)
        }

        if (spipeData.isDefaultName()) {
            setViewIncompleteStyle(nameText)
        } else {
            nameText?.text = spipeData.userName
            setViewNormalStyle(nameText)
        }

        val desc = spipeData.userDescription
        // A description equal to the uz string counts as unfilled, because initViews puts that
        // string in when the account has none.
        if (desc != null && !StringUtils.isEmpty(desc.trim { it <= ' ' }) && desc != this.getString(R.string.uz)) {
            descText?.text = desc
            setViewNormalStyle(descText)
        } else {
            setViewIncompleteStyle(descText)
        }
    }

    /**
     * douyinAuthRow gets no listener here. One shared listener handles all four rows and tells
     * them apart by comparing the clicked view.
     */
    private fun initClickListeners() {
        avatarRow?.setOnClickListener(clickListener)
        nameRow?.setOnClickListener(clickListener)
        descRow?.setOnClickListener(clickListener)
        syncRow?.setOnClickListener(clickListener)
    }

    private fun onModifyAvatar() {
        val activity = getActivity() ?: return
        viewModel?.onModifyAvatar(activity)
    }

    private fun onModifyName() {
        val activity = getActivity() ?: return
        // An unfilled row shows the e7 string, so it is sent as an empty name rather than as that
        // text.
        val unInitOrRestoreString = this.getString(R.string.e7)
        val currentName = nameText?.text.toString()
        val name = if (unInitOrRestoreString == currentName) "" else currentName
        viewModel?.onModifyName(activity, null, name, false)
    }

    private fun onModifyDesc() {
        val activity = getActivity() ?: return
        val unInitOrRestoreString = this.getString(R.string.e7)
        val currentDesc = descText?.text.toString()
        // Same unfilled-text mapping as onModifyName.
        val desc = if (unInitOrRestoreString == currentDesc) "" else currentDesc
        viewModel?.onModifyDesc(activity, null, desc, false)
    }

    private fun onSyncDouyinProfile() {
        val activity = getActivity() ?: return
        viewModel?.doSyncDouyinProfile(activity)
    }

    /**
     * OnSingleClickListener filters out repeated taps before onSingleClick; views other than the
     * four rows are ignored.
     */
    private val clickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v == avatarRow) {
                onModifyAvatar()
            } else if (v == nameRow) {
                onModifyName()
            } else if (v == descRow) {
                onModifyDesc()
            } else if (v == syncRow) {
                onSyncDouyinProfile()
            }
        }
    }

    /**
     * Called only after an audit status arrives, so until then the labels keep their layout
     * visibility.
     */
    private fun setInReviewLabelVisibility() {
        UIUtils.setViewVisibility(nameInReviewLabel, if (nameInReview) View.VISIBLE else View.GONE)
        UIUtils.setViewVisibility(avatarInReviewLabel, if (avatarInReview) View.VISIBLE else View.GONE)
        UIUtils.setViewVisibility(descInReviewLabel, if (descInReview) View.VISIBLE else View.GONE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cached for the audit query in onResume; it is null until this runs.
        activity = this.getActivity()
        initCompleteInfoView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters here: initViews needs rootView, and initViewModel needs logParams filled
        // and the views bound so its observers have something to update.
        rootView = inflater.inflate(R.layout.fv, container, false)
        initViews()
        initClickListeners()
        // A missing argument gives null, and JSONObject.put with a null value removes the key
        // instead of storing it.
        val enterFrom = arguments?.getString("enter_source")
        logParams.put(
            "enter_source",
            enterFrom
        )
        logParams.put("page_type", "complete")
        logParams.put("params_for_special", "uc_login")
        initViewModel()
        AppLogCompat.onEventV3("go_edit_profile_page", logParams)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the row follows the current authorization support.
        douyinAuthRow?.visibility =
            if (ServiceManager.getService(IAccountService::class.java).isDouyinAppSupportAuthorization()) View.VISIBLE else View.GONE
        avatarView?.setAvatarColorFilter(null)
        // Refreshes audit state on each resume; the cached activity is null only before
        // onActivityCreated.
        activity?.let {
            viewModel?.queryAuditState(it)
        }
    }
}
