package com.alvabex.landscape.search.specific.middle;

import com.alvabex.landscape.search.specific.middle.data.ISearchWordCallback;

public interface ISearchMiddleView extends ISearchWordCallback {
    void setKeyword(String keyword);
    int getCount();
    void setVisible(boolean visible);

    final class SearchDefaults {
        /**
         * Applies the default for setVisible. Mask bit 1 means the caller left out visible, so it
         * becomes true. A non-null handler always throws, so pass null.
         */
        public static void setVisible(ISearchMiddleView searchMiddleView, boolean visible, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            if ((mask & 1) != 0) {
                visible = true;
            }
            searchMiddleView.setVisible(visible);
        }
    }

    void dismiss();
}
