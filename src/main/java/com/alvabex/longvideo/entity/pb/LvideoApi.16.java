package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

/**
 * Each nested class is a protobuf nano message. A tag read off the wire is (fieldNumber << 3) |
 * wireType: wire type 0 is a varint and 2 is length-delimited. For example, 10 = (1 << 3) | 2 and
 * 16 = (2 << 3) | 0.
 */
public interface LvideoApi {
    /**
     * Response message with fields 1 to 10. computeSerializedSize, writeTo and mergeFrom must
     * agree on every field number and wire type, or a written message will not read back.
     */
    final class ChannelResponse extends ExtendableMessageNano<ChannelResponse> {
        /**
         * When set, every method first asks this hook. A non-null FixerResult takes the place of
         * the method's own result and its normal body is skipped.
         */
        private static volatile IFixer __fixer_ly06__;

        /**
         * Returns one shared zero-length array, so clear() can reset blockList to an empty array
         * without allocating one per message.
         */
        public static ChannelResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[0]);
                if (fix != null) {
                    return (ChannelResponse[]) fix.value;
                }
            }
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // array. The shared lock ensures only one instance is ever published.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh message and reads until end of input or an end-group tag. The stream is
         * not reset, so fields after that point are left unread.
         */
        public static ChannelResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            return new ChannelResponse().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Parses a whole byte array. Malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static ChannelResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[]{bytes})) == null) {
                return (ChannelResponse) MessageNano.mergeFrom(new ChannelResponse(), bytes);
            }
            return (ChannelResponse) fix.value;
        }

        /**
         * Filled lazily by emptyArray(). It is never read directly anywhere else.
         */
        private static volatile ChannelResponse[] _emptyArray;
        /**
         * Defaults (null, 0, false, "") mean "not set": they are left off the wire, so a field
         * explicitly set to its default reads back the same as an absent one.
         */
        public Common.BaseResponse baseResp;
        public long channelId;
        public LvideoCommon.Block[] blockList;
        public boolean hasMore;
        public long toolbarConfig;
        public SearchCategoryInfo searchCategoryInfo;
        public UIConfig channelUiConfig;
        /**
         * logPb and logId are compared with equals() during size and write, so they must stay
         * non-null. clear() sets them to "" and mergeFrom only assigns readString() results.
         */
        public String logPb;
        public String logId;
        public long offset;

        /**
         * clear() is what sets the string fields to "" and blockList to an empty array. Without it
         * they would stay null.
         */
        public ChannelResponse() {
            clear();
        }

        /**
         * Plain accessor for field 1. It returns null when the message carried no base response.
         */
        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) {
                return this.baseResp;
            }
            return (Common.BaseResponse) fix.value;
        }

        /**
         * Resets every field to its default and drops any stored unknown fields. Returns this so
         * calls can be chained, as the constructor's use shows.
         */
        public ChannelResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", this, new Object[0]);
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.channelId = 0L;
            this.blockList = LvideoCommon.Block.emptyArray();
            this.hasMore = false;
            this.toolbarConfig = 0L;
            this.searchCategoryInfo = null;
            this.channelUiConfig = null;
            this.logPb = "";
            this.logId = "";
            this.offset = 0L;
            this.unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly what writeTo emits, in the same cases. A mismatch makes a buffer
         * sized from this value too small or too large.
         */
        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // Starts from the size of stored unknown fields and extensions, which writeTo appends
            // last through super.writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            long channelId = this.channelId;
            // Example: channelId = 5 costs 1 tag byte + 1 varint byte = 2 bytes. A negative int64
            // always takes a 10-byte varint, so 11 bytes.
            if (channelId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, channelId);
            }
            LvideoCommon.Block[] blocks = this.blockList;
            // Null entries inside the array are skipped here and in writeTo alike, so holes in
            // blockList never reach the wire.
            if (blocks != null && blocks.length > 0) {
                int i = 0;
                while (true) {
                    LvideoCommon.Block[] blockArray = this.blockList;
                    if (i >= blockArray.length) {
                        break;
                    }
                    LvideoCommon.Block block = blockArray[i];
                    if (block != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, block);
                    }
                    i++;
                }
            }
            boolean hasMore = this.hasMore;
            if (hasMore) {
                // A true bool costs 1 tag byte + 1 value byte = 2. false is never written.
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            long toolbarConfig = this.toolbarConfig;
            if (toolbarConfig != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, toolbarConfig);
            }
            SearchCategoryInfo searchCategoryInfo = this.searchCategoryInfo;
            if (searchCategoryInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, searchCategoryInfo);
            }
            UIConfig channelUiConfig = this.channelUiConfig;
            if (channelUiConfig != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, channelUiConfig);
            }
            if (!this.logPb.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.logPb);
            }
            if (!this.logId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.logId);
            }
            long offset = this.offset;
            // Field 10 needs a single tag byte, since (10 << 3) | 0 = 80 is still below 128.
            return offset != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(10, offset) : computeSerializedSize;
        }

        /**
         * Reads tags until the input ends. Scalars and strings take the last value seen. Message
         * fields merge into any existing instance, and repeated entries are appended after the
         * current ones.
         */
        @Override
        public ChannelResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 means the end of the input (or of the enclosing length-limited message)
                // has been reached.
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // An existing baseResp is reused, so a repeated field 1 merges into it rather
                    // than replacing it.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    codedInputByteBufferNano.readMessage(this.baseResp);
                } else if (readTag == 16) {
                    this.channelId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 26) {
                    // Counts how many tag-26 entries follow back to back, counting the one whose
                    // tag was just read, then rewinds. This lets the array be sized once per run
                    // of entries.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    LvideoCommon.Block[] currentBlocks = this.blockList;
                    int length = currentBlocks == null ? 0 : currentBlocks.length;
                    // Old entries are kept in front. Example: 2 existing blocks plus a run of 3
                    // gives an array of 5, with new blocks at indexes 2, 3 and 4.
                    LvideoCommon.Block[] blocks = new LvideoCommon.Block[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.blockList, 0, blocks, 0, length);
                    }
                    // Every entry except the last is followed by readTag() to consume the next
                    // tag-26 header. The last one is not, so the outer loop's readTag() sees the
                    // tag that ends the run.
                    while (length < blocks.length - 1) {
                        blocks[length] = new LvideoCommon.Block();
                        codedInputByteBufferNano.readMessage(blocks[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // The array always has at least one new slot, because the run includes the tag
                    // already read. So this index is in range even when length started at 0.
                    blocks[length] = new LvideoCommon.Block();
                    codedInputByteBufferNano.readMessage(blocks[length]);
                    this.blockList = blocks;
                } else if (readTag == 32) {
                    this.hasMore = codedInputByteBufferNano.readBool();
                } else if (readTag == 40) {
                    this.toolbarConfig = codedInputByteBufferNano.readInt64();
                } else if (readTag == 50) {
                    if (this.searchCategoryInfo == null) {
                        this.searchCategoryInfo = new SearchCategoryInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.searchCategoryInfo);
                } else if (readTag == 58) {
                    if (this.channelUiConfig == null) {
                        this.channelUiConfig = new UIConfig();
                    }
                    codedInputByteBufferNano.readMessage(this.channelUiConfig);
                } else if (readTag == 66) {
                    this.logPb = codedInputByteBufferNano.readString();
                } else if (readTag == 74) {
                    this.logId = codedInputByteBufferNano.readString();
                } else if (readTag == 80) {
                    this.offset = codedInputByteBufferNano.readInt64();
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Writes fields in ascending field-number order and skips every default. A non-null result
         * from the hook replaces the whole write, and nothing below runs.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    codedOutputByteBufferNano.writeMessage(1, baseResponse);
                }
                long channelId = this.channelId;
                if (channelId != 0) {
                    codedOutputByteBufferNano.writeInt64(2, channelId);
                }
                LvideoCommon.Block[] blocks = this.blockList;
                if (blocks != null && blocks.length > 0) {
                    int i = 0;
                    while (true) {
                        LvideoCommon.Block[] blockArray = this.blockList;
                        if (i >= blockArray.length) {
                            break;
                        }
                        LvideoCommon.Block block = blockArray[i];
                        if (block != null) {
                            codedOutputByteBufferNano.writeMessage(3, block);
                        }
                        i++;
                    }
                }
                boolean hasMore = this.hasMore;
                if (hasMore) {
                    codedOutputByteBufferNano.writeBool(4, hasMore);
                }
                long toolbarConfig = this.toolbarConfig;
                if (toolbarConfig != 0) {
                    codedOutputByteBufferNano.writeInt64(5, toolbarConfig);
                }
                SearchCategoryInfo searchCategoryInfo = this.searchCategoryInfo;
                if (searchCategoryInfo != null) {
                    codedOutputByteBufferNano.writeMessage(6, searchCategoryInfo);
                }
                UIConfig channelUiConfig = this.channelUiConfig;
                if (channelUiConfig != null) {
                    codedOutputByteBufferNano.writeMessage(7, channelUiConfig);
                }
                if (!this.logPb.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.logPb);
                }
                if (!this.logId.equals("")) {
                    codedOutputByteBufferNano.writeString(9, this.logId);
                }
                long offset = this.offset;
                if (offset != 0) {
                    codedOutputByteBufferNano.writeInt64(10, offset);
                }
                // Unknown fields and extensions go last, matching the share that
                // super.computeSerializedSize() contributed to the size.
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Message with fields 1 to 4: one int64 and three strings. It is used as the repeated entry
     * type of PageCategory.
     */
    final class BoardType extends ExtendableMessageNano<BoardType> {
        private static volatile IFixer __fixer_ly06__;

        public static BoardType[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[0]);
                if (fix != null) {
                    return (BoardType[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BoardType parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            return new BoardType().mergeFrom(codedInputByteBufferNano);
        }

        public static BoardType parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[]{bytes})) == null) {
                return (BoardType) MessageNano.mergeFrom(new BoardType(), bytes);
            }
            return (BoardType) fix.value;
        }

        private static volatile BoardType[] _emptyArray;
        public long boardId;
        public String boardName;
        public String iconUrl;
        public String heatTextSuffix;

        public BoardType() {
            clear();
        }

        public BoardType clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", this, new Object[0]);
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            this.boardId = 0L;
            this.boardName = "";
            this.iconUrl = "";
            this.heatTextSuffix = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            long boardId = this.boardId;
            if (boardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, boardId);
            }
            // The strings are never null after clear() or mergeFrom, so equals("") is enough to
            // detect "not set".
            if (!this.boardName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.boardName);
            }
            if (!this.iconUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            // An empty heatTextSuffix adds nothing, so a message with all defaults except unknown
            // fields sizes to just those fields.
            return !this.heatTextSuffix.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.heatTextSuffix) : computeSerializedSize;
        }

        @Override
        public BoardType mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tags 8, 18, 26 and 34 are fields 1 to 4. Here 26 is the string iconUrl, not a
                // repeated message as in the other classes.
                if (readTag == 8) {
                    this.boardId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 18) {
                    this.boardName = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.iconUrl = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.heatTextSuffix = codedInputByteBufferNano.readString();
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long boardId = this.boardId;
                if (boardId != 0) {
                    codedOutputByteBufferNano.writeInt64(1, boardId);
                }
                if (!this.boardName.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.boardName);
                }
                if (!this.iconUrl.equals("")) {
                    codedOutputByteBufferNano.writeString(3, this.iconUrl);
                }
                if (!this.heatTextSuffix.equals("")) {
                    codedOutputByteBufferNano.writeString(4, this.heatTextSuffix);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Message with an int64 page id, a string title and a repeated BoardType list.
     */
    final class PageCategory extends ExtendableMessageNano<PageCategory> {
        private static volatile IFixer __fixer_ly06__;

        public static PageCategory[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[0]);
                if (fix != null) {
                    return (PageCategory[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageCategory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PageCategory parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            return new PageCategory().mergeFrom(codedInputByteBufferNano);
        }

        public static PageCategory parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[]{bytes})) == null) {
                return (PageCategory) MessageNano.mergeFrom(new PageCategory(), bytes);
            }
            return (PageCategory) fix.value;
        }

        private static volatile PageCategory[] _emptyArray;
        public long pageId;
        /**
         * Declared before pageTitle, but written and sized as field 3, after the title's field 2.
         * The wire order follows field numbers, not declaration order.
         */
        public BoardType[] boardTypeList;
        public String pageTitle;

        public PageCategory() {
            clear();
        }

        public PageCategory clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", this, new Object[0]);
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            this.pageId = 0L;
            this.pageTitle = "";
            // An empty shared array, never null, so callers can iterate boardTypeList straight
            // after clear().
            this.boardTypeList = BoardType.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            long pageId = this.pageId;
            if (pageId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, pageId);
            }
            if (!this.pageTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.pageTitle);
            }
            // Null BoardType entries are skipped here and in writeTo alike.
            BoardType[] types = this.boardTypeList;
            if (types != null && types.length > 0) {
                int i = 0;
                while (true) {
                    BoardType[] typeArray = this.boardTypeList;
                    if (i >= typeArray.length) {
                        break;
                    }
                    BoardType boardType = typeArray[i];
                    if (boardType != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, boardType);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public PageCategory mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.pageId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 18) {
                    this.pageTitle = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    // Same run-at-once append as blockList: the existing BoardType entries stay in
                    // front and the new run fills the tail.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    BoardType[] currentTypes = this.boardTypeList;
                    int length = currentTypes == null ? 0 : currentTypes.length;
                    BoardType[] types = new BoardType[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.boardTypeList, 0, types, 0, length);
                    }
                    while (length < types.length - 1) {
                        types[length] = new BoardType();
                        codedInputByteBufferNano.readMessage(types[length]);
                        // Consumes the header of the following entry in the run. The last entry
                        // skips this so the outer loop reads the next real tag.
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    types[length] = new BoardType();
                    codedInputByteBufferNano.readMessage(types[length]);
                    this.boardTypeList = types;
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long pageId = this.pageId;
                if (pageId != 0) {
                    codedOutputByteBufferNano.writeInt64(1, pageId);
                }
                if (!this.pageTitle.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.pageTitle);
                }
                BoardType[] types = this.boardTypeList;
                if (types != null && types.length > 0) {
                    int i = 0;
                    while (true) {
                        BoardType[] typeArray = this.boardTypeList;
                        if (i >= typeArray.length) {
                            break;
                        }
                        BoardType boardType = typeArray[i];
                        if (boardType != null) {
                            codedOutputByteBufferNano.writeMessage(3, boardType);
                        }
                        i++;
                    }
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }
}
