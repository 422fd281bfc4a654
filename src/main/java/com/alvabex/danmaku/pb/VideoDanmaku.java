package com.alvabex.danmaku.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

/**
 * Declares no methods or constants of its own; it only scopes the nested message classes, which is
 * why the hook descriptors below spell each type as VideoDanmaku$Name.
 */
public interface VideoDanmaku {
    /**
     * One comment item with 21 fields numbered 1 to 21; it is the element type of the data arrays
     * in DanmakuPageListResponse and GetDanmakuResponse, and it holds UserInfo, Discipulus and
     * AvatarTagInfo as nested messages at fields 8, 16 and 18.
     */
    public static final class Danmaku extends MessageNano {
        /**
         * Hook checked first by every method except the constructor: when non-null, the call is
         * handed over as the method name, its JVM descriptor, the receiver (null for static
         * methods) and the arguments, and a non-null FixerResult makes the method return
         * result.value without running its own body.
         */
        private static volatile IFixer __fixer_ly06__;
        /**
         * Holds the array returned by emptyArray(); volatile so that the unlocked null test there
         * sees either null or the finished array, never a half-published reference.
         */
        private static volatile Danmaku[] _emptyArray;
        /**
         * Field 18; null means absent, and mergeFrom creates the instance on the first tag 146 and
         * merges any later occurrence into that same instance.
         */
        public AvatarTagInfo avatarTag;
        public long buryCount;
        /**
         * Field 19; mergeFrom stores a read value only if it is 0, 1, 5, 6, 7 or 8, and any other
         * number leaves the previous value in place.
         */
        public int danmakuType;
        public long danmakuId;
        public long deviceId;
        public long diggCount;
        /**
         * Field 16; like avatarTag, created lazily on parse and left null by clear(), in which
         * case it is neither sized nor written.
         */
        public Discipulus discipulus;
        public long duration;
        /**
         * Field 20, repeated; clear() points it at the shared empty string array, mergeFrom grows
         * it by copying into a larger array, and null elements are left out when sizing and
         * writing.
         */
        public String[] gradientColors;
        /**
         * Field 21; unlike danmakuType, actionStatus, positionType and diggStyle, mergeFrom stores
         * whatever value is read here.
         */
        public int source;
        public long itemId;
        public long offsetTime;
        /**
         * Field 14, sent as a fixed 8-byte double; it counts as unset only when its bit pattern
         * equals that of +0.0, so -0.0 and NaN are written.
         */
        public double score;
        public String text;
        public String textColor;
        /**
         * Field 8; null means absent, and a parsed UserInfo is filled through readMessage so it
         * only sees the bytes inside its own length prefix.
         */
        public UserInfo userInfo;
        /**
         * Field 11, a fixed 4-byte float; the same bit-pattern test applies, so -0.0f is written
         * even though it compares equal to 0f with ==.
         */
        public float textScale;
        /**
         * Field 17; only 0 and 1 survive parsing.
         */
        public int diggStyle;
        /**
         * Field 15; only 0, 1 and 2 survive parsing.
         */
        public int positionType;
        /**
         * Field 9; only 0 to 3 survive parsing.
         */
        public int actionStatus;
        /**
         * Field 13; false is the default and is never written, so only true reaches the wire.
         */
        public boolean showDiggNum;

        /**
         * Runs clear() so every string field starts as "" and every array as a shared empty array;
         * sizing and writing call equals on the strings and would throw NullPointerException if
         * one were null.
         */
        public Danmaku() {
            clear();
        }

