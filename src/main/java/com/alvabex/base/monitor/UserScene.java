/*
 * Groups named user scenes into fourteen enums, with each constant implementing IUserScene so it
 * can report a main scene, a sub scene and a combined scene. The main scene is one fixed string
 * per enum, and the sub scene is the constant's own name, so Live.RoomLoad reports "Live" and
 * "RoomLoad". Every getter first reads its enum's volatile fixer field. When a fixer is set and
 * its fix call returns a non-null result, that result's value is returned in place of the built-in
 * answer. The combined scene is left to IUserScene's default implementation, which is handed the
 * constant itself.
 */
package com.alvabex.base.monitor;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.tt.android.qualitystat.constants.IUserScene;

/**
 * Acts as a namespace for the nested enums; the only state it declares is the static INSTANCE
 * field.
 */
public final class UserScene {

    /**
     * Sole instance of the outer type. Because the constructor is private, no other instance can
     * be created outside this class.
     */
    public static final UserScene INSTANCE = new UserScene();


    /**
     * Private so that INSTANCE stays the only object of this type.
     */
    private UserScene() {
    }

    /**
     * Scenes reported under the main scene "Live". FeedRefresh, FeedLoadMore and ChannelLoad also
     * exist in other enums, so the sub scene alone does not identify a scene; consumers need the
     * main and sub scene pair.
     */
    public enum Live implements IUserScene {
        FeedRefresh,
        FeedLoadMore,
        RoomLoad,
        ChannelLoad,
        FeedPreviewLoad;

