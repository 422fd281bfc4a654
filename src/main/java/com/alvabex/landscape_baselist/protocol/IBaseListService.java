/*
 * Service contract that supplies the parts of a base list page: default blocks, templates and a
 * feed parser, a ListBuilder, a title container, an interactive holder helper, swipe-refresh
 * callbacks, and conversion of feed data to BaseListEntity.
 */
package com.alvabex.landscape_baselist.protocol;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate;
import com.alvabex.feeddataflow.protocol.api.FeedParserProvider;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;

import java.util.List;

public interface IBaseListService {

    /**
     * Fills in omitted arguments. Bit 16 of mask marks isPageCollapsed as omitted, which makes it
     * false. A non-null handler always throws.
     */
    public static final class IBaseListServiceDefaultImpls {
        public static BaseListTitleContainer provideBaseListTitleContainer(IBaseListService iBaseListService, Context context, String categoryName, ViewGroup parentView, boolean searchEnable, boolean isPageCollapsed, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideBaseListTitleContainer");
            } else if ((mask & 16) != 0) {
                isPageCollapsed = false;
            }
            // Every other argument is forwarded as given, so mask 16 with searchEnable true still
            // sends searchEnable as true.
            return iBaseListService.provideBaseListTitleContainer(context, categoryName, parentView, searchEnable, isPageCollapsed);
        }
    }

    /**
     * Registers the callback together with an int page value supplied by the caller.
     */
    void addSwipeRefreshCallback(int page, SwipeRefreshCallback swipeRefreshCallback);

    List<BaseBlock> getDefaultBlocks(Context context);

    FeedParserProvider getDefaultParserProvider(String categoryName);

    /**
     * Templates are typed to the plain RecyclerView.ViewHolder, so templates of any data type fit
     * in one list.
     */
    List<BaseTemplate<?, RecyclerView.ViewHolder>> getDefaultTemplatesList();

    ListBuilder getListBuilder();

    /**
     * The default-argument helper above calls this method with isPageCollapsed set to false when it is
     * omitted.
     */
    BaseListTitleContainer provideBaseListTitleContainer(Context context, String categoryName, ViewGroup parentView, boolean searchEnable, boolean isPageCollapsed);

    InteractiveHolderHelper provideInteractiveHolderHelper(FrameLayout frameLayout);

    /**
     * Converts one IFeedData into a BaseListEntity, the type that
     * InteractiveHolderHelper.bindVideoModel and ListBuilder.setBlocksAt accept.
     */
    BaseListEntity transToVideoModel(IFeedData iFeedData);
}
