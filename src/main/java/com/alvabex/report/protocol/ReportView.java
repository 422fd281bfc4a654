/*
 * View contract for report entries: createView builds a view for an int type, and bindView fills
 * it with one ReportItem at a position.
 */
package com.alvabex.report.protocol;

import android.app.Activity;
import android.view.View;

import com.alvabex.report.protocol.bean.ReportItem;

public interface ReportView {

    View createView(Activity activity, int type);

    void bindView(ReportItem reportItem, int position, int showSubmitPopupType);
}
