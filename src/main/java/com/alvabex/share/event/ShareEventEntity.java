/*
 * Collects the fields of one share event into a flat record and provides a chained builder that
 * fills it. A caller creates a ShareEventEntityBuilder, calls any of its with* methods in any
 * order, and then calls build, which copies the builder's values into a new ShareEventEntity.
 * Every builder method first reads the shared static __fixer_ly06__. If that is non-null, the
 * method passes its own name, a JVM method descriptor, the builder and its arguments to fix. A
 * non-null FixerResult replaces the rest of the method, and its value is cast and returned.
 * Otherwise the method runs its own body.
 */
package com.alvabex.share.event;

import com.alvabex.share.utils.PanelPosition;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

/**
 * A plain data holder with public mutable fields. The constructor is private, so new instances are
 * made only through the nested builder's build method. Code that receives an entity can still
 * overwrite any field afterwards.
 */
public class ShareEventEntity {
    /**
     * The constant names do not always match their string values. LITTLE_VIDEO is "small_video",
     * MINI_APP is "app" and UNKNOWN is "other", so any comparison must use the value, not the
     * name. This class does not compare any field against these constants itself.
     */
    public static final String LITTLE_VIDEO = "small_video";
    /**
     * 长视频播放页
     */
    public static final String LONG_VIDEO = "long_video";

    public static final String SHORT_VIDEO = "short_video";

    public static final String DYNAMIC = "dynamic";
    /**
     * 个人页
     */
    public static final String PERSONAL = "personal";
    /**
     * 直播间
     */
    public static final String LIVE = "live";
    /**
     * 小程序
     */
    public static final String MINI_APP = "app";
    /**
     * 活动页
     */
    public static final String ACTIVITY = "activity";

    public static final String UNKNOWN = "other";

    /**
     * Plain resolution tokens. clarityChoose is a free-form String, and no code here limits it to
     * these values.
     */
    public static final String RESOLUTION_360P = "360p";
    public static final String RESOLUTION_480P = "480p";
    public static final String RESOLUTION_720P = "720p";


    /**
     * 作者分享渠道参数
     */

    public static final String AUTHOR_SHARE_GUIDE_POSTER = "author_share_guide_poster"; // 独立海报
    public static final String AUTHOR_SHARE_GUIDE_CODE = "author_share_guide_code"; // 分享口令

    /**
     * The key string "group_source", which matches the tracking name noted on the groupSource
     * field below.
     */
    public static final String GROUP_SOURCE = "group_source";


    /**
     * Each field below is copied once from the builder in build. A field that was never set on the
     * builder keeps the builder's default: null for the strings the builder constructor does not
     * initialise, "" for the ones it does, and 0 or false for primitives.
     */
    public String position;// 分享入口位置 埋点字段
    public String enterFrom;// 当前页面 埋点字段
    public String section;// 面板
    /**
     * Holds the same PanelPosition reference the builder was given; build makes no copy.
     */
    public PanelPosition panelPosition;
    public String categoryName; // 埋点字段
    /**
     * Stays 0 if the builder never received an id, or if every string it received failed to parse.
     */
    public long groupId; // group_id 埋点字段
    public long authorId; // 作者id 埋点字段
    public String shareContent;// 分享类型
    public String shareEntrance;// 分享入口
    public String sharePlatform; // to_platform 埋点字段
    public String clarityChoose;// choose_sharpness 分享的清晰度档位
    /**
     * Held as the decimal text of the long passed to withVideoSize, for example 2048 becomes
     * "2048". It is "" if that method was never called.
     */
    public String videoSize;// 视频大小Bytes
    public boolean isDrivingShare;
    public boolean isAuthor;
    /**
     * Either the text form of an int from withGroupSource(int) or a string passed directly. It is
     * null if neither overload was called.
     */
    public String groupSource;// group_source 埋点字段
    public String shareMode;// 独特埋点字段

    /**
     * Filled from the builder's downloadingPercent field, whose name differs. It is 0.0f unless
     * withPercent was called.
     */
    public float percent;// 下载百分比

