/*
 * Holds the configuration of a deep-link component: debug and auto-check flags, clipboard and
 * intent-parsing switches, the Application, a dependency object, several callbacks and a list of
 * forbidden activities. A caller fills the nested Builder through chained with* calls and then
 * calls build(), which validates the settings in debug mode only and copies them into a new
 * immutable-looking instance. Every accessor and builder method first asks the static
 * __fixer_ly06__ hook and returns its result when the hook yields one. Services passed to
 * withService go straight into the shared ServiceRegistry when that method is called, not when
 * build() runs.
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

/**
 * Has no setters; its fields are written only by the private constructor from a Builder, so an
 * instance keeps the values the Builder held at build() time.
 */
public class DeepLinkDependAbility {
    // Hot-fix hook; when set, it may supply the result of each method instead.
    private static volatile IFixer __fixer_ly06__;
    /**
     * Each flag takes the Builder's value, including its defaults (auto parse true, the rest
     * false), when built from a Builder.
     */
    private boolean mIsDebug;
    private boolean mAutoCheck;
    private boolean mForbiddenCheckClipBoard;
    private boolean mEnableClipboardOutside;
    private boolean mAutoParseIntent;
    private IDeepLinkDepend mDeepLinkDepend;
    private CallBackForAppLink mCallBackForAppLink;
    private Application mApplication;
    /**
     * May stay null, because the Builder ignores empty lists.
     */
    private List<String> mForbiddenActivityList;
    private CallBackForHost mCallBackForHost;
    private CallbackForFission mCallbackForFission;
    /**
     * A null builder leaves every field at its Java default (false or null). Only references are
     * copied, so the forbidden activity list is the very list the caller passed to
     * withForbiddenActivityList.
     */
    private DeepLinkDependAbility(Builder builder) {
        if (builder != null) {
            mIsDebug = builder.mIsDebug;
            mAutoCheck = builder.mAutoCheck;
            mForbiddenCheckClipBoard = builder.mForbiddenCheckClipBoard;
            mEnableClipboardOutside = builder.mEnableClipboardOutside;
            mAutoParseIntent = builder.mAutoParseIntent;
            mApplication = builder.mApplication;
            mDeepLinkDepend = builder.mDeepLinkDepend;
            mCallBackForAppLink = builder.mCallBackForAppLink;
            mCallbackForFission = builder.mCallbackForFission;
            mCallBackForHost = builder.mCallBackForHost;
            mForbiddenActivityList = builder.mForbiddenActivityList;
        }
    }

