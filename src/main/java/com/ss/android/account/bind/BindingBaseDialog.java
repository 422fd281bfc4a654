/*
 * Provides a dialog shell with a title, a content slot filled from the subclass's layout, and
 * positive and negative buttons. The constructor sets the frame layout and widens the window to
 * the screen width minus 24dp. It then looks up the views and inflates getLayoutResId() into the
 * slot. The button setters make a button visible, set its text and route its clicks to a
 * DialogInterface listener.
 */
package com.ss.android.account.bind;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvabex.base.utils.VUIUtils;
import com.alvabex.commonui.view.dialog.SSDialog;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public abstract class BindingBaseDialog extends SSDialog {
    private static volatile IFixer __fixer_ly06__;
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;

    /**
     * Called during the superclass constructor, before the subclass's field initializers run, so
     * an implementation must return the resource id without reading its own instance fields.
     */
    protected abstract int getLayoutResId();

    public BindingBaseDialog(Context context) {
        super(context, R.style.f0);
        setContentView(R.layout.ai);
        // 24dp in pixels is subtracted from the display width. For example, on a 1080px-wide
        // screen at 3x density the window is 1080 - 72 = 1008px wide.
        int dp2px = VUIUtils.dp2px(24.0f);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - dp2px;
        // Hands the edited attributes to the dialog's window callback so the new width is applied.
        onWindowAttributesChanged(attributes);
        // Must run after setContentView, because it finds the views by id in that layout.
        initViews();
    }

    private void initViews() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            this.titleView = (TextView) findViewById(R.id.an8);
            this.positiveButton = (Button) findViewById(R.id.lg);
            this.negativeButton = (Button) findViewById(R.id.le);
            // Subclasses supply the content placed between title and buttons
            FrameLayout contentLayout = (FrameLayout) findViewById(R.id.my);
            // Passing contentLayout as the root attaches the inflated subclass layout as its
            // child.
            getLayoutInflater().inflate(getLayoutResId(), contentLayout);
        }
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)V", this, new Object[]{charSequence}) == null) {
            // titleView is assigned in initViews during construction, so this works at any point
            // after the constructor.
            this.titleView.setText(charSequence);
        }
    }

    public void setPositiveButton(CharSequence charSequence, final DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPositiveButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{charSequence, onClickListener}) == null) {
            // The button is made visible on the first call. A dialog that never calls this setter
            // keeps the layout's own visibility for the button.
            if (this.positiveButton.getVisibility() != View.VISIBLE) {
                this.positiveButton.setVisibility(View.VISIBLE);
            }
            this.positiveButton.setText(charSequence);
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if ((iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && onClickListener != null) {
                        // The listener receives this dialog, so callers can cast it to the
                        // concrete subclass. Each call replaces the previous listener.
                        onClickListener.onClick(BindingBaseDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        }
    }

    public void setNegativeButton(CharSequence charSequence, final DialogInterface.OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setNegativeButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{charSequence, onClickListener}) == null) {
            if (this.negativeButton.getVisibility() != View.VISIBLE) {
                this.negativeButton.setVisibility(View.VISIBLE);
            }
            this.negativeButton.setText(charSequence);
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if ((iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && onClickListener != null) {
                        // A null listener leaves the button visible but doing nothing.
                        onClickListener.onClick(BindingBaseDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }
    }
}
