/*
 * Copies fields from a feed cell's JSON onto a CellItem, one helper per field group, and mirrors
 * most of them into item.jsonData through the appendExtraData overloads. extractArticle handles
 * article-like cell types, and extractCellData runs the general helper sequence. Both go on only
 * with a non-null item and json, and their call order matters because later helpers read fields
 * that earlier ones set, such as logExtra and filterWords used by extractAdData. Several helpers
 * take fromNetwork: fresh JSON carries nested objects and arrays, while the other branch parses
 * the same keys from strings, the form appendExtraData stores for them. Every method consults the
 * shared static __fixer_ly06__ hook before running its own body.
 */
package com.alvabex.base.model;

import android.text.TextUtils;

import com.bytedance.article.gson.GsonConverter;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alvabex.ad.log.AdReporter;
import com.alvabex.ad.model.AdFilterWord;
import com.alvabex.ad.model.BaseAd;
import com.alvabex.ad.model.VideoAdInfo;
import com.alvabex.framework.entity.ad.SoftAd;
import com.alvabex.framework.entity.album.FilterWord;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.feed.AttachCard;
import com.alvabex.framework.entity.feed.CellItem;
import com.alvabex.framework.entity.live.Live;
import com.alvabex.framework.entity.live.LiveCard;
import com.alvabex.framework.entity.live.LiveStreamUrl;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.utility.CollectionUtils;
import com.alvabex.utility.GsonManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, and the only shared data are the hook and the
 * two cell-type tables.
 */
public class CellRefExtractor {
   // Hot-fix hook; when it returns a result, that result replaces the method body.
   private static volatile IFixer __fixer_ly06__;
   public static int[] supportedCellTypes;
   /**
    * Must stay sorted ascending, because isOtherPersistentType looks cell types up in it with
    * Arrays.binarySearch.
    */
   public static int[] otherPersistentTypes;

