/*
 * Describes the content being shared: per-channel title, abstract, URL and image, flags for which
 * share forms are supported, ids used in logging, and a token type drawn from the constants below.
 * The nested Stub implements every method with a fixed default, so a subclass can override only
 * what it supplies. Each Stub method first asks the static fixer. A non-null FixerResult has its
 * value cast to the return type and returned; otherwise the default applies.
 */
package com.alvabex.share;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public interface IShareData
{
  /**
   * Token type codes are sparse rather than a dense range: 9, 10 and 12 through 15, then 23, 27
   * and 28. Stub.getTokenType returns -1, which matches none of them.
   */
  public static final int TOKEN_TYPE_MINI_APP = 9;
  public static final int TOKEN_TYPE_MINI_GAME = 10;
  public static final int TOKEN_TYPE_H5_PAGE = 12;
  public static final int TOKEN_TYPE_LONG_VIDEO = 13;
  public static final int TOKEN_TYPE_SHORT_VIDEO = 14;
  public static final int TOKEN_TYPE_LITTLE_VIDEO = 15;
  public static final int TOKEN_TYPE_UGC_HOME = 23;
  public static final int TOKEN_TYPE_HOT_SPOT = 27;
  public static final int TOKEN_TYPE_HOT_SPOT_URL = 28;

  /**
   * Stub is concrete, so it can be instantiated as is. Every getter then returns its default: null
   * strings except an empty video URL, zero ids, false for most flags, and -1 for token type.
   */
  public static class Stub
    implements IShareData
  {
    /**
     * Shared by all Stub instances, and read once per call into a local so the null check and the
     * fix call use the same reference even if the field changes meanwhile.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Takes the share channel so content can differ per channel; the stub ignores it apart from
     * passing it boxed as the fixer's only argument.
     */
    public String getTitle(int shareChannel)
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(shareChannel);
        FixerResult result = fixer.fix("getTitle", "(I)Ljava/lang/String;", this, args);
        if (result != null) {
          // A FixerResult whose value is not a String throws ClassCastException here; a null value
          // returns null, the same as the default.
          return (String)result.value;
        }
      }
      return null;
    }

    public String getAbstract(int shareChannel)
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(shareChannel);
        FixerResult result = fixer.fix("getAbstract", "(I)Ljava/lang/String;", this, args);
        if (result != null) {
          return (String)result.value;
        }
      }
      return null;
    }

    public String getShareUrl(int shareChannel)
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(shareChannel);
        FixerResult result = fixer.fix("getShareUrl", "(I)Ljava/lang/String;", this, args);
        if (result != null) {
          return (String)result.value;
        }
      }
      return null;
    }

    public String getShareImageUrl(int shareChannel)
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(shareChannel);
        FixerResult result = fixer.fix("getShareImageUrl", "(I)Ljava/lang/String;", this, args);
        if (result != null) {
          return (String)result.value;
        }
      }
      return null;
    }

    /**
     * The cast to T is unchecked, so under erasure a value of the wrong ISpipeItem subtype fails
     * at the caller's assignment, not here.
     */
    public <T extends ISpipeItem> T  getSpipeItem()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getSpipeItem", "()Lcom/alvabex/share/ISpipeItem;", this, new Object[0]);
        if (result != null) {
          return (T)result.value;
        }
      }
      return null;
    }

    public boolean hasVideo()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("hasVideo", "()Z", this, new Object[0]);
        if (result != null) {
          // Unboxing throws NullPointerException if the fixer returns a result with a null value,
          // so a non-null FixerResult must carry a Boolean.
          return ((Boolean)result.value).booleanValue();
        }
      }
      return false;
    }

    public boolean isFromAweme()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("isFromAweme", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return false;
    }

    /**
     * One of only three flags that default to true; hasVideo, isFromAweme and the other support
     * flags default to false.
     */
    public boolean supportConvertShortUrl()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("supportConvertShortUrl", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return true;
    }

    public boolean supportMiniProgram()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("supportMiniProgram", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return false;
    }

    public boolean supportMultiDomainShare()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("supportMultiDomainShare", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return false;
    }

    public boolean supportPicLinkShare()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("supportPicLinkShare", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return false;
    }

    /**
     * Defaults to true, like supportConvertShortUrl and isSupportPosterShare.
     */
    public boolean isSupportDownloadShare()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("isSupportDownloadShare", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return true;
    }

    public boolean isSupportPosterShare()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("isSupportPosterShare", "()Z", this, new Object[0]);
        if (result != null) {
          return ((Boolean)result.value).booleanValue();
        }
      }
      return true;
    }

    /**
     * -1 equals none of the TOKEN_TYPE constants above, so a stub matches no known token type.
     */
    public int getTokenType()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getTokenType", "()I", this, new Object[0]);
        if (result != null) {
          // As with the Boolean getters, a non-null result must hold an Integer, because a null
          // value throws on unboxing.
          return ((Integer)result.value).intValue();
        }
      }
      return -1;
    }

    public JSONObject getLogPb()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getLogPb", "()Lorg/json/JSONObject;", this, new Object[0]);
        if (result != null) {
          return (JSONObject)result.value;
        }
      }
      return null;
    }

    /**
     * getItemId, getGroupId, getAdid and getPgcUserId all default to 0 and unbox a Long from the
     * fixer, so an Integer value would throw ClassCastException.
     */
    public long getItemId()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getItemId", "()J", this, new Object[0]);
        if (result != null) {
          return ((Long)result.value).longValue();
        }
      }
      return 0L;
    }

    public long getGroupId()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getGroupId", "()J", this, new Object[0]);
        if (result != null) {
          return ((Long)result.value).longValue();
        }
      }
      return 0L;
    }

    public long getAdid()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getAdid", "()J", this, new Object[0]);
        if (result != null) {
          return ((Long)result.value).longValue();
        }
      }
      return 0L;
    }

    public int getAggrType()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getAggrType", "()I", this, new Object[0]);
        if (result != null) {
          return ((Integer)result.value).intValue();
        }
      }
      return 0;
    }

    public String getShareToken()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getShareToken", "()Ljava/lang/String;", this, new Object[0]);
        if (result != null) {
          return (String)result.value;
        }
      }
      return null;
    }

    public String getVideoUrl()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getVideoUrl", "()Ljava/lang/String;", this, new Object[0]);
        if (result != null) {
          return (String)result.value;
        }
      }
      // Unlike the other String getters, the video URL defaults to an empty string rather than
      // null, so the default can be used without a null check.
      return "";
    }

    public String getScheme()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getScheme", "()Ljava/lang/String;", this, new Object[0]);
        if (result != null) {
          return (String)result.value;
        }
      }
      return null;
    }

    public long getPgcUserId()
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null)
      {
        FixerResult result = fixer.fix("getPgcUserId", "()J", this, new Object[0]);
        if (result != null) {
          return ((Long)result.value).longValue();
        }
      }
      return 0L;
    }
  }

  /**
   * Abstract declarations of the contract; the public abstract modifiers are redundant here, since
   * interface methods are implicitly both.
   */
  public abstract String getTitle(int shareChannel);

  public abstract String getAbstract(int shareChannel);

  public abstract String getShareUrl(int shareChannel);

  public abstract String getShareImageUrl(int shareChannel);

  /**
   * Generic method: the call site chooses T, so an implementation must return an ISpipeItem of
   * whatever subtype that call site expects.
   */
  public abstract <T extends ISpipeItem> T getSpipeItem();

  public abstract boolean hasVideo();

  public abstract boolean isFromAweme();

  public abstract boolean supportConvertShortUrl();

  public abstract boolean supportMiniProgram();

  public abstract boolean supportMultiDomainShare();

  public abstract boolean supportPicLinkShare();

  public abstract boolean isSupportDownloadShare();

  public abstract boolean isSupportPosterShare();

  public abstract int getTokenType();

  public abstract JSONObject getLogPb();

  public abstract long getItemId();

  public abstract long getGroupId();

  public abstract long getAdid();

  public abstract int getAggrType();

  /**
   * getShareToken and getScheme default to null in Stub, so code reading them must handle null.
   */
  public abstract String getShareToken();

  public abstract String getVideoUrl();

  public abstract String getScheme();

  public abstract long getPgcUserId();
}
