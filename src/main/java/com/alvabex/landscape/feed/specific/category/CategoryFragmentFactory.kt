/*
 * Builds the list fragment for one feed category through the base list service. It adds category
 * blocks to the default blocks, chooses a loading settings object by category name and casts the
 * built list to Fragment. setFirstVideo stores a video id and type that create passes only to the
 * loader for categories outside the three named ones, so it must run before create to take effect.
 */
package com.alvabex.landscape.feed.specific.category

import android.content.Context
import androidx.fragment.app.Fragment
import com.alvabex.base.extension.service
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.InsertVideoType
import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.specific.list.longvideo.LongVideoLoader
import com.alvabex.landscape.feed.specific.list.quality.CommentVisibilityBlock
import com.alvabex.landscape.feed.specific.list.quality.FeedListBlock
import com.alvabex.landscape.feed.specific.list.quality.FeedQualityBlock
import com.alvabex.landscape.feed.specific.list.guide.SwipeGuidePresenter
import com.alvabex.landscape.feed.specific.list.loading.PlaceholderBlock
import com.alvabex.landscape.feed.specific.list.recommend.RecommendFeedLoader
import com.alvabex.landscape.feed.specific.list.response.CategoryFeedRequest
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.veldavia.builddependencies.fixer.IFixer

object CategoryFragmentFactory {
  @Volatile
  private var __fixer_ly06__: IFixer? = null

  /**
   * Shared by every later create call until setFirstVideo replaces it.
   */
  private var firstVideoId: Long? = null
  /**
   * Paired with firstVideoId and starts at 0.
   */
  private var firstVideoType: Int = 0

  fun create(context: Context, index: Int, item: CategoryItem): Fragment {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("create", "(Landroid/content/Context;ILcom/alvabex/landscape/feed/protocol/entity/CategoryItem;)Landroidx/fragment/app/Fragment;", this, arrayOf<Any?>(context, index, item))
      if (fix != null) {
        return fix.value as Fragment
      }
    }
    val service = service(IBaseListService::class.java)
    with(item) {
      // Checked against the three FeedCategory names in order; any other name takes the else
      // branch.
      when (categoryName) {
        // Concern loads through CategoryFeedRequest with three added blocks.
        FeedCategory.instance.categoryConcern -> service.defaultTemplatesList.let { templates ->
          service.getDefaultBlocks(context).apply {
            add(PlaceholderBlock(context))
            add(CategoryBlock(context))
            add(FeedListBlock(context))
          }.let { blocks ->
            return service.listBuilder
              .setTemplates(templates)
              .setBlocks(blocks)
              .setTitle(categoryName)
              .setSettings(CategoryFeedRequest(categoryName))
              .build() as Fragment
          }
        }
        // Recommend loads through LongVideoLoader with the same three blocks as concern.
        FeedCategory.instance.categoryRecommend -> service.defaultTemplatesList.let { templates ->
          service.getDefaultBlocks(context).apply {
            add(PlaceholderBlock(context))
            add(CategoryBlock(context))
            add(FeedListBlock(context))
          }.let { blocks ->
            return service.listBuilder
              .setTemplates(templates)
              .setBlocks(blocks)
              .setTitle(categoryName)
              .setSettings(LongVideoLoader(categoryName))
              .build() as Fragment
          }
        }
        // Adds CommentVisibilityBlock and loads through RecommendFeedLoader, but without the
        // stored first video.
        FeedCategory.instance.categoryRecommendAddiction -> service.defaultTemplatesList.let { templates ->
          service.getDefaultBlocks(context).apply {
            add(PlaceholderBlock(context))
            add(CategoryBlock(context))
            add(FeedListBlock(context))
            add(CommentVisibilityBlock(context))
          }.let { blocks ->
            return service.listBuilder
              .setTemplates(templates)
              .setBlocks(blocks)
              .setTitle(categoryName)
              .setSettings(RecommendFeedLoader(categoryName))
              .build() as Fragment
          }
        }
        else -> service.defaultTemplatesList.let { templates ->
          service.getDefaultBlocks(context).apply {
            // Adds six blocks, the most of any branch, and uses the only loader given the stored
            // video. For example, after setFirstVideo(42L, t, ...), a later create for such a
            // category passes 42 and t.
            add(PlaceholderBlock(context))
            add(CategoryBlock(context))
            add(FeedListBlock(context))
            add(CommentVisibilityBlock(context))
            add(SwipeGuidePresenter(context))
            add(FeedQualityBlock(context))
          }.let { blocks ->
            service.listBuilder
              .setTemplates(templates)
              .setBlocks(blocks)
              .setTitle(categoryName)
              .setSettings(
                RecommendFeedLoader(
                  categoryName,
                  firstVideoId,
                  firstVideoType
                )
              )
              .build().let { result ->
                return result as Fragment
              }
          }
        }
      }
    }
  }

  /**
   * Overwrites both fields, so a null videoId clears the stored id while the type is still
   * replaced.
   */
  fun setFirstVideo(videoId: Long?, @InsertVideoType videoType: Int, flag: Boolean) {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("setFirstVideo", "(Ljava/lang/Long;IZ)V", this, arrayOf<Any?>(videoId, videoType, flag))
      if (fix != null) {
        return
      }
    }
    firstVideoId = videoId
    firstVideoType = videoType
  }
}
