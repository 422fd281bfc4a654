/*
 * A deprecated alert-style dialog whose title, message, icon, buttons, list and custom view are
 * all handled by an AlertController created in the constructor; the dialog itself mostly forwards
 * calls to it. The nested Builder collects settings into an AlertParams object whose context is
 * wrapped in the resolved dialog theme. create() then builds the dialog, lets the params apply
 * themselves to it, and copies over the cancel, dismiss and key settings. The controller's content
 * is installed only in onCreate, after the superclass has run. Each method other than the
 * constructors first asks a static IFixer hook, and a non-null result from it replaces the
 * method's own body.
 */
package com.alvabex.commonui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * The dialog and its Builder share no fields; the Builder reaches the dialog only through
 * create(). The dialog owns one AlertController for its whole life, and the public setters change
 * that controller rather than the dialog's own state.
 */
@Deprecated
public class AlertDialog extends SSDialog implements DialogInterface {
    /**
     * Each method copies this volatile field into a local exactly once, so the null check and the
     * fix call see the same hook even if another thread replaces it in between. The volatile
     * keyword makes a write from any thread visible to later reads. While the field is null, every
     * method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    public static final int LAYOUT_HINT_NONE = 0;
    public static final int LAYOUT_HINT_SIDE = 1;
    public static final int THEME_LIGHT = 1;
    public static final int THEME_NIGHT = 2;
    /**
     * Assigned once in the constructor, after super() has returned, so getContext() and
     * getWindow() are ready by then. Every content, button and key call below goes through this
     * object, so it must be non-null before onCreate runs.
     */
    AlertController mAlert;

    /**
     * Mutable, chainable collector of dialog settings: each setter writes into mAlertParams and
     * returns this, and nothing reaches a dialog until create() or show() is called. Repeated
     * calls to the same setter overwrite earlier values, so the last call wins.
     */
    public static class Builder {
        /**
         * The Builder's own hook, separate from the dialog's field of the same name, so builder
         * methods and dialog methods can be hooked independently.
         */
        private static volatile IFixer __fixer_ly06__;
        /**
         * Final and created once per Builder, so all setters and every create() call share the
         * same params object. Its mContext is the themed wrapper, so every getText, getTextArray
         * and theme-attribute lookup below resolves against the dialog style, not the caller's
         * theme.
         */
        private final AlertController.AlertParams mAlertParams;
        /**
         * Holds the raw themeResId the caller passed, not the resolved style. create() hands this
         * raw value to the dialog constructor, which runs resolveDialogTheme on it a second time.
         */
        private int mTheme;

