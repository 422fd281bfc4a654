/*
 * Provides a lookup from Android system service manager classes to the service-name strings
 * accepted by Context.getSystemService. A single static HashMap is filled once by the static
 * initializer, and some entries are added only when the running API level reaches their gate.
 * getServices hands out that same map instance through the singleton. Callers find a manager's
 * name by its class and get null for any class not registered at the current device level.
 */
package com.alvabex.base.extension;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobScheduler;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothManager;
import android.content.ClipboardManager;
import android.content.RestrictionsManager;
import android.content.pm.LauncherApps;
import android.hardware.ConsumerIrManager;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.media.projection.MediaProjectionManager;
import android.media.session.MediaSessionManager;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.DropBoxManager;
import android.os.PowerManager;
import android.os.UserManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.print.PrintManager;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.TextServicesManager;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

public final class SystemServices {

  private static volatile IFixer __fixer_ly06__;
  /**
   * Sole instance; the constructor is private, so getServices is reached through this field.
   */
  public static final SystemServices instance = new SystemServices();
  /**
   * Static initializers run in textual order, so this field must stay above the static block that
   * fills it, or the puts would hit a null map.
   */
  private static final HashMap<Class<?>, String> services = new HashMap();

  /**
   * On the normal path this returns the shared map itself rather than a copy, so any change a
   * caller makes is seen by every other caller.
   */
  public final HashMap<Class<?>, String> getServices() {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("getSERVICES", "()Ljava/util/HashMap;", this, new Object[0]);
      if (fix != null) {
        return (HashMap) fix.value;
      }
    }
    return services;
  }

  private SystemServices() {
  }

  static {
    // The version checks are separate ifs, not else-ifs, so a device gets every block whose
    // threshold it meets: at SDK 22 or higher all 51 entries are present, while at SDK 19 only the
    // 19, 18, 17 and 16 blocks plus the 29 unconditional entries apply, giving 39.
    if (Build.VERSION.SDK_INT >= 22) {
      services.put(SubscriptionManager.class, "telephony_subscription_service");
      services.put(UsageStatsManager.class, "usagestats");
    }

    // On SDK 21 this block of ten applies but the two entries above do not, giving 49 entries in
    // all.
    if (Build.VERSION.SDK_INT >= 21) {
      services.put(AppWidgetManager.class, "appwidget");
      services.put(BatteryManager.class, "batterymanager");
      services.put(CameraManager.class, "camera");
      services.put(JobScheduler.class, "jobscheduler");
      services.put(LauncherApps.class, "launcherapps");
      services.put(MediaProjectionManager.class, "media_projection");
      services.put(MediaSessionManager.class, "media_session");
      services.put(RestrictionsManager.class, "restrictions");
      services.put(TelecomManager.class, "telecom");
      services.put(TvInputManager.class, "tv_input");
    }

    if (Build.VERSION.SDK_INT >= 19) {
      services.put(AppOpsManager.class, "appops");
      services.put(CaptioningManager.class, "captioning");
      services.put(ConsumerIrManager.class, "consumer_ir");
      services.put(PrintManager.class, "print");
    }

    if (Build.VERSION.SDK_INT >= 18) {
      services.put(BluetoothManager.class, "bluetooth");
    }

    if (Build.VERSION.SDK_INT >= 17) {
      services.put(DisplayManager.class, "display");
      services.put(UserManager.class, "user");
    }

    if (Build.VERSION.SDK_INT >= 16) {
      services.put(InputManager.class, "input");
      services.put(MediaRouter.class, "media_router");
      services.put(NsdManager.class, "servicediscovery");
    }

    // The remaining 29 entries are added on every API level.
    services.put(AccessibilityManager.class, "accessibility");
    services.put(AccountManager.class, "account");
    services.put(ActivityManager.class, "activity");
    services.put(AlarmManager.class, "alarm");
    services.put(AudioManager.class, "audio");
    services.put(ClipboardManager.class, "clipboard");
    services.put(ConnectivityManager.class, "connectivity");
    services.put(DevicePolicyManager.class, "device_policy");
    services.put(DownloadManager.class, "download");
    services.put(DropBoxManager.class, "dropbox");
    services.put(InputMethodManager.class, "input_method");
    services.put(KeyguardManager.class, "keyguard");
    services.put(LayoutInflater.class, "layout_inflater");
    services.put(LocationManager.class, "location");
    services.put(NfcManager.class, "nfc");
    services.put(NotificationManager.class, "notification");
    services.put(PowerManager.class, "power");
    services.put(SearchManager.class, "search");
    services.put(SensorManager.class, "sensor");
    services.put(StorageManager.class, "storage");
    // The key for TelephonyManager is the string phone, so service names cannot be derived from
    // class names and must be looked up here.
    services.put(TelephonyManager.class, "phone");
    services.put(TextServicesManager.class, "textservices");
    services.put(UiModeManager.class, "uimode");
    services.put(UsbManager.class, "usb");
    services.put(Vibrator.class, "vibrator");
    services.put(WallpaperManager.class, "wallpaper");
    services.put(WifiP2pManager.class, "wifip2p");
    services.put(WifiManager.class, "wifi");
    // Every key is distinct, so no put overwrites an earlier one, and the insertion order has no
    // effect on lookups.
    services.put(WindowManager.class, "window");
  }
}
