package com.alvabex.framework.entity.pb.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The push message that logs a user out on other devices: 1 user_id, 2 device_id.
 */
public final class MultiDeviceMsg extends MessageNano {
    public long userId;
    public long deviceId;

    public MultiDeviceMsg() {
        clear();
    }

    public MultiDeviceMsg clear() {
        userId = 0L;
        deviceId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0L) {
            output.writeInt64(1, userId);
        }
        if (deviceId != 0L) {
            output.writeInt64(2, deviceId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        if (deviceId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, deviceId);
        }
        return size;
    }

    @Override
    public MultiDeviceMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    userId = input.readInt64();
                    break;
                case 16:
                    deviceId = input.readInt64();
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