        public Builder(Context context) {
            // A theme id of 0 goes through resolveDialogTheme like any other id, so it does not
            // mean that the caller's own theme is used.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            // The context is wrapped before any setter runs, so resource lookups made by later
            // setters already see the dialog style.
            this.mAlertParams = new AlertController.AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, themeResId)));
            this.mTheme = themeResId;
        }

        public Context getContext() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
                if (fix != null) {
                    return (Context) fix.value;
                }
            }
            // Returns the themed wrapper built in the constructor, not the context the caller
            // passed in; inflating views with it gives them the dialog style.
            return this.mAlertParams.mContext;
        }

        public Builder setTitle(int titleId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                // The method name plus its JVM descriptor lets the hook tell the overloads apart,
                // for example this int version from the CharSequence one below; the primitive
                // argument is boxed into the Object array.
                FixerResult fix = iFixer.fix("setTitle", "(I)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(titleId)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The text is resolved now, through the themed context, rather than when the dialog is
            // shown; an id that does not exist makes Context.getText throw at this call.
            this.mAlertParams.mTitle = this.mAlertParams.mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{title});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Stored exactly as given, null included; this overwrites any title set earlier by
            // either setTitle overload.
            this.mAlertParams.mTitle = title;
            return this;
        }

        public Builder setCustomTitle(View view) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setCustomTitle", "(Landroid/view/View;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{view});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            AlertController.AlertParams alertParams = this.mAlertParams;
            // Kept in its own field and does not clear mTitle, so both a text title and a custom
            // title view may be held at once.
            alertParams.mCustomTitleView = view;
            return this;
        }

        public Builder setMessage(int messageId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMessage", "(I)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(messageId)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Resolved at call time, just like the title; a missing id throws
            // Resources.NotFoundException at this call.
            this.mAlertParams.mMessage = this.mAlertParams.mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMessage", "(Ljava/lang/CharSequence;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{message});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mAlertParams.mMessage = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIcon", "(I)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(iconId)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Only the id field is written, and mIcon is left as it was, so an earlier
            // setIcon(Drawable) stays in the params alongside this id.
            this.mAlertParams.mIconId = iconId;
            return this;
        }

        public Builder setIcon(Drawable drawable) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIcon", "(Landroid/graphics/drawable/Drawable;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{drawable});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Stored by reference without clearing mIconId, so the params may hold both an icon id
            // and a drawable.
            this.mAlertParams.mIcon = drawable;
            return this;
        }

        public Builder setIconAttribute(int attrId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setIconAttribute", "(I)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(attrId)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, an attribute that points to another resource is followed to
            // its final value. If the attribute is not in the theme, the call returns false and
            // typedValue keeps its default resourceId of 0, which is then stored as the icon id.
            this.mAlertParams.mContext.getTheme().resolveAttribute(attrId, typedValue, true);
            this.mAlertParams.mIconId = typedValue.resourceId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setPositiveButton", "(ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(textId), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The text and listener are written as a pair, so calling this again replaces both; a
            // null listener is stored as null.
            this.mAlertParams.mPositiveButtonText = this.mAlertParams.mContext.getText(textId);
            this.mAlertParams.mPositiveButtonListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setPositiveButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{text, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Same pairing as the int overload, but the text is stored exactly as given instead of
            // being looked up.
            this.mAlertParams.mPositiveButtonText = text;
            this.mAlertParams.mPositiveButtonListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNegativeButton", "(ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(textId), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The negative button keeps its own text and listener fields, separate from the
            // positive and neutral ones.
            this.mAlertParams.mNegativeButtonText = this.mAlertParams.mContext.getText(textId);
            this.mAlertParams.mNegativeButtonListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNegativeButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{text, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Overwrites any negative text and listener set by either overload.
            this.mAlertParams.mNegativeButtonText = text;
            this.mAlertParams.mNegativeButtonListener = onClickListener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNeutralButton", "(ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(textId), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The neutral text is resolved immediately through the themed context.
            this.mAlertParams.mNeutralButtonText = this.mAlertParams.mContext.getText(textId);
            this.mAlertParams.mNeutralButtonListener = onClickListener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setNeutralButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{text, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Overwrites any neutral text and listener set by either overload.
            this.mAlertParams.mNeutralButtonText = text;
            this.mAlertParams.mNeutralButtonListener = onClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setCancelable", "(Z)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Boolean.valueOf(cancelable)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // create() reads this flag twice, once to make the dialog cancelable and once to
            // decide whether touching outside also cancels it.
            this.mAlertParams.mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{onCancelListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // create() passes this to the dialog even when it is null, so leaving it unset clears
            // any cancel listener.
            this.mAlertParams.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setOnDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{onDismissListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Like the cancel listener, create() always passes this on, null included.
            this.mAlertParams.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setOnKeyListener", "(Landroid/content/DialogInterface$OnKeyListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{onKeyListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // create() installs this only when it is non-null, so a null here leaves the dialog's
            // existing key listener in place.
            this.mAlertParams.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setItems", "(ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(itemsId), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // mOnClickListener is shared with setItems, setAdapter, setCursor and the
            // single-choice setters, so whichever of these runs last decides the click listener.
            this.mAlertParams.mItems = this.mAlertParams.mContext.getResources().getTextArray(itemsId);
            this.mAlertParams.mOnClickListener = onClickListener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setItems", "([Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{items, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The array is stored by reference, not copied here, so later changes the caller makes
            // to it can still reach the params.
            this.mAlertParams.mItems = items;
            this.mAlertParams.mOnClickListener = onClickListener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setAdapter", "(Landroid/widget/ListAdapter;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{adapter, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Neither mItems nor mCursor is cleared, so more than one list source can sit in the
            // params at once; only mAdapter and the shared click listener change.
            this.mAlertParams.mAdapter = adapter;
            this.mAlertParams.mOnClickListener = onClickListener;
            return this;
        }

        public Builder setCursor(Cursor cursor, DialogInterface.OnClickListener onClickListener, String labelColumn) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setCursor", "(Landroid/database/Cursor;Landroid/content/DialogInterface$OnClickListener;Ljava/lang/String;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{cursor, onClickListener, labelColumn});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // labelColumn names the cursor column that holds each row's text; the cursor is stored
            // as given and is not moved or closed here.
            this.mAlertParams.mCursor = cursor;
            this.mAlertParams.mOnClickListener = onClickListener;
            this.mAlertParams.mLabelColumn = labelColumn;
            return this;
        }

        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMultiChoiceItems", "(I[ZLandroid/content/DialogInterface$OnMultiChoiceClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(itemsId), checkedItems, onMultiChoiceClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The items are loaded now from the themed resources, and mIsMultiChoice is raised.
            // Nothing here resets mIsSingleChoice, so calling a single-choice setter as well
            // leaves both flags true.
            this.mAlertParams.mItems = this.mAlertParams.mContext.getResources().getTextArray(itemsId);
            this.mAlertParams.mOnCheckboxClickListener = onMultiChoiceClickListener;
            // Stored by reference, not copied here. The boolean array is meant to line up index by
            // index with the items, for example checkedItems[2] for the third item.
            this.mAlertParams.mCheckedItems = checkedItems;
            this.mAlertParams.mIsMultiChoice = true;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMultiChoiceItems", "([Ljava/lang/CharSequence;[ZLandroid/content/DialogInterface$OnMultiChoiceClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{items, checkedItems, onMultiChoiceClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Same as the resource overload, except the CharSequence array is stored as given.
            this.mAlertParams.mItems = items;
            this.mAlertParams.mOnCheckboxClickListener = onMultiChoiceClickListener;
            this.mAlertParams.mCheckedItems = checkedItems;
            this.mAlertParams.mIsMultiChoice = true;
            return this;
        }

        /**
         * isCheckedColumn names the column holding the checked state and labelColumn names the label column. They are
         * easy to swap because both are Strings.
         */
        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setMultiChoiceItems", "(Landroid/database/Cursor;Ljava/lang/String;Ljava/lang/String;Landroid/content/DialogInterface$OnMultiChoiceClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{cursor, isCheckedColumn, labelColumn, onMultiChoiceClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Cursor mode reads the checked state from a column instead of a boolean array, so any
            // earlier mCheckedItems array is left untouched, not cleared.
            this.mAlertParams.mCursor = cursor;
            this.mAlertParams.mOnCheckboxClickListener = onMultiChoiceClickListener;
            this.mAlertParams.mIsCheckedColumn = isCheckedColumn;
            this.mAlertParams.mLabelColumn = labelColumn;
            this.mAlertParams.mIsMultiChoice = true;
            return this;
        }

        /**
         * checkedItem is the index of the initially checked item within the items loaded from resource itemsId.
         */
        public Builder setSingleChoiceItems(int itemsId, int checkedItem, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setSingleChoiceItems", "(IILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(itemsId), Integer.valueOf(checkedItem), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Single-choice mode uses the shared mOnClickListener, not the checkbox listener, and
            // marks one initial item by index instead of keeping a boolean array.
            this.mAlertParams.mItems = this.mAlertParams.mContext.getResources().getTextArray(itemsId);
            this.mAlertParams.mOnClickListener = onClickListener;
            this.mAlertParams.mCheckedItem = checkedItem;
            this.mAlertParams.mIsSingleChoice = true;
            return this;
        }

        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setSingleChoiceItems", "(Landroid/database/Cursor;ILjava/lang/String;Landroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{cursor, Integer.valueOf(checkedItem), labelColumn, onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // labelColumn supplies each row's text, while checkedItem is a position among the
            // cursor's rows.
            this.mAlertParams.mCursor = cursor;
            this.mAlertParams.mOnClickListener = onClickListener;
            this.mAlertParams.mCheckedItem = checkedItem;
            this.mAlertParams.mLabelColumn = labelColumn;
            this.mAlertParams.mIsSingleChoice = true;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setSingleChoiceItems", "([Ljava/lang/CharSequence;ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{items, Integer.valueOf(checkedItem), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The items are stored by reference, and checkedItem is kept as given, with no range
            // check here.
            this.mAlertParams.mItems = items;
            this.mAlertParams.mOnClickListener = onClickListener;
            this.mAlertParams.mCheckedItem = checkedItem;
            this.mAlertParams.mIsSingleChoice = true;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setSingleChoiceItems", "(Landroid/widget/ListAdapter;ILandroid/content/DialogInterface$OnClickListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{adapter, Integer.valueOf(checkedItem), onClickListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // The adapter replaces only mAdapter; mItems and mCursor keep whatever earlier setters
            // put there.
            this.mAlertParams.mAdapter = adapter;
            this.mAlertParams.mOnClickListener = onClickListener;
            this.mAlertParams.mCheckedItem = checkedItem;
            this.mAlertParams.mIsSingleChoice = true;
            return this;
        }

        public Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setOnItemSelectedListener", "(Landroid/widget/AdapterView$OnItemSelectedListener;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{onItemSelectedListener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Stored for AlertParams.apply to use; this listener is separate from the click
            // listeners set by the list setters above.
            this.mAlertParams.mOnItemSelectedListener = onItemSelectedListener;
            return this;
        }

        public Builder setView(int layoutResId) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setView", "(I)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Integer.valueOf(layoutResId)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Clearing mView and the spacing flag means only the layout id is left to describe the
            // custom view.
            this.mAlertParams.mView = null;
            this.mAlertParams.mViewLayoutResId = layoutResId;
            this.mAlertParams.mViewSpacingSpecified = false;
            return this;
        }

        public Builder setView(View view) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setView", "(Landroid/view/View;)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{view});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // A layout id of 0 marks that no layout resource is used, and clearing the spacing
            // flag means the default spacing applies instead of values from an earlier
            // five-argument call.
            this.mAlertParams.mView = view;
            this.mAlertParams.mViewLayoutResId = 0;
            this.mAlertParams.mViewSpacingSpecified = false;
            return this;
        }

        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setView", "(Landroid/view/View;IIII)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{view, Integer.valueOf(viewSpacingLeft), Integer.valueOf(viewSpacingTop), Integer.valueOf(viewSpacingRight), Integer.valueOf(viewSpacingBottom)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.mAlertParams.mView = view;
            this.mAlertParams.mViewLayoutResId = 0;
            // The flag, not the values, marks custom spacing: setView(v, 0, 0, 0, 0) still sets it
            // to true, which differs from calling setView(v).
            this.mAlertParams.mViewSpacingSpecified = true;
            this.mAlertParams.mViewSpacingLeft = viewSpacingLeft;
            this.mAlertParams.mViewSpacingTop = viewSpacingTop;
            this.mAlertParams.mViewSpacingRight = viewSpacingRight;
            this.mAlertParams.mViewSpacingBottom = viewSpacingBottom;
            return this;
        }

        public Builder setInverseBackgroundForced(boolean forceInverseBackground) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setInverseBackgroundForced", "(Z)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Boolean.valueOf(forceInverseBackground)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Only stored here; how it changes the background is decided when the params are
            // applied.
            this.mAlertParams.mForceInverseBackground = forceInverseBackground;
            return this;
        }

        public Builder setRecycleOnMeasureEnabled(boolean enabled) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("setRecycleOnMeasureEnabled", "(Z)Lcom/alvabex/commonui/view/dialog/AlertDialog$Builder;", this, new Object[]{Boolean.valueOf(enabled)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            // Only stored here, for AlertParams.apply to read later.
            this.mAlertParams.mRecycleOnMeasure = enabled;
            return this;
        }

        /**
         * Each call builds a new dialog from the same params object, so calling it twice yields
         * two dialogs that share the same listeners, views and arrays.
         */
        public AlertDialog create() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("create", "()Lcom/alvabex/commonui/view/dialog/AlertDialog;", this, new Object[0]);
                if (fix != null) {
                    return (AlertDialog) fix.value;
                }
            }
            // The raw mTheme is passed in, and the dialog constructor resolves it again, giving
            // the same style as the Builder's context wrapper.
            AlertDialog alertDialog = new AlertDialog(this.mAlertParams.mContext, this.mTheme);
            // apply runs first, so the content settings reach the dialog's controller before the
            // cancel and listener settings below are added.
            this.mAlertParams.apply(alertDialog);
            alertDialog.setCancelable(this.mAlertParams.mCancelable);
            // A cancelable dialog is also made to cancel on an outside touch; when the flag is
            // false, the outside-touch setting is not changed here.
            if (this.mAlertParams.mCancelable) {
                alertDialog.setCanceledOnTouchOutside(true);
            }
            // These two are set even when they are null, which clears any listener the dialog had.
            alertDialog.setOnCancelListener(this.mAlertParams.mOnCancelListener);
            alertDialog.setOnDismissListener(this.mAlertParams.mOnDismissListener);
            // Unlike the two listeners above, the key listener is installed only when one was
            // given.
            if (this.mAlertParams.mOnKeyListener != null) {
                alertDialog.setOnKeyListener(this.mAlertParams.mOnKeyListener);
            }
            return alertDialog;
        }

        public AlertDialog show() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("show", "()Lcom/alvabex/commonui/view/dialog/AlertDialog;", this, new Object[0]);
                if (fix != null) {
                    return (AlertDialog) fix.value;
                }
            }
            // show() on the dialog is what later triggers onCreate and installContent, and the
            // dialog is returned so the caller can dismiss it.
            AlertDialog create = create();
            create.show();
            return create;
        }
    }

    protected AlertDialog(Context context) {
        // Passes 0, which resolveDialogTheme treats like any other theme id.
        this(context, 0);
    }

    protected AlertDialog(Context context, int themeResId) {
        // The theme must be resolved inside the super() call, because no statement may run before
        // it; the controller is built afterwards so it can use the dialog's context and window.
        super(context, resolveDialogTheme(context, themeResId));
        this.mAlert = new AlertController(getContext(), this, getWindow());
    }

    /**
     * Returns one fixed style whatever context and themeResId are, unless a fixer supplies another value.
     * It is static, so the fixer receives null as its receiver.
     */
    static int resolveDialogTheme(Context context, int themeResId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("resolveDialogTheme", "(Landroid/content/Context;I)I", null, new Object[]{context, Integer.valueOf(themeResId)});
            if (fix != null) {
                // The hook's value is cast to Integer and unboxed, so a hook must return a
                // non-null Integer here or this line fails.
                return ((Integer) fix.value).intValue();
            }
        }
        return R.style.f0;
    }

    public ListView getListView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getListView", "()Landroid/widget/ListView;", this, new Object[0]);
            if (fix != null) {
                return (ListView) fix.value;
            }
        }
        // Forwards to the controller; what this returns depends on the controller's state,
        // including whether installContent has already run.
        return this.mAlert.getListView();
    }

    /**
     * whichButton is one of the DialogInterface button constants (-1 positive, -2 negative, -3 neutral).
     */
    public Button getButton(int whichButton) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getButton", "(I)Landroid/widget/Button;", this, new Object[]{Integer.valueOf(whichButton)});
            if (fix != null) {
                return (Button) fix.value;
            }
        }
        // Forwards to the controller, which looks up the button for one of the DialogInterface
        // button constants.
        return this.mAlert.getButton(whichButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        // For void methods, any non-null hook result skips the whole body, here including
        // super.onCreate.
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            // This runs after super.onCreate, so the controller builds its views into a window the
            // superclass has already set up.
            this.mAlert.installContent();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onKeyDown", "(ILandroid/view/KeyEvent;)Z", this, new Object[]{Integer.valueOf(keyCode), event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The controller gets the key event first; only if it does not consume the event does the
        // default Dialog handling run.
        if (this.mAlert.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onKeyUp", "(ILandroid/view/KeyEvent;)Z", this, new Object[]{Integer.valueOf(keyCode), event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Same order as onKeyDown: the controller first, then the superclass.
        if (this.mAlert.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)V", this, new Object[]{title}) == null) {
            // The window title is updated through super and the visible title through the
            // controller, so the two stay in step.
            super.setTitle(title);
            this.mAlert.setTitle(title);
        }
    }

    public void setCustomTitle(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCustomTitle", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            // Unlike setTitle, this goes only to the controller and does not call super.
            this.mAlert.setCustomTitle(view);
        }
    }

    public void setMessage(CharSequence message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMessage", "(Ljava/lang/CharSequence;)V", this, new Object[]{message}) == null) {
            // Forwards to the controller, which decides how a message changed after the dialog is
            // shown is displayed.
            this.mAlert.setMessage(message);
        }
    }

    public void setView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            // Forwards to the controller; the spacing is left to the controller's default.
            this.mAlert.setView(view);
        }
    }

    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setView", "(Landroid/view/View;IIII)V", this, new Object[]{view, Integer.valueOf(viewSpacingLeft), Integer.valueOf(viewSpacingTop), Integer.valueOf(viewSpacingRight), Integer.valueOf(viewSpacingBottom)}) == null) {
            // The four spacing values are passed to the controller unchanged.
            this.mAlert.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
        }
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton", "(ILjava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{Integer.valueOf(whichButton), text, onClickListener}) == null) {
            // The controller takes either a click listener or a Message; this overload passes the
            // listener and a null Message.
            this.mAlert.setButton(whichButton, text, onClickListener, null);
        }
    }

    public void setButton(int whichButton, CharSequence charSequence, Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton", "(ILjava/lang/CharSequence;Landroid/os/Message;)V", this, new Object[]{Integer.valueOf(whichButton), charSequence, message}) == null) {
            // The mirror of the overload above: the Message is passed and the listener slot is
            // null.
            this.mAlert.setButton(whichButton, charSequence, null, message);
        }
    }

    @Deprecated
    public void setButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{text, onClickListener}) == null) {
            // Maps to the positive button through the three-argument overload, which checks its
            // own hook, so a hook on that overload also covers this call.
            setButton(DialogInterface.BUTTON_POSITIVE, text, onClickListener);
        }
    }

    @Deprecated
    public void setButton(CharSequence text, Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton", "(Ljava/lang/CharSequence;Landroid/os/Message;)V", this, new Object[]{text, message}) == null) {
            // Maps to the positive button through the Message overload, which runs its own hook
            // check again.
            setButton(DialogInterface.BUTTON_POSITIVE, text, message);
        }
    }

    @Deprecated
    public void setButton2(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton2", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{text, onClickListener}) == null) {
            // Maps to the negative button through the three-argument listener overload.
            setButton(DialogInterface.BUTTON_NEGATIVE, text, onClickListener);
        }
    }

    @Deprecated
    public void setButton2(CharSequence text, Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton2", "(Ljava/lang/CharSequence;Landroid/os/Message;)V", this, new Object[]{text, message}) == null) {
            // Maps to the negative button through the Message overload.
            setButton(DialogInterface.BUTTON_NEGATIVE, text, message);
        }
    }

    @Deprecated
    public void setButton3(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton3", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{text, onClickListener}) == null) {
            // Maps to the neutral button through the three-argument listener overload.
            setButton(DialogInterface.BUTTON_NEUTRAL, text, onClickListener);
        }
    }

    @Deprecated
    public void setButton3(CharSequence text, Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setButton3", "(Ljava/lang/CharSequence;Landroid/os/Message;)V", this, new Object[]{text, message}) == null) {
            // Maps to the neutral button through the Message overload.
            setButton(DialogInterface.BUTTON_NEUTRAL, text, message);
        }
    }

    public void setIcon(int resId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIcon", "(I)V", this, new Object[]{Integer.valueOf(resId)}) == null) {
            // Forwards to the controller's id-based setIcon.
            this.mAlert.setIcon(resId);
        }
    }

    public void setIcon(Drawable drawable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIcon", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{drawable}) == null) {
            // Forwards the drawable to the controller unchanged.
            this.mAlert.setIcon(drawable);
        }
    }

    public void setIconAttribute(int attrId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIconAttribute", "(I)V", this, new Object[]{Integer.valueOf(attrId)}) == null) {
            TypedValue typedValue = new TypedValue();
            // The attribute is resolved against the dialog's own context theme. If it is not
            // found, resourceId stays 0, and 0 is what the controller receives.
            getContext().getTheme().resolveAttribute(attrId, typedValue, true);
            this.mAlert.setIcon(typedValue.resourceId);
        }
    }

    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setInverseBackgroundForced", "(Z)V", this, new Object[]{Boolean.valueOf(forceInverseBackground)}) == null) {
            // Forwards to the controller; unlike the Builder version, this changes the dialog
            // after it has been created.
            this.mAlert.setInverseBackgroundForced(forceInverseBackground);
        }
    }
}