    /**
     * Each sticker count is copied as given. The builder applies no range check, so negative
     * values pass through.
     */
    public int followStickerNum;
    public int diggStickerNum;
    public int danmakuStickerNum;
    public int voteStickerNum;
    public int xgPlayStickerNum;
    public String fullScreen;// 全屏分享

    // 剪辑视频分享埋点
    public int videoClipStartPos;
    /**
     * The three clip values are set independently. Nothing ties videoClipDuration to
     * videoClipEndPos minus videoClipStartPos, and nothing checks that the start comes before the
     * end.
     */
    public int videoClipEndPos;
    public int videoClipDuration;

    /**
     * This initialiser is always overwritten by build with the builder's type. That is "" by
     * default, or null if withType(null) was called.
     */
    public String type = "";

    /**
     * Both JSON fields stay null unless the builder received a non-null object. When set, they
     * point to the same JSONObject the caller passed, so later changes to that object show through
     * the entity.
     */
    public JSONObject searchInnerFeedData = null;
    public JSONObject logPb = null;
    /**
     * Defaults to "" through the builder, but withContext accepts null and stores it.
     */
    public String context;
    /**
     * Private, so instances come only from ShareEventEntityBuilder.build inside this class.
     */
    private ShareEventEntity() {
    }

    /**
     * Holds the pending field values. Each with* method changes this instance and returns it, so
     * calls can be chained. One builder can be built many times: each build returns a new entity
     * with the current values, and all those entities share any object references held here.
     */
    public static final class ShareEventEntityBuilder {
        // 热修复入口，非空时方法调用交由其处理
        private static volatile IFixer __fixer_ly06__;

        /**
         * These mirror the entity fields with the same names. position, enterFrom, section,
         * panelPosition, categoryName and groupSource are not set in the constructor and stay null
         * until their with* method runs.
         */
        private String position;// 分享入口位置 埋点字段
        private String enterFrom;// 当前页面 埋点字段
        private String section;// 面板
        private PanelPosition panelPosition;
        private String categoryName; // 埋点字段
        private long groupId; // group_id 埋点字段
        private long authorId; // 作者id 埋点字段
        private String shareContent;// 分享类型
        private String shareEntrance;// 分享入口
        private String sharePlatform; // to_platform 埋点字段
        private String clarityChoose;// choose_sharpness 分享的清晰度档位
        private String videoSize;// 视频大小Bytes
        private boolean isDrivingShare;
        private String groupSource;// group_source 埋点字段
        private String shareMode;// 独特埋点字段

        /**
         * Copied to the entity's percent field in build. It starts at 0.0f.
         */
        private float downloadingPercent;

        private int followStickerNum;
        private int diggStickerNum;
        private int danmakuStickerNum;
        private int voteStickerNum;
        private int xgPlayStickerNum;
        private String fullScreen;// 全屏分享

        // 剪辑视频分享埋点
        private int videoClipStartPos;
        private int videoClipEndPos;
        private int videoClipDuration;

        private String type;

        private JSONObject searchInnerFeedData = null;
        private JSONObject logPb = null;
        private String context;

        /**
         * Sets every string field that starts as "" and zeroes the counts. For example, a builder
         * given only withGroupId(5) builds an entity with shareContent "", sharePlatform "",
         * context "" and groupId 5, while position and enterFrom stay null.
         */
        public ShareEventEntityBuilder() {
            shareContent = "";
            shareEntrance = "";
            sharePlatform = "";
            clarityChoose = "";
            videoSize = "";
            shareMode = "";
            followStickerNum = 0;
            diggStickerNum = 0;
            danmakuStickerNum = 0;
            voteStickerNum = 0;
            xgPlayStickerNum = 0;
            fullScreen = "";
            type = "";
            searchInnerFeedData = null;
            logPb = null;
            context = "";
        }

