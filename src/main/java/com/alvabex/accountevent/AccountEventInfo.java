/*
 * Holds the data of one account login event as plain public fields, filled through the nested
 * Builder. A caller starts with Builder.anAccountEventInfo, chains setters that each store one
 * value and return the builder, then calls build, which copies each builder field into a new
 * AccountEventInfo. Every Builder method first checks the static fixer hook; when it is set and
 * its fix call for that method name and signature returns a non-null result, that result's value
 * is returned and the method's own body is skipped. setMobile is the one setter that transforms
 * its input, splitting it into number and area code.
 */
package com.alvabex.accountevent;

import android.util.Pair;

import com.alvabex.account.constants.AccountLoginType;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.event.AccountUtils;

import java.util.List;

/**
 * Fields are public and mutable with no validation; unset ones keep Java defaults (null, false,
 * 0), since build copies builder fields that start at those same defaults.
 */
public class AccountEventInfo {
    // 事件source
    public String source;
    // 是否为原生登录页面
    public boolean isNative;
    // 登录的trigger
    public String trigger;


    // 入口来源
    public String enterFrom;

    // 进入登录入口的方式
    public String enterMethod;

    // 登录方式
    public String loginMethod;

    /**
     * Copied as-is by build; stays false unless setIsAuthSuccess(true) ran on the builder.
     */
    public boolean isAuthSuccess;

    // 是否是三方登录
    public boolean isThird;

    // 三方登录二级入口
    public String subEnterSource;

    // 登录页面的弹窗样式
    public String panelType;

    public AccountLoginType loginType;

    // 具体登录结果
    public int result;
    // 失败信息
    public String failInfo;
    // 错误码
    public int errCode;

    /**
     * After setMobile this is the number part of the split, or the caller's raw string when the
     * split returned null.
     */
    public String mobile;

    /**
     * Area-code part from setMobile's split; null when the split returned null, even if an earlier
     * setMobile call had set one.
     */
    public String mobileAreaCode;

    public List<String> eventTags;


    /**
     * Fields keep their defaults here; the Builder fills them in build.
     */
    public AccountEventInfo() {
    }

    /**
     * Collects values through chained setters, each returning the builder so calls can be strung
     * together; nothing is validated and a later call to the same setter overwrites the earlier
     * value.
     */
    public static final class Builder {
        /**
         * Static hook shared by all Builder methods and instances; when set, each method first
         * hands its name, JVM signature, receiver and arguments to fix, and a non-null FixerResult
         * replaces the method's own result.
         */
        private static volatile IFixer __fixer_ly06__;
        /**
         * The one builder field that is public and has no setter, so it can only be set by direct
         * field access before build.
         */
        public String source;
        private String enterFrom;
        private String enterMethod;
        private String loginMethod;
        private String failInfo;
        private String mobile;
        private String mobileAreaCode;
        private String panelType;
        private String subEnterSource;
        private AccountLoginType loginType;
        private List<String> eventTags;
        private boolean isNative;
        private String trigger;
        private int result;
        private int errCode;
        private boolean isAuthSuccess;
        private boolean isThird;

        /**
         * Private, so outside code gets builders through anAccountEventInfo.
         */
        private Builder() {
        }

