/*
 * Assigns the user once to the new-user or existing-user side of the combine experiment and keeps
 * that choice under its own storage key, so later calls see the same answer; a non-null fixer
 * result replaces the computed one.
 */
package com.alvabex.abclient.specific.experiment;

import com.alvabex.abclient.specific.base.LocalExperimentCache;
import com.alvabex.abclient.specific.base.NewUserHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UserTypeCombineExperiment {
   private static volatile IFixer __fixer_ly06__;
   public static final UserTypeCombineExperiment INSTANCE = new UserTypeCombineExperiment();

   private UserTypeCombineExperiment() {
   }

   public final boolean isNewUserExperiment() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isNewUserExperiment", "()Z", this, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }
      // The user type is decided once and then kept in the local cache
      int userType = LocalExperimentCache.INSTANCE.getStorage().getInt("user_type_combine_opt_v2021_9");
      // Only a positive stored value is reused; otherwise isNewUser decides, 1 or 2 is written
      // back, and true means 1, e.g. a stored 2 returns false without asking the detector.
      if (userType <= 0) {
         if (NewUserHelper.INSTANCE.getDetector().isNewUser()) {
            userType = 1;
         } else {
            userType = 2;
         }
         LocalExperimentCache.INSTANCE.getStorage().putInt("user_type_combine_opt_v2021_9", userType);
      }
      return userType == 1;
   }
}
