/*
 * Holds the settings for one input field of a report form, read from JSON through the Gson
 * @SerializedName keys. Every getter first asks the static __fixer_ly06__ hook and returns the
 * value of a non-null result, falling back to its stored field. The fields are private and have no
 * setters, so within this class they are filled only by reflection, such as Gson's.
 */
package com.alvabex.report.protocol.bean;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ReportInput {

    /**
     * Shared by all instances; while it is null each getter simply returns its field.
     */
    private static volatile IFixer __fixer_ly06__;

    @SerializedName("input_key")
    private String inputKey;

    @SerializedName("input_title")
    private String inputTitle; // 输入框标题

    @SerializedName("input_placeholder")
    private String inputPlaceholder; // 输入框 placeholder

    @SerializedName("is_required")
    private boolean required; // 是否必填

    @SerializedName("input_tips")
    private int inputTips; // 输入提示

    @SerializedName("input_size")
    private int inputSize; // 输入框大小

    @SerializedName("input_type")
    private int inputType;  // 输入类型

    @SerializedName("image_limit")
    private int imageLimit; // 图片个数

    @SerializedName("char_limit")
    private int charLimit; // 文字长度限制

    public String getInputKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // An empty argument array, because the getter takes no parameters; the string after
            // the name is the JVM descriptor of the method's signature.
            FixerResult result = fixer.fix("getInputKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return inputKey;
    }

    public String getInputTitle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInputTitle", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return inputTitle;
    }

    public String getInputPlaceholder() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInputPlaceholder", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return inputPlaceholder;
    }

    public boolean isRequired() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isRequired", "()Z", this, new Object[0]);
            if (result != null) {
                // The cast unboxes the value: a result holding null throws NullPointerException,
                // and one holding a non-Boolean throws ClassCastException.
                return (Boolean) result.value;
            }
        }
        return required;
    }

    public int getInputTips() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInputTips", "()I", this, new Object[0]);
            if (result != null) {
                // The same unboxing rule applies to the int getters: a null value or a non-Integer
                // value in a non-null result throws instead of falling back to the field.
                return (Integer) result.value;
            }
        }
        return inputTips;
    }

    public int getInputSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInputSize", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return inputSize;
    }

    public int getInputType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInputType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return inputType;
    }

    public int getCharLimit() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCharLimit", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return charLimit;
    }
}
