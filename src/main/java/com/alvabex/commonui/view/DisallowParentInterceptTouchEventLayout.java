/*
 * Frame layout that, while dispatching each touch, asks its parent to allow or forbid interception
 * based on which direction the finger is moving. Per-direction flags come from two XML attributes
 * or from the setters, and a direction counts only once a value has been set for it. On
 * ACTION_DOWN the per-gesture state resets and the parent gets the default request. Each
 * ACTION_MOVE compares its position with the previous event, classifies the step as horizontal or
 * vertical and forwards the matching flag, while ACTION_UP notifies the root touch listener. Every
 * path in the try block ends in super.dispatchTouchEvent; a caught exception is reported and the
 * event counted as consumed.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.alvabex.commonui.utils.OnRootTouchListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * 横向滑动不允许上层container拦截时，可以使用此布局
 */
public class DisallowParentInterceptTouchEventLayout extends FrameLayout {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Position of the previous event, stored after each handled event, so dx and dy below compare
     * consecutive events rather than the distance from the down.
     */
    private int lastX = 0;
    private int lastY = 0;
    // 是否允许父容器响应水平方向滑动事件的标志位
    private boolean parentCanReceiveHorizontalMoveEvent = true;
    /**
     * Set once a move was classified as horizontal and the parent was told; cleared on each down.
     */
    private boolean horizontalDisallowed =false;
    // 是否允许父容器响应竖直方向滑动事件的标志位
    private boolean parentCanReceiveVerticalMoveEvent = true;
    private boolean verticalDisallowed =false;
    //布局中如果有横滑事件，那么需要hasHorizontalValue = true
    private boolean hasHorizontalValue = false;
    //布局中如果有竖滑事件，那么需要hasVerticalValue = true
    private boolean hasVerticalValue = false;
    //父容器拦截所有事件的默认值
    private boolean parentCanReceiveMoveEventDefault = true;
    /**
     * Receives onComplete on each ACTION_UP that gets past the early return for two open
     * directions.
     */
    private OnRootTouchListener rootTouchListener;

    public DisallowParentInterceptTouchEventLayout(Context context) {
        this(context, null);
    }

    public DisallowParentInterceptTouchEventLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisallowParentInterceptTouchEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attrs}) != null) {
            return;
        }
        if (attrs != null) {
            // Indexes 0 and 1 are the two attributes' positions in the styleable; a missing
            // attribute reads as true, and hasValue records whether it was set at all, because
            // only directions with a set value take part in move decisions.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DisallowParentInterceptTouchEventLayout);
            parentCanReceiveHorizontalMoveEvent = typedArray.getBoolean(0, true);
            parentCanReceiveVerticalMoveEvent = typedArray.getBoolean(1, true);
            hasHorizontalValue = typedArray.hasValue(0);
            hasVerticalValue = typedArray.hasValue(1);
            typedArray.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{ev});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {

            // 如果水平、竖直都允许父布局抢占那么，子布局没必要麻烦父布局帮忙阻止事件拦截了，自己把事件处理了就可以了
            if (parentCanReceiveHorizontalMoveEvent && parentCanReceiveVerticalMoveEvent) {
                // With both directions open, events pass straight through: the parent gets no
                // request, and lastX and lastY are not updated.
                return super.dispatchTouchEvent(ev);
            }
            ViewParent parent = getParent();

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // getAction is compared unmasked, so pointer-down and pointer-up of extra fingers
            // match no case and only update the stored position.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    //重新置0，为了如果每次down事件进来都去判断上面的标志位的话会出现问题
                    horizontalDisallowed = false;
                    verticalDisallowed = false;
                    if (parent != null) {
                        // With the default of true this requests false, which lets the parent
                        // intercept until a move decides otherwise.
                        parent.requestDisallowInterceptTouchEvent(!parentCanReceiveMoveEventDefault);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    //水平，竖直都不允许父类拦截事件时，那么假如子View已经MOVE到Cancel时，要重新分发一次事件，不然ViewGroup整体会执行Cancel逻辑。
                    if (!parentCanReceiveHorizontalMoveEvent && parentCanReceiveVerticalMoveEvent && horizontalDisallowed) {
                        return super.dispatchTouchEvent(ev);
                    }
                    if (!parentCanReceiveVerticalMoveEvent && parentCanReceiveHorizontalMoveEvent && verticalDisallowed) {
                        return super.dispatchTouchEvent(ev);
                    }
                    if (!parentCanReceiveHorizontalMoveEvent && !parentCanReceiveVerticalMoveEvent && horizontalDisallowed && verticalDisallowed) {
                        return super.dispatchTouchEvent(ev);
                    }

                    // Example: a step from (100,100) to (110,103) gives dx 10 and dy 3, a
                    // horizontal move, so with horizontal blocked the parent is asked not to
                    // intercept; equal dx and dy, or a direction without a set value, requests
                    // nothing.
                    int dx = Math.abs(x - lastX);
                    int dy = Math.abs(y - lastY);
                    if (dx > dy && hasHorizontalValue) {
                        //认为横向滑动事件。父布局是否拦截？取决于标志位。
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(!parentCanReceiveHorizontalMoveEvent);
                            //水平方向被禁止了，直接去调用super，不然子View已经移动到Cancel时，手指再回来，子View完全不会执行down,move。
                            horizontalDisallowed = true;
                        }
                    } else if (dx < dy && hasVerticalValue) {
                        //认为竖直滑动事件。父布局是否拦截？取决于标志位。
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(!parentCanReceiveVerticalMoveEvent);
                            //竖直方向被禁止了，直接去调用super，不然子View已经移动到Cancel时，手指再回来，子View完全不会执行down,move。
                            verticalDisallowed = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (rootTouchListener != null) {
                        rootTouchListener.onComplete();
                    }
                    break;
            }
            lastX = x;
            lastY = y;
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            //捕获异常 返回true处理掉事件
            ExceptionMonitor.ensureNotReachHere(e);
        }
        // Reached only after an exception has been handed to ExceptionMonitor; the event is then
        // reported as consumed.
        return true;
    }

    //默认情况下，ACTION_DOWN事件默认设置。
    public void setParentCanReceiveMoveEventDefaultValue(boolean parentCanReceiveMoveEventDefaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParentCanReceiveMoveEventDefaultValue", "(Z)V", this, new Object[]{Boolean.valueOf(parentCanReceiveMoveEventDefaultValue)}) == null) {
            // Read only at the next ACTION_DOWN.
            parentCanReceiveMoveEventDefault = parentCanReceiveMoveEventDefaultValue;
        }
    }

    public void setParentCanReceiveHorizontalMoveEvent(boolean canReceive) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParentCanReceiveHorizontalMoveEvent", "(Z)V", this, new Object[]{Boolean.valueOf(canReceive)}) == null) {
            this.parentCanReceiveHorizontalMoveEvent = canReceive;
            // Marking the value as set makes this direction count in move decisions, just as an
            // XML value does.
            hasHorizontalValue = true;
        }
    }

    public void setParentCanReceiveVerticalMoveEvent(boolean canReceive) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setParentCanReceiveVerticalMoveEvent", "(Z)V", this, new Object[]{Boolean.valueOf(canReceive)}) == null) {
            this.parentCanReceiveVerticalMoveEvent = canReceive;
            hasVerticalValue = true;
        }
    }

    public void setRootTouchListener(OnRootTouchListener rootTouchListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setRootTouchListener", "(Lcom/alvabex/commonui/utils/OnRootTouchListener;)V", this, new Object[]{rootTouchListener}) == null) {
            this.rootTouchListener = rootTouchListener;
        }
    }
}