        /**
         * Hook shared by all Live constants. It is volatile so that a fixer set on one thread is
         * seen by getters running on another. While it is null, every getter returns its built-in
         * value.
         */
        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            // Reads the volatile field once into a local, so the null check and the fix call use
            // the same reference even if another thread changes the field in between.
            IFixer iFixer = Live.__fixer_ly06__;
            if (iFixer != null) {
                // Empty argument array, because the method takes no parameters; this matches the
                // "()" part of the descriptor passed next.
                Object[] objArr = new Object[0];
                // The method name plus the JVM descriptor for a no-argument method returning
                // String identify this call to the fixer. Passing this lets the fixer see which
                // constant is asking.
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                // A null result means the fixer did not take over, so control falls through to the
                // built-in answer below.
                if (fix != null) {
                    // The cast throws ClassCastException if the fixer supplies a non-String value.
                    // A null value is returned as null.
                    return (String) fix.value;
                }
            }
            // Delegates to IUserScene's default implementation with this constant as the receiver;
            // the form of the combined scene is decided there, not here.
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Live.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Fixed main scene shared by all five Live constants.
            return "Live";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Live.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // The sub scene is the declared constant name, e.g. Live.FeedPreviewLoad yields
            // "FeedPreviewLoad", so renaming a constant changes the reported value.
            return name();
        }
    }

    /**
     * Scenes under "LongVideo". LVFeedRefresh and LVLoadMore are distinct constants from
     * FeedRefresh and FeedLoadMore and report their own sub scenes.
     */
    public enum LongVideo implements IUserScene {
        FeedRefresh,
        FeedLoadMore,
        DetailVideoLoad,
        ChannelLoad,
        SelectLoad,
        LVFeedRefresh,
        LVLoadMore;

        /**
         * Each enum has its own fixer field. Setting this one changes only LongVideo's getters;
         * every other enum keeps its built-in values.
         */
        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = LongVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                // Only a non-null FixerResult overrides. A FixerResult whose value is null still
                // wins, and getScene then returns null.
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Same delegation as in every enum here: only the main and sub scene getters differ
            // between enums.
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = LongVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // LongVideo.ChannelLoad and Live.ChannelLoad share a sub scene and differ only in this
            // main scene.
            return "LongVideo";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = LongVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. LongVideo.SelectLoad yields "SelectLoad".
            return name();
        }
    }

    /**
     * Three scenes under "LittleVideo". DetailVideoLoad also appears in LongVideo and ShortVideo,
     * so only the main scene separates them.
     */
    public enum LittleVideo implements IUserScene {
        FeedRefresh,
        FeedLoadMore,
        DetailVideoLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            // Local copy of the volatile hook, taken for the same single-read reason as in the
            // other getters.
            IFixer iFixer = LittleVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = LittleVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Main scene for all three LittleVideo constants.
            return "LittleVideo";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = LittleVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. LittleVideo.DetailVideoLoad yields "DetailVideoLoad", the same sub scene that
            // LongVideo.DetailVideoLoad reports.
            return name();
        }
    }

    /**
     * Eight constants under "ShortVideo", the most of any enum in this class.
     */
    public enum ShortVideo implements IUserScene {
        FeedRefresh,
        FeedLoadMore,
        InnerFeedLoad,
        DetailVideoLoad,
        ChannelLoad,
        UserLoadMore,
        UserFeedRefresh,
        AuthorRankLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = ShortVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                // The descriptor string must match this method's signature exactly; a fixer keyed
                // on name and descriptor would not match if either changed.
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = ShortVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Kept distinct from "ShortVideoDetail", so ShortVideo constants are counted apart
            // from that enum's.
            return "ShortVideo";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = ShortVideo.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. ShortVideo.AuthorRankLoad yields "AuthorRankLoad".
            return name();
        }
    }

    /**
     * Three scenes under their own main scene, separate from ShortVideo.
     */
    public enum ShortVideoDetail implements IUserScene {
        InformationLoad,
        StreamLoad,
        ShowLoading;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = ShortVideoDetail.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = ShortVideoDetail.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // ShortVideoDetail.StreamLoad reports this string and "StreamLoad", and no ShortVideo
            // constant shares this main scene.
            return "ShortVideoDetail";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = ShortVideoDetail.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. ShortVideoDetail.ShowLoading yields "ShowLoading".
            return name();
        }
    }

    /**
     * Four scenes under "Search". Names like UserHomeResultLoad and HistoryResultLoad reach
     * consumers only as sub scene text.
     */
    public enum Search implements IUserScene {
        MiddlePageLoad,
        ResultLoad,
        UserHomeResultLoad,
        HistoryResultLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Search.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Search.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Fixed main scene for every Search constant.
            return "Search";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Search.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. Search.MiddlePageLoad yields "MiddlePageLoad".
            return name();
        }
    }

    /**
     * Single constant, so unless a fixer answers, getSubScene here only ever yields "Coldstart"
     * and getMainScene only "Boot".
     */
    public enum Boot implements IUserScene {
        Coldstart;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Boot.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Boot.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Main scene for the one Boot constant.
            return "Boot";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Boot.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return name();
        }
    }

    /**
     * The media kind is encoded in each constant name (FirstFrameShortVideo, SeekTimeLongVideo)
     * rather than in a separate field, so it reaches consumers only through the sub scene string.
     */
    public enum VideoPlay implements IUserScene {
        FirstFrameShortVideo,
        FirstFrameLongVideo,
        FirstFrameLittleVideo,
        FirstFrameAD,
        SeekTimeShortVideo,
        SeekTimeLongVideo;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = VideoPlay.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = VideoPlay.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // All six VideoPlay constants share this main scene.
            return "VideoPlay";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = VideoPlay.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. VideoPlay.FirstFrameAD yields "FirstFrameAD".
            return name();
        }
    }

    /**
     * Seven scenes under "Interactive".
     */
    public enum Interactive implements IUserScene {
        FollowFeedLoad,
        FollowLoadMore,
        FollowAction,
        DanmakuListLoad,
        CommentListLoad,
        CollectListLoad,
        IMListLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Interactive.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Interactive.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Fixed main scene for every Interactive constant.
            return "Interactive";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Interactive.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. Interactive.IMListLoad yields "IMListLoad".
            return name();
        }
    }

    /**
     * Two scenes whose main scene string does not match the enum's own name; see getMainScene.
     */
    public enum Publish implements IUserScene {
        CreateCenterLoad,
        AEGalleryLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Publish.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Publish.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Publish.CreateCenterLoad reports "XGCreate" and "CreateCenterLoad", so code matching
            // on the enum name "Publish" would not find these scenes.
            return "XGCreate";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Publish.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. Publish.AEGalleryLoad yields "AEGalleryLoad".
            return name();
        }
    }

    /**
     * Five scenes under "Image", one per kind of cover named in the constants.
     */
    public enum Image implements IUserScene {
        ShortVideoCover,
        LongVideoCover,
        ShortVideoVisibleCover,
        LiveCover,
        LittleVideoCover;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Image.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Image.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Fixed main scene for every Image constant.
            return "Image";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Image.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. Image.LiveCover yields "LiveCover".
            return name();
        }
    }

    /**
     * Single constant, so the built-in sub scene is always "Login".
     */
    public enum Account implements IUserScene {
        Login;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Account.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Account.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Main scene for the one Account constant.
            return "Account";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Account.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return name();
        }
    }

    /**
     * Three scenes under "AD". Rerank is the one constant without a load-style name.
     */
    public enum AD implements IUserScene {
        LittleVideoDetailLoad,
        ShortVideoDetailLoad,
        Rerank;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = AD.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = AD.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Fixed main scene for every AD constant.
            return "AD";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = AD.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. AD.Rerank yields "Rerank".
            return name();
        }
    }

    /**
     * Scenes with no group of their own, reported under "Others".
     */
    public enum Others implements IUserScene {
        UserHomeFeedLoad,
        HistoryListLoad,
        NoticeListLoad;

        private static volatile IFixer __fixer_ly06__;

        @Override
        public String getScene() {
            IFixer iFixer = Others.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return IUserScene.DefaultImpls.getScene(this);
        }

        @Override
        public String getMainScene() {
            IFixer iFixer = Others.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getMainScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // Main scene shared by the three Others constants.
            return "Others";
        }

        @Override
        public String getSubScene() {
            IFixer iFixer = Others.__fixer_ly06__;
            if (iFixer != null) {
                Object[] objArr = new Object[0];
                FixerResult fix = iFixer.fix("getSubScene", "()Ljava/lang/String;", this, objArr);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // e.g. Others.NoticeListLoad yields "NoticeListLoad". As in every enum, a non-null
            // fixer result takes precedence over this.
            return name();
        }
    }
}
