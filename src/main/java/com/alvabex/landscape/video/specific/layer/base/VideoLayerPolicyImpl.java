/*
 * Decides whether the dislike and report options appear for a PlayEntity. The settings switch, the
 * play source and the article's author are compared against the signed-in user id from the account
 * service. Both methods first let the static fixer supply the answer.
 */
package com.alvabex.landscape.video.specific.layer.base;

import android.content.Context;

import com.alvabex.account.IAccountService;
import com.alvabex.account.ISpipeData;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.extension.ServiceManagerExtKt;
import com.alvabex.base.video.VideoEntityHelper;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.video.specific.util.PlaySettingUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.entity.PlayEntity;

import kotlin.jvm.internal.Reflection;

public final class VideoLayerPolicyImpl implements VideoLayerPolicy {
   /**
    * Read at the start of each method; when it is set and its fix call returns a non-null result,
    * that result's value is returned and the rest of the method is skipped.
    */
   private static volatile IFixer __fixer_ly06__;

   @Override
   public boolean hasDisLike(Context context, PlayEntity playEntity) {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("hasDisLike", "(Landroid/content/Context;Lcom/ss/android/videoshop/entity/PlayEntity;)Z", this, new Object[]{context, playEntity});
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      // The settings switch and the recommend-source check both return false before any article or
      // account lookup happens.
      if (LandscapeSettings.Companion.getInstance().getGrSettings().hideDislike()) {
         return false;
      } else if (!PlaySettingUtils.isFromRecommend(playEntity)) {
         return false;
      } else {
         VideoEntity videoEntity = PlayEntityUtils.getVideoEntity(playEntity);
         Object originArticle;
         if (videoEntity != null) {
            originArticle = videoEntity.getOriginArticle();
         } else {
            originArticle = null;
         }

         // A missing video entity, or an origin article of another type, leaves article null, and
         // a null article falls through to true, the opposite of hasReport.
         Article article;
         if (originArticle instanceof Article) {
            article = (Article)originArticle;
         } else {
            article = null;
         }

         // No dislike on the current user's own videos
         if (article != null && article.mPgcUser != null && article.mPgcUser.userId == ((IAccountService)ServiceManager.getService(IAccountService.class)).getISpipeData().getUserId()) {
            // Example: author userId 42 with signed-in userId 42 gives false; author 42 with user
            // 7, or an article whose mPgcUser is null, gives true.
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public boolean hasReport(Context context, PlayEntity playEntity) {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("hasReport", "(Landroid/content/Context;Lcom/ss/android/videoshop/entity/PlayEntity;)Z", this, new Object[]{context, playEntity});
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      // Unlike hasDisLike, there is no settings or play-source check here; only the article and
      // its author decide.
      Article article = VideoEntityHelper.getArticle(playEntity);
      if (article != null) {
         ISpipeData spipe = ((IAccountService)ServiceManagerExtKt.service(Reflection.getOrCreateKotlinClass(IAccountService.class))).getISpipeData();
         // True when the article has no PGC user or its author id differs from the signed-in id; a
         // null article returns false below.
         return article.mPgcUser == null || article.mPgcUser.userId != spipe.getUserId();
      } else {
         return false;
      }
   }
}
