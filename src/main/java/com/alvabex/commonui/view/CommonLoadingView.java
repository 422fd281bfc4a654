/*
 * Overlay that shows either an animated loading view or a no-network retry view with a button.
 * init inflates the loading layout and builds the retry view through NoDataViewFactory.
 * showLoadingView and showRetryView then switch which child is visible and start or stop the
 * loading animation, and setVisibility stops it whenever the container leaves VISIBLE. The retry
 * button reaches the caller's listener through an internal forwarding listener, so the callback
 * can be set at any time. By default onTouchEvent consumes the touches that reach this view.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CommonLoadingView extends FrameLayout {

    private LoadingFlashView mLoadingView;
    private NoDataView mNoDataView;

    /**
     * Retry callback set by setOnRetryClickListener; the no-data button reaches it only through
     * mInternalClickListener.
     */
    OnClickListener mOnClickListener;

    /**
     * Returned by onTouchEvent; it is true by default, so touches that land on this view are
     * consumed.
     */
    private boolean interceptTouchFlag = true;

    private static volatile IFixer __fixer_ly06__;

    public CommonLoadingView(Context context) {
        super(context);
        init();
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // Inflating with this view as root adds the layout's views as children, so findViewById
        // can find the loading view on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.f_, this);
        mLoadingView = findViewById(R.id.x_);
        // mInternalClickListener is a field initializer, so it already exists at this point:
        // instance initializers run before the constructor body that calls init.
        mNoDataView = NoDataViewFactory.createView(getContext(), this,
                NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK, 0),
                NoDataViewFactory.TextOption.build(getContext().getString(R.string.pm)),
                NoDataViewFactory.ButtonOption.build(new NoDataViewFactory.ButtonBuilder(getContext().getString(R.string.pa), mInternalClickListener)));
        // The cast needs createView to have given the view FrameLayout params; width, height and
        // gravity are then changed in place so the retry content keeps its own size and stays
        // centered.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mNoDataView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Forwarding through this fixed listener lets the retry callback be set or replaced after the
     * button was built; when the callback is null, a click does nothing.
     */
    private OnClickListener mInternalClickListener = new OnClickListener() {

        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onClick(View v) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        }
    };

    public void dismissView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissView", "()V", this, new Object[0]) == null) {
            this.setVisibility(GONE);
        }
    }

    public boolean isLoading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLoading", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // True only while both this container and the loading child are VISIBLE; showRetryView
        // leaves the loading child GONE, so this is then false.
        if (getVisibility() == VISIBLE && mLoadingView.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // super still gets the event for its own handling, but its return value is replaced by
        // interceptTouchFlag.
        super.onTouchEvent(event);
        return interceptTouchFlag;
    }

    public void setActionBackground(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setActionBackground", "(I)V", this, new Object[]{Integer.valueOf(id)}) == null) {
            if (mNoDataView != null) {
                // The id is passed on unchanged, unlike setActionColor and setTitleColor, which
                // resolve a color resource first.
                mNoDataView.setBtnActionBackground(id);
            }
        }
    }

    public void setActionColor(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setActionColor", "(I)V", this, new Object[]{Integer.valueOf(id)}) == null) {
            if (mNoDataView != null) {
                // Takes a color resource id and resolves it here, whereas setProcessBarColor takes
                // a color value directly.
                mNoDataView.setBtnActionColor(getResources().getColor(id));
            }
        }
    }

    public void setInterceptTouchFlag(boolean interceptTouchFlag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setInterceptTouchFlag", "(Z)V", this, new Object[]{Boolean.valueOf(interceptTouchFlag)}) == null) {
            this.interceptTouchFlag = interceptTouchFlag;
        }
    }

    public void setLoadingViewSize(int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLoadingViewSize", "(II)V", this, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) == null) {
            // Does nothing until the loading view and its progress bar both exist.
            if (mLoadingView != null && mLoadingView.getProgressBar() != null) {
                UIUtils.updateLayout(mLoadingView.getProgressBar(), width, height);
            }
        }
    }

    public void setOnRetryClickListener(OnClickListener OnClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnRetryClickListener", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{OnClickListener}) == null) {
            this.mOnClickListener = OnClickListener;
        }
    }

    public void setProcessBarColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProcessBarColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            mLoadingView.setProcessBarColor(color);
        }
    }

    public void setTitleColor(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTitleColor", "(I)V", this, new Object[]{Integer.valueOf(id)}) == null) {
            if (mNoDataView != null) {
                mNoDataView.setTitleColor(getResources().getColor(id));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            super.setVisibility(visibility);
            // 0 is VISIBLE, so both INVISIBLE and GONE stop the loading animation.
            if (visibility != 0) {
                mLoadingView.stopAnim();
            }
        }
    }

    public void showLoadingView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoadingView", "()V", this, new Object[0]) == null) {
            if (this.getVisibility() != VISIBLE) {
                this.setVisibility(VISIBLE);
            }
            // The animation is disabled only when the child was hidden before; a child that is
            // already visible keeps its setting, and startAnim runs on every call.
            if (mLoadingView.getVisibility() != VISIBLE) {
                mLoadingView.setVisibility(VISIBLE);
                mLoadingView.setAnimationEnabled(false);
            }

            if (mNoDataView.getVisibility() == VISIBLE) {
                mNoDataView.setVisibility(GONE);
            }
            mLoadingView.startAnim();
        }
    }

    public void showRetryView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showRetryView", "()V", this, new Object[0]) == null) {
            // Mirrors showLoadingView: the container is shown, the loading child set GONE and the
            // no-data view made VISIBLE, and the animation is stopped even if the child was
            // already hidden.
            if (this.getVisibility() != VISIBLE) {
                this.setVisibility(VISIBLE);
            }

            if (mLoadingView.getVisibility() == VISIBLE) {
                mLoadingView.setVisibility(GONE);
            }

            if (mNoDataView.getVisibility() != VISIBLE) {
                mNoDataView.setVisibility(VISIBLE);
            }
            mLoadingView.stopAnim();
        }
    }

    public void updateNoDataViewOption(NoDataViewFactory.ButtonOption buttonOption, NoDataViewFactory.ImgOption imgOption, NoDataViewFactory.TextOption textOption) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateNoDataViewOption", "(Lcom/alvabex/commonui/view/NoDataViewFactory$ButtonOption;Lcom/alvabex/commonui/view/NoDataViewFactory$ImgOption;Lcom/alvabex/commonui/view/NoDataViewFactory$TextOption;)V", this, new Object[]{buttonOption, imgOption, textOption}) == null) {
            // Rebuilds the no-data content from new options, which needs mNoDataView to have been
            // created in init.
            mNoDataView.initView(buttonOption, imgOption, textOption);
        }
    }
}
