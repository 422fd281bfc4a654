/*
 * Provides a shared JSON converter that hands parsing and serialization to a pluggable
 * JsonConverter adapter installed through setAdapter. getInstance returns the object held by a
 * SingletonHolder whose create() builds it, so the adapter must be set on that instance before
 * conversions yield anything but null. Each conversion reads the adapter field once, calls it, and
 * turns a thrown exception into null, or into IllegalArgumentException when Logger.debug() is
 * true. The extra-named methods only forward to the three interface methods.
 */
package com.bytedance.article.gson;

import com.bytedance.article.json.JsonConverter;
import com.bytedance.article.json.util.SingletonHolder;
import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Type;

// Each method first asks the hotfix hook; a non-null result replaces the method's own work.
public class GsonConverter implements JsonConverter {
    /**
     * Nothing in this class assigns it, so while it stays null every method goes straight to its
     * own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * create() makes the shared instance, but the holder's own hook field, separate from the outer
     * one, can supply the object instead.
     */
    private static SingletonHolder<GsonConverter> instanceHolder = new SingletonHolder<GsonConverter>() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        protected GsonConverter create() {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix;
            if (fixer != null && (fix = fixer.fix("create", "()Lcom/bytedance/article/dex/impl/GsonDependManager;", this, new Object[0])) != null) {
                return (GsonConverter) fix.value;
            }
            return new GsonConverter();
        }
    };
    /**
     * Delegate that does the real work; until setAdapter stores one, all three conversions return
     * null.
     */
    private JsonConverter adapter;

    public static GsonConverter getInstance() {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The test is inverted compared with the other methods: the holder is used when there is
        // no hook or the hook gives no result.
        if (fixer == null || (fix = fixer.fix("inst", "()Lcom/bytedance/article/dex/impl/GsonDependManager;", null, new Object[0])) == null) {
            return instanceHolder.get();
        }
        return (GsonConverter) fix.value;
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("fromJson", "(Ljava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;", this, new Object[]{json, clazz})) != null) {
            return (T) fix.value;
        }
        // Copying the field to a local means the same reference is null-checked and then called,
        // even if setAdapter runs meanwhile.
        JsonConverter adapter = this.adapter;
        if (adapter != null) {
            try {
                return adapter.fromJson(json, clazz);
            } catch (Exception e) {
                new StringBuilder("fromJson exception: ").append(e);
                // In debug mode a failure surfaces as IllegalArgumentException wrapping the cause;
                // otherwise the caller gets null, just as when no adapter is set, so null alone
                // can't tell the two cases apart.
                if (Logger.debug()) {
                    throw new IllegalArgumentException(e);
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("fromJson", "(Ljava/lang/String;Ljava/lang/reflect/Type;)Ljava/lang/Object;", this, new Object[]{json, type})) != null) {
            return (T) fix.value;
        }
        JsonConverter adapter = this.adapter;
        if (adapter != null) {
            try {
                // Same flow as the Class overload, but a reflected Type can also describe generic
                // types such as a parameterized list.
                return adapter.fromJson(json, type);
            } catch (Exception e) {
                new StringBuilder("fromJson exception: ").append(e);
                if (Logger.debug()) {
                    throw new IllegalArgumentException(e);
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public <T> String toJson(Object src, Type type) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("toJson", "(Ljava/lang/Object;Ljava/lang/reflect/Type;)Ljava/lang/String;", this, new Object[]{src, type})) != null) {
            return (String) fix.value;
        }
        JsonConverter adapter = this.adapter;
        if (adapter != null) {
            try {
                // A null result here means no adapter, or a conversion that threw while not in
                // debug mode.
                return adapter.toJson(src, type);
            } catch (Exception e) {
                new StringBuilder("toJson exception: ").append(e);
                if (Logger.debug()) {
                    throw new IllegalArgumentException(e);
                }
                return null;
            }
        }
        return null;
    }

    // The names some callers use for the three conversions above.
    public <T> T fromJson3(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public <T> T fromJsonByClass(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public <T> T fromJsonByType(String json, Type type) {
        return fromJson(json, type);
    }

    public <T> String toJson2(Object src, Type type) {
        return toJson(src, type);
    }

    public void setAdapter(JsonConverter adapter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[1];
            objArr[0] = adapter;
            // A non-null hook result means the hook handled the call, so the stored adapter is
            // left unchanged.
            if (fixer.fix("setAdapter", "(Lcom/bytedance/article/dex/IGsonDepend;)V", this, objArr) != null) {
                return;
            }
        }
        // Replaces any earlier adapter; passing null makes every conversion return null again.
        this.adapter = adapter;
    }
}
