package com.alvabex.framework.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The status part of the server's protobuf answers: 1 status_code, 2 status_message.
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

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (statusCode != 0) {
            output.writeInt32(1, statusCode);
        }
        if (!statusMessage.isEmpty()) {
            output.writeString(2, statusMessage);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (statusCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, statusCode);
        }
        if (!statusMessage.isEmpty()) {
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
}
