/*
 * Feeds a RecyclerView with a flat list of ReportTypeGroup rows and picks a layout from each
 * group's type: 0 is a title with a selection image, 1 is a two-column grid of child types, 3 is a
 * list of text inputs and 4 is an empty hidden view. Expanding a title means addData inserts a
 * child row just after it and marks the title selected. removeData deletes that following row and
 * clears the selection, and both rebind everything through notifyDataSetChanged. Clicks and text
 * edits from the rows and their nested adapters all go to one Listener, and title and grid clicks
 * share one lastClickTime to drop rapid repeats. Every method first asks its class's static IFixer
 * hook, and a non-null result from it replaces the method's own work.
 */
package com.alvabex.report.specific.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.report.protocol.bean.ReportInput;
import com.alvabex.report.protocol.bean.ReportTypeGroup;
import com.alvabex.report.protocol.bean.ReportTypeInfo;
import com.alvabex.report.specific.viewholder.PlainViewHolder;
import com.alvabex.report.specific.viewholder.RecyclerHolder;
import com.alvabex.report.specific.viewholder.TitleImageHolder;
import com.alvabex.report.specific.viewholder.ChildListHolder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Consulted at the top of each outer method; each anonymous class below keeps its own separate
     * static field of the same name, so setting this one does not affect them.
     */
    private static volatile IFixer fixerOverride;

    private final Context context;
    /**
     * Depth of this list: 0 picks one set of drawables and one title color in handleFirstVH, and
     * any other value picks the second set; it is also handed to both nested adapters.
     */
    private final int level;

    /**
     * Receives every row callback and is read without a null check, so setListener has to run
     * before any row is clicked or edited.
     */
    Listener listener;

    /**
     * Holds the same reference passed to the constructor, so addData and removeData also change
     * the caller's list.
     */
    final List<ReportTypeGroup> items;
    /**
     * Time in milliseconds of the latest title or grid click, whether or not it was dropped; both
     * kinds share it, so a grid click right after a title click is also dropped.
     */
    long lastClickTime;



    public ReportAdapter(Context context, List<ReportTypeGroup> data, int level) {
        items = data;
        this.context = context;
        this.level = level;
    }


    /**
     * Fills an input row: the group's ReportInput list goes into a new ReportDesAdapter shown as a
     * vertical list, and that adapter's text callbacks are forwarded to listener.
     */
    private void handleDesVH(RecyclerHolder rdvh, ReportTypeGroup data) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("handleDesVH", "(Lcom/alvabex/report/specific/viewholder/ReportDesViewHolder;Lcom/alvabex/report/protocol/bean/ReportTypeGroup;)V", this, new Object[]{rdvh, data});
            if (fix != null) {
                return;
            }
        }
        List<ReportInput> reportInputs = data.getReportInputs();
        ReportDesAdapter adapter = new ReportDesAdapter(reportInputs, context, level);
        // Both scroll directions are turned off so the nested list never scrolls by itself and its
        // items move only with the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            private static volatile IFixer fixerOverride;

            @Override
            public boolean canScrollVertically() {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("canScrollVertically", "()Z", this, new Object[0]);
                    if (fix2 != null) {
                        return ((Boolean) fix2.value).booleanValue();
                    }
                }
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("canScrollHorizontally", "()Z", this, new Object[0]);
                    if (fix2 != null) {
                        return ((Boolean) fix2.value).booleanValue();
                    }
                }
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rdvh.recyclerView.setLayoutManager(manager);
        rdvh.recyclerView.setAdapter(adapter);

        // onTextUpdated is relayed as listener.onEtAfterTextChanged and onInputTextChanged as
        // listener.onEtTextChanged, with every argument passed through unchanged.
        adapter.setOnClickListener(new ReportDesAdapter.OnDataChange() {
            private static volatile IFixer fixerOverride;

            @Override
            public void onTextUpdated(ReportInput reportInput, String s) {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("onEtAfterTextChanged", "(Lcom/alvabex/report/protocol/bean/ReportInput;Ljava/lang/String;)V", this, new Object[]{reportInput, s});
                    if (fix2 != null) {
                        return;
                    }
                }
                listener.onEtAfterTextChanged(reportInput, s);
            }


            @Override
            public void onInputTextChanged(ReportInput reportInput, CharSequence s, int start, int before, int count) {

                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("onEtTextChanged", "(Lcom/alvabex/report/protocol/bean/ReportInput;Ljava/lang/CharSequence;III)V", this, new Object[]{reportInput, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
                    if (fix2 != null) {
                        return;
                    }
                }
                listener.onEtTextChanged(reportInput, s, start, before, count);
            }
        });
    }

    /**
     * Binds a title row; data must hold at least one ReportTypeInfo, because the first one is
     * taken with get(0) and later handed to onTitleClick.
     */
    private void handleFirstVH(TitleImageHolder rfvh, int position, ReportTypeGroup data) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("handleFirstVH", "(Lcom/alvabex/report/specific/viewholder/ReportFirstViewHolder;ILcom/alvabex/report/protocol/bean/ReportTypeGroup;)V", this, new Object[]{rfvh, Integer.valueOf(position), data});
            if (fix != null) {
                return;
            }
        }
        String groupName = data.getGroupName();
        ReportTypeInfo info = data.getReportTypeInfos().get(0);
        rfvh.titleView.setText(groupName);

        // The image depends on both the selection flag that addData and removeData set and on
        // level, so there are four possible drawables.
        if (data.isSelect()) {
            if (level == 0) {
                rfvh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rp));
            } else {
                rfvh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.og));
            }
        } else {
            if (level == 0) {
                rfvh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.oh));
            } else {
                rfvh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.oi));
            }
        }

        if(level==0){
            rfvh.titleView.setTextColor(context.getResources().getColor(R.color.e));
        }else{
            rfvh.titleView.setTextColor(context.getResources().getColor(R.color.lr));
        }

        // groupName, info and position are captured at bind time; they stay in step with the list
        // because addData and removeData rebind every row.
        rfvh.rootView.setOnClickListener(new View.OnClickListener() {
            private static volatile IFixer fixerOverride;

            @Override
            public void onClick(View v) {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v});
                    if (fix2 != null) {
                        return;
                    }
                }
                // Ignore clicks that follow the previous one within 100 ms
                if (System.currentTimeMillis() - lastClickTime < 100) {
                    // A dropped click still moves the time forward, so clicks 60 ms apart keep
                    // extending the window: a click at 0 passes, ones at 60 and 120 are dropped,
                    // and one at 250 passes.
                    lastClickTime = System.currentTimeMillis();
                } else {
                    lastClickTime = System.currentTimeMillis();
                    listener.onTitleClick(groupName, info, position);
                }
            }
        });
    }


    /**
     * Binds a child row as a two-column grid of the group's ReportTypeInfos, with scrolling turned
     * off the same way as in handleDesVH.
     */
    private void handleSecondVhRv(ChildListHolder secondVh, int position, ReportTypeGroup data) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("handleSecondVhRv", "(Lcom/alvabex/report/specific/viewholder/ReportSecondVhRv;ILcom/alvabex/report/protocol/bean/ReportTypeGroup;)V", this, new Object[]{secondVh, Integer.valueOf(position), data});
            if (fix != null) {
                return;
            }
        }
        List<ReportTypeInfo> reportTypeInfos = data.getReportTypeInfos();
        ReportSecondAdapter reportSecondAdapter = new ReportSecondAdapter(reportTypeInfos, context, level);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            private static volatile IFixer fixerOverride;

            @Override
            public boolean canScrollVertically() {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("canScrollVertically", "()Z", this, new Object[0]);
                    if (fix2 != null) {
                        return ((Boolean) fix2.value).booleanValue();
                    }
                }
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("canScrollHorizontally", "()Z", this, new Object[0]);
                    if (fix2 != null) {
                        return ((Boolean) fix2.value).booleanValue();
                    }
                }
                return false;
            }
        };

        secondVh.recyclerView.setLayoutManager(layoutManager);
        secondVh.recyclerView.setAdapter(reportSecondAdapter);

        reportSecondAdapter.setOnClickListener(new ReportSecondAdapter.OnClickListener() {
            private static volatile IFixer fixerOverride;

            @Override
            public void onItemSelected(ReportTypeInfo reportTypeInfo, int childPosition) {
                IFixer fixer2 = fixerOverride;
                if (fixer2 != null) {
                    FixerResult fix2 = fixer2.fix("onClick", "(Lcom/alvabex/report/protocol/bean/ReportTypeInfo;I)V", this, new Object[]{reportTypeInfo, Integer.valueOf(childPosition)});
                    if (fix2 != null) {
                        return;
                    }
                }
                // Ignore clicks that follow the previous one within 100 ms
                if (System.currentTimeMillis() - lastClickTime < 100) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    lastClickTime = System.currentTimeMillis();
                    // The title name is read from the row at position - 1, which relies on the
                    // child row sitting directly after its title, as addData places it; for a
                    // child row at 3, the title at 2 supplies the name.
                    listener.onSecondItemClick(items.get(position - 1).getGroupName(), reportTypeInfo, childPosition, position);
                }
            }
        });
    }

    /**
     * Collapses the title at groupPosition by deleting the row after it, so for items [A, child,
     * B], removeData(0) leaves [A, B]; only a type-0 row is then deselected along with all its
     * ReportTypeInfos.
     */
    public void removeData(int groupPosition) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("removeData", "(I)V", this, new Object[]{Integer.valueOf(groupPosition)});
            if (fix != null) {
                return;
            }
        }
        // The removal comes before the type check, but groupPosition still points at the title
        // because only later rows shift down.
        items.remove(groupPosition + 1);
        if (items.get(groupPosition).getType() == 0) {
            items.get(groupPosition).setSelect(false);
            List<ReportTypeInfo> reportTypeInfos = items.get(groupPosition).getReportTypeInfos();
            if (reportTypeInfos != null && reportTypeInfos.size() > 0) {
                for (ReportTypeInfo info : reportTypeInfos) {
                    info.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Expands the title at groupPosition by inserting data just after it, so for [A, B],
     * addData(child, 0) gives [A, child, B] and marks A selected if its type is 0.
     */
    public void addData(ReportTypeGroup data, int groupPosition) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("addData", "(Lcom/alvabex/report/protocol/bean/ReportTypeGroup;I)V", this, new Object[]{data, Integer.valueOf(groupPosition)});
            if (fix != null) {
                return;
            }
        }
        items.add(groupPosition + 1, data);
        if (items.get(groupPosition).getType() == 0) {
            items.get(groupPosition).setSelect(true);
        }
        // The full rebind also refreshes the positions captured by the click listeners of every
        // row after the insertion point.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setListener", "(Lcom/alvabex/report/specific/adapter/ReportAdapter$Listener;)V", this, new Object[]{listener});
            if (fix != null) {
                return;
            }
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemViewType", "(I)I", this, new Object[]{Integer.valueOf(position)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // The view type is the group's own type value, which onCreateViewHolder then maps to a
        // layout.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{holder, Integer.valueOf(position)});
            if (fix != null) {
                return;
            }
        }
        // Dispatch goes by the holder's class, which follows from the view type chosen in
        // onCreateViewHolder.
        final ReportTypeGroup data = items.get(position);
        if (holder instanceof TitleImageHolder) {
            handleFirstVH((TitleImageHolder) holder, position, data);
        } else if (holder instanceof ChildListHolder) {
            handleSecondVhRv((ChildListHolder) holder, position, data);
        } else if (holder instanceof RecyclerHolder) {
            handleDesVH((RecyclerHolder) holder, data);
        } else if (holder instanceof PlainViewHolder) {
            ((PlainViewHolder) holder).rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", this, new Object[]{parent, Integer.valueOf(viewType)});
            if (fix != null) {
                return (RecyclerView.ViewHolder) fix.value;
            }
        }

        // Types 0, 1 and 3 inflate layouts that the parent attaches later, type 4 uses a bare View
        // that onBindViewHolder hides, and any other type falls through to null.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.c_, parent, false);
            return new TitleImageHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.cd, parent, false);
            return new ChildListHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.c8, parent, false);
            return new RecyclerHolder(view);
        } else if (viewType == 4) {
            View view = new View(context);
            return new PlainViewHolder(view);
        }
        return null;
    }


    /**
     * Implemented by whoever owns this adapter: the two text methods relay edits from input rows,
     * onTitleClick reports a title with its first type and its position, and onSecondItemClick
     * reports a grid choice with the title name, the child index and the child row's position.
     */
    public interface Listener {
        void onEtTextChanged(ReportInput reportInput, CharSequence s, int start, int before, int count);
        void onEtAfterTextChanged(ReportInput reportInput, String value);

        void onTitleClick(String title, ReportTypeInfo typeInfo, int groupPosition);

        void onSecondItemClick(String s, ReportTypeInfo reportTypeInfo, int childPosition, int groupPosition);
    }
}
