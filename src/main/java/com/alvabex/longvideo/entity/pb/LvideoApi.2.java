package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

/**
 * Nano protobuf messages. Every method below first passes its name, JVM descriptor, receiver and
 * arguments to the static __fixer_ly06__ hook when one is set. A non-null FixerResult replaces the
 * method body, and its value is returned as is. The field logic that follows runs only when the
 * hook is unset or returns null.
 */
public interface LvideoApi {
    /**
     * Holds name as field 1 and categoryName as field 2, both strings. Both must stay non-null,
     * because the size and write code call equals on them; clear() sets them to "" for that
     * reason.
     */
    public static final class ChannelMeta extends ExtendableMessageNano<ChannelMeta> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile ChannelMeta[] _emptyArray;
        public String categoryName;
        public String name;

        /**
         * Double-checked lazy init: the volatile field and the library's shared lock ensure one
         * array is built and every thread sees it. Sharing it is harmless because a zero-length
         * array has no elements to change.
         */
        public static ChannelMeta[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[0]);
                if (fix != null) {
                    return (ChannelMeta[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelMeta[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Running clear() here starts every field at its default, so string fields are never null
         * after construction.
         */
        public ChannelMeta() {
            clear();
        }

        public ChannelMeta clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", this, new Object[0]);
                if (fix != null) {
                    return (ChannelMeta) fix.value;
                }
            }
            this.name = "";
            this.categoryName = "";
            // Drops unknown fields kept from an earlier parse, so they are not written back out.
            this.unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a figure from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must test the same conditions as writeTo. The library sizes the output buffer from
         * this figure, and a mismatch makes serialization fail. It starts from super so unknown
         * fields and extensions are counted. Example: name "abc" costs 1 tag byte + 1 length byte
         * + 3 = 5 bytes.
         */
        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            // An empty string is the default and is not sent, so empty and absent read back the
            // same.
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return !this.categoryName.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.categoryName) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChannelMeta mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelMeta) fix.value;
                }
            }
            // Reads tags until 0, which the input returns at end of data. Tag = field number << 3
            // | wire type, so 10 is field 1 length-delimited (1*8+2) and 18 is field 2 (2*8+2). A
            // field seen twice keeps its last value. Fields missing from the input keep their
            // current values, so call clear() first to reuse an instance.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag == 10) {
                        this.name = codedInputByteBufferNano.readString();
                    } else if (readTag != 18) {
                        // storeUnknownField skips and keeps an unrecognised field for
                        // re-serialization. It returns false only on an end-group tag, which ends
                        // this message.
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.categoryName = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Always parses into a fresh instance, so no earlier state carries over. Malformed or
         * truncated bytes raise InvalidProtocolBufferNanoException.
         */
        public static ChannelMeta parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[]{bytes})) == null) ? (ChannelMeta) MessageNano.mergeFrom(new ChannelMeta(), bytes) : (ChannelMeta) fix.value;
        }

        public static ChannelMeta parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[]{codedInputByteBufferNano})) == null) ? new ChannelMeta().mergeFrom(codedInputByteBufferNano) : (ChannelMeta) fix.value;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // Here any non-null hook result suppresses all writing, and its value is ignored.
            // Fields go out in number order, then super appends unknown fields and extensions
            // last.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                if (!this.name.equals("")) {
                    codedOutputByteBufferNano.writeString(1, this.name);
                }
                if (!this.categoryName.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.categoryName);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Holds baseResp as message field 1 and appleReviewMode as bool field 2.
     */
    public static final class SettingsResponse extends ExtendableMessageNano<SettingsResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile SettingsResponse[] _emptyArray;
        public boolean appleReviewMode;
        public Common.BaseResponse baseResp;

        public static SettingsResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[0]);
                if (fix != null) {
                    return (SettingsResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SettingsResponse() {
            clear();
        }

        public SettingsResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", this, new Object[0]);
                if (fix != null) {
                    return (SettingsResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.appleReviewMode = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // The same rules apply as in writeTo: null baseResp and false appleReviewMode add
            // nothing.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            boolean appleReviewMode = this.appleReviewMode;
            // false is the default and is omitted. true costs computeBoolSize(2, true) = 1 tag
            // byte + 1 value byte = 2 bytes.
            return appleReviewMode ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, appleReviewMode) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public SettingsResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (SettingsResponse) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    // Tag 10 is field 1 length-delimited, and tag 16 below is field 2 as a varint
                    // (2*8+0). An existing baseResp is reused, so a repeated field 1 merges into
                    // it rather than replacing it.
                    if (readTag == 10) {
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        codedInputByteBufferNano.readMessage(this.baseResp);
                    } else if (readTag != 16) {
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.appleReviewMode = codedInputByteBufferNano.readBool();
                    }
                } else {
                    return this;
                }
            }
        }

        public static SettingsResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[]{bytes})) == null) ? (SettingsResponse) MessageNano.mergeFrom(new SettingsResponse(), bytes) : (SettingsResponse) fix.value;
        }

        public static SettingsResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[]{codedInputByteBufferNano})) == null) ? new SettingsResponse().mergeFrom(codedInputByteBufferNano) : (SettingsResponse) fix.value;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    codedOutputByteBufferNano.writeMessage(1, baseResponse);
                }
                boolean appleReviewMode = this.appleReviewMode;
                if (appleReviewMode) {
                    codedOutputByteBufferNano.writeBool(2, appleReviewMode);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }

        /**
         * Returns null when the parsed input had no field 1, so callers must check before use.
         */
        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            return this.baseResp;
        }
    }

    /**
     * Thirteen fields numbered 1 to 13 in the order clear() sets them. Zero numbers, empty strings
     * and null messages are not sent and read back as 0, "" or null, so a zero id cannot be told
     * apart from a missing one. String fields must stay non-null for the equals checks.
     */
    public static final class MyListRecord extends ExtendableMessageNano<MyListRecord> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile MyListRecord[] _emptyArray;
        public long albumGroupId;
        public long albumId;
        public String bottomLabel;
        public LvideoCommon.ImageUrl cover;
        public long episodeId;
        public long id;
        public LvideoCommon.Label label;
        public String logPb;
        public String openUrl;
        public int recordType;
        public String subTitle;
        public long timeStamp;
        public String title;

        public static MyListRecord[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[0]);
                if (fix != null) {
                    return (MyListRecord[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyListRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyListRecord() {
            clear();
        }

        public MyListRecord clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", this, new Object[0]);
                if (fix != null) {
                    return (MyListRecord) fix.value;
                }
            }
            this.id = 0;
            this.recordType = 0;
            this.albumId = 0;
            this.episodeId = 0;
            this.albumGroupId = 0;
            this.openUrl = "";
            this.title = "";
            this.subTitle = "";
            this.cover = null;
            this.bottomLabel = "";
            this.label = null;
            this.timeStamp = 0;
            this.logPb = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            // Example: id 300 needs 9 bits, so it costs 1 tag byte + 2 varint bytes = 3 bytes.
            long id = this.id;
            if (id != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            // A negative int32 is sign-extended to a 10-byte varint. A negative recordType
            // therefore costs 11 bytes with its tag, against 2 bytes for values 1 to 127.
            int recordType = this.recordType;
            if (recordType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, recordType);
            }
            long albumId = this.albumId;
            if (albumId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, albumId);
            }
            long episodeId = this.episodeId;
            if (episodeId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, episodeId);
            }
            long albumGroupId = this.albumGroupId;
            if (albumGroupId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, albumGroupId);
            }
            if (!this.openUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.openUrl);
            }
            if (!this.title.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if (!this.subTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.subTitle);
            }
            LvideoCommon.ImageUrl imageUrl = this.cover;
            if (imageUrl != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, imageUrl);
            }
            if (!this.bottomLabel.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.bottomLabel);
            }
            LvideoCommon.Label label = this.label;
            if (label != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, label);
            }
            long timeStamp = this.timeStamp;
            if (timeStamp != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(12, timeStamp);
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(13, this.logPb) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MyListRecord mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (MyListRecord) fix.value;
                }
            }
            // Varint fields 1 to 5 and 12 arrive as tags 8, 16, 24, 32, 40 and 96.
            // Length-delimited fields 6 to 11 and 13 arrive as 50, 58, 66, 74, 82, 90 and 106. A
            // known field number with an unexpected wire type gives a different tag and falls to
            // default.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = codedInputByteBufferNano.readInt64();
                        continue;
                    case 16:
                        this.recordType = codedInputByteBufferNano.readInt32();
                        continue;
                    case 24:
                        this.albumId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 32:
                        this.episodeId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 40:
                        this.albumGroupId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 50:
                        this.openUrl = codedInputByteBufferNano.readString();
                        continue;
                    case 58:
                        this.title = codedInputByteBufferNano.readString();
                        continue;
                    case 66:
                        this.subTitle = codedInputByteBufferNano.readString();
                        continue;
                    // An existing cover is reused, so a repeated field 9 merges into it. Field 11
                    // below works the same way for label.
                    case 74:
                        if (this.cover == null) {
                            this.cover = new LvideoCommon.ImageUrl();
                        }
                        codedInputByteBufferNano.readMessage(this.cover);
                        continue;
                    case 82:
                        this.bottomLabel = codedInputByteBufferNano.readString();
                        continue;
                    case 90:
                        if (this.label == null) {
                            this.label = new LvideoCommon.Label();
                        }
                        codedInputByteBufferNano.readMessage(this.label);
                        continue;
                    case 96:
                        this.timeStamp = codedInputByteBufferNano.readInt64();
                        continue;
                    case 106:
                        this.logPb = codedInputByteBufferNano.readString();
                        continue;
                    default:
                        // Unknown fields are kept for re-serialization. A false result means an
                        // end-group tag and ends this message.
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                }
            }
        }

        public static MyListRecord parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[]{bytes})) == null) ? (MyListRecord) MessageNano.mergeFrom(new MyListRecord(), bytes) : (MyListRecord) fix.value;
        }

        public static MyListRecord parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[]{codedInputByteBufferNano})) == null) ? new MyListRecord().mergeFrom(codedInputByteBufferNano) : (MyListRecord) fix.value;
        }

        /**
         * Each condition must match computeSerializedSize exactly, or the buffer sized from it
         * overflows or is left short.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long id = this.id;
                if (id != 0) {
                    codedOutputByteBufferNano.writeInt64(1, id);
                }
                int recordType = this.recordType;
                if (recordType != 0) {
                    codedOutputByteBufferNano.writeInt32(2, recordType);
                }
                long albumId = this.albumId;
                if (albumId != 0) {
                    codedOutputByteBufferNano.writeInt64(3, albumId);
                }
                long episodeId = this.episodeId;
                if (episodeId != 0) {
                    codedOutputByteBufferNano.writeInt64(4, episodeId);
                }
                long albumGroupId = this.albumGroupId;
                if (albumGroupId != 0) {
                    codedOutputByteBufferNano.writeInt64(5, albumGroupId);
                }
                if (!this.openUrl.equals("")) {
                    codedOutputByteBufferNano.writeString(6, this.openUrl);
                }
                if (!this.title.equals("")) {
                    codedOutputByteBufferNano.writeString(7, this.title);
                }
                if (!this.subTitle.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.subTitle);
                }
                LvideoCommon.ImageUrl imageUrl = this.cover;
                if (imageUrl != null) {
                    codedOutputByteBufferNano.writeMessage(9, imageUrl);
                }
                if (!this.bottomLabel.equals("")) {
                    codedOutputByteBufferNano.writeString(10, this.bottomLabel);
                }
                LvideoCommon.Label label = this.label;
                if (label != null) {
                    codedOutputByteBufferNano.writeMessage(11, label);
                }
                long timeStamp = this.timeStamp;
                if (timeStamp != 0) {
                    codedOutputByteBufferNano.writeInt64(12, timeStamp);
                }
                if (!this.logPb.equals("")) {
                    codedOutputByteBufferNano.writeString(13, this.logPb);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }
}
