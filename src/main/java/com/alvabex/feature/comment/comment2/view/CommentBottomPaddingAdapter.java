/*
 * Comment list adapter that sets each row's top and bottom padding from its cell type and its
 * neighbours' types, then hands binding to the base template adapter. A row of cell type 1002
 * works differently. Its top padding is shrunk by the spacing the row above already gives
 * (getBottomCellTopPadding), and it registers an impression on impressionManager. Once that
 * impression fires, onTextLinkShow logs an event chosen by the cell's biz type. The event carries
 * group, author and category values read from the CommentHost.
 */
package com.alvabex.feature.comment.comment2.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.cell.CellData;
import com.alvabex.comment.protocol.cell.ShortContentCell;
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView;
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate;
import com.alvabex.impression.ImpressionRecyclerAdapter;
import com.alvabex.lib.track.impression.ImpressionItem;
import com.alvabex.lib.track.impression.ImpressionManager;
import com.alvabex.lib.track.impression.OnImpressionListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONObject;

class CommentBottomPaddingAdapter extends ImpressionRecyclerAdapter<ExtendRecyclerView> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Source of the comment count, appearance config, category and item ids read while binding and
     * logging.
     */
    private final CommentHost commentData;
    /**
     * Assigned from outside after construction. If it is still null when a type-1002 row binds,
     * the call in bindImpression throws inside its try and no impression is registered.
     */
    public ImpressionManager impressionManager;

    public CommentBottomPaddingAdapter(CommentHost commentHost, List<BaseTemplate<?, RecyclerView.ViewHolder>> templates) {
        super(templates);
        this.commentData = commentHost;
    }

    /**
     * Returns, in dp, the spacing the previous row already gives below a type-1002 row: 10 for
     * cell type 1, 6 for type 2, and 0 for any other type, a null item or a non-CellData item.
     * onBindViewHolder converts this to pixels and subtracts it from the base top padding.
     */
    private int getBottomCellTopPadding(Object item) {
        // When the static IFixer is set and returns a non-null result, that result replaces this
        // method's own result. Every method in this class opens with the same check.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBottomCellTopPadding", "(Ljava/lang/Object;)I", this, new Object[]{item});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (item == null) {
            return 0;
        }
        if (!(item instanceof CellData)) {
            return 0;
        }
        int cellType = ((CellData) item).getCellType();
        if (cellType != 1) {
            return cellType != 2 ? 0 : 6;
        }
        return 10;
    }

    private void bindImpression(final CellData cellData, RecyclerView.ViewHolder viewHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImpression", "(Lcom/alvabex/comment/protocol/comment2/present/cell/ICommentDataCell;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{cellData, viewHolder}) == null) {
            final ShortContentCell shortContentCell = (ShortContentCell) cellData;
            if (shortContentCell != null) {
                // Failures while registering the impression are swallowed, so the row still gets
                // its padding and base binding afterwards.
                try {
                    this.impressionManager.bindImpression(new ImpressionItem(cellData), viewHolder.itemView, new OnImpressionListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onImpression(boolean impressed) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("onImpression", "(Z)V", this, new Object[]{Boolean.valueOf(impressed)}) == null) {
                                // Only a true callback logs; a false one does nothing.
                                if (impressed) {
                                    CommentBottomPaddingAdapter.this.onTextLinkShow(shortContentCell.getBizType().intValue());
                                }
                            }
                        }
                    });
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Logs a v3 event with group_id, author_id and category_name. A bizType of 0 selects the
     * community-rule event, 1 selects the shield-button event, and any other value returns without
     * logging.
     */
    void onTextLinkShow(int bizType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onTextLinkShow", "(I)V", this, new Object[]{Integer.valueOf(bizType)}) == null) {
            JSONObject params = new JSONObject();
            CommentHost commentHost = this.commentData;
            // All three values stay empty strings when there is no CommentHost.
            String category = "";
            String groupId = category;
            String authorId = groupId;
            if (commentHost != null) {
                category = commentHost.getCommentInfo().getCategory();
                groupId = String.valueOf(this.commentData.getCommentItem().getGid());
                authorId = String.valueOf(this.commentData.getCommentItem().getAuthorId());
            }
            // Exceptions from filling the JSON or from logging are swallowed and do not reach the
            // caller.
            try {
                params.put("group_id", groupId);
                params.put("author_id", authorId);
                params.put("category_name", category);
                String event;
                if (bizType != 0) {
                    if (bizType == 1) {
                        event = "detail_comment_shield_button_show";
                    } else {
                        return;
                    }
                } else {
                    event = "detail_comment_community_rule_show";
                }
                AppLogCompat.onEventV3(event, params);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{viewHolder, Integer.valueOf(position)}) == null) {
            // Horizontal padding is read back and kept; only top and bottom are recomputed.
            View view = viewHolder.itemView;
            Context context = view.getContext();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            Object item = getData().get(position);
            // Items that are not CellData get neither padding nor the base binding.
            if (item instanceof CellData) {
                int firstTopPadding = (int) UIUtils.dip2Px(context, this.commentData.getAppearanceConfig().getFirstTopPadding());
                int bottomPadding = (int) UIUtils.dip2Px(context, 24.0f);
                int bottomCellBottomPadding = (int) UIUtils.dip2Px(context, 24.0f);
                int bottomCellBaseTopPadding = (int) UIUtils.dip2Px(context, 24.0f);
                // When the comment count is exactly 4, the first row and the bottom cell use
                // tighter values, while bottomPadding stays 24dp.
                if (this.commentData.getCommentCount() == 4) {
                    firstTopPadding = (int) UIUtils.dip2Px(context, 2.0f);
                    bottomPadding = (int) UIUtils.dip2Px(context, 24.0f);
                    bottomCellBottomPadding = (int) UIUtils.dip2Px(context, 6.0f);
                    bottomCellBaseTopPadding = (int) UIUtils.dip2Px(context, 16.0f);
                }
                // The gaps between ordinary cells, the default padding for special cells, and the
                // gaps next to a special neighbour.
                int gapAfterOrdinary = (int) UIUtils.dip2Px(context, 10.0f);
                int gapBeforeOrdinary = (int) UIUtils.dip2Px(context, 10.0f);
                int topPadding = (int) UIUtils.dip2Px(context, 6.0f);
                int specialBottomPadding = (int) UIUtils.dip2Px(context, 6.0f);
                int gapAfterSpecial = (int) UIUtils.dip2Px(context, 14.0f);
                int gapBeforeSpecial = (int) UIUtils.dip2Px(context, 6.0f);
                CellData cellData = (CellData) item;
                int cellType = cellData.getCellType();
                // Three cases follow. Ordinary cells (neither a sub-type nor 1002) take spacing
                // from their neighbours, and the 1002 bottom cell adjusts for the row above it.
                // Sub-type cells keep 6dp of top padding.
                if (!CellData.DEFAULT_INSTANCE.isSubType(cellType) && cellType != 1002) {
                    // Spacing depends on the types of the neighbouring cells
                    Object previousItem;
                    int previousType;
                    // -1 marks a missing neighbour, whether the position is at the list edge or
                    // the neighbour is not CellData.
                    if (position - 1 >= 0 && (previousItem = getData().get(position - 1)) instanceof CellData) {
                        previousType = ((CellData) previousItem).getCellType();
                    } else {
                        previousType = -1;
                    }
                    Object nextItem;
                    int nextType;
                    if (position + 1 < getData().size() && (nextItem = getData().get(position + 1)) instanceof CellData) {
                        nextType = ((CellData) nextItem).getCellType();
                    } else {
                        nextType = -1;
                    }
                    // Example: an ordinary cell after a sub-type cell gets 14dp on top, and after
                    // an ordinary cell it gets 10dp. As the first cell it gets the configured
                    // first top padding.
                    if (previousType == -1) {
                        topPadding = firstTopPadding;
                    } else if (CellData.DEFAULT_INSTANCE.isSubType(previousType)) {
                        topPadding = gapAfterSpecial;
                    } else {
                        topPadding = gapAfterOrdinary;
                    }
                    // With no CellData after it, the cell keeps the default bottom padding of
                    // 24dp.
                    if (nextType != -1) {
                        if (CellData.DEFAULT_INSTANCE.isSubType(nextType)) {
                            bottomPadding = gapBeforeSpecial;
                        } else {
                            bottomPadding = gapBeforeOrdinary;
                        }
                    }
                } else if (cellType == 1002) {
                    // Bottom cell: its top padding is reduced by the spacing the previous cell already has
                    Object previousItem = null;
                    int previousPosition = position - 1;
                    // When no previous item is read, getBottomCellTopPadding receives null and
                    // returns 0, so the full base padding applies.
                    if (previousPosition >= 0 && getData().size() >= 1 && getData().size() >= previousPosition) {
                        previousItem = getData().get(previousPosition);
                    }
                    // Example at density 2: the 24dp base is 48px, and after a type-1 cell 10dp is
                    // 20px, giving 28px. Each dp value is converted and truncated separately.
                    topPadding = bottomCellBaseTopPadding - ((int) UIUtils.dip2Px(context, getBottomCellTopPadding(previousItem)));
                    // The impression is bound on every bind of this row, before its padding is
                    // set.
                    bindImpression(cellData, viewHolder);
                    bottomPadding = bottomCellBottomPadding;
                } else if (position != getData().size() - 1) {
                    bottomPadding = specialBottomPadding;
                }
                // Padding is applied before the base binding runs.
                view.setPadding(paddingLeft, topPadding, paddingRight, bottomPadding);
                super.onBindViewHolder(viewHolder, position);
            }
        }
    }
}
