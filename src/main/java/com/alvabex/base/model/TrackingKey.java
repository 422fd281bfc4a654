/*
 * Pairs a string key with an index and reports whether the pair is usable.
 */
package com.alvabex.base.model;

import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TrackingKey {
   private static volatile IFixer __fixer_ly06__;
   public String key;
   public int index;

   /**
    * True only when key is not empty per StringUtils.isEmpty and index is 0 or more. For example,
    * key "a" with index -1 is invalid.
    */
   public boolean isValid() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isValid", "()Z", this, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }

      boolean valid;
      if (StringUtils.isEmpty(this.key)) {
         valid = false;
      } else {
         valid = true;
         if (this.index < 0) {
            valid = false;
         }
      }

      return valid;
   }
}
