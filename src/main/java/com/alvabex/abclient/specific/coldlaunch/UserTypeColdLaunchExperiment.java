/*
 * Decides once whether the user falls in the new-user group for this cold-launch experiment and
 * stores the answer locally, so later calls repeat it; a fixer that returns a result overrides
 * everything.
 */
package com.alvabex.abclient.specific.coldlaunch;

import com.alvabex.abclient.specific.base.LocalExperimentCache;
import com.alvabex.abclient.specific.base.NewUserHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UserTypeColdLaunchExperiment {
   private static volatile IFixer __fixer_ly06__;
   public static final UserTypeColdLaunchExperiment INSTANCE = new UserTypeColdLaunchExperiment();

   private UserTypeColdLaunchExperiment() {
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
      int userType = LocalExperimentCache.INSTANCE.getStorage().getInt("user_type_cold_launch_9_10_v2");
      // A stored value of zero or less means undecided; the detector then stores 1 (new) or 2 (not
      // new), so a user first seen as new gets true on every later call.
      if (userType <= 0) {
         if (NewUserHelper.INSTANCE.getDetector().isNewUser()) {
            userType = 1;
         } else {
            userType = 2;
         }
         LocalExperimentCache.INSTANCE.getStorage().putInt("user_type_cold_launch_9_10_v2", userType);
      }
      return userType == 1;
   }
}