   /**
    * Copies each non-null FilterWord of the item into a new AdFilterWord list on the ad. Nothing
    * changes when either argument is null or the item has no words, so in that case the ad keeps
    * any list it already had.
    */
   private static void addFilterWordsToAd(CellItem item, BaseAd ad) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         // In void methods any non-null hook result skips the body, whatever value the result
         // carries.
         if (fixer.fix("addFilterWordsToAd", "(Lcom/alvabex/framework/entity/feed/CellItem;Lcom/alvabex/ad/model/BaseAd;)V", (Object)null, new Object[]{item, ad}) != null) {
            return;
         }
      }

      if (ad != null && item != null && !CollectionUtils.isEmpty(item.filterWords)) {
         List<AdFilterWord> adFilterWords = new ArrayList<>();
         Iterator<FilterWord> iterator = item.filterWords.iterator();

         while(iterator.hasNext()) {
            FilterWord filterWord = iterator.next();
            if (filterWord != null) {
               adFilterWords.add(new AdFilterWord(filterWord.id, filterWord.name, filterWord.isSelected));
            }
         }

         ad.mFilterWords = adFilterWords;
      }

   }

   /**
    * Returns true only for cell types listed in otherPersistentTypes. With {10, 25}, a type of 25
    * is found at index 1 and gives true, while 0 yields a negative insertion point and gives
    * false.
    */
   public static boolean isOtherPersistentType(int cellType) {
      boolean persistent = true;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("isOtherPersistentType", "(I)Z", (Object)null, new Object[]{cellType});
         if (fixerResult != null) {
            // The cast means a hook result for a boolean method must carry a Boolean value, or the
            // cast or unboxing throws.
            return (Boolean)fixerResult.value;
          }
       }

       if (Arrays.binarySearch(otherPersistentTypes, cellType) < 0) {
           persistent = false;
       }

       return persistent;
   }

   /**
    * Parses the cell json into an Article only for cell types 0, 315, 324, 341, 344 and 356, and
    * returns true at once for any other type without touching the item. It returns false on null
    * input, when the parse yields null, or when any step throws; in the last case, fields set
    * before the throw stay on the item.
    */
   public static boolean extractArticle(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           FixerResult fixerResult = fixer.fix("extractArticle", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
           if (fixerResult != null) {
               return (Boolean) fixerResult.value;
           }
       }

       if (item != null && json != null) {
           if (item.cellType != 0 && item.cellType != 315 && item.cellType != 324 && item.cellType != 341 && item.cellType != 344 && item.cellType != 356) {
               return true;
           } else {
               try {
                   // The entire cell json, not a nested field, is mapped onto Article.
                   Article article = JsonUtil.extractObjectFromJson(json, Article.class);
                   if (article == null) {
                       return extracted;
                   }

                   // These helpers run before item.article is assigned. extractShareData needs an
                   // article, so it is kept until after the assignment.
                   extractSourceIcon(item, json, true);
                   extractSourceOpenUrl(item, json);
                   extractSourceAvatar(item, json);
                   extractFilterWords(item, json, true);
                   extractVideoStyle(item, json);
                   extractStickStyle(item, json);
                   // extractTip may set item.tip here, but a non-null mListFields below overwrites
                   // it with listFields.tip.
                   extractTip(item, json);
                   extractCommonParams(item, json);
                   item.article = article;
                   item.repinTime = article.mUserRepinTime;
                   // The key joins group id and category; for example, group 123 in category
                   // "video" gives "123-video".
                   item.key = article.mGroupId + "-" + item.category;
                   com.alvabex.framework.entity.feed.Article.ListFields listFields = article.mListFields;
                   if (listFields != null) {
                       item.tip = listFields.tip;
                       item.titleMarks = listFields.titleMarks;
                       item.abstractMarks = listFields.abstractMarks;
                       item.detailCount = listFields.goDetailCount;
                   }

                   // extractAdData is not called on this path, so an article cell gets no ad built
                   // here.
                   extractInfoVisible(item, json, true);
                   extractLogExtra(item, json);
                   extractActionErtra(item, json);
                   extractDescInfo(item, json);
                   extractActivities(item, json);
                   extractShareData(item, json);
                   return true;
               } catch (Throwable throwable) {
                   // Logs the full stack trace and reports failure, leaving any partially filled
                   // fields on the item.
                   Logger.e("CellRefExtract", "exception in extractArticle : " + StackTraces.getStackTrace(throwable));
                   return extracted;
               }
           }
       } else {
           return extracted;
       }
   }

   /**
    * Runs the general helpers on any cell type and returns true whenever item and json are
    * non-null, whatever the helpers report. It does not assign item.article, so the
    * article-dependent parts (share data, the ad_button branch, the web fallback) take effect only
    * when an article is already on the item.
    */
   public static boolean extractCellData(CellItem item, JSONObject json, boolean fromNetwork) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractCellData", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;Z)Z", (Object)null, new Object[]{item, json, fromNetwork});
         if (fixerResult != null) {
            return (Boolean)fixerResult.value;
          }
       }

       if (item != null && json != null) {
           extractSpecialVideoData(item, json);
           extractTip(item, json);
           extractFilterWords(item, json, fromNetwork);
           extractSourceIcon(item, json, fromNetwork);
           extractSourceOpenUrl(item, json);
           extractSourceAvatar(item, json);
           // extractTopicInfo and extractDescInfo both read info_desc, and the later
           // extractDescInfo wins. An empty info_desc, which extractTopicInfo skips, still ends up
           // as "" in descInfo.
           extractTopicInfo(item, json);
           extractVideoStyle(item, json);
           extractStickStyle(item, json);
           extractInfoVisible(item, json, fromNetwork);
           extractStatUrlList(item, json);
           // Log extras and filter words are read before extractAdData, which falls back to
           // item.logExtra and item.adShowLogExtra and copies item.filterWords onto the ad.
           extractLogExtra(item, json);
           extractActionErtra(item, json);
           extractDescInfo(item, json);
           extractCommonParams(item, json);
           extractAdData(item, json);
           extractAttachCard(item, json);
           extractBusinessLiveData(item, json);
           extractShareData(item, json);
           return true;
       } else {
           return false;
       }
   }

   /**
    * Records ad timing fields and the cell's filter words. Fetch time is the current time for
    * fresh cells and the stored ad_fetch_time otherwise; the expiry flag can only be true for
    * stored cells.
    */
   public static void extractFilterWords(CellItem item, JSONObject json, boolean fromNetwork) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("extractFilterWords", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;Z)V", (Object)null, new Object[]{item, json, fromNetwork}) != null) {
            return;
         }
      }

      if (item != null) {
         if (json == null) {
            return;
         }
      } else {
         return;
      }

      try {
         JSONArray filterWordsArray = null;
         if (fromNetwork) {
            // Whole seconds by integer division; for example, 5,999 ms gives 5 s.
            item.ad_fetch_time_s = System.currentTimeMillis() / 1000L;
         } else {
            item.ad_fetch_time_s = json.optLong("ad_fetch_time");
         }

         // A missing, zero or negative expire_seconds stores 0; for example, -30 becomes 0 and 600
         // stays 600.
         item.ad_expire_s = json.optLong("expire_seconds") > 0L ? json.optLong("expire_seconds") : 0L;
         item.ad_has_expire = !fromNetwork && json.optInt("ad_has_expire") > 0;
         appendExtraData(item, "expire_seconds", item.ad_expire_s);
         appendExtraData(item, "ad_fetch_time", item.ad_fetch_time_s);
         // Stored as 0 or 1, the int form that the stored branch reads back with optInt > 0.
         appendExtraData(item, "ad_has_expire", !item.ad_has_expire ? 0 : 1);
         // Stored cells keep the filter words as a string, fresh ones as an array
         if (!fromNetwork) {
            String filterWordsString = json.optString("filter_words");
            if (!StringUtils.isEmpty(filterWordsString)) {
               // A malformed string throws JSONException, which is caught below after the timing
               // fields were already written.
               filterWordsArray = new JSONArray(filterWordsString);
            }
         } else {
            filterWordsArray = json.optJSONArray("filter_words");
         }

         // An empty or missing array returns before the clear, so the item keeps its previous
         // filter words.
         if (filterWordsArray == null || filterWordsArray.length() <= 0) {
            return;
         }

         item.filterWords.clear();
         for (int index = 0; index < filterWordsArray.length(); ++index) {
            JSONObject wordJson = filterWordsArray.optJSONObject(index);
            if (wordJson != null) {
               String id = wordJson.optString("id");
               String name = wordJson.optString("name");
               boolean isSelected = wordJson.optBoolean("is_selected");
               // Entries lacking an id or a name are dropped, but the array appended below still
               // contains them.
               if (!StringUtils.isEmpty(id) && !StringUtils.isEmpty(name)) {
                  FilterWord filterWord = new FilterWord(id, name, isSelected);
                  item.filterWords.add(filterWord);
               }
            }
         }

         // Written as a string, matching the form the stored branch parses with new JSONArray.
         appendExtraData(item, "filter_words", filterWordsArray.toString());
      } catch (Exception exception) {
         Logger.e("CellRefExtract", "exception in extractFilterWords : " + exception.toString());
      }
   }

   /**
    * Returns true only when stat_url_list is a non-empty array. Null and empty entries are
    * skipped, so ["a", "", "b"] gives [a, b], while the original array, blanks included, is
    * appended to jsonData.
    */
   public static boolean extractStatUrlList(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractStatUrlList", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
            return (Boolean)fixerResult.value;
          }
       }

       if (item != null && json != null && json.has("stat_url_list")) {
          JSONArray statUrlArray = json.optJSONArray("stat_url_list");
          if (statUrlArray != null && statUrlArray.length() != 0) {
             int length = statUrlArray.length();
             // Sized to the raw array length, which is an upper bound on the kept URLs.
             ArrayList<String> statUrls = new ArrayList<>(length);

             for(int index = 0; index < length; ++index) {
                String statUrl = statUrlArray.optString(index, null);
                if (statUrl != null && statUrl.length() > 0) {
                   statUrls.add(statUrl);
                }
             }

             item.statUrlList = statUrls;
             appendExtraData(item, "stat_url_list", statUrlArray);
             extracted = true;
             return extracted;
          } else {
             return extracted;
          }
       } else {
          return extracted;
       }
   }

   /**
    * Sets cellFlag only when the key exists. The fallback 267 applies only when the value is
    * present but cannot be read as an int, and only fresh cells append the flag to jsonData.
    */
   private static void extractInfoVisible(CellItem item, JSONObject json, boolean fromNetwork) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("extractInfoVisible", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;Z)V", (Object)null, new Object[]{item, json, fromNetwork}) != null) {
            return;
         }
      }

      if (item != null && json != null) {
         if (!json.has("cell_flag")) {
            return;
         }

         item.cellFlag = json.optInt("cell_flag", 267);
         if (fromNetwork) {
            appendExtraData(item, "cell_flag", item.cellFlag);
         }
      }
   }

   /**
    * Converts attach_card_info into an AttachCard with the shared Gson converter, via the value's
    * JSON text. It returns false when the key is absent or the conversion throws; in that case
    * mAttachCard keeps its previous value.
    */
   public static boolean extractAttachCard(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractAttachCard", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }

       }

       if (item != null && json != null && json.has("attach_card_info")) {
           try {
               item.mAttachCard = (AttachCard)GsonConverter.getInstance().fromJson(json.opt("attach_card_info").toString(), new TypeToken<AttachCard>() {
               }.getType());
           } catch (Exception ignored) {
               return extracted;
           }

           return true;
       } else {
           return extracted;
       }
   }

   /**
    * Reads json with no null checks; both callers here reach it only with a non-null item and
    * json. A missing is_subscribe becomes false and a missing source_icon_style becomes 0, but
    * packCommonParams writes them to jsonData only when the keys were present.
    */
   public static void extractCommonParams(CellItem item, JSONObject json) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("extractCommonParams", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)V", (Object)null, new Object[]{item, json}) != null) {
            return;
         }
      }

      item.mSourceIconStyle = json.optInt("source_icon_style");
      item.mIsPgcSubscribed = json.optBoolean("is_subscribe", false);
      packCommonParams(item, json);
   }

   /**
    * Clears both icons first, so a key missing from json leaves that icon null. Fresh cells hold
    * nested objects read with getJSONObject, which throws if the value is not an object; stored
    * cells hold JSON text. Returns false on JSONException, possibly with the day icon already set
    * and the night icon still null.
    */
   private static boolean extractSourceIcon(CellItem item, JSONObject json, boolean fromNetwork) {
       boolean extracted = false;
       IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           FixerResult fixerResult = fixer.fix("extractSourceIcon", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;Z)Z", (Object) null, new Object[]{item, json, fromNetwork});
           if (fixerResult != null) {
               return (Boolean) fixerResult.value;
           }
       }

       if (item == null || json == null) {
           return extracted;
       }

       item.sourceIcon = null;
       item.sourceIconNight = null;

       JSONObject iconJson;
       try {
           if (json.has("source_icon")) {
               if (fromNetwork) {
                   iconJson = json.getJSONObject("source_icon");
               } else {
                   iconJson = new JSONObject(json.optString("source_icon"));
               }

               item.sourceIcon = ImageInfo.fromJson(iconJson, false);
               // Mirrored as a string, which the stored branch parses back with new JSONObject.
               appendExtraData(item, "source_icon", iconJson.toString());
           }

           if (json.has("source_icon_night")) {
               if (fromNetwork) {
                   iconJson = json.getJSONObject("source_icon_night");
               } else {
                   iconJson = new JSONObject(json.optString("source_icon_night"));
               }

               item.sourceIconNight = ImageInfo.fromJson(iconJson, false);
               appendExtraData(item, "source_icon_night", iconJson.toString());
           }

           return true;
       } catch (JSONException exception) {
           Logger.e("CellRefExtract", "exception in extractSourceIcon : " + exception.toString());
       }

       return extracted;
   }

   /**
    * With json null, both item values are written unconditionally. Otherwise only keys present in
    * json are copied back from the item fields, and a JSONException is only logged.
    */
   public static void packCommonParams(CellItem item, JSONObject json) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("packCommonParams", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)V", (Object)null, new Object[]{item, json}) != null) {
            return;
         }
      }

      try {
         if (json == null || json.has("is_subscribe")) {
            item.jsonData.put("is_subscribe", item.mIsPgcSubscribed);
         }

         if (json == null || json.has("source_icon_style")) {
            item.jsonData.put("source_icon_style", item.mSourceIconStyle);
         }
      } catch (JSONException exception) {
         Logger.d("CellRefExtract", "exception in appendExtraData : " + exception.toString());
      }
   }

   /**
    * Builds a one-entry LiveCard from room_info, which is read through optString and parsed again,
    * so both a nested object and its string form work. Returns true whenever room_info exists,
    * even if parsing fails. If the parse itself throws, mLiveCard is left unchanged; a later
    * failure leaves a new card whose mLives was not set here.
    */
   public static boolean extractBusinessLiveData(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractBusinessLiveData", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null && json.has("room_info")) {
          try {
             JSONObject roomInfo = new JSONObject(json.optString("room_info"));
             item.mLiveCard = new LiveCard(ItemType.LIVECARD, 0L, item.category);
             Live live = new Live(0L);
             live.mLiveInfo = roomInfo.toString();
             live.mSchemaUrl = roomInfo.optString("schema_url");
             live.mRoomId = roomInfo.optString("id");
             live.mUser = new PgcUser(roomInfo.optLong("owner_user_id"));
             live.mTitle = roomInfo.optString("title");
             live.orientation = roomInfo.optInt("orientation");
             // A missing stats object leaves mWatchNum at whatever Live starts with.
             if (roomInfo.optJSONObject("stats") != null) {
                live.mWatchNum = roomInfo.optJSONObject("stats").optLong("total_user");
             }

             if (roomInfo.optJSONObject("stream_url") != null) {
                JSONObject streamUrlJson = roomInfo.optJSONObject("stream_url");
                live.mStreamUrl = new LiveStreamUrl();
                live.mStreamUrl.rtmpPullUrl = streamUrlJson.optString("rtmp_pull_url");
                live.mStreamUrl.provider = streamUrlJson.optInt("provider");
                // The stream's roomId repeats the room's id field.
                live.mStreamUrl.roomId = roomInfo.optString("id");
             }

             // Each call replaces the lives list with a single entry.
             item.mLiveCard.mLives = new ArrayList<>();
             item.mLiveCard.mLives.add(live);
          } catch (Exception ignored) {
             // malformed room info still counts as handled
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Needs item.article, so it returns false when extractCellData runs on an item that has none.
    * enable_share_guide defaults to false.
    */
   public static boolean extractShareData(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractShareData", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null && item.article != null) {
          item.article.mEnableShareGuide = json.optBoolean("enable_share_guide", false);
          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Stores the xigua_play_insert object, or null when it is absent or not an object, replacing
    * any previous value.
    */
   private static void extractActivities(CellItem item, JSONObject json) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("extractActivities", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)V", (Object)null, new Object[]{item, json}) != null) {
            return;
         }
      }

      if (item != null && json != null) {
         item.mXiguaActivitiesJson = json.optJSONObject("xigua_play_insert");
      }
   }

   /**
    * Sets descInfo only for a non-empty info_desc, and returns true for any non-null input whether
    * or not the key existed.
    */
   private static boolean extractTopicInfo(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractTopicInfo", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("info_desc")) {
             String infoDesc = json.optString("info_desc");
             if (!StringUtils.isEmpty(infoDesc)) {
                item.descInfo = infoDesc;
                appendExtraData(item, "info_desc", infoDesc);
             }
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * A missing video_style sets -1 without writing to jsonData; a present one is stored and
    * mirrored.
    */
   private static boolean extractVideoStyle(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractVideoStyle", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("video_style")) {
             item.videoStyle = json.optInt("video_style");
             appendExtraData(item, "video_style", item.videoStyle);
          } else {
             item.videoStyle = -1;
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Same rule as the video style: -1 when stick_style is absent, otherwise stored and mirrored.
    */
   private static boolean extractStickStyle(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractStickStyle", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("stick_style")) {
             item.stickStyle = json.optInt("stick_style");
             appendExtraData(item, "stick_style", item.stickStyle);
          } else {
             item.stickStyle = -1;
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Unlike the style helpers, a missing tip leaves item.tip untouched instead of resetting it.
    */
   private static boolean extractTip(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractTip", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("tip")) {
             item.tip = json.optInt("tip");
             appendExtraData(item, "tip", item.tip);
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * log_extra and ack_show_log_extra are handled independently, so either one may be set and
    * mirrored alone.
    */
   private static boolean extractLogExtra(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractLogExtra", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("log_extra")) {
             String logExtra = json.optString("log_extra");
             item.logExtra = logExtra;
             appendExtraData(item, "log_extra", logExtra);
          }

          if (json.has("ack_show_log_extra")) {
             String adShowLogExtra = json.optString("ack_show_log_extra");
             item.adShowLogExtra = adShowLogExtra;
             appendExtraData(item, "ack_show_log_extra", adShowLogExtra);
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Copies action_extra as a string only when the key exists, and returns true for any non-null
    * input.
    */
   private static boolean extractActionErtra(CellItem item, JSONObject json) {
       boolean extracted = false;
       IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           FixerResult fixerResult = fixer.fix("extractActionErtra", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object) null, new Object[]{item, json});
           if (fixerResult != null) {
               return (Boolean) fixerResult.value;
           }
       }

       if (item != null && json != null) {
           if (json.has("action_extra")) {
               String actionExtra = json.optString("action_extra");
               item.actionExtra = actionExtra;
               appendExtraData(item, "action_extra", actionExtra);
           }
           extracted = true;
           return extracted;
       }
       return extracted;
   }

   /**
    * Copies source_open_url only when present, so an earlier value survives a json without it.
    */
   private static boolean extractSourceOpenUrl(CellItem item, JSONObject json) {
       boolean extracted = false;
       IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           FixerResult fixerResult = fixer.fix("extractSourceOpenUrl", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object) null, new Object[]{item, json});
           if (fixerResult != null) {
               return (Boolean) fixerResult.value;
           }
       }

       if (item != null && json != null) {
           if (json.has("source_open_url")) {
               String sourceOpenUrl = json.optString("source_open_url");
               item.sourceOpenUrl = sourceOpenUrl;
               appendExtraData(item, "source_open_url", sourceOpenUrl);
           }
           extracted = true;
           return extracted;
       }
       return extracted;
   }

   /**
    * Copies source_avatar only when present; the return value does not show whether the key
    * existed.
    */
   private static boolean extractSourceAvatar(CellItem item, JSONObject json) {
       boolean extracted = false;
       IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           FixerResult fixerResult = fixer.fix("extractSourceAvatar", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object) null, new Object[]{item, json});
           if (fixerResult != null) {
               return (Boolean) fixerResult.value;
           }
       }

       if (item != null && json != null) {
           if (json.has("source_avatar")) {
               String sourceAvatar = json.optString("source_avatar");
               item.sourceAvatar = sourceAvatar;
               appendExtraData(item, "source_avatar", sourceAvatar);
           }
           extracted = true;
           return extracted;
       }
       return extracted;
   }

   /**
    * Unlike extractTopicInfo, this copies info_desc even when it is empty.
    */
   private static boolean extractDescInfo(CellItem item, JSONObject json) {
      boolean extracted = false;
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult fixerResult = fixer.fix("extractDescInfo", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)Z", (Object)null, new Object[]{item, json});
         if (fixerResult != null) {
             return (Boolean) fixerResult.value;
         }
       }

       if (item != null && json != null) {
          if (json.has("info_desc")) {
             String infoDesc = json.optString("info_desc");
             item.descInfo = infoDesc;
             appendExtraData(item, "info_desc", infoDesc);
          }

          extracted = true;
          return extracted;
       } else {
          return extracted;
       }
   }

   /**
    * Reads special_video_flag only when present; any other value on the item is left as it was.
    */
   private static void extractSpecialVideoData(CellItem item, JSONObject json) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("extractSpecialVideoData", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)V", (Object)null, new Object[]{item, json}) != null) {
            return;
         }
      }

      if (item != null && json != null) {
         if (json.has("special_video_flag")) {
            item.specialVideoFlag = json.optInt("special_video_flag");
            appendExtraData(item, "special_video_flag", item.specialVideoFlag);
         }
      }
   }

    /**
     * Skips cell type 69. A raw_ad_data with system_origin 1, on an item with an article, first
     * becomes the article's BaseAd, video info and SoftAd; raw_ad_data is mirrored whenever
     * present. An ad_id above 0 then builds the cell's ad, which goes on the article when there is
     * an article and an ad_button key, and on the item otherwise. The key is rebuilt and the ad
     * reported as received.
     */
    private static void extractAdData(CellItem item, JSONObject json) {
       IFixer fixer = __fixer_ly06__;
       if (fixer != null) {
           if (fixer.fix("extractAdData", "(Lcom/alvabex/framework/entity/feed/CellItem;Lorg/json/JSONObject;)V", (Object) null, new Object[]{item, json}) != null) {
               return;
           }
       }

       if (item != null && json != null && item.cellType != 69) {
           JSONObject rawAdData = json.optJSONObject("raw_ad_data");
           if (rawAdData != null) {
               boolean isSystemOrigin = rawAdData.optInt("system_origin") == 1;

               if (isSystemOrigin && item.article != null) {
                   BaseAd rawAd = new BaseAd();
                   rawAd.extractFields(rawAdData);
                   // Sets item.logExtra from the raw ad, and the ad_button branch later uses it as
                   // its fallback.
                   item.logExtra = rawAd.mLogExtra;
                   item.article.mBaseAd = rawAd;
                   item.article.mVideoAdInfo = VideoAdInfo.extractVideoAdInfo(rawAdData);
                   item.article.mSoftAd = GsonManager.getGson().fromJson(rawAdData.toString(), SoftAd.class);
               }

               appendExtraData(item, "raw_ad_data", rawAdData);
           }

           item.adId = json.optLong("ad_id");
           // A missing or zero ad_id stops here, after any raw ad data was already applied.
           if (item.adId <= 0L) {
               return;
           }

           BaseAd ad = new BaseAd();
           StringBuilder keyBuilder;
           if (item.article != null && json.has("ad_button")) {
               JSONObject adButton = json.optJSONObject("ad_button");
               appendExtraData(item, "ad_button", adButton);
               // Fields are read from ad_button, then from raw_ad_data, then from the cell's
               // top-level keys below.
               ad.extractFields(adButton, false);
               ad.readRawAdData(rawAdData);
               ad.mTitle = json.optString("title");
               ad.mLinkMode = json.optInt("auto_open");
               ad.mDownloadMode = json.optInt("download_mode");
               ad.mSupportMultiple = json.optInt("support_multiple") == 1;
               ad.mTrackUrl = JsonUtil.jsonArrayToStringList(json, "track_url_list");
               ad.mClickTrackUrl = JsonUtil.jsonArrayToStringList(json, "click_track_url_list");
               ad.mSendStartTime = json.optLong("send_start_time", 0L);
               // When neither source gave an id above 0, the cell's ad_id is used.
               if (ad.mId <= 0L) {
                   ad.mId = item.adId;
               }

               if (TextUtils.isEmpty(ad.mLogExtra)) {
                   ad.mLogExtra = item.logExtra;
               }

               // A non-empty article open URL always replaces the ad's own.
               if (!TextUtils.isEmpty(item.article.mOpenUrl)) {
                   ad.mOpenUrl = item.article.mOpenUrl;
               }

               if (TextUtils.isEmpty(ad.mAdShowLogExtra)) {
                   ad.mAdShowLogExtra = item.adShowLogExtra;
               }

               addFilterWordsToAd(item, ad);
               // Replaces any raw ad set on the article above.
               item.article.mBaseAd = ad;
               item.article.mVideoAdInfo = VideoAdInfo.extractVideoAdInfo(rawAdData);
               if (item.article.mVideoAdInfo != null) {
                   if (!TextUtils.isEmpty(item.article.mVideoAdInfo.playAuthToken)) {
                       item.article.playAuthToken = item.article.mVideoAdInfo.playAuthToken;
                   }

                   if (!TextUtils.isEmpty(item.article.mVideoAdInfo.playBizToken)) {
                       item.article.playBizToken = item.article.mVideoAdInfo.playBizToken;
                   }
               }

               // The key is prefixed with the article's group id; for example, group 123, ad 456
               // and category "video" give "123-456-video".
               keyBuilder = new StringBuilder();
               keyBuilder.append(item.article.mGroupId);
               keyBuilder.append("-");
           } else {
               if (json.has("ad_data")) {
                   JSONObject adData = json.optJSONObject("ad_data");
                   appendExtraData(item, "ad_data", adData);
                   ad.extractFields(adData, false);
                   ad.mTrackUrl = JsonUtil.jsonArrayToStringList(json, "track_url_list");
                   ad.mClickTrackUrl = JsonUtil.jsonArrayToStringList(json, "click_track_url_list");
                   if (item.article != null) {
                       ad.mWebUrl = item.article.mArticleUrl;
                       ad.mWebTitle = item.article.mTitle;
                   }
               } else {
                   // Without ad_data, the ad fields are read from the cell json itself.
                   ad.extractFields(json, false);
               }

               ad.readRawAdData(rawAdData);
               if (ad.mId <= 0L) {
                   ad.mId = item.adId;
               }

               // Without a button type the ad falls back to opening the article page
               if (TextUtils.isEmpty(ad.mBtnType) && item.article != null) {
                   ad.mType = 2;
                   ad.mBtnType = "web";
                   ad.mWebUrl = item.article.mArticleUrl;
                   ad.mWebTitle = item.article.mTitle;
                   ad.mImgInfo = item.article.mLargeImage;
                   // The image falls back from mLargeImage to the first entry of mImageInfoList.
                   if (ad.mImgInfo == null && !CollectionUtils.isEmpty(item.article.mImageInfoList)) {
                       ad.mImgInfo = item.article.mImageInfoList.get(0);
                   }
               }

               if (TextUtils.isEmpty(ad.mAdShowLogExtra)) {
                   ad.mAdShowLogExtra = item.adShowLogExtra;
               }

               addFilterWordsToAd(item, ad);
               // In this branch the ad is kept on the item, not on the article.
               item.mBaseAd = ad;
               // No prefix here, so ad 456 in category "video" gives "456-video".
               keyBuilder = new StringBuilder();
           }

           item.key = keyBuilder.append(item.adId).append("-").append(item.category).toString();
           // Runs once for each call that reaches this point, meaning every cell with an ad_id
           // above 0 and a type other than 69.
           AdReporter.INSTANCE.reportAdReceive(ad, item.category);
       }
   }

   /**
    * The int and long overloads write whenever item is non-null and key is non-empty, since a
    * primitive value cannot be null.
    */
   public static void appendExtraData(CellItem item, String key, int value) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("appendExtraData", "(Lcom/alvabex/framework/entity/feed/CellItem;Ljava/lang/String;I)V", (Object)null, new Object[]{item, key, value}) != null) {
            return;
         }
      }

      if (item != null && !StringUtils.isEmpty(key)) {
         try {
            item.jsonData.put(key, value);
         } catch (JSONException exception) {
            Logger.d("CellRefExtract", "exception in appendExtraData : " + exception.toString());
         }
      }
   }

   public static void appendExtraData(CellItem item, String key, long value) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("appendExtraData", "(Lcom/alvabex/framework/entity/feed/CellItem;Ljava/lang/String;J)V", (Object)null, new Object[]{item, key, value}) != null) {
            return;
         }
      }

      if (item != null && !StringUtils.isEmpty(key)) {
         try {
            item.jsonData.put(key, value);
         } catch (JSONException exception) {
            Logger.d("CellRefExtract", "exception in appendExtraData : " + exception.toString());
         }
      }
   }

   /**
    * The Object and String overloads skip null values, so an optional value that is absent, such
    * as an ad_button that is not an object, leaves jsonData unchanged instead of storing null.
    */
   public static void appendExtraData(CellItem item, String key, Object value) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("appendExtraData", "(Lcom/alvabex/framework/entity/feed/CellItem;Ljava/lang/String;Ljava/lang/Object;)V", (Object)null, new Object[]{item, key, value}) != null) {
            return;
         }
      }

      if (item != null && !StringUtils.isEmpty(key) && value != null) {
         try {
            item.jsonData.put(key, value);
         } catch (JSONException exception) {
            Logger.d("CellRefExtract", "exception in appendExtraData : " + exception.toString());
         }
      }
   }

   public static void appendExtraData(CellItem item, String key, String value) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         if (fixer.fix("appendExtraData", "(Lcom/alvabex/framework/entity/feed/CellItem;Ljava/lang/String;Ljava/lang/String;)V", (Object)null, new Object[]{item, key, value}) != null) {
            return;
         }
      }

      if (item != null && !StringUtils.isEmpty(key) && value != null) {
         try {
            item.jsonData.put(key, value);
         } catch (JSONException exception) {
            Logger.d("CellRefExtract", "exception in appendExtraData : " + exception.toString());
         }
      }
   }

   static {
      // Both tables are public and non-final, so other code can replace them; a replacement for
      // otherPersistentTypes must also be sorted.
      supportedCellTypes = new int[]{0, 10, 25, 304, 321, 320, 48, 341};
      otherPersistentTypes = new int[]{10, 25};
   }
}
