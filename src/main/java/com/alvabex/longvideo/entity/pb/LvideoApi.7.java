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

    /**
     * Response with baseResp as field 1, orderStatus as field 2 and payChannel as field 3.
     */
    public final static class OrderStatusResponse extends
            ExtendableMessageNano<OrderStatusResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile OrderStatusResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public int orderStatus;
        public String payChannel;

        /**
         * Going through clear() leaves every String field as "" and never null after construction.
         */
        public OrderStatusResponse() {
            clear();
        }

        public static OrderStatusResponse[] emptyArray() {
            // __fixer_ly06__ is read once into a local so the null check and the call use the same
            // value. When it returns a non-null FixerResult, that value is returned instead of
            // running the body below. Every method in these classes opens this way.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", null, new Object[0]);
                if (result != null) {
                    return (OrderStatusResponse[]) result.value;
                }
            }
            // One zero-length array is shared by all callers. _emptyArray is volatile so the
            // unsynchronized first read sees a fully built array.
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OrderStatusResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", null, new Object[]{data});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new OrderStatusResponse(), data);
        }

        public static OrderStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // Reads until tag 0, so the input must end or be limited where this message ends.
            return new OrderStatusResponse().mergeFrom(input);
        }

        public OrderStatusResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", this, new Object[0]);
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // These are the same values that writeTo and computeSerializedSize treat as absent.
            this.baseResp = null;
            this.orderStatus = 0;
            this.payChannel = "";
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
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
            // Every condition here must match the one in writeTo. A field counted but not written,
            // or the reverse, makes the reported size disagree with the bytes actually written,
            // and a length prefix built from that size goes wrong.
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // 0 is the default and is not sent. A value such as 6 costs 2 bytes, the tag 16 and a
            // one-byte varint.
            if (this.orderStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.orderStatus);
            }
            // payChannel must not be null, or equals throws a NullPointerException. For example,
            // "abc" costs 5 bytes: 1 tag byte, 1 length byte and 3 data bytes.
            if (!this.payChannel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.payChannel);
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
            // Returns the field itself and may be null when field 1 was absent.
            return this.baseResp;
        }

        @Override
        public OrderStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            while (true) {
                // A tag packs field number and wire type as (field << 3) | type: 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited.
                // Renumbering a field means changing these constants together with the numbers in
                // writeTo and computeSerializedSize.
                int tag = input.readTag();
                // Tag 0 means the input is used up, at the end of the buffer or the current limit,
                // and ends the merge.
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // An existing baseResp is reused, so a second field-1 entry merges into it
                    // instead of replacing it.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Only values 0 through 6 are taken for orderStatus. Any other value is read
                    // from the stream and dropped, so orderStatus keeps what it held before, and
                    // the value is not kept in unknownFieldData either.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.orderStatus = value;
                    }
                } else if (tag == 26) {
                    // Scalar and string fields are overwritten, so the last entry in the input
                    // wins.
                    this.payChannel = input.readString();
                } else if (!storeUnknownField(input, tag)) {
                    // storeUnknownField returns false on an end-group tag, which stops parsing
                    // here. Other unrecognised fields are kept and written back by super.writeTo.
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            // Any non-null result from __fixer_ly06__ skips serialization entirely; its value is
            // not used.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // Fields go out in ascending field number and are skipped at their defaults (null, 0,
            // ""), so a reader cannot tell a default value from an absent field.
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (this.orderStatus != 0) {
                output.writeInt32(2, this.orderStatus);
            }
            if (!this.payChannel.equals("")) {
                output.writeString(3, this.payChannel);
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }
    }

    /**
     * Response with fields 1 to 7 as numbered in writeTo. The declaration order of the fields does
     * not follow the field numbers.
     */
    public final static class CreateOrderResponse extends
            ExtendableMessageNano<CreateOrderResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile CreateOrderResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public String cashdeskParams;
        public String logPb;
        public String message;
        public String openUrl;
        public long orderId;
        public LvideoCommon.OrderMessage orderMessage;

        public CreateOrderResponse() {
            clear();
        }

        public static CreateOrderResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", null, new Object[0]);
                if (result != null) {
                    return (CreateOrderResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CreateOrderResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", null, new Object[]{data});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new CreateOrderResponse(), data);
        }

        public static CreateOrderResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            return new CreateOrderResponse().mergeFrom(input);
        }

        public CreateOrderResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", this, new Object[0]);
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            this.baseResp = null;
            this.cashdeskParams = "";
            this.message = "";
            this.openUrl = "";
            this.orderId = 0L;
            this.logPb = "";
            this.orderMessage = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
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
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // cashdeskParams, message, openUrl and logPb must all be non-null here and in writeTo.
            if (!this.cashdeskParams.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cashdeskParams);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            if (!this.openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.openUrl);
            }
            // For example, orderId 300 takes 3 bytes: 1 for tag 40 and 2 for the varint. A
            // negative orderId takes 11 bytes, since negative int64 values encode as 10-byte
            // varints.
            if (this.orderId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.orderId);
            }
            if (!this.logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.logPb);
            }
            if (this.orderMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.orderMessage);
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
            return this.baseResp;
        }

        @Override
        public CreateOrderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            // 10, 18, 26, 34, 50 and 58 are fields 1, 2, 3, 4, 6 and 7, all length-delimited. 40
            // is field 5 as a varint.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 18) {
                    this.cashdeskParams = input.readString();
                } else if (tag == 26) {
                    this.message = input.readString();
                } else if (tag == 34) {
                    this.openUrl = input.readString();
                } else if (tag == 40) {
                    // orderId is read as an int64 varint, and any value in the long range is kept.
                    this.orderId = input.readInt64();
                } else if (tag == 50) {
                    this.logPb = input.readString();
                } else if (tag == 58) {
                    // orderMessage is reused like baseResp, so repeated field-7 entries merge into
                    // one object.
                    if (this.orderMessage == null) {
                        this.orderMessage = new LvideoCommon.OrderMessage();
                    }
                    input.readMessage(this.orderMessage);
                } else if (!storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (!this.cashdeskParams.equals("")) {
                output.writeString(2, this.cashdeskParams);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            if (!this.openUrl.equals("")) {
                output.writeString(4, this.openUrl);
            }
            if (this.orderId != 0) {
                output.writeInt64(5, this.orderId);
            }
            if (!this.logPb.equals("")) {
                output.writeString(6, this.logPb);
            }
            if (this.orderMessage != null) {
                output.writeMessage(7, this.orderMessage);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with baseResp as field 1, logPb as field 2 and message as field 3.
     */
    public final static class PropertyConsumeResponse extends
            ExtendableMessageNano<PropertyConsumeResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile PropertyConsumeResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public String logPb;
        public String message;

        public PropertyConsumeResponse() {
            clear();
        }

        public static PropertyConsumeResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", null, new Object[0]);
                if (result != null) {
                    return (PropertyConsumeResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropertyConsumeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PropertyConsumeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", null, new Object[]{data});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new PropertyConsumeResponse(), data);
        }

        public static PropertyConsumeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            return new PropertyConsumeResponse().mergeFrom(input);
        }

        public PropertyConsumeResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", this, new Object[0]);
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            this.message = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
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
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // logPb and message must be non-null here and in writeTo.
            if (!this.logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.logPb);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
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
            return this.baseResp;
        }

        @Override
        public PropertyConsumeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            // 10, 18 and 26 are fields 1, 2 and 3, all length-delimited.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 18) {
                    this.logPb = input.readString();
                } else if (tag == 26) {
                    this.message = input.readString();
                } else if (!storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (!this.logPb.equals("")) {
                output.writeString(2, this.logPb);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }
    }
}
