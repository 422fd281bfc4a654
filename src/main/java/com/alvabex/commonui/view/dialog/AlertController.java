package com.alvabex.commonui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Builds and runs the content of an AlertDialog: a title (icon and text, or a custom view), a
 * scrolling message, a custom view, a list of items (plain, single or multiple choice) and up to
 * three buttons. Pressing a button sends its message (or calls its listener) and dismisses the
 * dialog.
 */
public class AlertController {
    private final Context mContext;
    private final DialogInterface mDialogInterface;
    private final Window mWindow;
    private final Handler mHandler;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mCustomTitleView;
    private View mView;
    private boolean mViewSpacingSpecified;
    private int mViewSpacingLeft;
    private int mViewSpacingTop;
    private int mViewSpacingRight;
    private int mViewSpacingBottom;
    private Drawable mIcon;
    private int mIconId;
    private ListView mListView;
    private ListAdapter mAdapter;
    private int mCheckedItem = -1;
    private ScrollView mScrollView;

    private final ButtonInfo[] mButtons = {new ButtonInfo(DialogInterface.BUTTON_NEGATIVE), new ButtonInfo(DialogInterface.BUTTON_NEUTRAL), new ButtonInfo(DialogInterface.BUTTON_POSITIVE)};

    private static final class ButtonInfo {
        final int which;
        CharSequence text;
        Message message;
        Button button;

        ButtonInfo(int which) {
            this.which = which;
        }
    }

