/*
 * Shows report type names as a single-selection list, where the selected entry is drawn with a
 * separate background and text color for each style. A click clears the select flag on every item,
 * sets it on the clicked one and redraws the whole list, then passes the chosen item and its
 * position to the OnClickListener. Every method first offers its call to the static fixer and
 * skips its own body when the fixer returns a non-null result.
 */
package com.alvabex.report.specific.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.report.protocol.bean.ReportTypeInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class ReportSecondAdapter extends RecyclerView.Adapter {
    private static volatile IFixer __fixer_ly06__;
    private final Context context;
    /**
     * The click handler calls this without a null check, so it must be set through
     * setOnClickListener before any item is clicked.
     */
    OnClickListener listener;
    /**
     * Each item's select flag is the selection state, and the click handler changes it directly on
     * the items in this list.
     */
    final List<ReportTypeInfo> items;
    private final int style;

    interface OnClickListener {
        void onItemSelected(ReportTypeInfo reportTypeInfo, int i);
    }

    public class ReportSecondViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ReportSecondViewHolder(View inflate) {
            super(inflate);
            this.textView = (TextView) inflate.findViewById(R.id.agi);
        }
    }

    public ReportSecondAdapter(List<ReportTypeInfo> list, Context context, int style) {
        this.items = list;
        this.context = context;
        this.style = style;
    }

    /**
     * Every row uses the same layout, so the view type is ignored.
     */
    public ReportSecondViewHolder createSecondViewHolder(ViewGroup parent, int viewType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Lcom/alvabex/report/specific/adapter/ReportSecondAdapter$ReportSecondViewHolder;", this, new Object[]{parent, Integer.valueOf(viewType)});
            if (fix != null) {
                return (ReportSecondViewHolder) fix.value;
            }
        }
        return new ReportSecondViewHolder(LayoutInflater.from(this.context).inflate(R.layout.cc, parent, false));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnClickListener", "(Lcom/alvabex/report/specific/adapter/ReportSecondAdapter$OnClickListener;)V", this, new Object[]{onClickListener}) == null) {
            this.listener = onClickListener;
        }
    }

    /**
     * Styles each row from its item's select flag. Style 0 and any other style each have their own
     * selected and unselected look. The position is captured for the click handler, which reads
     * the item back from the list.
     */
    public void bindSecondViewHolder(ReportSecondViewHolder reportSecondViewHolder, final int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Lcom/alvabex/report/specific/adapter/ReportSecondAdapter$ReportSecondViewHolder;I)V", this, new Object[]{reportSecondViewHolder, Integer.valueOf(position)}) == null) {
            if (this.items.get(position).isSelect()) {
                if (this.style == 0) {
                    reportSecondViewHolder.textView.setBackgroundResource(R.drawable.om);
                    reportSecondViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.e));
                } else {
                    reportSecondViewHolder.textView.setBackgroundResource(R.drawable.on);
                    reportSecondViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.fw));
                }
            } else if (this.style == 0) {
                reportSecondViewHolder.textView.setBackgroundResource(R.drawable.oo);
                reportSecondViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.fr));
            } else {
                reportSecondViewHolder.textView.setBackgroundResource(R.drawable.op);
                reportSecondViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.fq));
            }
            reportSecondViewHolder.textView.setText(this.items.get(position).getReportTypeName());
            reportSecondViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        // Clearing every flag before setting the clicked one keeps at most one
                        // item selected, even if several were flagged in the data.
                        for (int i = 0; i < ReportSecondAdapter.this.items.size(); i++) {
                            if (ReportSecondAdapter.this.items.get(i).isSelect()) {
                                ReportSecondAdapter.this.items.get(i).setSelect(false);
                            }
                        }
                        ReportSecondAdapter.this.items.get(position).setSelect(true);
                        // A full refresh is used because both the previously selected row and the
                        // new one need restyling.
                        ReportSecondAdapter.this.notifyDataSetChanged();
                        // The listener is notified after the flags are updated, so it sees the new
                        // selection.
                        ReportSecondAdapter.this.listener.onItemSelected(ReportSecondAdapter.this.items.get(position), position);
                    }
                }
            });
        }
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
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createSecondViewHolder only ever yields ReportSecondViewHolder
        // instances.
        bindSecondViewHolder((ReportSecondViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSecondViewHolder(parent, viewType);
    }
}
