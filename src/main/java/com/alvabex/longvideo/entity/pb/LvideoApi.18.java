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
 * Holds nested protobuf nano message classes. In each one, mergeFrom, computeSerializedSize and
 * writeTo must agree field by field on numbers, tags and skip conditions.
 */
public interface LvideoApi {

    /**
     * Message with an optional nested icon (field 1) and an action URL string (field 2).
     */
    public static final class TopbarConfig extends ExtendableMessageNano<TopbarConfig> {
        /**
         * When set, each method first passes its name, JVM descriptor and arguments to it. A
         * non-null FixerResult's value is returned instead of running the method's own code.
         */
        private static volatile IFixer __fixer_ly06__;
        /**
         * Shared zero-length array, created lazily. Being empty, it can be handed to any caller.
         */
        private static volatile TopbarConfig[] _emptyArray;
        public String actionUrl;
        public LvideoCommon.ImageUrl iconUrl;

        public TopbarConfig() {
            this.clear();
        }

        public static TopbarConfig[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;", null, new Object[0]) : null;
            if (fixer != null) {
                return (TopbarConfig[])fixer.value;
            }
            // Double-checked locking. The volatile field makes the unlocked read safe, and the
            // second check inside the lock stops two threads from each creating an array.
            if (_emptyArray == null) {
                // Uses the library's shared lazy-init lock, not one per class.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopbarConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TopbarConfig parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;", null, new Object[]{codedInputByteBufferNano}) : null;
            // Starts from a fresh instance, so nothing left over from an earlier parse can leak
            // in.
            return fixer != null ? (TopbarConfig)fixer.value : new TopbarConfig().mergeFrom(codedInputByteBufferNano);
        }

        public static TopbarConfig parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;", null, new Object[]{array}) : null;
            // A malformed array surfaces as InvalidProtocolBufferNanoException rather than a plain
            // IOException.
            return fixer != null ? (TopbarConfig)fixer.value : MessageNano.mergeFrom(new TopbarConfig(), array);
        }

        /**
         * Resets to defaults. Strings become "" rather than null, which computeSerializedSize and
         * writeTo rely on when they call equals without a null check.
         */
        public TopbarConfig clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;", this, new Object[0]);
                if (fixer != null) {
                    return (TopbarConfig)fixer.value;
                }
            }

