/*
 * Groups the string keys and values used when reporting login events: event names, parameter keys,
 * panel style and panel name values, plus a success code. Each nested annotation class has no
 * members of its own and serves only as a namespace. Its companion object holds the constants, so
 * callers read them as LoginSlardarLog.Event.LOGOUT and so on. The one piece of state is a
 * nullable panel-open timestamp kept privately in Params.
 */
package com.alvabex.login.event

class LoginSlardarLog {

    companion object

    /**
     * Runtime-retained and limited to type use, but carries no members; its companion holds the
     * event-name strings, each a lowercase snake_case value.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class Event {
        companion object {
            /**
             * 验证码登录
             */
            const val SMS_CODE_LOGIN = "sms_code_login"

            /**
             * 密码登录
             */
            const val PASSWORD_LOGIN = "password_login"

            /**
             * 三方登录
             */
            const val THIRD_PLATFORM_LOGIN = "third_platform_login"

            /**
             * 极速登录
             */
            const val TRUST_ONE_KEY_LOGIN = "trust_one_key_login"

            /**
             * 运营商一键登录
             */
            const val OPERATOR_ONE_KEY_LOGIN = "operator_one_key_login"

            /**
             * 今日头条一键登录
             */
            const val TOUTIAO_ONE_KEY_LOGIN = "toutiao_one_key_login"

            /**
             * 抖音一键登录
             */
            const val DOUYIN_ONE_KEY_LOGIN = "douyin_one_key_login"

            /**
             * 退出登录
             */
            const val LOGOUT = "logout"

            /**
             * 发送验证码
             */
            const val SEND_SMS_CODE = "send_sms_code"


            /**
             * 短信验证登录
             */
            const val SMS_VERIFY_LOGIN =  "sms_verify_login"

            /**
             * 首次打开登录面板耗时
             */
            const val FIRST_LOGIN_PANEL_SHOW_COST = "first_login_panel_show_cost"

            /**
             * 拉取抖音一键登录信息
             */
            const val AWEME_FETCH_ONE_KEY = "login_fetch_aweme_one_key"

            /**
             * 拉取运营商一键登录号码
             */
            const val OPERATOR_FETCH_NUMBER = "login_fetch_carrier_one_key"
        }
    }

    /**
     * Parameter keys that go with the Event names, plus the privately stored moment the login
     * panel was opened.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class Params {
        companion object {

            /**
             * 埋点触发点
             */
            const val TRIGGER = "trigger"

            /**
             * 失败原因
             */
            const val REASON = "reason"

            /**
             * 登录面板的类型
             */
            const val LOGIN_PANEL_STYLE = "login_panel_style"

            /**
             * 登录面板的名称
             */
            const val LOGIN_PANEL_NAME = "login_panel_name"

            /**
             * 打开登录面板的时间戳
             */
            private var openLoginPanelTimestamp: Long? = null

            /**
             * Returns the private timestamp as it stands; null means no value has been stored, so
             * callers must check for null before using it.
             */
            fun getOpenLoginPanelTimestamp(): Long? {
                return openLoginPanelTimestamp
            }
        }
    }

    /**
     * Values for the LOGIN_PANEL_STYLE key; FULL and HALF map to full_screen and half_screen
     * rather than to their constant names.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class PanelType {
        companion object {
            /**
             * 非全屏，样式类似 Dialog
             */
            const val DIALOG = "dialog"
            /**
             * 全屏
             */
            const val FULL = "full_screen"
            /**
             * 横屏
             */
            const val LANDSCAPE = "landscape"

            /**
             * 半屏
             */
            const val HALF = "half_screen"
        }
    }

    /**
     * Values for the LOGIN_PANEL_NAME key. They differ from LoginTrackLog.PanelName for the same
     * panels (OPERATOR is operator here, one_click there), so the two sets are not
     * interchangeable.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class PanelName {
        companion object {
            const val OPERATOR = "operator"
            const val AWEME = "aweme"
            const val TT = "toutiao"
            const val AUTHCODE = "authcode"
            const val TRUST = "trust"
            const val PASSWD = "password"
        }
    }

    /**
     * Result code constants; SUCCESS_INT is the only one, with 0 meaning success.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class Result {
        companion object {
            const val SUCCESS_INT = 0
        }
    }

}