    public AlertController(Context context, DialogInterface dialogInterface, Window window) {
        this.mContext = context;
        this.mDialogInterface = dialogInterface;
        this.mWindow = window;
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(mDialogInterface, msg.what);
                } else if (msg.what == MSG_DISMISS) {
                    mDialogInterface.dismiss();
                }
            }
        };
    }

    private static final int MSG_DISMISS = 1;

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public void installContent() {
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int padding = dp(20);

        if (mCustomTitleView != null) {
            root.addView(mCustomTitleView);
        } else if (!TextUtils.isEmpty(mTitle) || mIcon != null || mIconId != 0) {
            LinearLayout titleRow = new LinearLayout(mContext);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            titleRow.setPadding(padding, padding, padding, 0);
            if (mIcon != null || mIconId != 0) {
                ImageView icon = new ImageView(mContext);
                if (mIcon != null) {
                    icon.setImageDrawable(mIcon);
                } else {
                    icon.setImageResource(mIconId);
                }
                titleRow.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            }
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(0xFF222222);
            title.setPadding(mIcon != null || mIconId != 0 ? dp(8) : 0, 0, 0, 0);
            titleRow.addView(title);
            root.addView(titleRow);
        }

        if (!TextUtils.isEmpty(mMessage)) {
            mScrollView = new ScrollView(mContext);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setTextColor(0xFF505050);
            message.setPadding(padding, dp(12), padding, dp(12));
            mScrollView.addView(message);
            root.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        if (mListView == null && mAdapter != null) {
            mListView = new ListView(mContext);
        }
        if (mListView != null) {
            if (mAdapter != null && mListView.getAdapter() != mAdapter) {
                mListView.setAdapter(mAdapter);
            }
            if (mCheckedItem >= 0) {
                mListView.setItemChecked(mCheckedItem, true);
                mListView.setSelection(mCheckedItem);
            }
            root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        if (mView != null) {
            FrameLayout custom = new FrameLayout(mContext);
            if (mViewSpacingSpecified) {
                custom.setPadding(mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom);
            }
            custom.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(custom);
        }

        LinearLayout buttonRow = new LinearLayout(mContext);
        buttonRow.setGravity(Gravity.END);
        buttonRow.setPadding(dp(8), dp(8), dp(8), dp(8));
        boolean anyButton = false;
        for (final ButtonInfo info : mButtons) {
            if (TextUtils.isEmpty(info.text)) {
                continue;
            }
            anyButton = true;
            info.button = new Button(mContext);
            info.button.setText(info.text);
            info.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.message != null) {
                        Message.obtain(info.message).sendToTarget();
                    }
                    mHandler.obtainMessage(MSG_DISMISS).sendToTarget();
                }
            });
            buttonRow.addView(info.button);
        }
        if (anyButton) {
            root.addView(buttonRow);
        }
        mWindow.setContentView(root);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setCustomTitle(View customTitleView) {
        mCustomTitleView = customTitleView;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public void setView(View view) {
        mView = view;
        mViewSpacingSpecified = false;
    }

    public void setView(View view, int left, int top, int right, int bottom) {
        mView = view;
        mViewSpacingSpecified = true;
        mViewSpacingLeft = left;
        mViewSpacingTop = top;
        mViewSpacingRight = right;
        mViewSpacingBottom = bottom;
    }

    /** The button's click sends msg, or calls listener when there is no msg. */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        if (msg == null && listener != null) {
            msg = mHandler.obtainMessage(whichButton, listener);
        }
        for (ButtonInfo info : mButtons) {
            if (info.which == whichButton) {
                info.text = text;
                info.message = msg;
                return;
            }
        }
        throw new IllegalArgumentException("Button does not exist");
    }

    public void setIcon(int resId) {
        mIcon = null;
        mIconId = resId;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIconId = 0;
    }

    /** The dialog here is always drawn on a light background. */
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
    }

    public ListView getListView() {
        return mListView;
    }

    public Button getButton(int whichButton) {
        for (ButtonInfo info : mButtons) {
            if (info.which == whichButton) {
                return info.button;
            }
        }
        return null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /** What an AlertDialog.Builder collects, applied to the dialog it creates. */
    public static class AlertParams {
        public final Context mContext;
        public final LayoutInflater mInflater;
        public int mIconId = 0;
        public Drawable mIcon;
        public CharSequence mTitle;
        public View mCustomTitleView;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public CharSequence[] mItems;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mViewLayoutResId;
        public View mView;
        public int mViewSpacingLeft;
        public int mViewSpacingTop;
        public int mViewSpacingRight;
        public int mViewSpacingBottom;
        public boolean mViewSpacingSpecified = false;
        public boolean[] mCheckedItems;
        public boolean mIsMultiChoice;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
        public Cursor mCursor;
        public String mLabelColumn;
        public String mIsCheckedColumn;
        public boolean mForceInverseBackground;
        public AdapterView.OnItemSelectedListener mOnItemSelectedListener;
        public boolean mRecycleOnMeasure = true;

        public AlertParams(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void apply(AlertDialog dialog) {
            AlertController controller = dialog.mAlert;
            if (mCustomTitleView != null) {
                controller.setCustomTitle(mCustomTitleView);
            } else {
                if (mTitle != null) {
                    controller.setTitle(mTitle);
                }
                if (mIcon != null) {
                    controller.setIcon(mIcon);
                }
                if (mIconId != 0) {
                    controller.setIcon(mIconId);
                }
            }
            if (mMessage != null) {
                controller.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener, null);
            }
            if (mNegativeButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener, null);
            }
            if (mNeutralButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener, null);
            }
            if (mItems != null || mCursor != null || mAdapter != null) {
                createListView(controller, dialog);
            }
            if (mView != null) {
                if (mViewSpacingSpecified) {
                    controller.setView(mView, mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom);
                } else {
                    controller.setView(mView);
                }
            } else if (mViewLayoutResId != 0) {
                controller.setView(mInflater.inflate(mViewLayoutResId, null));
            }
        }

        private void createListView(final AlertController controller, final AlertDialog dialog) {
            final ListView listView = new ListView(mContext);
            ListAdapter adapter;
            int choiceLayout = mIsMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                    : mIsSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
            if (mAdapter != null) {
                adapter = mAdapter;
            } else if (mCursor != null) {
                adapter = new SimpleCursorAdapter(mContext, choiceLayout, mCursor, new String[]{mLabelColumn}, new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            } else {
                adapter = new ArrayAdapter<>(mContext, choiceLayout, android.R.id.text1, mItems);
            }
            listView.setAdapter(adapter);
            if (mIsMultiChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                if (mCheckedItems != null) {
                    for (int i = 0; i < mCheckedItems.length; i++) {
                        listView.setItemChecked(i, mCheckedItems[i]);
                    }
                }
                if (mCursor != null && mIsCheckedColumn != null && mCursor.moveToFirst()) {
                    int column = mCursor.getColumnIndexOrThrow(mIsCheckedColumn);
                    int position = 0;
                    do {
                        listView.setItemChecked(position++, mCursor.getInt(column) == 1);
                    } while (mCursor.moveToNext());
                }
            } else if (mIsSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mIsMultiChoice) {
                        if (mCheckedItems != null && position < mCheckedItems.length) {
                            mCheckedItems[position] = listView.isItemChecked(position);
                        }
                        if (mOnCheckboxClickListener != null) {
                            mOnCheckboxClickListener.onClick(dialog, position, listView.isItemChecked(position));
                        }
                        return;
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(dialog, position);
                    }
                    if (!mIsSingleChoice) {
                        dialog.dismiss();
                    }
                }
            });
            if (mOnItemSelectedListener != null) {
                listView.setOnItemSelectedListener(mOnItemSelectedListener);
            }
            controller.mAdapter = adapter;
            controller.mCheckedItem = mCheckedItem;
            controller.mListView = listView;
        }
    }
}
