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
 * Classes nested in an interface are implicitly public and static. They are referenced as
 * LvideoApi.AddUserScoreResponse and so on.
 */
public interface LvideoApi {

    /**
     * Wire layout: field 1 is baseResp (a message) and field 2 is logPb (a string).
     */
    final class AddUserScoreResponse extends ExtendableMessageNano<AddUserScoreResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile AddUserScoreResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public String logPb;

        /**
         * The constructor runs clear() so each field starts at its wire default: no baseResp, an
         * empty logPb and an empty cache state.
         */
        public AddUserScoreResponse() {
            clear();
        }

        public static AddUserScoreResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            // When a fixer is set and returns a non-null result, its value replaces this method's
            // own result. The same hook opens every method in these classes.
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[0]);
                if (fix != null) {
                    return (AddUserScoreResponse[]) fix.value;
                }
            }
            // Double-checked lazy creation under the lock shared by the nano runtime. The volatile
            // field lets other threads see the finished array, and all callers get one shared
            // zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddUserScoreResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AddUserScoreResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            // This merges into a fresh instance, so the result holds only what the input contains.
            return new AddUserScoreResponse().mergeFrom(input);
        }

        public static AddUserScoreResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            // MessageNano.mergeFrom wraps the byte array and reports malformed data as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AddUserScoreResponse(), data);
        }

        public AddUserScoreResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", this, new Object[0]);
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            // This drops any unknown fields kept from an earlier parse, so they are not written
            // again.
            this.unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so the next size query runs
            // computeSerializedSize again after the fields are reset.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            // An empty logPb is neither counted nor written, so it reads back as "". logPb must
            // not be null, because equals is called on it here and in writeTo.
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.logPb) : computeSerializedSize;
        }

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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // If a fixer is installed and returns a non-null result, nothing is written at all.
            // The result's value is ignored because the method is void.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                if (!this.logPb.equals("")) {
                    output.writeString(2, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public AddUserScoreResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 is field 1 (baseResp) and 18 is field 2 (logPb), both length-delimited.
                if (readTag != 10) {
                    if (readTag != 18) {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message. Other unknown fields are kept in unknownFieldData and written
                        // back out by super.writeTo.
                        if (!storeUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        this.logPb = input.readString();
                    }
                } else {
                    // A repeated field 1 is merged into the existing baseResp instead of replacing
                    // it, so later values override only the fields they carry.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }

    /**
     * Wire layout: field 1 is baseResp, field 2 is the repeated playlists, and field 3 is logPb.
     */
    final class PlaylistResponse extends ExtendableMessageNano<PlaylistResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile PlaylistResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public LvideoCommon.Playlist[] playlists;
        public String logPb;

        public PlaylistResponse() {
            clear();
        }

        public static PlaylistResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[0]);
                if (fix != null) {
                    return (PlaylistResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlaylistResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PlaylistResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            return new PlaylistResponse().mergeFrom(input);
        }

        public static PlaylistResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            return MessageNano.mergeFrom(new PlaylistResponse(), data);
        }

        public PlaylistResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", this, new Object[0]);
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            this.baseResp = null;
            // Uses the shared zero-length array instead of null, so callers can read
            // playlists.length without a null check after clear().
            this.playlists = LvideoCommon.Playlist.emptyArray();
            this.logPb = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // The size computed here must match what writeTo emits byte for byte: the same fields,
            // the same field numbers and the same skip rules. Otherwise the length prefixes
            // written by an enclosing message will not match.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            LvideoCommon.Playlist[] currentPlaylists = this.playlists;
            if (currentPlaylists != null && currentPlaylists.length > 0) {
                int i = 0;
                while (true) {
                    LvideoCommon.Playlist[] allPlaylists = this.playlists;
                    if (i >= allPlaylists.length) {
                        break;
                    }
                    LvideoCommon.Playlist playlist = allPlaylists[i];
                    // Null entries in playlists are skipped both here and in writeTo, so an array
                    // with nulls serializes as if they were absent.
                    if (playlist != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, playlist);
                    }
                    i++;
                }
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.logPb) : computeSerializedSize;
        }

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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                LvideoCommon.Playlist[] currentPlaylists = this.playlists;
                if (currentPlaylists != null && currentPlaylists.length > 0) {
                    int i = 0;
                    while (true) {
                        LvideoCommon.Playlist[] allPlaylists = this.playlists;
                        if (i >= allPlaylists.length) {
                            break;
                        }
                        LvideoCommon.Playlist playlist = allPlaylists[i];
                        if (playlist != null) {
                            output.writeMessage(2, playlist);
                        }
                        i++;
                    }
                }
                if (!this.logPb.equals("")) {
                    output.writeString(3, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public PlaylistResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                // readTag() returns 0 at the end of the input, which ends a normal parse.
                if (readTag == 0) {
                    return this;
                }
                // Each tag is (field number << 3) | wire type. All fields here are
                // length-delimited (type 2), so 10, 18 and 26 are fields 1, 2 and 3. These must
                // match the numbers passed to writeMessage and writeString.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!storeUnknownField(input, readTag)) {
                                return this;
                            }
                        } else {
                            // For a string field, the last occurrence wins.
                            this.logPb = input.readString();
                        }
                    } else {
                        // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2 = 18). This call counts
                        // how many tag-18 entries follow back to back without moving the read
                        // position, so the array can be sized once for the whole run.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        LvideoCommon.Playlist[] currentPlaylists = this.playlists;
                        int length = currentPlaylists == null ? 0 : currentPlaylists.length;
                        // New entries are appended to any playlists already held, not written over
                        // them. For example, 2 existing playlists and a run of 3 give an array of
                        // 5, where slots 0 and 1 are copied and slots 2 to 4 are parsed.
                        LvideoCommon.Playlist[] mergedPlaylists = new LvideoCommon.Playlist[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.playlists, 0, mergedPlaylists, 0, length);
                        }
                        // Every entry except the last is followed by a readTag() call that
                        // consumes the next tag-18 header in the run. The last entry is read
                        // without one, so the outer loop reads the tag that comes after the run.
                        while (length < mergedPlaylists.length - 1) {
                            mergedPlaylists[length] = new LvideoCommon.Playlist();
                            input.readMessage(mergedPlaylists[length]);
                            input.readTag();
                            length++;
                        }
                        // The count from getRepeatedFieldArrayLength is at least 1 here because
                        // the current tag is 18, so the last slot always exists.
                        mergedPlaylists[length] = new LvideoCommon.Playlist();
                        input.readMessage(mergedPlaylists[length]);
                        this.playlists = mergedPlaylists;
                    }
                } else {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }

    /**
     * Same wire layout as AddUserScoreResponse: field 1 is baseResp and field 2 is logPb.
     */
    final class ChildChoiceResponse extends ExtendableMessageNano<ChildChoiceResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile ChildChoiceResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public String logPb;

        public ChildChoiceResponse() {
            clear();
        }

        public static ChildChoiceResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[0]);
                if (fix != null) {
                    return (ChildChoiceResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChildChoiceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChildChoiceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            return new ChildChoiceResponse().mergeFrom(input);
        }

        public static ChildChoiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            return MessageNano.mergeFrom(new ChildChoiceResponse(), data);
        }

        public ChildChoiceResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", this, new Object[0]);
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.logPb) : computeSerializedSize;
        }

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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                if (!this.logPb.equals("")) {
                    output.writeString(2, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChildChoiceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Same tag layout as AddUserScoreResponse: 10 is baseResp and 18 is logPb.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (!storeUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        this.logPb = input.readString();
                    }
                } else {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }

}
