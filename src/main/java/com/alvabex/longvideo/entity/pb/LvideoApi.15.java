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

public interface LvideoApi {

    public static final class UserVipResponse extends
            ExtendableMessageNano<UserVipResponse> {
        private static volatile UserVipResponse[] _emptyArray;
        /**
         * When set, each method first hands its call to this fixer, and a non-null FixerResult
         * replaces the method's own result. Its value must match the method's return type, or the
         * cast throws ClassCastException.
         */
        private static volatile IFixer __fixer_ly06__;

        public static UserVipResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[0]);
                if (fix != null) {
                    return (UserVipResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // This is double-checked locking on the shared nano lock. The volatile field makes
                // the new array visible to other threads, and every caller gets the same
                // zero-length instance.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVipResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Common.BaseResponse baseResp;
        public Common.UserInfo userInfo;
        public LvideoCommon.VipInfo vipInfo;
        public VipStyle vipStyle;
        public String title;
        public String buttonText;
        public String openUrl;
        public int blockStyle;
        public LvideoCommon.VipUser vipUser;

        public UserVipResponse() {
            clear();
        }

        public UserVipResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", this, new Object[0]);
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.userInfo = null;
            this.vipInfo = null;
            this.vipStyle = null;
            // Strings reset to "" rather than null because writeTo and computeSerializedSize call
            // equals on them. A null assigned to title, buttonText or openUrl makes both throw
            // NullPointerException.
            this.title = "";
            this.buttonText = "";
            this.openUrl = "";
            this.blockStyle = 0;
            this.vipUser = null;
            this.unknownFieldData = null;
            // -1 marks the size as not yet computed, so the next getSerializedSize recomputes it
            // after a clear.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // Any non-null fixer result skips the whole serialization, including unknown fields.
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            // Fields at their default (null, "", 0) are not written. So an empty title or a zero
            // blockStyle reads back the same as one that was never set.
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (this.userInfo != null) {
                output.writeMessage(2, this.userInfo);
            }
            if (this.vipInfo != null) {
                output.writeMessage(3, this.vipInfo);
            }
            if (this.vipStyle != null) {
                output.writeMessage(4, this.vipStyle);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                output.writeString(6, this.buttonText);
            }
            if (!this.openUrl.equals("")) {
                output.writeString(7, this.openUrl);
            }
            if (this.blockStyle != 0) {
                output.writeInt32(8, this.blockStyle);
            }
            if (this.vipUser != null) {
                output.writeMessage(9, this.vipUser);
            }
            // Unknown fields kept by mergeFrom are appended after field 9.
            super.writeTo(output);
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
            // Each condition here must match writeTo exactly. An enclosing writeMessage uses this
            // total as the length prefix, and a mismatch corrupts the output.
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
            }
            if (this.vipInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.vipInfo);
            }
            if (this.vipStyle != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.vipStyle);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.buttonText);
            }
            if (!this.openUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.openUrl);
            }
            if (this.blockStyle != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.blockStyle);
            }
            if (this.vipUser != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.vipUser);
            }
            return size;
        }

        @Override
        public UserVipResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            while (true) {
                // A tag is the field number shifted left by 3, OR'd with the wire type. For
                // example, 10 = 1<<3|2 (field 1, length-delimited), 64 = 8<<3|0 (field 8, varint)
                // and 74 = 9<<3|2. readTag returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of a message field merges into the existing object
                        // instead of replacing it. The same holds for fields 2, 3, 4 and 9.
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(this.baseResp);
                        break;
                    case 18:
                        if (this.userInfo == null) {
                            this.userInfo = new Common.UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    case 26:
                        if (this.vipInfo == null) {
                            this.vipInfo = new LvideoCommon.VipInfo();
                        }
                        input.readMessage(this.vipInfo);
                        break;
                    case 34:
                        if (this.vipStyle == null) {
                            this.vipStyle = new VipStyle();
                        }
                        input.readMessage(this.vipStyle);
                        break;
                    case 42:
                        // For string fields the last occurrence wins.
                        this.title = input.readString();
                        break;
                    case 50:
                        this.buttonText = input.readString();
                        break;
                    case 58:
                        this.openUrl = input.readString();
                        break;
                    case 64: {
                        // Field 8 only matches as a varint. Sent with another wire type, it falls
                        // to the default branch and is kept as an unknown field.
                        int value = input.readInt32();
                        // Values outside the known block style enum are ignored
                        if ((value >= 0 && value <= 22) || (value >= 30 && value <= 49)
                                || (value >= 100 && value <= 112) || value == 200 || value == 201
                                || value == 300 || value == 400 || value == 401
                                || (value >= 1001 && value <= 1003) || value == 1110 || value == 1111
                                || value == 1200 || value == 1201) {
                            // A value outside the listed ranges is dropped: it is neither stored
                            // nor kept as an unknown field. blockStyle keeps its earlier value (0
                            // after clear), and re-serializing the message loses the value.
                            this.blockStyle = value;
                        }
                        break;
                    }
                    case 74:
                        if (this.vipUser == null) {
                            this.vipUser = new LvideoCommon.VipUser();
                        }
                        input.readMessage(this.vipUser);
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static UserVipResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException on malformed or
            // truncated bytes.
            return (UserVipResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[]{data})) == null) ? MessageNano
                    .mergeFrom(new UserVipResponse(), data) : fix.value);
        }

        public static UserVipResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            // This reads until readTag returns 0, so the input's current limit decides where the
            // message ends.
            return new UserVipResponse().mergeFrom(input);
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            // This is null when field 1 was absent or after clear.
            return this.baseResp;
        }
    }

    /**
     * Only field 1 is known here. Every other field is kept as an unknown field and written back
     * unchanged.
     */
    public static final class PreloadShowedResponse extends
            ExtendableMessageNano<PreloadShowedResponse> {
        private static volatile PreloadShowedResponse[] _emptyArray;
        private static volatile IFixer __fixer_ly06__;

        public static PreloadShowedResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[0]);
                if (fix != null) {
                    return (PreloadShowedResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreloadShowedResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Common.BaseResponse baseResp;

        public PreloadShowedResponse() {
            clear();
        }

        public PreloadShowedResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", this, new Object[0]);
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            super.writeTo(output);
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
            int size = super.computeSerializedSize();
            // This must match writeTo: field 1 counts only when non-null.
            return this.baseResp != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp) : size;
        }

        @Override
        public PreloadShowedResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                // This is the same loop as UserVipResponse.mergeFrom, written with ifs. 0 ends the
                // input, 10 is field 1 length-delimited, and anything else goes to
                // storeUnknownField.
                if (tag != 0) {
                    if (tag != 10) {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 1 merges into the existing BaseResponse.
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(this.baseResp);
                    }
                } else {
                    return this;
                }
            }
        }

        public static PreloadShowedResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (PreloadShowedResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[]{data})) == null) ? MessageNano
                    .mergeFrom(new PreloadShowedResponse(), data)
                    : fix.value);
        }

        public static PreloadShowedResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            return new PreloadShowedResponse().mergeFrom(input);
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            // This is null when field 1 was absent or after clear.
            return this.baseResp;
        }
    }

}