        /**
         * Produces a new entity on each call, unless the fixer supplies a result. Builder fields
         * are copied one by one, and no field is checked or required.
         */
        public ShareEventEntity build() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                // The descriptor "()L...ShareEventEntity;" names a method that takes no arguments
                // and returns the entity type, so the argument array is empty.
                FixerResult result = fixer.fix("build", "()Lcom/alvabex/share/event/ShareEventEntity;", this,
                        new Object[0]);
                // A null result means the fixer did not take the call, and execution falls through
                // to the normal copy below.
                if (result != null) {
                    // The cast throws ClassCastException if the fixer returns a value of a
                    // different type.
                    return (ShareEventEntity) result.value;
                }
            }
            // A new object each time, so two build calls on the same builder give two distinct
            // entities with equal field values.
            ShareEventEntity shareEventEntity = new ShareEventEntity();
            shareEventEntity.position = this.position;
            shareEventEntity.enterFrom = this.enterFrom;
            shareEventEntity.section = this.section;
            shareEventEntity.panelPosition = this.panelPosition;
            shareEventEntity.categoryName = this.categoryName;
            shareEventEntity.groupId = this.groupId;
            shareEventEntity.authorId = this.authorId;
            shareEventEntity.shareContent = this.shareContent;
            shareEventEntity.shareEntrance = this.shareEntrance;
            shareEventEntity.sharePlatform = this.sharePlatform;
            shareEventEntity.clarityChoose = this.clarityChoose;
            shareEventEntity.videoSize = this.videoSize;
            shareEventEntity.isDrivingShare = this.isDrivingShare;
            // Null here unless one of the two withGroupSource overloads was called.
            shareEventEntity.groupSource = this.groupSource;
            shareEventEntity.shareMode = this.shareMode;
            shareEventEntity.followStickerNum = this.followStickerNum;
            shareEventEntity.diggStickerNum = this.diggStickerNum;
            shareEventEntity.danmakuStickerNum = this.danmakuStickerNum;
            shareEventEntity.voteStickerNum = this.voteStickerNum;
            shareEventEntity.xgPlayStickerNum = this.xgPlayStickerNum;
            shareEventEntity.fullScreen = this.fullScreen;
            shareEventEntity.videoClipStartPos = this.videoClipStartPos;
            shareEventEntity.videoClipEndPos = this.videoClipEndPos;
            shareEventEntity.videoClipDuration = this.videoClipDuration;
            shareEventEntity.type = this.type;
            // The only field whose name differs between the builder and the entity.
            shareEventEntity.percent = this.downloadingPercent;
            // References are copied, not the JSON content, so the entity and the builder point to
            // the same objects.
            shareEventEntity.searchInnerFeedData = this.searchInnerFeedData;
            shareEventEntity.logPb = this.logPb;
            shareEventEntity.context = this.context;
            return shareEventEntity;
        }

        /**
         * Each setter follows the same two steps: offer the call to the fixer first, then store
         * the argument and return this for chaining. A null argument is stored as is.
         */
        public ShareEventEntityBuilder withPosition(String position) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                // The descriptor gives the single String parameter and the builder return type.
                // The fixer receives the argument in a one-element Object array.
                FixerResult result = fixer.fix("withPosition",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{position});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.position = position;
            return this;
        }

        public ShareEventEntityBuilder withEnterFrom(String enterFrom) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withEnterFrom",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{enterFrom});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.enterFrom = enterFrom;
            return this;
        }

        public ShareEventEntityBuilder withSection(String section) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withSection",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{section});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.section = section;
            return this;
        }

        /**
         * Stores the reference given. A later change to that PanelPosition is seen by every entity
         * already built from this builder.
         */
        public ShareEventEntityBuilder withPanelPosition(PanelPosition panelPosition) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withPanelPosition",
                        "(Lcom/alvabex/share/utils/PanelPosition;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;",
                        this, new Object[]{panelPosition});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.panelPosition = panelPosition;
            return this;
        }

        public ShareEventEntityBuilder withCategoryName(String categoryName) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withCategoryName",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{categoryName});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.categoryName = categoryName;
            return this;
        }

        /**
         * The descriptor "(J...)" marks the long parameter. Autoboxing turns the value into a Long
         * inside the argument array.
         */
        public ShareEventEntityBuilder withGroupId(long groupId) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withGroupId",
                        "(J)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{groupId});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.groupId = groupId;
            return this;
        }

        /**
         * The String overload. Its own descriptor keeps it apart from the long overload in the fix
         * call, although both share the method name "withGroupId".
         */
        public ShareEventEntityBuilder withGroupId(String groupId) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withGroupId",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{groupId});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            // Long.parseLong does not trim and accepts only an optional sign followed by digits.
            // "987" stores 987, but " 987", "9.5", null, or anything beyond the long range throws.
            // That exception is caught, and groupId keeps its previous value, 0 if it was never
            // set.
            try {
                this.groupId = Long.parseLong(groupId);
            } catch (Exception e) {
            }
            return this;
        }


        /**
         * Works like withGroupId(long), storing into authorId.
         */
        public ShareEventEntityBuilder withAuthorId(long authorId) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withAuthorId",
                        "(J)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{authorId});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.authorId = authorId;
            return this;
        }

        /**
         * Works like withGroupId(String). The long overload and this one write the same field, so
         * the last successful call wins.
         */
        public ShareEventEntityBuilder withAuthorId(String authorId) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withAuthorId",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{authorId});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            // For example, "42" stores 42. "abc" or null leaves authorId unchanged, because the
            // exception is swallowed.
            try {
                this.authorId = Long.parseLong(authorId);
            } catch (Exception e) {
            }
            return this;
        }

        public ShareEventEntityBuilder withShareContent(String shareContent) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withShareContent",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{shareContent});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.shareContent = shareContent;
            return this;
        }

        public ShareEventEntityBuilder withShareEntrance(String shareEntrance) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withShareEntrance",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{shareEntrance});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.shareEntrance = shareEntrance;
            return this;
        }

        public ShareEventEntityBuilder withSharePlatform(String sharePlatform) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withSharePlatform",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{sharePlatform});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.sharePlatform = sharePlatform;
            return this;
        }

        public ShareEventEntityBuilder withClarityChoose(String clarityChoose) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withClarityChoose",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{clarityChoose});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.clarityChoose = clarityChoose;
            return this;
        }

        /**
         * Accepts a long but stores text. 1048576 becomes "1048576" and -1 becomes "-1".
         */
        public ShareEventEntityBuilder withVideoSize(long videoSize) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withVideoSize",
                        "(J)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{videoSize});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.videoSize = String.valueOf(videoSize);
            return this;
        }

        /**
         * The boolean is autoboxed for the fixer's argument array. A builder never given this
         * value builds an entity with false.
         */
        public ShareEventEntityBuilder withIsDrivingShare(boolean isDrivingShare) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withIsDrivingShare",
                        "(Z)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{isDrivingShare});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.isDrivingShare = isDrivingShare;
            return this;
        }

        /**
         * Converts the int to decimal text, so 3 is stored as "3". Both overloads write the same
         * field, and the last call decides the value.
         */
        public ShareEventEntityBuilder withGroupSource(int groupSource) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withGroupSource",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{groupSource});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.groupSource = String.valueOf(groupSource);
            return this;
        }

        /**
         * Stores the string directly, null included. A null here replaces a value set earlier
         * through the int overload.
         */
        public ShareEventEntityBuilder withGroupSource(String groupSource) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withGroupSource",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{groupSource});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.groupSource = groupSource;
            return this;
        }

        public ShareEventEntityBuilder withShareMode(String shareMode) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withShareMode",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{shareMode});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.shareMode = shareMode;
            return this;
        }

        /**
         * Stores the count with no bounds check. It starts at 0 from the constructor.
         */
        public ShareEventEntityBuilder withFollowStickerNum(int followStickerNum) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withFollowStickerNum",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{followStickerNum});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.followStickerNum = followStickerNum;
            return this;
        }

        public ShareEventEntityBuilder withDiggStickerNum(int diggStickerNum) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withDiggStickerNum",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{diggStickerNum});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.diggStickerNum = diggStickerNum;
            return this;
        }

        public ShareEventEntityBuilder withDanmakuStickerNum(int danmakuStickerNum) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withDanmakuStickerNum",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{danmakuStickerNum});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.danmakuStickerNum = danmakuStickerNum;
            return this;
        }

        public ShareEventEntityBuilder withVoteStickerNum(int voteStickerNum) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withVoteStickerNum",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{voteStickerNum});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.voteStickerNum = voteStickerNum;
            return this;
        }

        /**
         * The fixer key uses the spelling "withXGPlayStickerNum", exactly as written in the method
         * name.
         */
        public ShareEventEntityBuilder withXGPlayStickerNum(int xgPlayStickerNum) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withXGPlayStickerNum",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{xgPlayStickerNum});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.xgPlayStickerNum = xgPlayStickerNum;
            return this;
        }

        /**
         * The fixer key is "withFullscreen" with a lowercase s, matching this method's name rather
         * than the field's name.
         */
        public ShareEventEntityBuilder withFullscreen(String fullScreen) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withFullscreen",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{fullScreen});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Stored as given. For example, start 1000 with end 4000 does not fill in a duration,
         * which must be set separately through withVideoClipDuration.
         */
        public ShareEventEntityBuilder withVideoClipStartPos(int videoClipStartPos) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withVideoClipStartPos",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{videoClipStartPos});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.videoClipStartPos = videoClipStartPos;
            return this;
        }

        public ShareEventEntityBuilder withVideoClipEndPos(int videoClipEndPos) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withVideoClipEndPos",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{videoClipEndPos});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.videoClipEndPos = videoClipEndPos;
            return this;
        }

        /**
         * Accepts any int, including one that does not match the stored start and end.
         */
        public ShareEventEntityBuilder withVideoClipDuration(int videoClipDuration) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withVideoClipDuration",
                        "(I)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{videoClipDuration});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.videoClipDuration = videoClipDuration;
            return this;
        }

        /**
         * A null argument replaces the "" default, and build then gives the entity a null type.
         */
        public ShareEventEntityBuilder withType(String type) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withType",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{type});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.type = type;
            return this;
        }

        /**
         * Takes a boxed Float, and the descriptor uses "Ljava/lang/Float;" to match. The argument
         * must be non-null, because assigning it to the float field unboxes it, and unboxing null
         * throws NullPointerException.
         */
        public ShareEventEntityBuilder withPercent(Float downloadingPercent) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withPercent",
                        "(Ljava/lang/Float;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{downloadingPercent});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.downloadingPercent = downloadingPercent;
            return this;
        }

        /**
         * A null argument is ignored, and any object set earlier is kept. So this method cannot
         * clear the field once it has been set.
         */
        public ShareEventEntityBuilder withSearchInnerFeedData(JSONObject fields) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withSearchInnerFeedData",
                        "(Lorg/json/JSONObject;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;",
                        this, new Object[]{fields});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            // Only a non-null object replaces the stored reference. The object is kept by
            // reference, not copied.
            if (fields != null) {
                this.searchInnerFeedData = fields;
            }
            return this;
        }

        /**
         * Follows the same rule as withSearchInnerFeedData: null is ignored and an earlier value
         * stays.
         */
        public ShareEventEntityBuilder withLogPb(JSONObject logPb) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withLogPb",
                        "(Lorg/json/JSONObject;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;",
                        this, new Object[]{logPb});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            if (logPb != null) {
                this.logPb = logPb;
            }
            return this;
        }

        /**
         * Unlike the JSON setters, null is stored here and overwrites the "" default set in the
         * constructor.
         */
        public ShareEventEntityBuilder withContext(String context) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("withContext",
                        "(Ljava/lang/String;)Lcom/alvabex/share/event/ShareEventEntity$ShareEventEntityBuilder;", this,
                        new Object[]{context});
                if (result != null) {
                    return (ShareEventEntityBuilder) result.value;
                }
            }
            this.context = context;
            return this;
        }
    }
}
