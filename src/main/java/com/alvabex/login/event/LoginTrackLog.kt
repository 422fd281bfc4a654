/*
 * Holds the keys and panel-name values for a second login tracking stream, again as constants in
 * the companion objects of member-less annotation classes.
 */
package com.alvabex.login.event

class LoginTrackLog {

    companion object

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class Params {
        companion object {
            /**
             * 是否为默认登录方式
             */
            const val IS_DEFAULT_LOGIN_METHOD = "is_default_login_method"
        }
    }

    /**
     * Panel names for this stream; several differ from LoginSlardarLog.PanelName for the same
     * panel, for example AWEME is douyin_one_click_new here but aweme there.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class PanelName {
        companion object {

            /**
             * 使用手机号码密码登录
             */
            const val PHONE_PASSWORD = "phone_password"

            /**
             * 使用验证码登录
             */
            const val PHONE_SMS = "phone_sms"

            /**
             * 扫码登录
             */
            const val QR_CODE = "scan_code"

            /**
             * 运营商一键登录
             */
            const val OPERATOR = "one_click"

            const val AWEME = "douyin_one_click_new"

            const val TRUST = "trustdevice_one_click"

            const val TT = "normal_oneclick"

            /************** 第三方登录 ******************/

            const val THIRD_WECHAT_ICON = "weixin"

            const val THIRD_QQ_ICON = "qq"

            const val THIRD_WEIBO_ICON = "weibo"

            /**
             * THIRD_AWEME_ICON (douyin) differs from AWEME (douyin_one_click_new), so the two
             * entries report different names.
             */
            const val THIRD_AWEME_ICON = "douyin"
        }
    }
}
