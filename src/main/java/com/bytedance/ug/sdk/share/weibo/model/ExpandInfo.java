/*
 * Holds a title and an image URL as a plain mutable bean with getters and setters. Each accessor
 * first checks the static IFixer hook. A non-null result from its fix call replaces the normal
 * behavior: getters return result.value cast to String, and setters skip the assignment.
 */
package com.bytedance.ug.sdk.share.weibo.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ExpandInfo {

  /**
   * Shared by all instances; while it is null, every accessor simply reads or writes its field.
   */
  private static volatile IFixer __fixer_ly06__;
  private String expandTitle;
  private String expandImageUrl;

  /**
   * Both fields stay null until their setters are called.
   */
  public ExpandInfo() {
  }

  public String getExpandTitle() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      Object[] args = new Object[0];
      FixerResult result = fixer.fix("getExpandTitle", "()Ljava/lang/String;", this, args);
      if (result != null) {
        // The cast throws ClassCastException if the hook returns a value that is not a String.
        return (String)result.value;
      }
    }

    return this.expandTitle;
  }

  public void setExpandTitle(String expandTitle) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      Object[] args = new Object[]{expandTitle};
      if (fixer.fix("setExpandTitle", "(Ljava/lang/String;)V", this, args) != null) {
        return;
      }
    }

    this.expandTitle = expandTitle;
  }

  public String getExpandImageUrl() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      Object[] args = new Object[0];
      FixerResult result = fixer.fix("getExpandImageUrl", "()Ljava/lang/String;", this, args);
      if (result != null) {
        return (String)result.value;
      }
    }

    return this.expandImageUrl;
  }

  public void setExpandImageUrl(String expandImageUrl) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      Object[] args = new Object[]{expandImageUrl};
      if (fixer.fix("setExpandImageUrl", "(Ljava/lang/String;)V", this, args) != null) {
        return;
      }
    }

    this.expandImageUrl = expandImageUrl;
  }
}