        /**
         * Returns one shared Danmaku[0]; clear() in the two list responses uses it as their
         * default data, so all cleared instances share it, which cannot leak state because a
         * zero-length array has no slots to change.
         */
        public static Danmaku[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$Danmaku;", null,
                        new Object[0]);
                if (result != null) {
                    return (Danmaku[]) result.value;
                }
            }
            // Double-checked creation: the outer test skips the lock once the array exists, and
            // the inner test, under the lock shared through InternalNano, stops two threads that
            // both saw null from each building an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Danmaku[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh instance and merges the stream into it until a zero tag (end of input) or
         * an end-group tag; fields absent from the stream keep the defaults set by the
         * constructor.
         */
        public static Danmaku parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$Danmaku;",
                        null, new Object[]{input});
                if (result != null) {
                    return (Danmaku) result.value;
                }
            }
            // Any IOException from the input, including malformed data, propagates to the caller
            // with no partial result returned.
            return new Danmaku().mergeFrom(input);
        }

        /**
         * Parses a complete byte array as one message; fields not present keep their defaults.
         */
        public static Danmaku parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$Danmaku;", null,
                        new Object[]{data});
                if (result != null) {
                    return (Danmaku) result.value;
                }
            }
            // MessageNano.mergeFrom wraps the bytes in a coded input and turns a malformed or
            // truncated message into InvalidProtocolBufferNanoException rather than a plain
            // IOException.
            return MessageNano.mergeFrom(new Danmaku(), data);
        }

        /**
         * Restores every field to its proto default and returns this, so an instance can be reused
         * for a new parse; nested messages are dropped by setting them to null, not cleared in
         * place, so objects handed out earlier keep their contents.
         */
        public Danmaku clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$Danmaku;", this,
                        new Object[0]);
                if (result != null) {
                    return (Danmaku) result.value;
                }
            }
            danmakuId = 0L;
            itemId = 0L;
            // Strings reset to "" rather than null, which the equals checks in
            // computeSerializedSize and writeTo rely on.
            text = "";
            offsetTime = 0L;
            diggCount = 0L;
            buryCount = 0L;
            deviceId = 0L;
            // Setting the nested message to null means it will be neither sized nor written until
            // a parse or a caller supplies a new one.
            userInfo = null;
            actionStatus = 0;
            textColor = "";
            textScale = 0F;
            duration = 0L;
            showDiggNum = false;
            score = 0D;
            positionType = 0;
            discipulus = null;
            diggStyle = 0;
            avatarTag = null;
            danmakuType = 0;
            // The constant is shared across messages; mergeFrom never writes into it but replaces
            // the field with a new, larger array, so the shared instance stays empty.
            gradientColors = WireFormatNano.EMPTY_STRING_ARRAY;
            source = 0;
            // Marks the cached size as unknown, so the next getSerializedSize() call recomputes
            // instead of reusing a size measured before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Adds tag plus payload bytes for each field that differs from its default, using the same
         * tests and order as writeTo; for example danmakuId 300 adds 1 tag byte and 2 varint
         * bytes, 3 in all, while any negative int64 costs 10 varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            // Starts from the base class's contribution, to which each present field is added.
            int size = super.computeSerializedSize();
            if (danmakuId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, danmakuId);
            }

            if (itemId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, itemId);
            }

            // An empty text is treated as absent, so a message carrying "" and one with no field 3
            // parse to the same object; a null text throws NullPointerException here.
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text);
            }

            if (offsetTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, offsetTime);
            }

            if (diggCount != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, diggCount);
            }

            if (buryCount != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, buryCount);
            }

            if (deviceId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, deviceId);
            }

            // computeMessageSize counts the tag, a varint length and the nested message's own
            // serialized size, which it obtains from that message.
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, userInfo);
            }

            if (actionStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, actionStatus);
            }

            if (!textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, textColor);
            }

            // Comparing raw bits rather than using != keeps this test identical to writeTo's and
            // makes -0.0f count as present.
            if (Float.floatToIntBits(textScale) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(11, textScale);
            }

            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, duration);
            }

            if (showDiggNum) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, showDiggNum);
            }

            // Same bit comparison for the double; a present score always costs 1 tag byte plus 8
            // payload bytes, 9 in all.
            if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, score);
            }

            if (positionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, positionType);
            }

            if (discipulus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, discipulus);
            }

            if (diggStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, diggStyle);
            }

            if (avatarTag != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, avatarTag);
            }

            if (danmakuType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, danmakuType);
            }

            // Repeated strings are sized without tags first and tags are added once per non-null
            // element: for {"#FFF", "#000"} each payload is 1 length byte plus 4 bytes, 10
            // together, and 2 tag bytes for each of the 2 entries add 4, giving 14.
            if (gradientColors != null && gradientColors.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < gradientColors.length; i++) {
                    String element = gradientColors[i];
                    // Null slots are skipped here and in writeTo alike, so the counted bytes match
                    // what is actually written.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 20 with wire type 2 gives tag 162, which needs two varint bytes, hence the
                // factor 2; repeated fields whose tag is below 128 use 1 instead.
                size += 2 * dataCount;
            }

            if (source != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, source);
            }

            return size;
        }

        /**
         * Reads tags until the end of input and switches on the whole tag value, which is the
         * field number shifted left three bits plus the wire type; a field seen twice keeps the
         * last value for scalars, merges for nested messages and appends for repeated strings.
         */
        @Override
        public Danmaku mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$Danmaku;",
                        this, new Object[]{input});
                if (result != null) {
                    return (Danmaku) result.value;
                }
            }
            // Leaves only through a return, at end of input or an end-group tag, or through an
            // exception thrown by the input on malformed bytes.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() yields 0 once the input, or the limit pushed for a nested message,
                    // is exhausted.
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8: {
                        danmakuId = input.readInt64();
                        break;
                    }
                    // 16 = 2 << 3 | 0; int64 fields are read as plain varints, not zigzag, so
                    // negative ids take 10 bytes.
                    case 16: {
                        itemId = input.readInt64();
                        break;
                    }
                    // 26 = 3 << 3 | 2, a length-prefixed UTF-8 string.
                    case 26: {
                        text = input.readString();
                        break;
                    }
                    case 32: {
                        offsetTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        diggCount = input.readInt64();
                        break;
                    }
                    case 48: {
                        buryCount = input.readInt64();
                        break;
                    }
                    case 56: {
                        deviceId = input.readInt64();
                        break;
                    }
                    // 66 = 8 << 3 | 2; readMessage reads the length prefix and merges the nested
                    // bytes into the existing UserInfo, creating it only when absent.
                    case 66: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    // 72 = 9 << 3 | 0; the varint is always consumed, but only 0 to 3 are stored,
                    // so a value such as 7 is dropped and actionStatus keeps what it held.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                actionStatus = value;
                                break;
                        }
                        break;
                    }
                    // 82 = 10 << 3 | 2; a repeated occurrence replaces the earlier string.
                    case 82: {
                        textColor = input.readString();
                        break;
                    }
                    // 93 = 11 << 3 | 5, wire type 5 meaning a fixed 4-byte little-endian float.
                    case 93: {
                        textScale = input.readFloat();
                        break;
                    }
                    // 96 = 12 << 3 | 0.
                    case 96: {
                        duration = input.readInt64();
                        break;
                    }
                    // 104 = 13 << 3 | 0; a bool travels as a one-byte varint.
                    case 104: {
                        showDiggNum = input.readBool();
                        break;
                    }
                    // 113 = 14 << 3 | 1, wire type 1 meaning a fixed 8-byte double.
                    case 113: {
                        score = input.readDouble();
                        break;
                    }
                    // 120 = 15 << 3 | 0; values outside 0 to 2 are read and discarded.
                    case 120: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                positionType = value;
                                break;
                        }
                        break;
                    }
                    // 130 = 16 << 3 | 2, the first tag in this message that needs two varint
                    // bytes.
                    case 130: {
                        if (discipulus == null) {
                            discipulus = new Discipulus();
                        }
                        input.readMessage(discipulus);
                        break;
                    }
                    // 136 = 17 << 3 | 0; only 0 and 1 are stored.
                    case 136: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                diggStyle = value;
                                break;
                        }
                        break;
                    }
                    // 146 = 18 << 3 | 2; merges into an existing AvatarTagInfo rather than
                    // replacing it, so string fields missing from a later occurrence keep earlier
                    // values.
                    case 146: {
                        if (avatarTag == null) {
                            avatarTag = new AvatarTagInfo();
                        }
                        input.readMessage(avatarTag);
                        break;
                    }
                    // 152 = 19 << 3 | 0; the accepted set has a gap at 2, 3 and 4, so those values
                    // are discarded like any unlisted number.
                    case 152: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                danmakuType = value;
                                break;
                        }
                        break;
                    }
                    // 162 = 20 << 3 | 2. All directly consecutive entries with this tag are read
                    // in one pass and appended after any strings already held.
                    case 162: {
                        // Counts this entry plus every entry right after it that carries tag 162,
                        // then rewinds so the strings can be read; the count is at least 1 because
                        // the current tag already matched.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = gradientColors == null ? 0 : gradientColors.length;
                        String[] newArray = new String[i + arrayLength];
                        // The copy keeps strings gathered from an earlier run of this field, so
                        // runs separated by other fields accumulate.
                        if (i != 0) {
                            System.arraycopy(gradientColors, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by a readTag() that consumes the
                        // next 162 tag; with 1 string held and 3 counted, the array has 4 slots,
                        // indices 1 and 2 are read with a tag after each, and index 3 is read
                        // last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The final entry is read without consuming a tag, so the outer loop's
                        // readTag() picks up whatever field follows.
                        newArray[i] = input.readString();
                        gradientColors = newArray;
                        break;
                    }
                    // 168 = 21 << 3 | 0; stored as read, with no whitelist.
                    case 168: {
                        source = input.readInt32();
                        break;
                    }
                    // Unrecognised tags are skipped, not kept, so re-serialising drops them;
                    // skipField returns false on an end-group tag, which ends this message, and
                    // throws on an invalid wire type.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Emits fields in ascending field-number order under exactly the tests used by
         * computeSerializedSize; an enclosing message writes this message's length from that size
         * before calling here, so any mismatch corrupts the enclosing bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            // writeTo returns nothing, so any non-null FixerResult means the hook took over the
            // write and none of the fields below are emitted.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // Zero is the default and is skipped, matching the sizing test.
            if (danmakuId != 0) {
                output.writeInt64(1, danmakuId);
            }

            if (itemId != 0) {
                output.writeInt64(2, itemId);
            }

            if (!text.equals("")) {
                output.writeString(3, text);
            }

            if (offsetTime != 0) {
                output.writeInt64(4, offsetTime);
            }

            if (diggCount != 0) {
                output.writeInt64(5, diggCount);
            }

            if (buryCount != 0) {
                output.writeInt64(6, buryCount);
            }

            if (deviceId != 0) {
                output.writeInt64(7, deviceId);
            }

            // Writes the tag, the nested size as a varint, then the nested message's fields.
            if (userInfo != null) {
                output.writeMessage(8, userInfo);
            }

            if (actionStatus != 0) {
                output.writeInt32(9, actionStatus);
            }

            if (!textColor.equals("")) {
                output.writeString(10, textColor);
            }

            // Same bit test as in computeSerializedSize; replacing it with != would change which
            // floats are written and break the size agreement.
            if (Float.floatToIntBits(textScale) != Float.floatToIntBits(0F)) {
                output.writeFloat(11, textScale);
            }

            if (duration != 0) {
                output.writeInt64(12, duration);
            }

            if (showDiggNum) {
                output.writeBool(13, showDiggNum);
            }

            if (Double.doubleToLongBits(score) != Double.doubleToLongBits(0D)) {
                output.writeDouble(14, score);
            }

            if (positionType != 0) {
                output.writeInt32(15, positionType);
            }

            if (discipulus != null) {
                output.writeMessage(16, discipulus);
            }

            if (diggStyle != 0) {
                output.writeInt32(17, diggStyle);
            }

            if (avatarTag != null) {
                output.writeMessage(18, avatarTag);
            }

            if (danmakuType != 0) {
                output.writeInt32(19, danmakuType);
            }

            // Each non-null string goes out as its own field-20 entry rather than as one packed
            // block, matching the entry-by-entry reading in mergeFrom.
            if (gradientColors != null && gradientColors.length > 0) {
                for (int i = 0; i < gradientColors.length; i++) {
                    String element = gradientColors[i];
                    if (element != null) {
                        output.writeString(20, element);
                    }
                }
            }

            if (source != 0) {
                output.writeInt32(21, source);
            }

            // Written last, after every known field.
            super.writeTo(output);
        }
    }

    /**
     * One text color option with a light and a dark gradient list and a disable flag with reason;
     * MenuResponse holds an array of these at field 3.
     */
    public static final class DanmakuColor extends MessageNano {
        /**
         * Separate hook for this class; a value set on one message class does not affect the
         * others.
         */
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuColor[] _emptyArray;
        public String disableReason;
        /**
         * Field 7, repeated; appended in mergeFrom under tag 58 in the same way as the light list.
         */
        public String[] gradientColorsDark;
        /**
         * Field 6, repeated, under tag 50.
         */
        public String[] gradientColorsLight;
        /**
         * Field 1; only 0 to 3 survive parsing.
         */
        public int colorType;
        /**
         * Field 3; only true is written.
         */
        public boolean disable;
        /**
         * Field 5; stored as read, with no whitelist, unlike colorType.
         */
        public int colorTypeInt;
        public String textColor;

        /**
         * clear() fills the strings and arrays so the equals and length checks in sizing and
         * writing never meet null.
         */
        public DanmakuColor() {
            clear();
        }

        /**
         * Shared zero-length array; MenuResponse.clear() uses it as the default colorList.
         */
        public static DanmakuColor[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuColor;",
                        null, new Object[0]);
                if (result != null) {
                    return (DanmakuColor[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuColor[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Merges the whole stream into a fresh instance and returns it.
         */
        public static DanmakuColor parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuColor;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuColor) result.value;
                }
            }
            return new DanmakuColor().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes raise InvalidProtocolBufferNanoException.
         */
        public static DanmakuColor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuColor;",
                        null, new Object[]{data});
                if (result != null) {
                    return (DanmakuColor) result.value;
                }
            }
            return MessageNano.mergeFrom(new DanmakuColor(), data);
        }

        /**
         * Both gradient lists return to the shared empty array, so a reused instance starts with
         * no colors before the next merge appends.
         */
        public DanmakuColor clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuColor;", this,
                        new Object[0]);
                if (result != null) {
                    return (DanmakuColor) result.value;
                }
            }
            colorType = 0;
            textColor = "";
            disable = false;
            disableReason = "";
            colorTypeInt = 0;
            gradientColorsLight = WireFormatNano.EMPTY_STRING_ARRAY;
            gradientColorsDark = WireFormatNano.EMPTY_STRING_ARRAY;
            // Forces the next size query to recompute after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Follows writeTo field by field; for example colorType 2 with textColor "#FF0000" gives 2
         * bytes for field 1 (tag and value) and 9 for field 2 (tag, length 7, 7 bytes), 11 in all.
         */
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
            if (colorType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, colorType);
            }

            if (!textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, textColor);
            }

            // A bool field, when true, always costs 2 bytes: 1 tag and 1 value.
            if (disable) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, disable);
            }

            if (!disableReason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, disableReason);
            }

            if (colorTypeInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, colorTypeInt);
            }

            if (gradientColorsLight != null && gradientColorsLight.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < gradientColorsLight.length; i++) {
                    String element = gradientColorsLight[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tags 50 and 58 are below 128, so each list entry costs one tag byte; for {"#A",
                // "#B"} each payload is 1 length byte plus 2, 6 together, plus 2 tag bytes, giving
                // 8.
                size += 1 * dataCount;
            }

            if (gradientColorsDark != null && gradientColorsDark.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < gradientColorsDark.length; i++) {
                    String element = gradientColorsDark[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }

            return size;
        }

        /**
         * Reads tags until end of input; scalars take the last value seen and the two color lists
         * append.
         */
        @Override
        public DanmakuColor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuColor;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuColor) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0; the value is consumed but kept only if it is 0 to 3.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                colorType = value;
                                break;
                        }
                        break;
                    }
                    // 18 = 2 << 3 | 2.
                    case 18: {
                        textColor = input.readString();
                        break;
                    }
                    // 24 = 3 << 3 | 0, a varint bool.
                    case 24: {
                        disable = input.readBool();
                        break;
                    }
                    case 34: {
                        disableReason = input.readString();
                        break;
                    }
                    // 40 = 5 << 3 | 0; colorTypeInt accepts any value, including numbers that
                    // colorType would drop.
                    case 40: {
                        colorTypeInt = input.readInt32();
                        break;
                    }
                    // 50 = 6 << 3 | 2; consecutive entries are counted, then read into a copy
                    // grown by that count, with a readTag() after every entry except the last.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = gradientColorsLight == null ? 0 : gradientColorsLight.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(gradientColorsLight, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        gradientColorsLight = newArray;
                        break;
                    }
                    // 58 = 7 << 3 | 2, handled the same way as the light list but into
                    // gradientColorsDark.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = gradientColorsDark == null ? 0 : gradientColorsDark.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(gradientColorsDark, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        gradientColorsDark = newArray;
                        break;
                    }
                    // Unknown fields are skipped and not retained; an end-group tag ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 7 in order, under the same tests as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (colorType != 0) {
                output.writeInt32(1, colorType);
            }

            if (!textColor.equals("")) {
                output.writeString(2, textColor);
            }

            if (disable) {
                output.writeBool(3, disable);
            }

            if (!disableReason.equals("")) {
                output.writeString(4, disableReason);
            }

            if (colorTypeInt != 0) {
                output.writeInt32(5, colorTypeInt);
            }

            // All light entries go out before any dark ones, each as its own tagged field; null
            // slots are left out so the count matches computeSerializedSize.
            if (gradientColorsLight != null && gradientColorsLight.length > 0) {
                for (int i = 0; i < gradientColorsLight.length; i++) {
                    String element = gradientColorsLight[i];
                    if (element != null) {
                        output.writeString(6, element);
                    }
                }
            }

            if (gradientColorsDark != null && gradientColorsDark.length > 0) {
                for (int i = 0; i < gradientColorsDark.length; i++) {
                    String element = gradientColorsDark[i];
                    if (element != null) {
                        output.writeString(7, element);
                    }
                }
            }

            // Comes after all known fields.
            super.writeTo(output);
        }
    }

    /**
     * Holds only a BaseResponse, placed at field 1 (tag 10) here, whereas six of the other
     * response types in this interface use field 101 for it.
     */
    public static final class DanmakuActionResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuActionResponse[] _emptyArray;
        /**
         * Null means absent; a message with it null serialises to zero bytes.
         */
        public BaseResponse baseResp;

        public DanmakuActionResponse() {
            clear();
        }

        /**
         * Shared zero-length array, built once under the common lazy-init lock.
         */
        public static DanmakuActionResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuActionResponse;", null, new Object[0]);
                if (result != null) {
                    return (DanmakuActionResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuActionResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DanmakuActionResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuActionResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuActionResponse) result.value;
                }
            }
            // Fresh instance, so nothing from an earlier parse can carry over.
            return new DanmakuActionResponse().mergeFrom(input);
        }

        public static DanmakuActionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuActionResponse;", null, new Object[]{data});
                if (result != null) {
                    return (DanmakuActionResponse) result.value;
                }
            }
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new DanmakuActionResponse(), data);
        }

        /**
         * Dropping the nested response is the whole reset, since it is the only field.
         */
        public DanmakuActionResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuActionResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (DanmakuActionResponse) result.value;
                }
            }
            baseResp = null;
            cachedSize = -1;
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
            // Either 0 or the size of one tagged, length-prefixed BaseResponse.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }

            return size;
        }

        @Override
        public DanmakuActionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuActionResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuActionResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2; repeated occurrences merge into one BaseResponse instead of
                    // replacing it.
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Any other tag is skipped without being stored.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes the single nested field when present; the hook can take the write over entirely.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * Four string fields, fontColor, startColor, endColor and text, at field numbers 1 to 4;
     * nested at field 18 of Danmaku and field 8 of MenuResponse.
     */
    public static final class AvatarTagInfo extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile AvatarTagInfo[] _emptyArray;
        /**
         * Field 3.
         */
        public String endColor;
        public String fontColor;
        /**
         * Field 2.
         */
        public String startColor;
        /**
         * Field 4.
         */
        public String text;

        public AvatarTagInfo() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static AvatarTagInfo[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$AvatarTagInfo;",
                        null, new Object[0]);
                if (result != null) {
                    return (AvatarTagInfo[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AvatarTagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AvatarTagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$AvatarTagInfo;",
                        null, new Object[]{input});
                if (result != null) {
                    return (AvatarTagInfo) result.value;
                }
            }
            // Parses into a fresh instance until end of input or an end-group tag.
            return new AvatarTagInfo().mergeFrom(input);
        }

        public static AvatarTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$AvatarTagInfo;",
                        null, new Object[]{data});
                if (result != null) {
                    return (AvatarTagInfo) result.value;
                }
            }
            return MessageNano.mergeFrom(new AvatarTagInfo(), data);
        }

        /**
         * All four strings become "", never null, which keeps the equals checks in sizing and
         * writing valid.
         */
        public AvatarTagInfo clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$AvatarTagInfo;", this,
                        new Object[0]);
                if (result != null) {
                    return (AvatarTagInfo) result.value;
                }
            }
            fontColor = "";
            startColor = "";
            endColor = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-empty string costs 1 tag byte, a varint length and its UTF-8 bytes; text "VIP"
         * adds 1 + 1 + 3 = 5.
         */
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
            if (!fontColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, fontColor);
            }

            if (!startColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, startColor);
            }

            if (!endColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, endColor);
            }

            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text);
            }

            return size;
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2; a later occurrence of a
         * string replaces the earlier one.
         */
        @Override
        public AvatarTagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$AvatarTagInfo;",
                        this, new Object[]{input});
                if (result != null) {
                    return (AvatarTagInfo) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        fontColor = input.readString();
                        break;
                    }
                    case 18: {
                        startColor = input.readString();
                        break;
                    }
                    case 26: {
                        endColor = input.readString();
                        break;
                    }
                    case 34: {
                        text = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and lost on re-serialisation.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes the four strings in field order, leaving out empty ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (!fontColor.equals("")) {
                output.writeString(1, fontColor);
            }

            if (!startColor.equals("")) {
                output.writeString(2, startColor);
            }

            if (!endColor.equals("")) {
                output.writeString(3, endColor);
            }

            if (!text.equals("")) {
                output.writeString(4, text);
            }

            super.writeTo(output);
        }
    }

    /**
     * A title string, an integer level and a brandUrl string at fields 1, 2 and 3; nested at field
     * 16 of Danmaku and field 6 of MenuResponse.
     */
    public static final class Discipulus extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile Discipulus[] _emptyArray;
        public String brandUrl;
        /**
         * Field 2, stored as read on parse; a negative level would take 10 varint bytes on the
         * wire.
         */
        public int level;
        public String title;

        public Discipulus() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static Discipulus[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$Discipulus;", null,
                        new Object[0]);
                if (result != null) {
                    return (Discipulus[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Discipulus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Discipulus parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$Discipulus;",
                        null, new Object[]{input});
                if (result != null) {
                    return (Discipulus) result.value;
                }
            }
            // Builds and fills a fresh instance.
            return new Discipulus().mergeFrom(input);
        }

        public static Discipulus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$Discipulus;",
                        null, new Object[]{data});
                if (result != null) {
                    return (Discipulus) result.value;
                }
            }
            return MessageNano.mergeFrom(new Discipulus(), data);
        }

        /**
         * Strings go back to "" and level to 0, the values that are left out when writing.
         */
        public Discipulus clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$Discipulus;", this,
                        new Object[0]);
                if (result != null) {
                    return (Discipulus) result.value;
                }
            }
            title = "";
            level = 0;
            brandUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * level 5 adds 2 bytes (tag 16 and value 5); each non-empty string adds tag, length and
         * bytes.
         */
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
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }

            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }

            if (!brandUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, brandUrl);
            }

            return size;
        }

        /**
         * Tags 10, 16 and 26 map to fields 1, 2 and 3; anything else is skipped.
         */
        @Override
        public Discipulus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$Discipulus;",
                        this, new Object[]{input});
                if (result != null) {
                    return (Discipulus) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    // 16 = 2 << 3 | 0.
                    case 16: {
                        level = input.readInt32();
                        break;
                    }
                    case 26: {
                        brandUrl = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Emits title, level and brandUrl in that order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (!title.equals("")) {
                output.writeString(1, title);
            }

            if (level != 0) {
                output.writeInt32(2, level);
            }

            if (!brandUrl.equals("")) {
                output.writeString(3, brandUrl);
            }

            super.writeTo(output);
        }
    }

    /**
     * One page of Danmaku items at field 1, with hasMore and nextOffsetTime at fields 2 and 3 and
     * a BaseResponse at field 101.
     */
    public static final class DanmakuPageListResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuPageListResponse[] _emptyArray;
        public BaseResponse baseResp;
        /**
         * Field 1, repeated Danmaku messages; parsing appends, so merging two encoded pages into
         * one instance concatenates their items.
         */
        public Danmaku[] data;
        /**
         * Field 2; only true is written.
         */
        public boolean hasMore;
        /**
         * Field 3, an int64 written only when non-zero.
         */
        public long nextOffsetTime;

        public DanmakuPageListResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static DanmakuPageListResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPageListResponse;", null, new Object[0]);
                if (result != null) {
                    return (DanmakuPageListResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuPageListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DanmakuPageListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPageListResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuPageListResponse) result.value;
                }
            }
            // Parses into a fresh instance, so data starts from the shared empty array.
            return new DanmakuPageListResponse().mergeFrom(input);
        }

        public static DanmakuPageListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPageListResponse;", null, new Object[]{data});
                if (result != null) {
                    return (DanmakuPageListResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new DanmakuPageListResponse(), data);
        }

        /**
         * data returns to Danmaku.emptyArray(), the same shared instance GetDanmakuResponse uses
         * for its default.
         */
        public DanmakuPageListResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPageListResponse;", this, new Object[0]);
                if (result != null) {
                    return (DanmakuPageListResponse) result.value;
                }
            }
            data = Danmaku.emptyArray();
            hasMore = false;
            nextOffsetTime = 0L;
            baseResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Unlike repeated strings, each Danmaku element is sized with its own tag and length
         * prefix through computeMessageSize, which asks the element for its own size.
         */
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
            // Null elements are skipped here and in writeTo, so a sparse array serialises as its
            // non-null entries only.
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    Danmaku element = data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, hasMore);
            }

            if (nextOffsetTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, nextOffsetTime);
            }

            // Field 101 gives tag 810, which takes two varint bytes.
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Reads tags 10, 16, 24 and 810; data appends, hasMore and nextOffsetTime take the last
         * value, baseResp merges.
         */
        @Override
        public DanmakuPageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPageListResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuPageListResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2. The consecutive Danmaku entries are counted first, then
                    // each gets a new instance filled by readMessage, which confines it to its
                    // length prefix.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = data == null ? 0 : data.length;
                        Danmaku[] newArray = new Danmaku[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // With an empty data array and 2 entries counted, index 0 is read followed
                        // by a readTag() that consumes the second tag 10, and index 1 is read
                        // below without one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Danmaku();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, leaving the next tag
                        // for the outer loop.
                        newArray[i] = new Danmaku();
                        input.readMessage(newArray[i]);
                        data = newArray;
                        break;
                    }
                    case 16: {
                        hasMore = input.readBool();
                        break;
                    }
                    case 24: {
                        nextOffsetTime = input.readInt64();
                        break;
                    }
                    // 810 = 101 << 3 | 2.
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes elements first, then the flag, the offset and the response at field 101 last, in
         * field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    Danmaku element = data[i];
                    if (element != null) {
                        // Each element is written with its tag and a length prefix taken from that
                        // element's own size.
                        output.writeMessage(1, element);
                    }
                }
            }

            if (hasMore) {
                output.writeBool(2, hasMore);
            }

            if (nextOffsetTime != 0) {
                output.writeInt64(3, nextOffsetTime);
            }

            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds startTime, endTime and count at fields 1 to 3, an array of Danmaku at field 4, a
     * BaseResponse at field 5 and a defaultInput string at field 6.
     */
    public static final class GetDanmakuResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile GetDanmakuResponse[] _emptyArray;
        public long count;
        public String defaultInput;
        public long endTime;
        public long startTime;
        public BaseResponse baseResp;
        /**
         * Field 4, repeated Danmaku messages, appended on parse.
         */
        public Danmaku[] data;

        public GetDanmakuResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static GetDanmakuResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuResponse;", null, new Object[0]);
                if (result != null) {
                    return (GetDanmakuResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDanmakuResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDanmakuResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (GetDanmakuResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new GetDanmakuResponse().mergeFrom(input);
        }

        public static GetDanmakuResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuResponse;", null, new Object[]{data});
                if (result != null) {
                    return (GetDanmakuResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new GetDanmakuResponse(), data);
        }

        /**
         * data goes back to the shared Danmaku empty array and defaultInput to "", so the checks
         * in sizing and writing never see null.
         */
        public GetDanmakuResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (GetDanmakuResponse) result.value;
                }
            }
            startTime = 0L;
            endTime = 0L;
            count = 0L;
            data = Danmaku.emptyArray();
            baseResp = null;
            defaultInput = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are summed in number order 1 to 6, the same order writeTo uses; each Danmaku in
         * data costs a tag byte, a varint length and its own serialized size.
         */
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
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            }

            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            }

            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, count);
            }

            // Null slots are ignored, as in writeTo.
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    Danmaku element = data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, baseResp);
            }

            if (!defaultInput.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, defaultInput);
            }

            return size;
        }

        /**
         * Reads tags 8, 16, 24, 34, 42 and 50 and skips anything else.
         */
        @Override
        public GetDanmakuResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (GetDanmakuResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        count = input.readInt64();
                        break;
                    }
                    // 34 = 4 << 3 | 2; appends elements exactly as DanmakuPageListResponse does
                    // for its data, each into a fresh Danmaku.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = data == null ? 0 : data.length;
                        Danmaku[] newArray = new Danmaku[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // A readTag() after each element but the last consumes the next tag 34 in
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Danmaku();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Danmaku();
                        input.readMessage(newArray[i]);
                        data = newArray;
                        break;
                    }
                    // 42 = 5 << 3 | 2; later occurrences merge into the same BaseResponse.
                    case 42: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // 50 = 6 << 3 | 2.
                    case 50: {
                        defaultInput = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 6 in order under the same tests as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (startTime != 0) {
                output.writeInt64(1, startTime);
            }

            if (endTime != 0) {
                output.writeInt64(2, endTime);
            }

            if (count != 0) {
                output.writeInt64(3, count);
            }

            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    Danmaku element = data[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            if (baseResp != null) {
                output.writeMessage(5, baseResp);
            }

            if (!defaultInput.equals("")) {
                output.writeString(6, defaultInput);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds danmakuId at field 1, a BaseResponse at field 2 and debugInfo and iconUrl strings at
     * fields 3 and 4.
     */
    public static final class SendDanmakuResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile SendDanmakuResponse[] _emptyArray;
        /**
         * Field 1, an int64 written only when non-zero.
         */
        public long danmakuId;
        public String iconUrl;
        public String debugInfo;
        public BaseResponse baseResp;

        public SendDanmakuResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static SendDanmakuResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$SendDanmakuResponse;", null, new Object[0]);
                if (result != null) {
                    return (SendDanmakuResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendDanmakuResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SendDanmakuResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$SendDanmakuResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (SendDanmakuResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new SendDanmakuResponse().mergeFrom(input);
        }

        public static SendDanmakuResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$SendDanmakuResponse;", null, new Object[]{data});
                if (result != null) {
                    return (SendDanmakuResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new SendDanmakuResponse(), data);
        }

        public SendDanmakuResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$SendDanmakuResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (SendDanmakuResponse) result.value;
                }
            }
            // Resets the id, drops the nested response and empties both strings.
            danmakuId = 0L;
            baseResp = null;
            debugInfo = "";
            iconUrl = "";
            cachedSize = -1;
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
            // Sums fields 1 to 4 that differ from their defaults.
            int size = super.computeSerializedSize();
            if (danmakuId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, danmakuId);
            }

            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, baseResp);
            }

            if (!debugInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, debugInfo);
            }

            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, iconUrl);
            }

            return size;
        }

        /**
         * Reads tags 8, 18, 26 and 34; anything else is skipped.
         */
        @Override
        public SendDanmakuResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$SendDanmakuResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (SendDanmakuResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        danmakuId = input.readInt64();
                        break;
                    }
                    // 18 = 2 << 3 | 2; the nested response is created once and merged into on
                    // repeats.
                    case 18: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // 26 = 3 << 3 | 2.
                    case 26: {
                        debugInfo = input.readString();
                        break;
                    }
                    // 34 = 4 << 3 | 2.
                    case 34: {
                        iconUrl = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 4 in order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (danmakuId != 0) {
                output.writeInt64(1, danmakuId);
            }

            if (baseResp != null) {
                output.writeMessage(2, baseResp);
            }

            if (!debugInfo.equals("")) {
                output.writeString(3, debugInfo);
            }

            if (!iconUrl.equals("")) {
                output.writeString(4, iconUrl);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds a hasMenu flag, lists of DanmakuPosition and DanmakuColor, a sendShowDiscipulus flag,
     * nested UserInfo, Discipulus and AvatarTagInfo, a danmakuType, hotWords, and a BaseResponse
     * at field 101.
     */
    public static final class MenuResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile MenuResponse[] _emptyArray;
        public AvatarTagInfo avatarTag;
        /**
         * Field 3, repeated DanmakuColor messages.
         */
        public DanmakuColor[] colorList;
        public Discipulus discipulus;
        /**
         * Field 9, repeated strings under tag 74.
         */
        public String[] hotWords;
        /**
         * Field 2, repeated DanmakuPosition messages.
         */
        public DanmakuPosition[] positionList;
        public UserInfo userInfo;
        public boolean hasMenu;
        public boolean sendShowDiscipulus;
        /**
         * Field 7; accepts on parse the same set as Danmaku.danmakuType: 0, 1, 5, 6, 7 and 8.
         */
        public int danmakuType;
        public BaseResponse baseResp;

        public MenuResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static MenuResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$MenuResponse;",
                        null, new Object[0]);
                if (result != null) {
                    return (MenuResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MenuResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MenuResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$MenuResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (MenuResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new MenuResponse().mergeFrom(input);
        }

        public static MenuResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$MenuResponse;",
                        null, new Object[]{data});
                if (result != null) {
                    return (MenuResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new MenuResponse(), data);
        }

        /**
         * positionList and colorList point to each element class's shared empty array and hotWords
         * to the shared string array constant; all three are replaced, never written into, by
         * later parsing.
         */
        public MenuResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$MenuResponse;", this,
                        new Object[0]);
                if (result != null) {
                    return (MenuResponse) result.value;
                }
            }
            hasMenu = false;
            positionList = DanmakuPosition.emptyArray();
            colorList = DanmakuColor.emptyArray();
            sendShowDiscipulus = false;
            userInfo = null;
            discipulus = null;
            danmakuType = 0;
            avatarTag = null;
            hotWords = WireFormatNano.EMPTY_STRING_ARRAY;
            baseResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes fields 1 to 9 and then 101 in the same order writeTo emits them.
         */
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
            if (hasMenu) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, hasMenu);
            }

            // Each non-null DanmakuPosition is sized as a tagged, length-prefixed message.
            if (positionList != null && positionList.length > 0) {
                for (int i = 0; i < positionList.length; i++) {
                    DanmakuPosition element = positionList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            // Same per-element sizing for the colors at field 3.
            if (colorList != null && colorList.length > 0) {
                for (int i = 0; i < colorList.length; i++) {
                    DanmakuColor element = colorList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (sendShowDiscipulus) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, sendShowDiscipulus);
            }

            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, userInfo);
            }

            if (discipulus != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, discipulus);
            }

            if (danmakuType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, danmakuType);
            }

            if (avatarTag != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, avatarTag);
            }

            // Tag 74 fits in one byte, so the factor is 1; a single hot word "hi" costs 1 length
            // byte plus 2 bytes plus 1 tag byte, 4 in all.
            if (hotWords != null && hotWords.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < hotWords.length; i++) {
                    String element = hotWords[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }

            // Field 101 costs a two-byte tag plus the length-prefixed nested size.
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Reads tags 8 through 74 and 810; repeated fields append, nested messages merge, and
         * anything else is skipped.
         */
        @Override
        public MenuResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$MenuResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (MenuResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        hasMenu = input.readBool();
                        break;
                    }
                    // 18 = 2 << 3 | 2; existing positions are copied and new ones appended, each
                    // parsed into a fresh DanmakuPosition.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = positionList == null ? 0 : positionList.length;
                        DanmakuPosition[] newArray = new DanmakuPosition[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(positionList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DanmakuPosition();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DanmakuPosition();
                        input.readMessage(newArray[i]);
                        positionList = newArray;
                        break;
                    }
                    // 26 = 3 << 3 | 2; same append scheme into colorList with fresh DanmakuColor
                    // instances.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = colorList == null ? 0 : colorList.length;
                        DanmakuColor[] newArray = new DanmakuColor[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(colorList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DanmakuColor();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DanmakuColor();
                        input.readMessage(newArray[i]);
                        colorList = newArray;
                        break;
                    }
                    // 32 = 4 << 3 | 0.
                    case 32: {
                        sendShowDiscipulus = input.readBool();
                        break;
                    }
                    // 42 = 5 << 3 | 2.
                    case 42: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    // 50 = 6 << 3 | 2.
                    case 50: {
                        if (discipulus == null) {
                            discipulus = new Discipulus();
                        }
                        input.readMessage(discipulus);
                        break;
                    }
                    // 56 = 7 << 3 | 0; values outside 0, 1, 5, 6, 7 and 8 are consumed and
                    // dropped.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                danmakuType = value;
                                break;
                        }
                        break;
                    }
                    // 66 = 8 << 3 | 2.
                    case 66: {
                        if (avatarTag == null) {
                            avatarTag = new AvatarTagInfo();
                        }
                        input.readMessage(avatarTag);
                        break;
                    }
                    // 74 = 9 << 3 | 2; consecutive hot words are appended after those already
                    // held.
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = hotWords == null ? 0 : hotWords.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(hotWords, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        hotWords = newArray;
                        break;
                    }
                    // 810 = 101 << 3 | 2.
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Emits fields 1 to 9 and then 101 under the same tests as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (hasMenu) {
                output.writeBool(1, hasMenu);
            }

            // Each non-null position becomes its own field-2 entry, as the parser expects.
            if (positionList != null && positionList.length > 0) {
                for (int i = 0; i < positionList.length; i++) {
                    DanmakuPosition element = positionList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (colorList != null && colorList.length > 0) {
                for (int i = 0; i < colorList.length; i++) {
                    DanmakuColor element = colorList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (sendShowDiscipulus) {
                output.writeBool(4, sendShowDiscipulus);
            }

            if (userInfo != null) {
                output.writeMessage(5, userInfo);
            }

            if (discipulus != null) {
                output.writeMessage(6, discipulus);
            }

            if (danmakuType != 0) {
                output.writeInt32(7, danmakuType);
            }

            if (avatarTag != null) {
                output.writeMessage(8, avatarTag);
            }

            // Each non-null hot word is written as a separate field-9 entry.
            if (hotWords != null && hotWords.length > 0) {
                for (int i = 0; i < hotWords.length; i++) {
                    String element = hotWords[i];
                    if (element != null) {
                        output.writeString(9, element);
                    }
                }
            }

            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds only a BaseResponse at field 101; an instance with it null serialises to zero bytes.
     */
    public static final class SetDanmakuSettingsResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile SetDanmakuSettingsResponse[] _emptyArray;
        public BaseResponse baseResp;

        public SetDanmakuSettingsResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static SetDanmakuSettingsResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$SetDanmakuSettingsResponse;", null, new Object[0]);
                if (result != null) {
                    return (SetDanmakuSettingsResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetDanmakuSettingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetDanmakuSettingsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$SetDanmakuSettingsResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (SetDanmakuSettingsResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new SetDanmakuSettingsResponse().mergeFrom(input);
        }

        public static SetDanmakuSettingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$SetDanmakuSettingsResponse;", null, new Object[]{data});
                if (result != null) {
                    return (SetDanmakuSettingsResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new SetDanmakuSettingsResponse(), data);
        }

        /**
         * Dropping the nested response is the whole reset.
         */
        public SetDanmakuSettingsResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/danmaku/pb/VideoDanmaku$SetDanmakuSettingsResponse;", this, new Object[0]);
                if (result != null) {
                    return (SetDanmakuSettingsResponse) result.value;
                }
            }
            baseResp = null;
            cachedSize = -1;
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
            // Either 0, or 2 tag bytes plus a varint length plus the nested size.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Only tag 810 is recognised; every other field is skipped.
         */
        @Override
        public SetDanmakuSettingsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$SetDanmakuSettingsResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (SetDanmakuSettingsResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes field 101 when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * Ten int32 settings at fields 1 to 10 and a BaseResponse at field 101; none of the ten values
     * is range-checked on parse.
     */
    public static final class GetDanmakuSettingsResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile GetDanmakuSettingsResponse[] _emptyArray;
        public BaseResponse baseResp;
        public int banAvatar;
        public int banBottom;
        public int banColor;
        public int banEmoji;
        public int banTop;
        public int displayArea;
        public int fontSize;
        public int opacity;
        public int speed;
        /**
         * Field 1, tag 8.
         */
        public int switch_;

        public GetDanmakuSettingsResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static GetDanmakuSettingsResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuSettingsResponse;", null, new Object[0]);
                if (result != null) {
                    return (GetDanmakuSettingsResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDanmakuSettingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetDanmakuSettingsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuSettingsResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (GetDanmakuSettingsResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new GetDanmakuSettingsResponse().mergeFrom(input);
        }

        public static GetDanmakuSettingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuSettingsResponse;", null, new Object[]{data});
                if (result != null) {
                    return (GetDanmakuSettingsResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new GetDanmakuSettingsResponse(), data);
        }

        /**
         * All ten settings go to 0, which is also the value left out when writing, so a zero
         * setting is indistinguishable from an absent one.
         */
        public GetDanmakuSettingsResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuSettingsResponse;", this, new Object[0]);
                if (result != null) {
                    return (GetDanmakuSettingsResponse) result.value;
                }
            }
            switch_ = 0;
            opacity = 0;
            fontSize = 0;
            speed = 0;
            displayArea = 0;
            banColor = 0;
            banAvatar = 0;
            banTop = 0;
            banBottom = 0;
            banEmoji = 0;
            baseResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-zero setting adds 1 tag byte plus its varint: opacity 80 adds 2, opacity 200
         * adds 3 because 200 needs two varint bytes, and any negative value adds 11.
         */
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
            if (switch_ != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, switch_);
            }

            if (opacity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, opacity);
            }

            if (fontSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, fontSize);
            }

            if (speed != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, speed);
            }

            if (displayArea != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, displayArea);
            }

            if (banColor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, banColor);
            }

            if (banAvatar != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, banAvatar);
            }

            if (banTop != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, banTop);
            }

            if (banBottom != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, banBottom);
            }

            if (banEmoji != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, banEmoji);
            }

            // Field 101 is sized last, matching writeTo.
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Tags 8 to 80 in steps of 8 are fields 1 to 10 with wire type 0; each stores whatever
         * value is read.
         */
        @Override
        public GetDanmakuSettingsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$GetDanmakuSettingsResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (GetDanmakuSettingsResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        switch_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        opacity = input.readInt32();
                        break;
                    }
                    case 24: {
                        fontSize = input.readInt32();
                        break;
                    }
                    case 32: {
                        speed = input.readInt32();
                        break;
                    }
                    case 40: {
                        displayArea = input.readInt32();
                        break;
                    }
                    case 48: {
                        banColor = input.readInt32();
                        break;
                    }
                    case 56: {
                        banAvatar = input.readInt32();
                        break;
                    }
                    case 64: {
                        banTop = input.readInt32();
                        break;
                    }
                    case 72: {
                        banBottom = input.readInt32();
                        break;
                    }
                    case 80: {
                        banEmoji = input.readInt32();
                        break;
                    }
                    // 810 = 101 << 3 | 2; merges into an existing BaseResponse.
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Unknown tags are skipped and not kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes the ten settings in field order and then field 101.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (switch_ != 0) {
                output.writeInt32(1, switch_);
            }

            if (opacity != 0) {
                output.writeInt32(2, opacity);
            }

            if (fontSize != 0) {
                output.writeInt32(3, fontSize);
            }

            if (speed != 0) {
                output.writeInt32(4, speed);
            }

            if (displayArea != 0) {
                output.writeInt32(5, displayArea);
            }

            if (banColor != 0) {
                output.writeInt32(6, banColor);
            }

            if (banAvatar != 0) {
                output.writeInt32(7, banAvatar);
            }

            if (banTop != 0) {
                output.writeInt32(8, banTop);
            }

            if (banBottom != 0) {
                output.writeInt32(9, banBottom);
            }

            if (banEmoji != 0) {
                output.writeInt32(10, banEmoji);
            }

            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * One placement option with positionType at field 1, a disable flag at field 2 and a
     * disableReason string at field 3; element type of MenuResponse.positionList.
     */
    public static final class DanmakuPosition extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuPosition[] _emptyArray;
        public String disableReason;
        public boolean disable;
        /**
         * Field 1; only 0, 1 and 2 survive parsing.
         */
        public int positionType;

        public DanmakuPosition() {
            clear();
        }

        /**
         * Shared zero-length array; MenuResponse.clear() uses it as the default positionList.
         */
        public static DanmakuPosition[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPosition;",
                        null, new Object[0]);
                if (result != null) {
                    return (DanmakuPosition[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuPosition[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DanmakuPosition parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPosition;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuPosition) result.value;
                }
            }
            // Parses into a fresh instance.
            return new DanmakuPosition().mergeFrom(input);
        }

        public static DanmakuPosition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPosition;", null, new Object[]{data});
                if (result != null) {
                    return (DanmakuPosition) result.value;
                }
            }
            return MessageNano.mergeFrom(new DanmakuPosition(), data);
        }

        /**
         * Resets the three fields to 0, false and "".
         */
        public DanmakuPosition clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPosition;", this,
                        new Object[0]);
                if (result != null) {
                    return (DanmakuPosition) result.value;
                }
            }
            positionType = 0;
            disable = false;
            disableReason = "";
            cachedSize = -1;
            return this;
        }

        /**
         * positionType 2 with disable true gives 2 + 2 = 4 bytes, plus tag, length and bytes for a
         * non-empty reason.
         */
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
            if (positionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, positionType);
            }

            if (disable) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, disable);
            }

            if (!disableReason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, disableReason);
            }

            return size;
        }

        /**
         * Reads tags 8, 16 and 26; anything else is skipped.
         */
        @Override
        public DanmakuPosition mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuPosition;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuPosition) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0; out-of-range values are consumed but not stored.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                positionType = value;
                                break;
                        }
                        break;
                    }
                    // 16 = 2 << 3 | 0.
                    case 16: {
                        disable = input.readBool();
                        break;
                    }
                    // 26 = 3 << 3 | 2.
                    case 26: {
                        disableReason = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes the three fields in order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (positionType != 0) {
                output.writeInt32(1, positionType);
            }

            if (disable) {
                output.writeBool(2, disable);
            }

            if (!disableReason.equals("")) {
                output.writeString(3, disableReason);
            }

            super.writeTo(output);
        }
    }

    /**
     * A content string at field 1 and a BaseResponse at field 101; DanmakuDeleteResponse has the
     * same field layout as a separate type.
     */
    public static final class DanmakuReportResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuReportResponse[] _emptyArray;
        public BaseResponse baseResp;
        public String content;

        public DanmakuReportResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static DanmakuReportResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuReportResponse;", null, new Object[0]);
                if (result != null) {
                    return (DanmakuReportResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuReportResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DanmakuReportResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuReportResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuReportResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new DanmakuReportResponse().mergeFrom(input);
        }

        public static DanmakuReportResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuReportResponse;", null, new Object[]{data});
                if (result != null) {
                    return (DanmakuReportResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new DanmakuReportResponse(), data);
        }

        /**
         * content becomes "" so the equals checks stay valid, and the nested response is dropped.
         */
        public DanmakuReportResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuReportResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (DanmakuReportResponse) result.value;
                }
            }
            content = "";
            baseResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * content "ok" adds 1 tag byte, 1 length byte and 2 bytes, 4 in all; baseResp adds its
         * two-byte tag, length and nested size.
         */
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
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }

            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Reads tags 10 and 810; anything else is skipped.
         */
        @Override
        public DanmakuReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuReportResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuReportResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2.
                    case 10: {
                        content = input.readString();
                        break;
                    }
                    // 810 = 101 << 3 | 2; repeats merge into one BaseResponse.
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes content, then field 101.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (!content.equals("")) {
                output.writeString(1, content);
            }

            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }

    /**
     * Same layout as DanmakuReportResponse: content at field 1 and a BaseResponse at field 101.
     */
    public static final class DanmakuDeleteResponse extends MessageNano {
        private static volatile IFixer __fixer_ly06__;
        private static volatile DanmakuDeleteResponse[] _emptyArray;
        public BaseResponse baseResp;
        public String content;

        public DanmakuDeleteResponse() {
            clear();
        }

        /**
         * Shared zero-length array for this type.
         */
        public static DanmakuDeleteResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuDeleteResponse;", null, new Object[0]);
                if (result != null) {
                    return (DanmakuDeleteResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DanmakuDeleteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static DanmakuDeleteResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuDeleteResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (DanmakuDeleteResponse) result.value;
                }
            }
            // Parses into a fresh instance.
            return new DanmakuDeleteResponse().mergeFrom(input);
        }

        public static DanmakuDeleteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuDeleteResponse;", null, new Object[]{data});
                if (result != null) {
                    return (DanmakuDeleteResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new DanmakuDeleteResponse(), data);
        }

        /**
         * content becomes "" and the nested response is dropped.
         */
        public DanmakuDeleteResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuDeleteResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (DanmakuDeleteResponse) result.value;
                }
            }
            content = "";
            baseResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes content and then field 101, the order writeTo uses.
         */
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
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }

            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, baseResp);
            }

            return size;
        }

        /**
         * Reads tags 10 and 810; anything else is skipped.
         */
        @Override
        public DanmakuDeleteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/danmaku/pb/VideoDanmaku$DanmakuDeleteResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (DanmakuDeleteResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2; a later content string replaces an earlier one.
                    case 10: {
                        content = input.readString();
                        break;
                    }
                    // 810 = 101 << 3 | 2.
                    case 810: {
                        if (baseResp == null) {
                            baseResp = new BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes content, then field 101, when each is non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (!content.equals("")) {
                output.writeString(1, content);
            }

            if (baseResp != null) {
                output.writeMessage(101, baseResp);
            }

            super.writeTo(output);
        }
    }
}