    public Application getApplication() {
        // The volatile field is read once into a local so the null check and the fix call use the
        // same hook even if the field changes in between.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The hook receives the method name, its JVM descriptor, the receiver and the
            // arguments boxed into an array; an empty array here because the getter takes none.
            FixerResult result = fixer.fix("getApplication", "()Landroid/app/Application;", this, new Object[0]);
            // A null FixerResult means the hook declined, so control falls through to the stored
            // field.
            if (result != null) {
                return (Application) result.value;
            }
        }
        return mApplication;
    }

    /**
     * Package-private, like the other boolean getters except getEnableClipboardOutside and
     * isForbiddenCheckClipBoard, which are public.
     */
    boolean getAutoCheck() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAutoCheck", "()Z", this, new Object[0]);
            if (result != null) {
                // The hook's value is cast to Boolean and unboxed, so it must be a non-null
                // Boolean for this call to return normally.
                return ((Boolean) result.value).booleanValue();
            }
        }
        return mAutoCheck;
    }

    boolean getAutoParseIntent() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAutoParseIntent", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        return mAutoParseIntent;
    }

    CallBackForAppLink getCallBackForAppLink() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCallBackForAppLink", "()Lcom/bytedance/ug/sdk/deeplink/CallBackForAppLink;", this, new Object[0]);
            if (result != null) {
                return (CallBackForAppLink) result.value;
            }
        }
        return mCallBackForAppLink;
    }

    CallBackForHost getCallBackForHost() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCallBackForHost", "()Lcom/bytedance/ug/sdk/deeplink/callback/CallBackForHost;", this, new Object[0]);
            if (result != null) {
                return (CallBackForHost) result.value;
            }
        }
        return mCallBackForHost;
    }

    CallbackForFission getCallbackForFission() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCallbackForFission", "()Lcom/bytedance/ug/sdk/deeplink/fission/CallbackForFission;", this, new Object[0]);
            if (result != null) {
                return (CallbackForFission) result.value;
            }
        }
        return mCallbackForFission;
    }

    IDeepLinkDepend getDeepLinkDepend() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDeepLinkDepend", "()Lcom/bytedance/ug/sdk/deeplink/IDeepLinkDepend;", this, new Object[0]);
            if (result != null) {
                return (IDeepLinkDepend) result.value;
            }
        }
        return mDeepLinkDepend;
    }

    public boolean getEnableClipboardOutside() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEnableClipboardOutside", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        return mEnableClipboardOutside;
    }

    public List<String> getForbiddenActivityList() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getForbiddenActivityList", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                // The raw List cast is unchecked: the element type of the hook's value is not
                // verified here.
                return (List) result.value;
            }
        }
        return mForbiddenActivityList;
    }

    /**
     * Returns the flag that decided, at build() time, whether the Builder's checks ran.
     */
    boolean isDebug() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDebug", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        return mIsDebug;
    }

    public boolean isForbiddenCheckClipBoard() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isForbiddenCheckClipBoard", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        return mForbiddenCheckClipBoard;
    }

    /**
     * Collects settings in mutable package-private fields that the outer constructor reads
     * directly. Every setter returns this for chaining.
     */
    public static final class Builder {
        /**
         * A separate hook from the outer class's field, so Builder methods and instance getters
         * are redirected independently.
         */
        private static volatile IFixer __fixer_ly06__;
        boolean mIsDebug;
        boolean mAutoCheck;
        boolean mForbiddenCheckClipBoard = false;
        boolean mEnableClipboardOutside;
        /**
         * Defaults to true, unlike the other flags, so intent parsing is on unless
         * withAutoParseIntent(false) is called.
         */
        boolean mAutoParseIntent = true;
        IDeepLinkDepend mDeepLinkDepend;
        CallBackForAppLink mCallBackForAppLink;
        Application mApplication;
        CallbackForFission mCallbackForFission;
        CallBackForHost mCallBackForHost;
        // Stays true until a service has been registered through withService.
        boolean mIsIllegalState = true;
        List<String> mForbiddenActivityList;

        /**
         * The order of the three checks decides which error is reported. For example, with debug
         * on, no Application and no service, the Application message is thrown first.
         */
        public DeepLinkDependAbility build() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("build", "()Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility;", this, new Object[0]);
                if (result != null) {
                    return (DeepLinkDependAbility) result.value;
                }
            }
            // Outside debug mode nothing is validated, so build() can return an instance whose
            // Application or dependency is null.
            if (mIsDebug) {
                if (mApplication == null) {
                    throw new IllegalStateException("The Application must be injected before invoking the build method !");
                }
                if (mDeepLinkDepend == null) {
                    throw new IllegalStateException("The IDeepLinkDepend must be implemented and injected before invoking the build method !");
                }
                // Any single withService call, for any class, clears this flag, so the check does
                // not confirm which interfaces were registered.
                if (mIsIllegalState) {
                    throw new IllegalStateException("The interface INetwork and IExecutor must be implemented and injected before invoking the build method !");
                }
            }
            // Passes this Builder to the constructor, which copies field values, so later with*
            // calls on the same Builder do not change an instance already built.
            return new DeepLinkDependAbility(this);
        }

        public Builder withApplication(Application application) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withApplication", "(Landroid/app/Application;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{application});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // A null argument is ignored rather than clearing the field. For example,
            // withApplication(app) then withApplication(null) still builds with app.
            if (application != null) {
                mApplication = application;
            }
            return this;
        }

        public Builder withAutoCheck(boolean autoCheck) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withAutoCheck", "(Z)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{Boolean.valueOf(autoCheck)});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // Boolean setters overwrite unconditionally, so the last call wins, e.g.
            // withAutoCheck(true) then withAutoCheck(false) gives false.
            mAutoCheck = autoCheck;
            return this;
        }

        public Builder withAutoParseIntent(boolean autoParseIntent) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withAutoParseIntent", "(Z)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{Boolean.valueOf(autoParseIntent)});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            mAutoParseIntent = autoParseIntent;
            return this;
        }

        public Builder withCallBackForAppLink(CallBackForAppLink callBackForAppLink) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withCallBackForAppLink", "(Lcom/bytedance/ug/sdk/deeplink/CallBackForAppLink;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{callBackForAppLink});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // As with the other object setters, null keeps the earlier callback, so a callback
            // cannot be removed through this Builder.
            if (callBackForAppLink != null) {
                mCallBackForAppLink = callBackForAppLink;
            }
            return this;
        }

        public Builder withCallbackForFission(CallbackForFission callbackForFission) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withCallbackForFission", "(Lcom/bytedance/ug/sdk/deeplink/fission/CallbackForFission;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{callbackForFission});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            if (callbackForFission != null) {
                mCallbackForFission = callbackForFission;
            }
            return this;
        }

        public Builder withCallbackForHost(CallBackForHost callBackForHost) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withCallbackForHost", "(Lcom/bytedance/ug/sdk/deeplink/callback/CallBackForHost;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{callBackForHost});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            if (callBackForHost != null) {
                mCallBackForHost = callBackForHost;
            }
            return this;
        }

        public Builder withDebug(boolean isDebug) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withDebug", "(Z)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{Boolean.valueOf(isDebug)});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // Must be true before build() for the validation there to run; its order relative to
            // other setters does not matter since it is only read in build().
            mIsDebug = isDebug;
            return this;
        }

        public Builder withDeepLinkDepend(IDeepLinkDepend iDeepLinkDepend) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withDeepLinkDepend", "(Lcom/bytedance/ug/sdk/deeplink/IDeepLinkDepend;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{iDeepLinkDepend});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            if (iDeepLinkDepend != null) {
                mDeepLinkDepend = iDeepLinkDepend;
            }
            return this;
        }

        public Builder withEnableClipboardOutside(boolean enableClipboardOutside) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withEnableClipboardOutside", "(Z)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{Boolean.valueOf(enableClipboardOutside)});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            mEnableClipboardOutside = enableClipboardOutside;
            return this;
        }

        public Builder withForbiddenActivityList(List<String> list) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withForbiddenActivityList", "(Ljava/util/List;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{list});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // A list that CollectionUtils.isEmptyList reports as empty is ignored, so a previously
            // set list stays in place.
            if (!CollectionUtils.isEmptyList(list)) {
                mForbiddenActivityList = list;
            }
            return this;
        }

        public Builder withForbiddenCheckClipBoard(boolean forbiddenCheckClipBoard) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withForbiddenCheckClipBoard", "(Z)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{Boolean.valueOf(forbiddenCheckClipBoard)});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // Defaults to false, so the clipboard check stays allowed unless this is called with
            // true.
            mForbiddenCheckClipBoard = forbiddenCheckClipBoard;
            return this;
        }

        /**
         * The bound K extends T makes the compiler check that the service is an instance of the
         * type named by cls.
         */
        public <T, K extends T> Builder withService(Class<T> cls, K service) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withService", "(Ljava/lang/Class;Ljava/lang/Object;)Lcom/bytedance/ug/sdk/deeplink/DeepLinkDependAbility$Builder;", this, new Object[]{cls, service});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            // Registration is global and immediate: it happens even if build() later throws or is
            // never called.
            ServiceRegistry.register(cls, service);
            // Set only after register returns, so if registration throws, the flag stays true and
            // a debug build() still fails.
            mIsIllegalState = false;
            return this;
        }
    }
}
