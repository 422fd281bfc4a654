/*
 * Supplies fixed answers for three overridden methods of a_2, each true unless a fixer is
 * installed and returns a result for the name passed to it (getDefault, isSticky, isEnable).
 */
package com.alvabex.abclient.specific.defaults;

import com.bytedance.dataplatform.a_2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SpecificDefaultSettings extends a_2 {
   private static volatile IFixer __fixer_ly06__;

   @Override
   public Boolean a() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getDefault", "()Ljava/lang/Boolean;", this, new Object[0]);
         if (result != null) {
            // a returns the fixer's value as a boxed Boolean, so a null value comes back as null,
            // while b and c unbox their fixer values instead.
            return (Boolean)result.value;
         }
      }
      return true;
   }

   @Override
   public boolean b() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isSticky", "()Z", this, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }
      return true;
   }

   @Override
   public boolean c() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isEnable", "()Z", this, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }
      return true;
   }
}
