/*
 * Contract for the minor-protection feature: queries for whether it is enabled and whether its
 * alert dialog is showing or should show, setup and password-request calls, a status-screen
 * opener, and registration of listeners that receive a Boolean state.
 */
package com.alvabex.landscape.antiaddiction.protocol;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 未成年人保护
 */
public interface ILandAntiAddictionService {

    /**
     * 是否需要显示防沉迷页面
     */
    boolean isAntiAddictionEnable();


    boolean isShowingAntiAlertDialog();

    boolean shouldAntiDialogShow();

    /**
     * 初始化防沉迷
     */
    void initAntiAddictionConfig(Context context);

    /**
     * 请求未成年人模式密码
     */
    void requestAntiAddictionPassword();

    void registerAntiAddictionChangeListener(Function1<? super Boolean, Unit> l);

    void unRegisterAntiAddictionChangeListener(Function1<? super Boolean, Unit> l);

    void openAntiAddictionStatusActivity(Context context, Bundle bundle);
}