        /**
         * Static factory; with no hook result it returns a fresh builder whose fields are all at
         * their defaults.
         */
        public static Builder anAccountEventInfo() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("anAccountEventInfo", "()Lcom/alvabex/entity/AccountEventInfo$Builder;",
                        null, new Object[0]);
                // A null result means the hook declined, so control falls through to the normal
                // body.
                if (fixerResult != null) {
                    // The hook's value is cast to Builder; a value of another type throws
                    // ClassCastException here.
                    return (Builder) fixerResult.value;
                }
            }
            return new Builder();
        }

        public Builder setEnterFrom(String enterFrom) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setEnterFrom",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{enterFrom});
                // When the hook answers, enterFrom is not stored and the chain continues on
                // whatever builder the hook returned.
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.enterFrom = enterFrom;
            return this;
        }


        public Builder setSubEnterSource(String subEnterSource) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setSubEnterSource",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this,
                        new Object[]{subEnterSource});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.subEnterSource = subEnterSource;
            return this;
        }

        public Builder setEnterMethod(String enterMethod) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setEnterMethod",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{enterMethod});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.enterMethod = enterMethod;
            return this;
        }

        public Builder setLoginMethod(String loginMethod) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setLoginMethod",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{loginMethod});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.loginMethod = loginMethod;
            return this;
        }

        public Builder setFailInfo(String failInfo) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setFailInfo",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{failInfo});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.failInfo = failInfo;
            return this;
        }

        public Builder setMobile(String mobile) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setMobile",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{mobile});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            // 拆分出号码和区号
            Pair pair = AccountUtils.extractMobileNum(mobile);
            // Example: if the split yields a pair (a, b), mobile becomes b and mobileAreaCode
            // becomes a; if it yields null, mobile stays the raw input and mobileAreaCode is reset
            // to null.
            this.mobile = pair != null ? (String) pair.second : mobile;
            // Reset to null on a failed split, so an area code from an earlier setMobile call
            // never stays paired with a new number.
            mobileAreaCode = pair != null ? (String) pair.first : null;
            return this;
        }

        public Builder setPanelType(String panelType) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setPanelType",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{panelType});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.panelType = panelType;
            return this;
        }

        public Builder setIsNative(boolean isNative) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                // The boolean is boxed into the Object array for the hook; the signature string
                // records it as Z.
                FixerResult fixerResult = fixer.fix("setIsNative", "(Z)Lcom/alvabex/entity/AccountEventInfo$Builder;", this,
                        new Object[]{isNative});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.isNative = isNative;
            return this;
        }

        public Builder setTrigger(String trigger) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setTrigger",
                        "(Ljava/lang/String;)Lcom/alvabex/entity/AccountEventInfo$Builder;", this, new Object[]{trigger});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.trigger = trigger;
            return this;
        }

        public Builder setResult(int result) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setResult", "(I)Lcom/alvabex/entity/AccountEventInfo$Builder;", this,
                        new Object[]{result});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            // Stored as given with no range check; if never set, 0 remains, which cannot be told
            // apart from an explicit 0.
            this.result = result;
            return this;
        }

        public Builder setErrCode(int errCode) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setErrCode", "(I)Lcom/alvabex/entity/AccountEventInfo$Builder;", this,
                        new Object[]{errCode});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.errCode = errCode;
            return this;
        }

        public Builder setIsAuthSuccess(boolean isAuthSuccess) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setIsAuthSuccess", "(Z)Lcom/alvabex/entity/AccountEventInfo$Builder;",
                        this, new Object[]{isAuthSuccess});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.isAuthSuccess = isAuthSuccess;
            return this;
        }

        public Builder setIsThird(boolean isThird) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("setIsThird", "(Z)Lcom/alvabex/entity/AccountEventInfo$Builder;", this,
                        new Object[]{isThird});
                if (fixerResult != null) {
                    return (Builder) fixerResult.value;
                }
            }
            this.isThird = isThird;
            return this;
        }

        /**
         * Creates a new AccountEventInfo on each call, so one builder can produce several events;
         * later setter calls do not change events already built.
         */
        public AccountEventInfo build() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("build", "()Lcom/alvabex/entity/AccountEventInfo;", this,
                        new Object[0]);
                if (fixerResult != null) {
                    // The hook's value is returned in place of a new object, cast to
                    // AccountEventInfo.
                    return (AccountEventInfo) fixerResult.value;
                }
            }
            AccountEventInfo accountEventInfo = new AccountEventInfo();
            accountEventInfo.isNative = this.isNative;
            accountEventInfo.trigger = this.trigger;
            accountEventInfo.failInfo = this.failInfo;
            accountEventInfo.mobileAreaCode = this.mobileAreaCode;
            accountEventInfo.isAuthSuccess = this.isAuthSuccess;
            accountEventInfo.panelType = this.panelType;
            accountEventInfo.loginType = this.loginType;
            accountEventInfo.isThird = this.isThird;
            accountEventInfo.enterFrom = this.enterFrom;
            accountEventInfo.subEnterSource = this.subEnterSource;
            accountEventInfo.loginMethod = this.loginMethod;
            accountEventInfo.result = this.result;
            accountEventInfo.errCode = this.errCode;
            // Only the list reference is copied, so changes to the list show in every event built
            // from this builder.
            accountEventInfo.eventTags = this.eventTags;
            accountEventInfo.enterMethod = this.enterMethod;
            accountEventInfo.mobile = this.mobile;
            accountEventInfo.source = this.source;
            return accountEventInfo;
        }
    }
}
