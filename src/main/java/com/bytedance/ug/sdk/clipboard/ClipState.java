/*
 * Holds a ClipData together with focus and authority flags as plain mutable fields. Each getter
 * and setter first hands the call to the static fixer; a getter returns the fixer's value and a
 * setter skips its assignment when fix() returns non-null.
 */
package com.bytedance.ug.sdk.clipboard;

import android.content.ClipData;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ClipState {
   private static volatile IFixer __fixer_ly06__;
   /**
    * Null until setClipData is called; both flags default to false.
    */
   private ClipData clipData;
   private boolean hasFocus;
   private boolean authority;

   public ClipData getClipData() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      return fixer != null && (result = fixer.fix("getClipData", "()Landroid/content/ClipData;", this, new Object[0])) != null ? (ClipData)result.value : this.clipData;
   }

   public void setClipData(ClipData clipData) {
      IFixer fixer = __fixer_ly06__;
      // A non-null fix() result means the call was handled there, so the field keeps its old
      // value.
      if (fixer == null || fixer.fix("setClipData", "(Landroid/content/ClipData;)V", this, new Object[]{clipData}) == null) {
         this.clipData = clipData;
      }

   }

   public void setAuthority(boolean authority) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setAuthority", "(Z)V", this, new Object[]{authority}) == null) {
         this.authority = authority;
      }

   }

   public void setHasFocus(boolean hasFocus) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setHasFocus", "(Z)V", this, new Object[]{hasFocus}) == null) {
         this.hasFocus = hasFocus;
      }

   }

   public boolean isAuthority() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      // The fixer's value is unboxed, so a null value there would throw.
      return fixer != null && (result = fixer.fix("isAuthority", "()Z", this, new Object[0])) != null ? (Boolean)result.value : this.authority;
   }

   public boolean isHasFocus() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      return fixer != null && (result = fixer.fix("isHasFocus", "()Z", this, new Object[0])) != null ? (Boolean)result.value : this.hasFocus;
   }
}
