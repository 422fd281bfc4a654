/*
 * Activity base that inflates the layout from getLayout in onCreate, then looks up an optional
 * title bar container and, inside it, a back button, an action view and title text by id. Any of
 * these may be absent: a missing container leaves every view field null, and setTitle writes only
 * into an existing title text. When the container is an XGTitleBar, it is also kept as titleBar
 * and asked to adjust for the status bar. The back button forwards to onBackBtnClick, which
 * defaults to onBackPressed.
 */
package com.alvabex.framework.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvabex.commonui.uikit.bar.XGTitleBar;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class TitleBarActivity extends TransAnimActivity {
    private static volatile IFixer __fixer_ly06__;
    protected TextView actionView;
    protected TextView backButton;
    protected View headerView;
    protected XGTitleBar titleBar;
    protected ViewGroup titleBarContainer;
    protected TextView titleText;

    /**
     * A subclass returning another layout should keep the ids that init looks up, or the title bar
     * fields stay null.
     */
    protected int getLayout() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getLayout", "()I", this, new Object[0])) == null) ? R.layout.md : ((Integer) fix.value).intValue();
    }

    /**
     * Must run after setContentView, since findViewById searches the content set from getLayout.
     * The child lookups are scoped to the container, and each TextView cast throws
     * ClassCastException if its id names a view of another type.
     */
    protected void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            this.headerView = findViewById(R.id.amq);
            this.titleBarContainer = (ViewGroup) findViewById(R.id.an6);
            ViewGroup viewGroup = this.titleBarContainer;
            if (viewGroup != null) {
                if (viewGroup instanceof XGTitleBar) {
                    this.titleBar = (XGTitleBar) viewGroup;
                    adjustCommonTitleBarStatusBar();
                }
                this.backButton = (TextView) this.titleBarContainer.findViewById(R.id.dz);
                this.actionView = (TextView) this.titleBarContainer.findViewById(R.id.o);
                this.titleText = (TextView) this.titleBarContainer.findViewById(R.id.amt);
                TextView textView = this.backButton;
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onClick(View v) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                                TitleBarActivity.this.onBackBtnClick();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Assumes titleBar is set; init calls it only right after assigning it.
     */
    protected void adjustCommonTitleBarStatusBar() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("adjustCommonTitleBarStatusBar", "()V", this, new Object[0]) == null) {
            this.titleBar.adjustStatusBar();
        }
    }

    /**
     * Override to change what the title bar back button does; by default it behaves like the
     * system back key.
     */
    protected void onBackBtnClick() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBackBtnClick", "()V", this, new Object[0]) == null) {
            onBackPressed();
        }
    }

    /**
     * Layout and lookups run after super.onCreate, so the transition setup in TransAnimActivity
     * has already happened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            setContentView(getLayout());
            init();
        }
    }

    /**
     * Replaces the framework title handling: super.setTitle is never called, and the call does
     * nothing when the layout has no title text view.
     */
    @Override
    public void setTitle(CharSequence title) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)V", this, new Object[]{title}) == null) {
            TextView textView = this.titleText;
            if (textView != null) {
                textView.setText(title);
            }
        }
    }
}
