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
 * Response messages for the long-video API, read and written with the protobuf nano runtime.
 */
public interface LvideoApi {

    /**
     * Response with four fields: baseResp (1), newUserDays (2), message (3) and logPb (4). Field
     * numbers and wire types must stay in step across mergeFrom, computeSerializedSize and
     * writeTo.
     */
    public static final class ActivationRewardResponse extends ExtendableMessageNano<ActivationRewardResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile ActivationRewardResponse[] _emptyArray;
        public String logPb;

        public static ActivationRewardResponse[] emptyArray() {
            // The static hook is read once into a local, so a concurrent change cannot make the
            // null check and the call see different hooks.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", null, new Object[0]);
                // A non-null result replaces the whole method body, and its value is returned as
                // is. A null result falls through to the normal code.
                if (result != null) {
                    return (ActivationRewardResponse[]) result.value;
                }
            }
            // Double-checked lazy init on the runtime's shared lock; the volatile field makes the
            // published array visible to other threads. A zero-length array holds nothing, so one
            // instance can be handed out to every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivationRewardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets every field to its default, so the string fields start as "" and never as
         * null.
         */
        public ActivationRewardResponse() {
            clear();
        }

        /**
         * Resets to defaults and returns this for chaining. Dropping unknownFieldData discards
         * fields kept from an earlier parse.
         */
        public ActivationRewardResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", this, new Object[0]);
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            baseResp = null;
            newUserDays = 0L;
            message = "";
            logPb = "";
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until end of input or an end-group tag and does not check which one ended it.
         */
        public static ActivationRewardResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            return new ActivationRewardResponse().mergeFrom(input);
        }

        @Override
        public ActivationRewardResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            // Each tag is (field number << 3) | wire type. For example, field 1 length-delimited
            // is (1 << 3) | 2 = 10, and field 2 varint is (2 << 3) | 0 = 16.
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // An existing baseResp is merged into rather than replaced, so a repeated
                        // field 1 combines its contents. Scalar and string fields below follow
                        // last-one-wins.
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Varint int64. A negative value is read in full as a 64-bit two's-complement
                    // number.
                    case 16: {
                        newUserDays = input.readInt64();
                        break;
                    }
                    case 26: {
                        message = input.readString();
                        break;
                    }
                    case 34: {
                        logPb = input.readString();
                        break;
                    }
                    // Tags not listed here, including a known field number sent with a different
                    // wire type, are kept in unknownFieldData and written back out by
                    // super.writeTo.
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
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
            // Starts from the size of the kept unknown fields.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // Default values are skipped, so 0 and "" take no bytes and read back the same as an
            // absent field. newUserDays = 5 costs 1 tag byte + 1 value byte = 2; a negative value
            // costs 1 + 10 = 11.
            if (newUserDays != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, newUserDays);
            }
            // The string fields must not be null here or in writeTo. equals is called on them
            // directly. logPb = "abc" costs 1 tag + 1 length + 3 = 5 bytes.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            // Any non-null result skips the normal write entirely. Its value is not used.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // The fields and the conditions for writing them must match computeSerializedSize
            // exactly, or the length prefix written by an enclosing message will not match the
            // bytes.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (newUserDays != 0L) {
                output.writeInt64(2, newUserDays);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            if (!logPb.equals("")) {
                output.writeString(4, logPb);
            }
            // Unknown fields go out after the known ones, in the order they were read.
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        /**
         * Parses a full byte array. Malformed input is reported as
         * InvalidProtocolBufferNanoException, not as a plain IOException.
         */
        public static ActivationRewardResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", null, new Object[]{data});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new ActivationRewardResponse(), data);
        }
        public long newUserDays;

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
        public String message;
    }

    /**
     * Response with baseResp (1) and logPb (2). Here logPb is field 2 with tag 18, while in
     * ActivationRewardResponse it is field 4, so the two messages are not wire-compatible.
     */
    public static final class PayNotifyResponse extends ExtendableMessageNano<PayNotifyResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile PayNotifyResponse[] _emptyArray;
        public String logPb;

        public static PayNotifyResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", null, new Object[0]);
                if (result != null) {
                    return (PayNotifyResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayNotifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayNotifyResponse() {
            clear();
        }

        /**
         * Same reset rules as ActivationRewardResponse.clear(): strings go to "" and kept unknown
         * fields are dropped.
         */
        public PayNotifyResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", this, new Object[0]);
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public static PayNotifyResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            return new PayNotifyResponse().mergeFrom(input);
        }

        @Override
        public PayNotifyResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. An existing baseResp is merged into,
                    // not replaced.
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. A repeated occurrence overwrites the
                    // earlier value.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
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
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // An empty logPb is not written, so it reads back the same as an absent field.
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // Must write the same fields under the same conditions as computeSerializedSize.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
            }
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        public static PayNotifyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", null, new Object[]{data});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new PayNotifyResponse(), data);
        }

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
    }

    /**
     * Same field layout and tags as PayNotifyResponse: baseResp (1, tag 10) and logPb (2, tag 18).
     */
    public static final class SubscribeNotifyResponse extends ExtendableMessageNano<SubscribeNotifyResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile SubscribeNotifyResponse[] _emptyArray;
        public String logPb;

        public static SubscribeNotifyResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", null, new Object[0]);
                if (result != null) {
                    return (SubscribeNotifyResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscribeNotifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscribeNotifyResponse() {
            clear();
        }

        public SubscribeNotifyResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", this, new Object[0]);
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public static SubscribeNotifyResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            return new SubscribeNotifyResponse().mergeFrom(input);
        }

        @Override
        public SubscribeNotifyResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. An existing baseResp is merged into,
                    // not replaced.
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. The last occurrence wins.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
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
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // An empty logPb is left out of the size and is not written by writeTo.
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // The order and conditions must match computeSerializedSize.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
            }
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        public static SubscribeNotifyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", null, new Object[]{data});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            return MessageNano
                    .mergeFrom(new SubscribeNotifyResponse(), data);
        }

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
    }
}
