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

/**
 * Adapter that sets each cell's top and bottom padding from its own type and its neighbours'
 * types, then runs the base binding.
 */
class CommentBottomPaddingAdapter extends ImpressionRecyclerAdapter<ExtendRecyclerView> {
    private static volatile IFixer __fixer_ly06__;
    private final CommentHost commentData;
    public ImpressionManager impressionManager;

    public CommentBottomPaddingAdapter(CommentHost commentHost, List<BaseTemplate<?, RecyclerView.ViewHolder>> list) {
        super(list);
        this.commentData = commentHost;
    }

    /**
     * Spacing in dp that the previous cell already gives above the bottom cell. Type 1 gives 10
     * and type 2 gives 6. Any other type, null or a non-CellData item gives 0.
     */
    private int getBottomCellTopPadding(Object obj) {
        // When a fixer is installed and returns a result, that result replaces the method body.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBottomCellTopPadding", "(Ljava/lang/Object;)I", this, new Object[]{obj});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (obj == null) {
            return 0;
        }
        if (!(obj instanceof CellData)) {
            return 0;
        }
        int cellType = ((CellData) obj).getCellType();
        if (cellType != 1) {
            return cellType != 2 ? 0 : 6;
        }
        return 10;
    }

    private void bindImpression(final CellData cellData, RecyclerView.ViewHolder viewHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImpression", "(Lcom/alvabex/comment/protocol/comment2/present/cell/ICommentDataCell;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V", this, new Object[]{cellData, viewHolder}) == null) {
            // Callers must pass a ShortContentCell or null, because the cast happens outside the
            // try. A null skips impression binding.
            final ShortContentCell shortContentCell = (ShortContentCell) cellData;
            if (shortContentCell != null) {
                // Binding errors, including a null impressionManager, are swallowed so that
                // binding the row still goes on.
                try {
                    this.impressionManager.bindImpression(new ImpressionItem(cellData), viewHolder.itemView, new OnImpressionListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onImpression(boolean z) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("onImpression", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) {
                                // Only the becoming-visible callback logs; a false value is
                                // ignored.
                                if (z) {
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
     * Logs a show event chosen by biz type. Type 0 logs the community-rule event, type 1 logs the
     * shield-button event, and any other value logs nothing. Without a host, all three fields are
     * empty strings.
     */
    void onTextLinkShow(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onTextLinkShow", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            JSONObject jSONObject = new JSONObject();
            CommentHost commentHost = this.commentData;
            String str = "";
            String str2 = str;
            String str3 = str2;
            if (commentHost != null) {
                str = commentHost.getCommentInfo().getCategory();
                str2 = String.valueOf(this.commentData.getCommentItem().getGid());
                str3 = String.valueOf(this.commentData.getCommentItem().getAuthorId());
            }
            try {
                jSONObject.put("group_id", str2);
                jSONObject.put("author_id", str3);
                jSONObject.put("category_name", str);
                String str4;
                if (i != 0) {
                    if (i == 1) {
                        str4 = "detail_comment_shield_button_show";
                    } else {
                        return;
                    }
                } else {
                    str4 = "detail_comment_community_rule_show";
                }
                AppLogCompat.onEventV3(str4, jSONObject);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V", this, new Object[]{viewHolder, Integer.valueOf(i)}) == null) {
            View view = viewHolder.itemView;
            Context context = view.getContext();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            Object obj = getData().get(i);
            // Items that are not CellData get neither padding nor the base binding.
            if (obj instanceof CellData) {
                // Defaults are the editor's top padding and 24dp for the bottom, the bottom cell's
                // bottom and the bottom cell's base top. When getCommentCount() is 4, these become
                // 2dp, 24dp, 6dp and 16dp.
                int dip2Px = (int) UIUtils.dip2Px(context, this.commentData.getCommentEditor().getFirstTopPadding());
                int dip2Px2 = (int) UIUtils.dip2Px(context, 24.0f);
                int dip2Px3 = (int) UIUtils.dip2Px(context, 24.0f);
                int dip2Px4 = (int) UIUtils.dip2Px(context, 24.0f);
                if (this.commentData.getCommentCount() == 4) {
                    dip2Px = (int) UIUtils.dip2Px(context, 2.0f);
                    dip2Px2 = (int) UIUtils.dip2Px(context, 24.0f);
                    dip2Px3 = (int) UIUtils.dip2Px(context, 6.0f);
                    dip2Px4 = (int) UIUtils.dip2Px(context, 16.0f);
                }
                // 5 and 6 are the gaps between ordinary cells. 7 and 8 are the default padding for
                // special cells. 9 and 10 are the gaps next to a special neighbour.
                int dip2Px5 = (int) UIUtils.dip2Px(context, 10.0f);
                int dip2Px6 = (int) UIUtils.dip2Px(context, 10.0f);
                int dip2Px7 = (int) UIUtils.dip2Px(context, 6.0f);
                int dip2Px8 = (int) UIUtils.dip2Px(context, 6.0f);
                int dip2Px9 = (int) UIUtils.dip2Px(context, 14.0f);
                int dip2Px10 = (int) UIUtils.dip2Px(context, 6.0f);
                CellData cellData3 = (CellData) obj;
                int cellType = cellData3.getCellType();
                if (!CellData.DEFAULT_INSTANCE.isSubType(cellType) && cellType != 1002) {
                    // Spacing depends on the types of the neighbouring cells
                    Object previousItem;
                    int previousType;
                    // A missing or non-CellData neighbour counts as -1, the same as a list edge.
                    if (i - 1 >= 0 && (previousItem = getData().get(i - 1)) instanceof CellData) {
                        previousType = ((CellData) previousItem).getCellType();
                    } else {
                        previousType = -1;
                    }
                    Object nextItem;
                    int nextType;
                    if (i + 1 < getData().size() && (nextItem = getData().get(i + 1)) instanceof CellData) {
                        nextType = ((CellData) nextItem).getCellType();
                    } else {
                        nextType = -1;
                    }
                    // The first cell takes the top padding from the editor. After a special cell
                    // it takes 14dp, and after an ordinary one it takes 10dp.
                    if (previousType == -1) {
                        dip2Px7 = dip2Px;
                    } else if (CellData.DEFAULT_INSTANCE.isSubType(previousType)) {
                        dip2Px7 = dip2Px9;
                    } else {
                        dip2Px7 = dip2Px5;
                    }
                    // The last ordinary cell keeps the default bottom. Otherwise the bottom is 6dp
                    // before a special cell and 10dp before an ordinary one.
                    if (nextType != -1) {
                        if (CellData.DEFAULT_INSTANCE.isSubType(nextType)) {
                            dip2Px2 = dip2Px10;
                        } else {
                            dip2Px2 = dip2Px6;
                        }
                    }
                } else if (cellType == 1002) {
                    // Bottom cell: its top padding is reduced by the spacing the previous cell already has
                    Object previousItem = null;
                    int i2 = i - 1;
                    // With no previous item, previousItem stays null and nothing is subtracted.
                    if (i2 >= 0 && getData().size() >= 1 && getData().size() >= i2) {
                        previousItem = getData().get(i2);
                    }
                    // Example: a 24dp base after a type-1 cell (10dp) gives 14dp. With count 4 the
                    // base is 16dp, so the result is 6dp. Each side is rounded to pixels
                    // separately before subtracting.
                    dip2Px7 = dip2Px4 - ((int) UIUtils.dip2Px(context, getBottomCellTopPadding(previousItem)));
                    bindImpression(cellData3, viewHolder);
                    dip2Px2 = dip2Px3;
                } else if (i != getData().size() - 1) {
                    dip2Px2 = dip2Px8;
                }
                // Left and right padding stay as the view already has them.
                view.setPadding(paddingLeft, dip2Px7, paddingRight, dip2Px2);
                super.onBindViewHolder(viewHolder, i);
            }
        }
    }
}
