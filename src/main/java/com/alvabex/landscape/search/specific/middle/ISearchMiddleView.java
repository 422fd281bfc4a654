package com.alvabex.landscape.search.specific.middle;

import com.alvabex.landscape.search.specific.middle.data.ISearchWordCallback;

public interface ISearchMiddleView extends ISearchWordCallback {
    void setKeyword(String keyword);
    int getRootViewTargetMargin();
    void search(boolean fromInput);

    final class SearchDefaults {
        /**
         * Applies the default for search. Mask bit 1 means the caller left out fromInput, so it
         * becomes true. A non-null handler always throws, so pass null.
         */
        public static void search(ISearchMiddleView searchMiddleView, boolean fromInput, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            if ((mask & 1) != 0) {
                fromInput = true;
            }
            searchMiddleView.search(fromInput);
        }
    }

    void dismiss();
}
