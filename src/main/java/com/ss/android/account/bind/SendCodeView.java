package com.ss.android.account.bind;

import com.ss.android.account.mvp.MvpRequestView;

/**
 * The view of a step that only asks for an SMS code: it shows a loading state while the request
 * runs.
 */
public interface SendCodeView extends MvpRequestView {
}
