/*
 * Decorates a TextInputLayout's inner row. When a LinearLayout is added as a child, the layout
 * installs a hierarchy listener on it. When a TextView with id R.id.adn is later added to that
 * row, the listener gives it a 12dp left icon from R.drawable.lb, tinted with R.color.ix, with
 * centred gravity, no font padding and 2dp icon spacing.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.alvabex.utility.XGContextCompat;
import com.alvabex.utility.XGDrawableCompat;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGTextInputLayout extends TextInputLayout {
    private static volatile IFixer __fixer_ly06__;

    public XGTextInputLayout(Context context) {
        super(context);
    }

    public XGTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addView", "(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V", this, new Object[]{child, Integer.valueOf(index), params}) != null) {
            return;
        }
        super.addView(child, index, params);
        // Only direct LinearLayout children get the listener. setOnHierarchyChangeListener keeps a
        // single listener, so any listener already set on that row is replaced.
        if (child instanceof LinearLayout) {
            ((ViewGroup) child).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                // The anonymous listener has its own IFixer field, checked separately from the
                // outer class's.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onChildViewAdded(View parent, View child) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onChildViewAdded", "(Landroid/view/View;Landroid/view/View;)V", this, new Object[]{parent, child}) != null) {
                        return;
                    }
                    // Only TextViews added after the listener was installed are decorated. A
                    // matching view that is already inside the row is left unchanged.
                    if (child instanceof TextView) {
                        int id = child.getId();
                        if (id == R.id.adn) {
                            // getContext resolves to the enclosing XGTextInputLayout, since the
                            // listener itself is not a view.
                            Drawable drawable = XGContextCompat.getDrawable(getContext(), R.drawable.lb);
                            if (drawable != null) {
                                int size = XGUIUtils.dp2Px(getContext(), 12.0f);
                                // Explicit bounds are required because setCompoundDrawables uses
                                // the drawable's existing bounds. Without them the icon would not
                                // appear at the intended 12dp size.
                                drawable.setBounds(0, 0, size, size);
                                XGDrawableCompat.setTint(drawable, XGContextCompat.getColor(
                                        getContext(), R.color.ix));
                                ((TextView) child).setCompoundDrawables(drawable, null, null, null);
                                ((TextView) child).setGravity(Gravity.CENTER);
                                ((TextView) child).setIncludeFontPadding(false);
                                ((TextView) child).setCompoundDrawablePadding(XGUIUtils.dp2Px(
                                        getContext(), 2.0f));
                            }
                        }
                    }
                }

                // Removing a child needs no cleanup, so this callback is empty.
                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
        }
    }
}
