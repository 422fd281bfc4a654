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

/**
 * Groups response messages; each one can also carry extensions through ExtendableMessageNano.
 */
public interface LvideoApi
{
    
    /**
     * Nano protobuf message with the base response as field 1, repeated records as field 2,
     * maxTime as field 3, category as field 4 and hasMore as field 5.
     */
    public final static class MyListResponse extends
            ExtendableMessageNano<MyListResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile MyListResponse[] _emptyArray;
        public static MyListResponse[] emptyArray() {
            // When the fixer hook is set and returns a non-null result, that value is returned
            // instead of running the code below; every method in these classes starts with this
            // check.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;", null, new Object[0]);
                if (result != null) {
                    return (MyListResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Checked again under the shared lock, with the field volatile, so only one array
                // is ever stored. A zero-length array has no elements to change, so every caller
                // can share it.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public MyListRecord[] recordList;
        
        public long maxTime;
        
        public String category;
        
        public boolean hasMore;
        
        /**
         * Calling clear gives a new instance the same defaults as a cleared one.
         */
        public MyListResponse() {
            clear();
        }
        
        public MyListResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            baseResp = null;
            // Starts as the shared empty array. writeTo and computeSerializedSize also accept
            // null.
            recordList = MyListRecord.emptyArray();
            maxTime = 0L;
            category = "";
            hasMore = false;
            // Drops unknown fields kept from an earlier mergeFrom.
            unknownFieldData = null;
            // -1 marks the cached serialized size as stale so it is computed again.
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            // The fixer's result value is not used here; any non-null result alone skips the
            // normal write.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (recordList != null && recordList.length > 0) {
                for (int i = 0; i < recordList.length; i++) {
                    MyListRecord element = recordList[i];
                    // Null entries are skipped here and in computeSerializedSize, so they are gone
                    // after a write and read.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Default values (0, "", false) are skipped. A reader that finds the field missing
            // gets the same default back.
            if (maxTime != 0L) {
                output.writeInt64(3, maxTime);
            }
            // category must not be null; clear sets it to "". An empty string counts as unset and
            // is not written.
            if (!category.equals("")) {
                output.writeString(4, category);
            }
            if (hasMore != false) {
                output.writeBool(5, hasMore);
            }
            // Unknown fields kept by mergeFrom are written after the known ones, so they survive a
            // parse and re-serialize.
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            // Every condition here must match writeTo exactly; a field counted but not written, or
            // written but not counted, makes this size disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (recordList != null && recordList.length > 0) {
                for (int i = 0; i < recordList.length; i++) {
                    MyListRecord element = recordList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (maxTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, maxTime);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, category);
            }
            if (hasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
            }
            return size;
        }
        
        public Common.BaseResponse getBaseResponse() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getBaseResponse",
                        "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (result != null) {
                    return (Common.BaseResponse) result.value;
                }
            }
            // Null when field 1 was missing from the parsed data.
            return baseResp;
        }
        
        @Override
        public MyListResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has no more data.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false at an end-group tag, which ends this
                        // message. Otherwise the field is kept so writeTo can write it out again.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3 plus the wire type: 10 is field
                    // 1 length-delimited, 18 field 2, 24 field 3 varint, 34 field 4
                    // length-delimited, 40 field 5 varint.
                    case 10: {
                        // An existing baseResp is reused, so a repeated field 1 merges into it
                        // instead of replacing it.
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. It can repeat, and each occurrence holds
                    // one MyListRecord.
                    case 18: {
                        // Counts the run of consecutive tag-18 records, including the current one,
                        // without moving the input forward, so arrayLength is at least 1. Example:
                        // three records in a row while two are already stored gives a new array of
                        // length 5.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New records are added after any already held, so merging two messages
                        // joins their lists instead of replacing the first.
                        int i = recordList == null ? 0 : recordList.length;
                        MyListRecord[] newArray = new MyListRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(recordList, 0, newArray, 0, i);
                        }
                        // Each readTag inside this loop consumes the tag 18 in front of the next
                        // element; getRepeatedFieldArrayLength already counted those tags, so they
                        // are there. The last element is read after the loop so the tag after the
                        // run is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyListRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MyListRecord();
                        input.readMessage(newArray[i]);
                        recordList = newArray;
                        break;
                    }
                    case 24: {
                        // For scalar fields a later occurrence overwrites an earlier one.
                        maxTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        category = input.readString();
                        break;
                    }
                    case 40: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }
        
        public static MyListResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;", null, new Object[]{data})) != null) {
                return (MyListResponse) result.value;
            }
            // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
            return MessageNano.mergeFrom(new MyListResponse(), data);
        }
        
        public static MyListResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            // Reads until the input ends or an end-group tag is met.
            return new MyListResponse().mergeFrom(input);
        }
    }
    
    /**
     * Nano protobuf message with the base response as field 1, the landing page result as field 2
     * and logPb as field 254.
     */
    public final static class QueryLandingPageResponse extends
            ExtendableMessageNano<QueryLandingPageResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile QueryLandingPageResponse[] _emptyArray;
        public static QueryLandingPageResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", null, new Object[0]);
                if (result != null) {
                    return (QueryLandingPageResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryLandingPageResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public LvideoCommon.LandingPageResult landingPageResult;
        
        public String logPb;
        
        public QueryLandingPageResponse() {
            clear();
        }
        
        public QueryLandingPageResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", this, new Object[0]);
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
                }
            }
            baseResp = null;
            landingPageResult = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (landingPageResult != null) {
                output.writeMessage(2, landingPageResult);
            }
            // logPb must not be null; an empty string is not written. Field 254 takes a two-byte
            // tag, and computeSerializedSize counts it with the same number.
            if (!logPb.equals("")) {
                output.writeString(254, logPb);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (landingPageResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, landingPageResult);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(254, logPb);
            }
            return size;
        }
        
        public Common.BaseResponse getBaseResponse() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getBaseResponse",
                        "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (result != null) {
                    return (Common.BaseResponse) result.value;
                }
            }
            return baseResp;
        }
        
        @Override
        public QueryLandingPageResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    case 18: {
                        // Reused like baseResp, so a repeated field 2 merges into the existing
                        // result.
                        if (landingPageResult == null) {
                            landingPageResult = new LvideoCommon.LandingPageResult();
                        }
                        input.readMessage(landingPageResult);
                        break;
                    }
                    // 2034 is field 254 with wire type 2: 254 << 3 = 2032, plus 2.
                    case 2034: {
                        logPb = input.readString();
                        break;
                    }
                }
            }
        }
        
        public static QueryLandingPageResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", null, new Object[]{data}))
                    != null) {
                return (QueryLandingPageResponse) result.value;
            }
            // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
            return MessageNano.mergeFrom(new QueryLandingPageResponse(), data);
        }
        
        public static QueryLandingPageResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
                }
            }
            return new QueryLandingPageResponse().mergeFrom(input);
        }
    }
    
    /**
     * Nano protobuf message with the base response as field 1 and logPb as field 2, unlike
     * QueryLandingPageResponse, where logPb is field 254.
     */
    public final static class UpdateUserScoreResponse extends
            ExtendableMessageNano<UpdateUserScoreResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile UpdateUserScoreResponse[] _emptyArray;
        public static UpdateUserScoreResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", null, new Object[0]);
                if (result != null) {
                    return (UpdateUserScoreResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateUserScoreResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public String logPb;
        
        public UpdateUserScoreResponse() {
            clear();
        }
        
        public UpdateUserScoreResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", this, new Object[0]);
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            // logPb must not be null; an empty string is not written.
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
        }
        
        public Common.BaseResponse getBaseResponse() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getBaseResponse",
                        "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (result != null) {
                    return (Common.BaseResponse) result.value;
                }
            }
            return baseResp;
        }
        
        @Override
        public UpdateUserScoreResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Here tag 18 is logPb as field 2, a string, not a message.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
                }
            }
        }
        
        public static UpdateUserScoreResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", null, new Object[]{data}))
                    != null) {
                return (UpdateUserScoreResponse) result.value;
            }
            return MessageNano.mergeFrom(new UpdateUserScoreResponse(), data);
        }
        
        public static UpdateUserScoreResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
                }
            }
            return new UpdateUserScoreResponse().mergeFrom(input);
        }
    }
}
