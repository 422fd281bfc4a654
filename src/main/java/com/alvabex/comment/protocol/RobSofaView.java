/*
 * A view whose click listener, visibility and style flag are set by callers.
 */
package com.alvabex.comment.protocol;

import android.view.View;

public interface RobSofaView {
    void setIsAwemeStyle(boolean awemeStyle);

    void setRobSofaClickListener(View.OnClickListener onClickListener);

    void setVisible(boolean visible);
}
