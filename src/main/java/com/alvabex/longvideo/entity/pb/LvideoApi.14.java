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

public interface LvideoApi {

    /**
     * Response carrying a page of cells in field 3, with channelId, a hasMore paging flag, logPb
     * and total.
     */
    public final static class IndexResponse extends
            ExtendableMessageNano<IndexResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile IndexResponse[] _emptyArray;

        /**
         * <pre>
         * 基础信息
         * </pre>
         */
        public Common.BaseResponse baseResp;

        /**
         * <pre>
         * 本次推荐流频道id
         * </pre>
         *
         * <code>optional int64 channel_id = 2;</code>
         */
        public long channelId;

        public LvideoCommon.LvideoCell[] cellList;

        /**
         * <pre>
         * 是否有下一页
         * </pre>
         *
         * <code>optional bool has_more = 4;</code>
         */
        public boolean hasMore;

        /**
         * <pre>
         * log_pb
         * </pre>
         *
         * <code>optional string log_pb = 5;</code>
         */
        public String logPb;

        /**
         * <code>optional int64 total = 6;</code>
         */
        public long total;

        public static IndexResponse[] emptyArray() {
            // When __fixer_ly06__ is set and fix returns non-null, its value replaces this
            // method's result. Every method below opens with the same check.
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[0]);
                if (fix != null) {
                    return (IndexResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reads until end of input or until storeUnknownField stops it. Fields absent from the
         * input keep their defaults.
         */
        public static IndexResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (IndexResponse) fix.value;
                }
            }
            return new IndexResponse().mergeFrom(input);
        }

        public static IndexResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            // Malformed bytes raise InvalidProtocolBufferNanoException; an empty array yields a
            // message with all defaults.
            return (IndexResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[]{data})) == null) ? MessageNano.mergeFrom(new IndexResponse(), data) : fix.value);
        }

        public IndexResponse() {
            // Sets every field to its default, so cellList starts as a shared empty array and
            // logPb as "", not null.
            clear();
        }

        public IndexResponse clear() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", this, new Object[0])) == null)) {
                return (IndexResponse) fix.value;
            }
            baseResp = null;
            channelId = 0;
            // Shared zero-length array from emptyArray(), so code iterating cellList after clear
            // needs no null check.
            cellList = LvideoCommon.LvideoCell.emptyArray();
            hasMore = false;
            logPb = "";
            total = 0;
            unknownFieldData = null;
            // -1 marks the cached size as not computed, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // A non-null fix result skips the normal encoding entirely.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                // Fields are written in ascending field number. Zero, false, empty and null values
                // are skipped, so a reader cannot tell 0 apart from unset.
                if (baseResp != null) {
                    output.writeMessage(1, baseResp);
                }
                if (channelId != 0) {
                    output.writeInt64(2, channelId);
                }
                // Null entries in cellList are dropped; computeSerializedSize skips them the same
                // way.
                if (cellList != null && cellList.length > 0) {
                    for (int i = 0; i < cellList.length; i++) {
                        LvideoCommon.LvideoCell element =
                                cellList[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (hasMore) {
                    output.writeBool(4, hasMore);
                }
                // logPb must not be null here. clear() sets it to "", and a null value throws
                // NullPointerException.
                if (!logPb.equals("")) {
                    output.writeString(5, logPb);
                }
                if (total != 0) {
                    output.writeInt64(6, total);
                }
                // Appends the unknown fields kept from parsing.
                super.writeTo(output);
            }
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
            // Must add exactly what writeTo emits, under the same conditions and for the same
            // fields. When this message is nested, the result becomes its length prefix, so any
            // mismatch corrupts the encoding.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (channelId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        channelId);
            }
            if (cellList != null && cellList.length > 0) {
                for (int i = 0; i < cellList.length; i++) {
                    LvideoCommon.LvideoCell element =
                            cellList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, logPb);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, total);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            // Returns null when field 1 was absent from the input.
            return (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? baseResp : (Common.BaseResponse) fix.value;
        }

        @Override
        public IndexResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (IndexResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left 3 bits plus the wire type. 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited, 32 is
                // field 4 varint, 42 is field 5 length-delimited and 48 is field 6 varint.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (tag != 48) {
                                        // Unrecognized tags are kept in unknownFieldData so
                                        // writeTo can emit them again. A false result stops
                                        // parsing here and returns what was read so far.
                                        if (!storeUnknownField(
                                                input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        total = input.readInt64();
                                    }
                                } else {
                                    logPb = input.readString();
                                }
                            } else {
                                hasMore = input.readBool();
                            }
                        } else {
                            // Counts this record and the consecutive records after it that also
                            // carry tag 26, without consuming them, so the array grows once per
                            // run instead of once per cell.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 26);
                            int i = cellList == null ? 0 : cellList.length;
                            // New cells are appended after any already held, so merging twice
                            // concatenates the lists. Example: 2 existing cells and a run of 3
                            // records give an array of length 5, filled at indexes 2 to 4.
                            LvideoCommon.LvideoCell[] newArray = new LvideoCommon.LvideoCell[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(cellList, 0, newArray, 0, i);
                            }
                            // Reads every cell but the last. After each element, readTag consumes
                            // the next tag 26, which the count above guarantees is present. The
                            // final element is read after the loop without consuming a tag, so the
                            // outer loop's readTag sees whatever follows the run.
                            while (i < newArray.length - 1) {
                                newArray[i] =
                                        new LvideoCommon.LvideoCell();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new LvideoCommon.LvideoCell();
                            input.readMessage(newArray[i]);
                            cellList = newArray;
                        }
                    } else {
                        channelId = input.readInt64();
                    }
                } else {
                    // An existing baseResp is reused, so a repeated field 1 merges into it instead
                    // of replacing it.
                    if (baseResp == null) {
                        baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(baseResp);
                }
            }
        }
    }

    /**
     * Like IndexResponse but keyed by blockId, adding searchCategoryInfo and cellOffset. Field
     * numbering is 1, 2, 3 for baseResp, blockId, cellList, regardless of declaration order.
     */
    public final static class BlockResponse extends
            ExtendableMessageNano<BlockResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile BlockResponse[] _emptyArray;

        /**
         * <pre>
         * 基础信息
         * </pre>
         */
        public Common.BaseResponse baseResp;

        public LvideoCommon.LvideoCell[] cellList;

        /**
         * <code>optional int64 block_id = 2;</code>
         */
        public long blockId;

        /**
         * <pre>
         * 是否有下一页
         * </pre>
         *
         * <code>optional bool has_more = 4;</code>
         */
        public boolean hasMore;

        /**
         * <code>optional .SearchCategoryInfo search_category_info = 5;</code>
         */
        public SearchCategoryInfo searchCategoryInfo;

        /**
         * <pre>
         * log_pb
         * </pre>
         *
         * <code>optional string log_pb = 6;</code>
         */
        public String logPb;

        /**
         * <pre>
         * 起始offset
         * </pre>
         *
         * <code>optional int64 cell_offset = 7;</code>
         */
        public long cellOffset;

        public static BlockResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[0]);
                if (fix != null) {
                    return (BlockResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BlockResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (BlockResponse) fix.value;
                }
            }
            return new BlockResponse().mergeFrom(input);
        }

        public static BlockResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (BlockResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[]{data})) == null) ? MessageNano.mergeFrom(new BlockResponse(), data) : fix.value);
        }

        public BlockResponse() {
            clear();
        }

        public BlockResponse clear() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", this, new Object[0])) == null)) {
                return (BlockResponse) fix.value;
            }
            baseResp = null;
            blockId = 0;
            cellList = LvideoCommon.LvideoCell.emptyArray();
            hasMore = false;
            searchCategoryInfo = null;
            logPb = "";
            cellOffset = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                if (baseResp != null) {
                    output.writeMessage(1, baseResp);
                }
                if (blockId != 0) {
                    output.writeInt64(2, blockId);
                }
                if (cellList != null && cellList.length > 0) {
                    for (int i = 0; i < cellList.length; i++) {
                        LvideoCommon.LvideoCell element =
                                cellList[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (hasMore) {
                    output.writeBool(4, hasMore);
                }
                if (searchCategoryInfo != null) {
                    output.writeMessage(5,
                            searchCategoryInfo);
                }
                // logPb must stay non-null; null throws NullPointerException here and in
                // computeSerializedSize.
                if (!logPb.equals("")) {
                    output.writeString(6, logPb);
                }
                if (cellOffset != 0) {
                    output.writeInt64(7, cellOffset);
                }
                super.writeTo(output);
            }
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
            // Must mirror writeTo field by field, including the skipped defaults and null cells.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (blockId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, blockId);
            }
            if (cellList != null && cellList.length > 0) {
                for (int i = 0; i < cellList.length; i++) {
                    LvideoCommon.LvideoCell element =
                            cellList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            if (searchCategoryInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5,
                        searchCategoryInfo);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, logPb);
            }
            if (cellOffset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, cellOffset);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? baseResp : (Common.BaseResponse) fix.value;
        }

        @Override
        public BlockResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (BlockResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10, 26, 42 and 50 are length-delimited fields 1, 3, 5 and 6; 16, 32 and 56 are
                // varint fields 2, 4 and 7.
                if (tag == 10) {
                    if (baseResp == null) {
                        baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(baseResp);
                } else if (tag == 16) {
                    blockId = input.readInt64();
                } else if (tag == 26) {
                    // Counts the run of consecutive tag 26 records, this one included, so the
                    // array is sized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            26);
                    int i = cellList == null ? 0 : cellList.length;
                    // Appends after existing cells. For example, 2 held plus a run of 3 gives
                    // length 5.
                    LvideoCommon.LvideoCell[] newArray = new LvideoCommon.LvideoCell[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(cellList, 0, newArray, 0, i);
                    }
                    // Same scheme as IndexResponse: only the last cell of the run is read without
                    // consuming the following tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new LvideoCommon.LvideoCell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LvideoCommon.LvideoCell();
                    input.readMessage(newArray[i]);
                    cellList = newArray;
                } else if (tag == 32) {
                    hasMore = input.readBool();
                } else if (tag == 42) {
                    // An existing searchCategoryInfo is reused, so repeated occurrences merge into
                    // it.
                    if (searchCategoryInfo == null) {
                        searchCategoryInfo = new SearchCategoryInfo();
                    }
                    input.readMessage(searchCategoryInfo);
                } else if (tag == 50) {
                    logPb = input.readString();
                } else if (tag != 56) {
                    if (!storeUnknownField(
                            input, tag)) {
                        return this;
                    }
                } else {
                    cellOffset = input.readInt64();
                }
            }
        }
    }
}