            this.iconUrl = null;
            this.actionUrl = "";
            // Drops fields kept from earlier parses that this class has no member for.
            this.unknownFieldData = null;
            // -1 marks the cached size as stale so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must test the same fields under the same conditions as writeTo, or the declared size and
         * the bytes written disagree. Example: an actionUrl of 7 ASCII characters costs 1 tag byte
         * + 1 length byte + 7 = 9 bytes.
         */
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("computeSerializedSize", "()I", this, new Object[0]) : null;
            if (fixer != null) {
                return ((Integer)fixer.value).intValue();
            } else {
                // Starts from the size of the stored unknown fields and extensions.
                int size = super.computeSerializedSize();
                LvideoCommon.ImageUrl imageUrl = this.iconUrl;
                if (imageUrl != null) {
                    size = size + CodedOutputByteBufferNano.computeMessageSize(1, imageUrl);
                }

                // An empty string is the default and is not sent, so "" and absent are the same
                // after a round trip.
                if (!this.actionUrl.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(2, this.actionUrl);
                }

                return size;
            }
        }

        /**
         * Reads tags until the input ends. Fields already set that are not in the input keep their
         * values.
         */
        public TopbarConfig mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$TopbarConfig;", this, new Object[]{codedInputByteBufferNano}) : null;
            if (fixer != null) {
                return (TopbarConfig)fixer.value;
            } else {
                while (true) {
                    // Each tag is (field number << 3) | wire type. Wire type 2 (length-delimited)
                    // gives 10 for field 1 and 18 for field 2.
                    int tag = codedInputByteBufferNano.readTag();
                    switch (tag) {
                        // 0 means the end of the input was reached.
                        case 0:
                            return this;
                        case 10:
                            // Reusing an existing iconUrl makes a repeated field 1 merge into it
                            // instead of replacing it.
                            if (this.iconUrl == null) {
                                this.iconUrl = new LvideoCommon.ImageUrl();
                            }
                            codedInputByteBufferNano.readMessage(this.iconUrl);
                            break;
                        case 18:
                            // If field 2 appears more than once, the last value read wins.
                            this.actionUrl = codedInputByteBufferNano.readString();
                            break;
                        default:
                            // Unknown tags are kept for writeTo. A false result, from an end-group
                            // tag, stops parsing.
                            if (!this.storeUnknownField(codedInputByteBufferNano, tag)) {
                                return this;
                            }
                    }
                }
            }
        }

        public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // A null result from the fixer falls through to normal writing. A non-null one means
            // this method writes nothing itself, the unknown fields included.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                LvideoCommon.ImageUrl imageUrl = this.iconUrl;
                if (imageUrl != null) {
                    // Fields go out in ascending field number, the same order
                    // computeSerializedSize counts them.
                    codedOutputByteBufferNano.writeMessage(1, imageUrl);
                }

                if (!this.actionUrl.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.actionUrl);
                }

                // Writes back the unknown fields kept by mergeFrom, after the known ones.
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Message of 21 string fields numbered 1–13, 15–19 and 31–33. Numbers 14 and 20–30 have no
     * member here, so they end up in the unknown fields.
     */
    public static final class VipStyle extends ExtendableMessageNano<VipStyle> {
        private static volatile IFixer __fixer_ly06__;
        public String buyButtonBgStartColor;
        public String buyButtonBgEndColor;
        public String buyButtonTextColor;
        public String userInfoTextColor;
        public String productHighlightTextColor;
        public String productLabelTextColor;
        public String avatarBorderStartColor;
        public String avatarBorderEndColor;
        public String productHighlightBorderColor;
        public String productHighlightBgColor;
        public String userInfoBgStartColor;
        public String userInfoBgEndColor;
        public String avatarBorderColor;
        public String productTextColor;
        public String productLabelBgStartColor;
        public String productLabelBgEndColor;
        public String productBorderColor;
        public String productBgColor;
        public String protocolHighlightTextColor;
        public String productDescTextColor;
        public String productDescHighlightTextColor;
        /**
         * Shared zero-length array, created lazily under the library's shared lock.
         */
        private static volatile VipStyle[] _emptyArray;

        public static VipStyle[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$VipStyle;", null, new Object[0]) : null;
            if (fixer != null) {
                return (VipStyle[])fixer.value;
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipStyle[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Relies on clear to replace every null string with "".
         */
        public VipStyle() {
            this.clear();
        }

        /**
         * Starts from a fresh instance, so every field not in the input stays "".
         */
        public static VipStyle parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VipStyle;", null, new Object[]{codedInputByteBufferNano}) : null;
            return fixer != null ? (VipStyle)fixer.value : new VipStyle().mergeFrom(codedInputByteBufferNano);
        }

        public static VipStyle parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VipStyle;", null, new Object[]{array}) : null;
            return fixer != null ? (VipStyle)fixer.value : MessageNano.mergeFrom(new VipStyle(), array);
        }

        public VipStyle clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$VipStyle;", this, new Object[0]);
                if (fixer != null) {
                    return (VipStyle)fixer.value;
                }
            }

            // Every string must stay non-null, because computeSerializedSize and writeTo call
            // equals on each.
            this.buyButtonBgStartColor = "";
            this.buyButtonBgEndColor = "";
            this.buyButtonTextColor = "";
            this.userInfoTextColor = "";
            this.productHighlightTextColor = "";
            this.productLabelTextColor = "";
            this.avatarBorderStartColor = "";
            this.avatarBorderEndColor = "";
            this.productHighlightBorderColor = "";
            this.productHighlightBgColor = "";
            this.userInfoBgStartColor = "";
            this.userInfoBgEndColor = "";
            this.avatarBorderColor = "";
            this.productTextColor = "";
            this.productLabelBgStartColor = "";
            this.productLabelBgEndColor = "";
            this.productBorderColor = "";
            this.productBgColor = "";
            this.protocolHighlightTextColor = "";
            this.productDescTextColor = "";
            this.productDescHighlightTextColor = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must mirror writeTo exactly: same field numbers, same empty-string skips, or the size
         * and the written bytes disagree.
         */
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = iFixer != null ? iFixer.fix("computeSerializedSize", "()I", this, new Object[0]) : null;
            if (fixer != null) {
                return ((Integer)fixer.value).intValue();
            } else {
                int size = super.computeSerializedSize();
                if (!this.buyButtonBgStartColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(1, this.buyButtonBgStartColor);
                }

                if (!this.buyButtonBgEndColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(2, this.buyButtonBgEndColor);
                }

                if (!this.buyButtonTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(3, this.buyButtonTextColor);
                }

                if (!this.userInfoTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(4, this.userInfoTextColor);
                }

                if (!this.productHighlightTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(5, this.productHighlightTextColor);
                }

                if (!this.productLabelTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(6, this.productLabelTextColor);
                }

                if (!this.avatarBorderStartColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(7, this.avatarBorderStartColor);
                }

                if (!this.avatarBorderEndColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(8, this.avatarBorderEndColor);
                }

                if (!this.productHighlightBorderColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(9, this.productHighlightBorderColor);
                }

                if (!this.productHighlightBgColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(10, this.productHighlightBgColor);
                }

                if (!this.userInfoBgStartColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(11, this.userInfoBgStartColor);
                }

                if (!this.userInfoBgEndColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(12, this.userInfoBgEndColor);
                }

                if (!this.avatarBorderColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(13, this.avatarBorderColor);
                }

                if (!this.productTextColor.equals("")) {
                    // Field 14 is skipped. This number must match tag 122 in mergeFrom and
                    // writeString(15, ...) in writeTo.
                    size = size + CodedOutputByteBufferNano.computeStringSize(15, this.productTextColor);
                }

                // From field 16 up the tag exceeds 127 and takes two varint bytes. Field 16
                // holding "#FFFFFF" costs 2 + 1 + 7 = 10 bytes, against 9 for field 1.
                if (!this.productLabelBgStartColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(16, this.productLabelBgStartColor);
                }

                if (!this.productLabelBgEndColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(17, this.productLabelBgEndColor);
                }

                if (!this.productBorderColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(18, this.productBorderColor);
                }

                if (!this.productBgColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(19, this.productBgColor);
                }

                if (!this.protocolHighlightTextColor.equals("")) {
                    // Numbers jump from 19 to 31 here and in mergeFrom and writeTo alike.
                    size = size + CodedOutputByteBufferNano.computeStringSize(31, this.protocolHighlightTextColor);
                }

                if (!this.productDescTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(32, this.productDescTextColor);
                }

                if (!this.productDescHighlightTextColor.equals("")) {
                    size = size + CodedOutputByteBufferNano.computeStringSize(33, this.productDescHighlightTextColor);
                }

                return size;
            }
        }

        /**
         * Each string field keeps the last value read. Fields absent from the input keep their
         * current value, so call clear first when reusing an object.
         */
        public VipStyle mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixer = null;
            if (iFixer != null) {
                fixer = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VipStyle;", this, new Object[]{codedInputByteBufferNano});
            }

            if (fixer != null) {
                return (VipStyle)fixer.value;
            } else {
                while (true) {
                    // Every field here is a string, so each tag is (field number << 3) | 2. For
                    // example, 122 = 15 << 3 | 2 and 266 = 33 << 3 | 2.
                    int tag = codedInputByteBufferNano.readTag();
                    switch (tag) {
                        // 0 means the end of the input was reached.
                        case 0:
                            return this;
                        case 10:
                            this.buyButtonBgStartColor = codedInputByteBufferNano.readString();
                            break;
                        case 18:
                            this.buyButtonBgEndColor = codedInputByteBufferNano.readString();
                            break;
                        case 26:
                            this.buyButtonTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 34:
                            this.userInfoTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 42:
                            this.productHighlightTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 50:
                            this.productLabelTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 58:
                            this.avatarBorderStartColor = codedInputByteBufferNano.readString();
                            break;
                        case 66:
                            this.avatarBorderEndColor = codedInputByteBufferNano.readString();
                            break;
                        case 74:
                            this.productHighlightBorderColor = codedInputByteBufferNano.readString();
                            break;
                        case 82:
                            this.productHighlightBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 90:
                            this.userInfoBgStartColor = codedInputByteBufferNano.readString();
                            break;
                        case 98:
                            this.userInfoBgEndColor = codedInputByteBufferNano.readString();
                            break;
                        case 106:
                            this.avatarBorderColor = codedInputByteBufferNano.readString();
                            break;
                        case 122:
                            this.productTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 130:
                            this.productLabelBgStartColor = codedInputByteBufferNano.readString();
                            break;
                        case 138:
                            this.productLabelBgEndColor = codedInputByteBufferNano.readString();
                            break;
                        case 146:
                            this.productBorderColor = codedInputByteBufferNano.readString();
                            break;
                        case 154:
                            this.productBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 250:
                            this.protocolHighlightTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 258:
                            this.productDescTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 266:
                            this.productDescHighlightTextColor = codedInputByteBufferNano.readString();
                            break;
                        default:
                            // Unknown tags are kept for writeTo. A false result, from an end-group
                            // tag, stops parsing.
                            if (!this.storeUnknownField(codedInputByteBufferNano, tag)) {
                                return this;
                            }
                    }
                }
            }
        }

        public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // A null result from the fixer falls through to normal writing. A non-null one means
            // nothing is written here, the unknown fields included.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                // Fields go out in ascending field number, matching the order counted in
                // computeSerializedSize.
                if (!this.buyButtonBgStartColor.equals("")) {
                    codedOutputByteBufferNano.writeString(1, this.buyButtonBgStartColor);
                }

                if (!this.buyButtonBgEndColor.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.buyButtonBgEndColor);
                }

                if (!this.buyButtonTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(3, this.buyButtonTextColor);
                }

                if (!this.userInfoTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(4, this.userInfoTextColor);
                }

                if (!this.productHighlightTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(5, this.productHighlightTextColor);
                }

                if (!this.productLabelTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(6, this.productLabelTextColor);
                }

                if (!this.avatarBorderStartColor.equals("")) {
                    codedOutputByteBufferNano.writeString(7, this.avatarBorderStartColor);
                }

                if (!this.avatarBorderEndColor.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.avatarBorderEndColor);
                }

                if (!this.productHighlightBorderColor.equals("")) {
                    codedOutputByteBufferNano.writeString(9, this.productHighlightBorderColor);
                }

                if (!this.productHighlightBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(10, this.productHighlightBgColor);
                }

                if (!this.userInfoBgStartColor.equals("")) {
                    codedOutputByteBufferNano.writeString(11, this.userInfoBgStartColor);
                }

                if (!this.userInfoBgEndColor.equals("")) {
                    codedOutputByteBufferNano.writeString(12, this.userInfoBgEndColor);
                }

                if (!this.avatarBorderColor.equals("")) {
                    codedOutputByteBufferNano.writeString(13, this.avatarBorderColor);
                }

                if (!this.productTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(15, this.productTextColor);
                }

                if (!this.productLabelBgStartColor.equals("")) {
                    codedOutputByteBufferNano.writeString(16, this.productLabelBgStartColor);
                }

                if (!this.productLabelBgEndColor.equals("")) {
                    codedOutputByteBufferNano.writeString(17, this.productLabelBgEndColor);
                }

                if (!this.productBorderColor.equals("")) {
                    codedOutputByteBufferNano.writeString(18, this.productBorderColor);
                }

                if (!this.productBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(19, this.productBgColor);
                }

                if (!this.protocolHighlightTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(31, this.protocolHighlightTextColor);
                }

                if (!this.productDescTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(32, this.productDescTextColor);
                }

                if (!this.productDescHighlightTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(33, this.productDescHighlightTextColor);
                }

                // Writes back the unknown fields kept by mergeFrom, after the known ones.
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }
}
