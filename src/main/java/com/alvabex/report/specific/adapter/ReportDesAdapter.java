/*
 * Renders a list of report form inputs as editable fields, and sends each edit to an OnDataChange
 * listener together with the ReportInput it belongs to. getItemViewType takes the type from each
 * ReportInput: type 2 inflates a ReportFirstViewHolder, and any other type inflates a
 * ReportThirdViewHolder. Only the second kind is bound, in bindThirdViewHolder, which styles the
 * field from the input and the adapter's style. It then re-attaches a per-holder TextWatcher that
 * enforces the character limit, shows a near-limit counter and notifies the listener. Every method
 * first offers its call to the static fixer.
 */
package com.alvabex.report.specific.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.account.IAccountService;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.report.protocol.bean.ReportInput;
import com.alvabex.report.specific.dialog.ReportDialog;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class ReportDesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When this is set, each method passes its name, descriptor and arguments to it first. A
     * non-null result skips the method's own body, and where the method returns a value, that
     * result's value is returned instead.
     */
    private static volatile IFixer __fixer_ly06__;
    final Context context;
    private final List<ReportInput> data;
    /**
     * The TextWatcher callbacks call this without a null check, so it must be set through
     * setOnClickListener before the user can type.
     */
    OnDataChange listener;
    /**
     * A style of 0 selects one set of colors and drawables, and any other value selects the
     * alternative set.
     */
    final int style;

    /**
     * The listener gets two calls for a single edit: onInputTextChanged with the raw change range,
     * then onTextUpdated with the final, possibly truncated, text.
     */
    interface OnDataChange {
        void onInputTextChanged(ReportInput reportInput, CharSequence s, int start, int before, int count);

        void onTextUpdated(ReportInput reportInput, String s);
    }

    /**
     * The list reference is stored as given, so later changes to it affect the next count or bind.
     */
    public ReportDesAdapter(List<ReportInput> list, Context context, int style) {
        this.data = list;
        this.context = context;
        this.style = style;
    }

    public class ReportThirdViewHolder extends RecyclerView.ViewHolder {
        public EditText editText;
        public RelativeLayout editContainer;
        public TextView countView;
        public TextView originalLinkView;
        public RelativeLayout containerView;
        public View rootView;
        public TextView titleView;
        /**
         * Remembers the watcher attached to this recycled holder, so the next bind can detach it
         * before binding a different input.
         */
        TextWatcher textWatcher;

        public ReportThirdViewHolder(View inflate) {
            super(inflate);
            this.rootView = inflate;
            this.editText = (EditText) this.rootView.findViewById(R.id.vv);
            this.titleView = (TextView) this.rootView.findViewById(R.id.afz);
            this.originalLinkView = (TextView) this.rootView.findViewById(R.id.an7);
            this.containerView = (RelativeLayout) this.rootView.findViewById(R.id.a8b);
            this.editContainer = (RelativeLayout) this.rootView.findViewById(R.id.a8_);
            this.countView = (TextView) this.rootView.findViewById(R.id.ag2);
        }
    }

    public void setOnClickListener(OnDataChange onDataChange) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnClickListener", "(Lcom/alvabex/report/specific/adapter/ReportDesAdapter$OnDataChange;)V", this, new Object[]{onDataChange}) == null) {
            this.listener = onDataChange;
        }
    }

    /**
     * Rebinds every view property on each call, because recycled holders keep whatever the
     * previous input set. The captured reportInput lets the listeners report changes against the
     * input currently shown.
     */
    private void bindThirdViewHolder(ReportThirdViewHolder reportThirdViewHolder, final ReportInput reportInput) {
        Drawable drawable;
        int iconSize;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleDesVh", "(Lcom/alvabex/report/specific/adapter/ReportDesAdapter$ReportThirdViewHolder;Lcom/alvabex/report/protocol/bean/ReportInput;)V", this, new Object[]{reportThirdViewHolder, reportInput}) == null) {
            final ReportThirdViewHolder holder = reportThirdViewHolder;
            // An empty title hides the whole title row, including the tips link. The edit box
            // below is still bound either way.
            if (TextUtils.isEmpty(reportInput.getInputTitle())) {
                holder.containerView.setVisibility(View.GONE);
            } else {
                holder.containerView.setVisibility(View.VISIBLE);
                holder.titleView.setText(reportInput.getInputTitle());
                // Required inputs get a trailing icon on the title. Optional inputs have their
                // drawables cleared, so a recycled holder does not keep a stale icon.
                if (reportInput.isRequired()) {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(R.drawable.ol), null);
                } else {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // An input size of 1 gives a single-line box 36dp tall. Any other size gives a
                // multi-line box 70dp tall, which the watcher below may grow to 88dp.
                if (reportInput.getInputSize() == 1) {
                    UIUtils.updateLayout(holder.editContainer, -3, (int) UIUtils.dip2Px(this.context, 36.0f));
                    holder.editText.setSingleLine(true);
                } else {
                    UIUtils.updateLayout(holder.editContainer, -3, (int) UIUtils.dip2Px(this.context, 70.0f));
                    holder.editText.setInputType(131072);
                    holder.editText.setSingleLine(false);
                }
                // Only tips value 1 shows the link. Its click opens the tips dialog in this
                // adapter's style and logs an event with the current user id.
                if (reportInput.getInputTips() == 1) {
                    holder.originalLinkView.setVisibility(View.VISIBLE);
                    holder.originalLinkView.setOnClickListener(new View.OnClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onClick(View view) {
                            IFixer iFixer2 = __fixer_ly06__;
                            if (iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                                new ReportDialog().showTipsDialog(ReportDesAdapter.this.context, ReportDesAdapter.this.style);
                                AppLogCompat.onEventV3("click_get_original_link", "user_id", String.valueOf(ServiceManager.getService(IAccountService.class).getISpipeData().getUserId()));
                            }
                        }
                    });
                } else {
                    holder.originalLinkView.setVisibility(View.GONE);
                }
            }
            if (this.style == 0) {
                holder.originalLinkView.setTextColor(this.context.getResources().getColor(R.color.d));
                drawable = this.context.getResources().getDrawable(R.drawable.ox);
                iconSize = (int) UIUtils.dip2Px(this.context, 18.0f);
            } else {
                holder.originalLinkView.setTextColor(this.context.getResources().getColor(R.color.g));
                drawable = this.context.getResources().getDrawable(R.drawable.ow);
                iconSize = (int) UIUtils.dip2Px(this.context, 18.0f);
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so an 18dp square
            // is set first.
            drawable.setBounds(0, 0, iconSize, iconSize);
            holder.originalLinkView.setCompoundDrawables(null, null, drawable, null);
            if (this.style == 0) {
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.l7));
                holder.editText.setTextColor(this.context.getResources().getColor(R.color.lu));
                holder.editText.setHintTextColor(this.context.getResources().getColor(R.color.l5));
                holder.editContainer.setBackgroundResource(R.drawable.oe);
            } else {
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.fs));
                holder.editText.setTextColor(this.context.getResources().getColor(R.color.fq));
                holder.editText.setHintTextColor(this.context.getResources().getColor(R.color.fs));
                holder.editContainer.setBackgroundResource(R.drawable.of);
            }
            // Detaching the old watcher first stops the previous input from being reported when
            // the text is cleared below.
            if (holder.textWatcher != null) {
                holder.editText.removeTextChangedListener(holder.textWatcher);
            }
            // The text is cleared while no watcher is attached, so the reset fires no callbacks to
            // the listener.
            holder.editText.setText(null);
            // The filter allows one character more than the limit, so an overflow reaches
            // afterTextChanged, which trims it. For a limit of 200, the 201st character is
            // accepted and then cut back to 200.
            holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(reportInput.getCharLimit() + 1)});
            holder.editText.setHint(reportInput.getInputPlaceholder());
            holder.editText.setOnTouchListener(new View.OnTouchListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("onTouch", "(Landroid/view/View;Landroid/view/MotionEvent;)Z", this, new Object[]{view, motionEvent});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // On touch down in a box whose text can scroll, the parent is asked not to
                    // intercept, so a drag scrolls the text and not the surrounding list. Touch up
                    // lets the parent intercept again.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && ReportDesAdapter.this.canVerticalScroll(holder.editText)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Returning false leaves the event to the EditText itself, so focus and cursor
                    // placement still work.
                    return false;
                }
            });
            holder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            holder.textWatcher = new TextWatcher() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void afterTextChanged(Editable editable) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("afterTextChanged", "(Landroid/text/Editable;)V", this, new Object[]{editable}) == null) {
                        String text = editable.toString();
                        // setText here fires this watcher again with the trimmed text. That nested
                        // pass sees no overflow and reports to the listener, and then the outer
                        // pass continues with the same trimmed text. The selection moves to the
                        // end so the caret is not left at the start.
                        if (text.length() > reportInput.getCharLimit()) {
                            text = text.substring(0, reportInput.getCharLimit());
                            holder.editText.setText(text);
                            holder.editText.setSelection(text.length());
                        }
                        // Multi-line inputs show a counter within 10 characters of the limit and
                        // grow the box to 88dp to make room. For a limit of 200, 190 characters
                        // shows "190/200", and dropping to 189 hides the counter and restores
                        // 70dp.
                        if (reportInput.getInputSize() != 1) {
                            if (text != null && text.length() >= reportInput.getCharLimit() - 10) {
                                holder.countView.setVisibility(View.VISIBLE);
                                UIUtils.updateLayout(holder.editContainer, -3, (int) UIUtils.dip2Px(ReportDesAdapter.this.context, 88.0f));
                                holder.countView.setText(text.length() + "/" + reportInput.getCharLimit());
                                // Reaching the limit exactly switches the counter to a separate
                                // color. Below the limit, the color follows the adapter style.
                                if (text.length() == reportInput.getCharLimit()) {
                                    holder.countView.setTextColor(ReportDesAdapter.this.context.getResources().getColor(R.color.h));
                                } else if (ReportDesAdapter.this.style == 0) {
                                    holder.countView.setTextColor(ReportDesAdapter.this.context.getResources().getColor(R.color.lq));
                                } else {
                                    holder.countView.setTextColor(ReportDesAdapter.this.context.getResources().getColor(R.color.lp));
                                }
                            } else {
                                holder.countView.setVisibility(View.GONE);
                                UIUtils.updateLayout(holder.editContainer, -3, (int) UIUtils.dip2Px(ReportDesAdapter.this.context, 70.0f));
                            }
                        }
                        // Receives the text after any trimming, so the stored value never exceeds
                        // the limit.
                        ReportDesAdapter.this.listener.onTextUpdated(reportInput, text);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}) == null) {
                        ReportDesAdapter.this.listener.onInputTextChanged(reportInput, s, start, before, count);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            };
            holder.editText.addTextChangedListener(holder.textWatcher);
        }
    }

    // Whether the text is taller than the visible area of the edit box.
    boolean canVerticalScroll(EditText editText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canVerticalScroll", "(Landroid/widget/EditText;)Z", this, new Object[]{editText});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The height is the amount by which the laid-out text exceeds the box's inner area, which
        // is the view height minus the top and bottom compound padding. For example, text 300px
        // tall in a 200px view with 10px padding on each side overflows by 120.
        int scrollY = editText.getScrollY();
        int height = editText.getLayout().getHeight() - ((editText.getHeight() - editText.getCompoundPaddingTop()) - editText.getCompoundPaddingBottom());
        // No overflow means the text cannot scroll, so the parent keeps its touch handling.
        if (height == 0) {
            return false;
        }
        // With 120px of overflow, a scroll of 0 gives true because 0 is less than 119.
        return scrollY > 0 || scrollY < height - 1;
    }

    @Override
    public int getItemCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getItemCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        List<ReportInput> list = this.data;
        // A null list gives a count of zero, so an adapter built without data shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getItemViewType", "(I)I", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The view type is taken directly from the input's own type, and onCreateViewHolder
        // branches on it.
        return this.data.get(position).getInputType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{viewHolder, Integer.valueOf(position)}) == null) {
            // First holders are created but never bound here, so their views keep whatever the
            // inflated layout holds.
            if (viewHolder instanceof ReportThirdViewHolder) {
                bindThirdViewHolder((ReportThirdViewHolder) viewHolder, this.data.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", this, new Object[]{parent, Integer.valueOf(viewType)});
            if (fix != null) {
                return (RecyclerView.ViewHolder) fix.value;
            }
        }
        // Only type 2 gets the first layout. Every other type falls back to the editable-field
        // layout.
        if (viewType == 2) {
            return new ReportFirstViewHolder(LayoutInflater.from(this.context).inflate(R.layout.cb, parent, false));
        }
        return new ReportThirdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.c7, parent, false));
    }

    public class ReportFirstViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView textView;

        public ReportFirstViewHolder(View inflate) {
            super(inflate);
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.a7o);
            this.textView = (TextView) inflate.findViewById(R.id.a7p);
        }
    }
}
