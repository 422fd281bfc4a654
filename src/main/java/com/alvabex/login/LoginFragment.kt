/*
 * Hosts a login panel whose state and parent track node are set by chained calls before it is
 * shown. Each onCreateView gets a panel controller from the factory and links it to the activity's
 * LoginViewModel. It then subscribes to track and close events, renders the stored state and
 * returns the controller's view. Track events go out through PanelSendTrackObserver with this
 * fragment as the chain node, and a close event removes the fragment with a custom animation. The
 * controller is destroyed and dropped together with the view.
 */
package com.alvabex.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.login.controller.AbsPanelController
import com.alvabex.login.state.IState
import com.alvabex.login.state.MobilSecondPanelCloseState
import com.alvabex.login.state.PanelSendTrack
import com.alvabex.login.viewmodel.LoginViewModel
import com.ss.android.article.video.landscape.R

/**
 * 登录面板 Fragment 容器
 */
internal class LoginFragment : Fragment(), ITrackNode {
    /**
     * The ViewModel is scoped to the activity, so it is shared with whatever else uses that
     * activity's store. Being lazy, it is first resolved inside onCreateView, after attach, where
     * requireActivity cannot throw.
     */
    private val loginViewModel by lazy { ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java) }
    private var panelController: AbsPanelController<IState>? = null
    /**
     * Passed to the factory and rendered on every new view, and null if setState was never called.
     * Because the instance is retained, it outlives configuration changes.
     */
    private var state: IState? = null
    private var trackParent: ITrackNode? = null

    /**
     * Height of the view found by that id, or 0 when there is no view yet, it is destroyed or the
     * id is absent.
     */
    val contentHeight: Int
        get() {
            return view?.findViewById<View>(R.id.o_)?.height ?: 0
        }

    /**
     * Returns this so it can be chained after newInstance, as can setState.
     */
    fun setParentTrackNode(trackNode: ITrackNode): LoginFragment {
        this.trackParent = trackNode
        return this
    }

    fun setState(state: IState): LoginFragment {
        this.state = state
        return this
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        super.fillTrackParams(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps state across configuration changes; onCreateView builds a
        // new controller for each view.
        setRetainInstance(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The controller is built once per view; it is released in onDestroyView.
        if (panelController == null) {
            panelController = createPanelController(inflater, container, state, this)
        }
        panelController?.apply {
            addProvider { loginViewModel }
            subscribe(PanelSendTrack::class.java, PanelSendTrackObserver(this@LoginFragment))
            // Removes this fragment through its activity's fragment manager. If the fragment is no
            // longer attached, activity is null and nothing happens.
            subscribe(MobilSecondPanelCloseState::class.java, object : Observer<MobilSecondPanelCloseState> {
                override fun onChanged(closeState: MobilSecondPanelCloseState?) {
                    activity?.supportFragmentManager?.beginTransaction()
                            ?.setCustomAnimations(R.anim.ar, R.anim.`as`)
                            ?.remove(this@LoginFragment)
                            ?.commit()
                }
            })
            renderState(state)
        }
        // Null when the factory returned no controller, which leaves the fragment without a view.
        return panelController?.getContentView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        panelController?.onDestroy()
        // Clearing the field makes the next onCreateView build a fresh controller instead of
        // reusing one tied to the old view.
        panelController = null
    }

    override fun parentTrackNode(): ITrackNode? {
        return trackParent
    }

    override fun referrerTrackNode(): ITrackNode? {
        return super.referrerTrackNode()
    }
}
