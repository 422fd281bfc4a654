package com.alvabex.danmaku.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The sender of a danmaku: field 1 user id, field 2 name, field 3 avatar url.
 */
public final class UserInfo extends MessageNano {
    public long userId;
    public String name;
    public String avatarUrl;

    public UserInfo() {
        clear();
    }

    public UserInfo clear() {
        userId = 0L;
        name = "";
        avatarUrl = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, avatarUrl);
        }
        return size;
    }

    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    userId = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    avatarUrl = input.readString();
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
        if (userId != 0L) {
            output.writeInt64(1, userId);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!avatarUrl.equals("")) {
            output.writeString(3, avatarUrl);
        }
        super.writeTo(output);
    }
}
