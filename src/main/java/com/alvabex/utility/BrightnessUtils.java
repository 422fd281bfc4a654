/*
 * Reads the system screen brightness setting and reports it either on a 0–255 scale or as a 0–1
 * fraction. It also checks whether a settings URI received by a content observer is one of the
 * three brightness settings. Those URIs are resolved lazily and cached in static fields by
 * checkObserverUri, which isSystemBrightnessChanged calls before comparing. When a read fails, the
 * methods return 0 or false instead of throwing.
 */
package com.alvabex.utility;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Method;

public class BrightnessUtils {
   private static volatile IFixer __fixer_ly06__;
   /**
    * These three cached URIs stay null until checkObserverUri resolves them, and any that fail to
    * resolve stay null.
    */
   private static Uri brightnessModeUri = null;
   private static Uri brightnessUri = null;
   private static Uri autoBrightnessAdjUri = null;

   public static float getScreenBrightness(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("getScreenBrightness", "(Landroid/app/Activity;)F", (Object)null, new Object[]{activity});
         if (fix != null) {
            return (Float)fix.value;
         }
      }
      // Dividing by 255 turns the clamped 0–255 value into 0.0–1.0; for example, a value of 128
      // gives about 0.502.
      return (float)getManualScreenBrightness(activity) / 255.0F;
   }

   private static void checkObserverUri() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("checkObserverUri", "()V", (Object)null, new Object[0]) != null) {
         return;
      }
      // Each URI is resolved only while it is still null, so later calls reuse the cached values;
      // an exception part way through leaves the remaining URIs null.
      try {
         if (brightnessModeUri == null) {
            brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
         }

         if (brightnessUri == null) {
            brightnessUri = Settings.System.getUriFor("screen_brightness");
         }

         if (autoBrightnessAdjUri == null) {
            autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
         }
      } catch (Exception e) {
      }
   }

   public static boolean isSystemBrightnessChanged(Uri uri) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("isSystemBrightnessChanged", "(Landroid/net/Uri;)Z", (Object)null, new Object[]{uri});
         if (fix != null) {
            return (Boolean)fix.value;
         }
      }
      try {
         checkObserverUri();
         // If any URI it reaches is still null, this throws a NullPointerException, which the
         // catch turns into false; otherwise it returns true when uri equals any of the three.
         return autoBrightnessAdjUri.equals(uri) || brightnessModeUri.equals(uri) || brightnessUri.equals(uri);
      } catch (Exception e) {
      }
      return false;
   }

   public static int getManualScreenBrightness(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fix = fixer.fix("getManualScreenBrightness", "(Landroid/app/Activity;)I", (Object)null, new Object[]{activity});
         if (fix != null) {
            return (Integer)fix.value;
         }
      }

      int brightness;
      try {
         // A missing setting or a null activity throws here, and the method then returns 0.
         brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness");
      } catch (Exception e) {
         return 0;
      }

      try {
         // On these devices the stored value may exceed 255; map it back onto the 0-255 scale.
         if (Build.VERSION.SDK_INT >= 28 && ("xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER))) {
            PowerManager pm = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
               // The maximum is looked up by reflection; if the lookup or the invoke fails, the
               // catch returns the value read so far, without the clamp below.
               Method getMaximumScreenBrightnessSetting = pm.getClass().getMethod("getMaximumScreenBrightnessSetting");
               int maxBrightnessSetting = (Integer)getMaximumScreenBrightnessSetting.invoke(pm);
               if (maxBrightnessSetting > 255) {
                  // This is a square-root mapping. For example, with a maximum of 4095 and a
                  // stored value of 1024: sqrt(1024) is 32, and 32 * 255 / 63.99 is about 127.5,
                  // which truncates to 127. A stored value of 4095 maps to 255.
                  brightness = (int)(Math.sqrt((double)brightness) * 255.0 / Math.sqrt((double)maxBrightnessSetting));
               }
            }
         }

         // This clamps the result into 0–255: negative values return 0, and values above 255
         // become 255.
         if (brightness >= 0) {
            if (brightness > 255) {
               brightness = 255;
            }

            return brightness;
         }
         return 0;
      } catch (Exception e) {
         return brightness;
      }
   }
}
