/*
 * Hosts the screen for managing collected emoticons. The companion builds the launch intent with
 * an EmoticonLogData stored under "emoticon_log_data", and onCreate reads it back under that same
 * key. The data is then passed to the content view, and the activity closes when the view's close
 * button is pressed.
 */
package com.alvabex.feature.emoticon.collectmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.framework.ui.TransAnimActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.utility.ImmersedStatusBarUtils
import com.ss.android.article.video.landscape.R

class CollectEmoticonManageActivity : TransAnimActivity() {
    private var manageView: CollectEmoticonManageView? = null

    companion object {
        fun buildCollectEmoticonManageIntent(
                context: Context,
                logData: EmoticonLogData?
        ): Intent {
            val intent = Intent(
                    context,
                    CollectEmoticonManageActivity::class.java
            )
            // The log data may be null.
            SafeIntentUtils.putSerializableExtra(intent, "emoticon_log_data", logData)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersedStatusBarUtils.setStatusBarLightMode(window)
        setSlideable(false)
        // The safe cast turns a missing extra, or one of another type, into null, which is then
        // passed on to the view as it is.
        val logData = SafeIntentUtils.getSerializableExtraSafe(
                intent,
                "emoticon_log_data"
        ) as? EmoticonLogData
        setContentView(R.layout.gz)
        // If the view is absent from the layout, manageView is null and the binding and listener
        // calls below are skipped.
        manageView = findViewById<View>(R.id.n7) as CollectEmoticonManageView?
        manageView?.bindReportMessage(logData)
        // Closing ends only this activity.
        manageView?.setCloseBtnClickListener {
            finish()
        }
    }
}
