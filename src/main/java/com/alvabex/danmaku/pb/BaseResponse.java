package com.alvabex.danmaku.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Status part of every danmaku response: field 1 status code (0 is success), field 2 message.
 */
public final class BaseResponse extends MessageNano {
    public int statusCode;
    public String statusMessage;

    public BaseResponse() {
        clear();
    }

    public BaseResponse clear() {
        statusCode = 0;
        statusMessage = "";
        cachedSize = -1;
        return this;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (statusCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, statusCode);
        }
        if (!statusMessage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, statusMessage);
        }
        return size;
    }

    @Override
    public BaseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    statusCode = input.readInt32();
                    break;
                case 18:
                    statusMessage = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (statusCode != 0) {
            output.writeInt32(1, statusCode);
        }
        if (!statusMessage.equals("")) {
            output.writeString(2, statusMessage);
        }
        super.writeTo(output);
    }
}
