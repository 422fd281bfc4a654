/*
 * Builds a simplified profile-edit page and logs its opening. onCreateView inflates the layout,
 * fills shared log parameters, and binds the root view, handing it those parameters and any stored
 * callback. It then reads the "fragment_style" argument to narrow the root view to avatar, name or
 * both editing, and records a matching simple_type. The root view is registered as a lifecycle
 * monitor while bound and unregistered in onDestroy.
 */
package com.alvabex.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvabex.base.log.AppLogCompat
import com.alvabex.framework.ui.AbsFragment
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class SimpleEditProfileFragment : AbsFragment() {
    private var viewCallback: EditProfileViewCallback? = null
    private var rootView: EditProfileRootView? = null
    /**
     * Filled in onCreateView and sent with the page-open event.
     */
    private val pageLogParams = JSONObject()
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindContainer(rootView: View) {
        // A missing view leaves rootView null, so later root-view calls are skipped.
        this.rootView = rootView.findViewById<View>(R.id.s2) as EditProfileRootView?
        this.rootView?.let {
            it.setPageLogParams(pageLogParams)
            it.setEditProfileViewCallback(viewCallback)
            registerLifeCycleMonitor(it)
        }
    }

    /**
     * Stored so bindContainer can apply it if the view isn't created yet; forwarded at once if it
     * is.
     */
    fun setEditProfileViewCallback(callback: EditProfileViewCallback) {
        this.viewCallback = callback
        rootView?.setEditProfileViewCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.h2, container, false)
        val bundle = arguments
        val enterForm =
            bundle?.getString("enter_source")
        // With org.json, a null source leaves this key out.
        pageLogParams.put("enter_source", enterForm)
        pageLogParams.put("page_type", "simple")
        pageLogParams.put("params_for_special", "uc_login")
        bindContainer(view)
        var rootViewStyle: EditProfileRootViewStyle? = null
        if (bundle != null) {
            val fragmentStyleString = bundle.getString("fragment_style")
            if (fragmentStyleString != null) {
                // valueOf throws for a string that names no style.
                rootViewStyle = EditProfileRootViewStyle.valueOf(fragmentStyleString)
            }
        }
        if (null != rootViewStyle) {
            rootView?.setEditProfileRootViewStyle(rootViewStyle)
        }
        // With no style, the root view keeps its default look and simple_type is omitted;
        // "DEFAULTNAME" allows only name editing and logs "username".
        when (rootViewStyle) {
            EditProfileRootViewStyle.SIGNIN -> pageLogParams.put("simple_type", "both")
            EditProfileRootViewStyle.DEFAULTAVATAT -> {
                // An empty string stands in when no entry source was given.
                rootView?.onlyHaveEditAvatar(enterForm ?: "")
                pageLogParams.put("simple_type", "avatar")
            }
            EditProfileRootViewStyle.DEFAULTNAME -> {
                rootView?.onlyHaveEditName(enterForm ?: "")
                pageLogParams.put("simple_type", "username")
            }
            EditProfileRootViewStyle.DEFAULTAVATARNAME -> {
                rootView?.modifyDefaultStyle(enterForm ?: "")
                pageLogParams.put("simple_type", "both")
            }
            else -> {}
        }
        // Sent after simple_type is set, so the event carries it.
        AppLogCompat.onEventV3("go_edit_profile_page",pageLogParams)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView?.let {
            // Mirrors the registration done in bindContainer.
            unregisterLifeCycleMonitor(
                it
            )
        }
    }
}
