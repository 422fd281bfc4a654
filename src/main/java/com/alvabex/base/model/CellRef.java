/*
 * A feed cell that can be linked to other cells and resolved to the cell whose article should be
 * shown. mRelatedRef and mRootRef hold linked cells weakly and are transient, while
 * mFullscreenRelatedRef is a strong reference. mUseRealCellRef picks among them in
 * getRealDisplayRef, and clearRelated breaks the links on both ends. getArticles reads through the
 * resolved display cell, while getDataType defers to CellDisplayType with this cell. Apart from
 * the constructors, each method first consults the static IFixer and returns the result's value
 * instead when fix gives non-null.
 */
package com.alvabex.base.model;

import com.alvabex.base.utils.CellDisplayType;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.feed.CellItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CellRef extends CellItem {
   private static volatile IFixer __fixer_ly06__;
   public CellRef mFullscreenRelatedRef;
   public transient WeakReference<CellRef> mRelatedRef;
   public transient WeakReference<CellRef> mRootRef;
   /**
    * Defaults to 0, so a new cell resolves to itself until a mode is set.
    */
   public int mUseRealCellRef = 0;

   public CellRef(int type) {
      super(type);
   }

   public CellRef(int type, String key, long time) {
      super(type, key, time);
   }

   public CellRef(String key, long time, Article article) {
      super(key, time, article);
   }

   /**
    * Unlinks ref from its related and root cells in both directions: each linked cell that is
    * still reachable also loses both of its own weak links. Any cell touched here that has a
    * fullscreen related cell is switched to mode 3, so getRealDisplayRef then returns that
    * fullscreen cell. A null ref, or a ref with no links, is left untouched.
    */
   public static void clearRelated(CellRef ref) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("clearRelated", "(Lcom/alvabex/base/model/CellRef;)V", (Object)null, new Object[]{ref}) == null) {
         if (ref != null) {
            if (ref.mRelatedRef != null) {
               CellRef related = ref.mRelatedRef.get();
               if (related != null) {
                  related.mRootRef = null;
                  related.mRelatedRef = null;
                  if (related.mFullscreenRelatedRef != null) {
                     related.mUseRealCellRef = 3;
                  }
               }

               ref.mRelatedRef = null;
               if (ref.mFullscreenRelatedRef != null) {
                  ref.mUseRealCellRef = 3;
               }
            }

            if (ref.mRootRef != null) {
               CellRef root = ref.mRootRef.get();
               if (root != null) {
                  root.mRootRef = null;
                  root.mRelatedRef = null;
                  if (root.mFullscreenRelatedRef != null) {
                     root.mUseRealCellRef = 3;
                  }
               }

               ref.mRootRef = null;
               if (ref.mFullscreenRelatedRef != null) {
                  ref.mUseRealCellRef = 3;
               }
            }

         }
      }
   }

   public static CellRef getRealDisplayRef(CellRef ref) {
      IFixer fixer = __fixer_ly06__;
      CellRef displayRef = null;
      if (fixer != null) {
         FixerResult result = fixer.fix("getRealDisplayRef", "(Lcom/alvabex/base/model/CellRef;)Lcom/alvabex/base/model/CellRef;", (Object)null, new Object[]{ref});
         if (result != null) {
            return (CellRef)result.value;
         }
      }

      if (ref == null) {
         return null;
      }

      // 0: the cell itself, 1: the related cell, 2 and 3: the fullscreen related cell
      if (ref.mUseRealCellRef == 0) {
         return ref;
      }

      if (ref.mUseRealCellRef == 1) {
         // Mode 1 falls back to ref when no related link exists. When the weak reference has been
         // cleared, get() gives null and the null check below also returns ref. For example, mode
         // 1 with a collected related cell yields ref itself.
         if (ref.mRelatedRef != null) {
            displayRef = ref.mRelatedRef.get();
         } else {
            displayRef = ref;
         }
      } else if (ref.mUseRealCellRef == 2 || ref.mUseRealCellRef == 3) {
         displayRef = ref.mFullscreenRelatedRef;
      }

      if (displayRef != null) {
         return displayRef;
      }

      // Reached for modes 2 and 3 when no fullscreen cell is set, and for any value other than 0
      // to 3.
      return ref;
   }

   @Override
   public List<Article> getArticles() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getArticles", "()Ljava/util/List;", this, new Object[0]);
         if (result != null) {
            return (List)result.value;
         }
      }

      // A fresh list on every call, holding the resolved cell's article, or empty when that
      // article is null.
      ArrayList<Article> articles = new ArrayList<>();
      CellRef displayRef = getRealDisplayRef(this);
      if (displayRef != null && displayRef.article != null) {
         articles.add(displayRef.article);
      }

      return articles;
   }

   @Override
   public Integer getDataType() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getDataType", "()Ljava/lang/Integer;", this, new Object[0]);
         if (result != null) {
            return (Integer)result.value;
         }
      }

      return CellDisplayType.getCellDisplayType(this);
   }
}
