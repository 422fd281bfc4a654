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
 * Generated wire-format message classes. Field numbers and wire types in each class must stay in
 * step across computeSerializedSize, writeTo and mergeFrom.
 */
public interface LvideoApi {

    /**
     * Response message with a base response, repeated Block and UserStatic lists, two paging flags
     * and a log string, as fields 1 to 6.
     */
    public static final class PropertyInfoResponse extends
            ExtendableMessageNano<PropertyInfoResponse> {
                /**
                 * Read once into a local in every method. When it is set and fix returns non-null,
                 * that result replaces the method's own logic.
                 */
                private static volatile IFixer __fixer_ly06__;

        /**
         * Returns one shared zero-length array. Having no elements, it can serve every caller.
         */
        public static PropertyInfoResponse[] emptyArray() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyInfoResponse;", null, new Object[0]);
                                if (fix != null) {
                                        return (PropertyInfoResponse[]) fix.value;
                                }
                        }
            // Double-checked lazy init under the library-wide lock. The volatile field makes the
            // published array visible to threads that skip the lock.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropertyInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PropertyInfoResponse[] _emptyArray;


        /**
         * Null means field 1 is absent. Unlike the other fields, it has no default object.
         */
        public Common.BaseResponse baseResp;

        public LvideoCommon.Block[] blockList;

        public boolean propertyHasMore;

        public boolean hasMore;

        public LvideoCommon.UserStatic[] userStatic;

        public String logPb;

        /**
         * Every field starts at its proto default, so no field is null except baseResp.
         */
        public PropertyInfoResponse() {
            clear();
        }

        /**
         * Resets to defaults and drops unknown fields. Returns this so calls can be chained.
         */
        public PropertyInfoResponse clear() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyInfoResponse;", this, new Object[0]);
                                if (fix != null) {
                                        return (PropertyInfoResponse) fix.value;
                                }
                        }
            baseResp = null;
            blockList = LvideoCommon.Block.emptyArray();
            propertyHasMore = false;
            hasMore = false;
            userStatic = LvideoCommon.UserStatic.emptyArray();
            // Must stay non-null. Size and write both call equals on it.
            logPb = "";
            unknownFieldData = null;
            // -1 marks the size as not yet computed, so it is worked out again after any change.
            cachedSize = -1;
            return this;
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
            // The base size covers stored unknown fields, which writeTo emits last.
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // Null elements are skipped here and in writeTo alike. The computed size must match
            // the bytes written exactly.
            if (this.blockList != null && this.blockList.length > 0) {
                for (int i = 0; i < this.blockList.length; i++) {
                    LvideoCommon.Block element = this.blockList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // False is the default and is not sent. A reader cannot tell false from absent.
            if (this.propertyHasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.propertyHasMore);
            }
            if (this.hasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasMore);
            }
            if (this.userStatic != null && this.userStatic.length > 0) {
                for (int i = 0; i < this.userStatic.length; i++) {
                    LvideoCommon.UserStatic element = this.userStatic[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            // Empty string is the default and is omitted, matching the check in writeTo.
            if (!this.logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.logPb);
            }
            return size;
        }

        /**
         * Merges into the current state. Scalars and the string are overwritten, baseResp is
         * merged into any existing object, and repeated fields are appended. Parsing stops on a
         * zero tag or on a tag that storeUnknownField refuses.
         */
        public PropertyInfoResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyInfoResponse;", this, new Object[]{input});
                                if (fix != null) {
                                        return (PropertyInfoResponse) fix.value;
                                }
                        }
                        while (true) {
                int tag = input.readTag();
                switch (tag) {
                // readTag returns 0 at the end of input, which ends the message.
                case 0:
                    return this;
                // Tag is field number shifted left 3, ORed with wire type. For example, 1<<3|2 =
                // 10 for a length-delimited field 1.
                case 10: {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                    break;
                }
                case 18: {
                    // Counts this tag plus the run of identical tags directly after it, then
                    // rewinds. For example, three Block records in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing elements are kept. With 2 already present and 3 read, the new array
                    // has 5 entries.
                    int i = this.blockList == null ? 0 : this.blockList.length;
                    LvideoCommon.Block[] newArray = new LvideoCommon.Block[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.blockList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag. That
                    // consumes the repeated tag already counted above.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LvideoCommon.Block();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without a following readTag, so the loop's own
                    // readTag picks up the next field.
                    newArray[i] = new LvideoCommon.Block();
                    input.readMessage(newArray[i]);
                    this.blockList = newArray;
                    break;
                }
                // 3<<3|0 = 24, a varint bool for field 3.
                case 24: {
                    this.propertyHasMore = input.readBool();
                    break;
                }
                case 32: {
                    this.hasMore = input.readBool();
                    break;
                }
                // Same append scheme as the Block list, for field 5 (5<<3|2 = 42).
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.userStatic == null ? 0 : this.userStatic.length;
                    LvideoCommon.UserStatic[] newArray = new LvideoCommon.UserStatic[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userStatic, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LvideoCommon.UserStatic();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LvideoCommon.UserStatic();
                    input.readMessage(newArray[i]);
                    this.userStatic = newArray;
                    break;
                }
                case 50: {
                    this.logPb = input.readString();
                    break;
                }
                // Unknown tags are kept so they round-trip through writeTo. A false result ends
                // this message.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Writes fields in field-number order and skips defaults, exactly as computeSerializedSize
         * counts them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        // A non-null fix result means the output was already handled, so nothing
                        // more is written.
                        if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                                return;
                        }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (this.blockList != null && this.blockList.length > 0) {
                for (int i = 0; i < this.blockList.length; i++) {
                    LvideoCommon.Block element = this.blockList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.propertyHasMore != false) {
                output.writeBool(3, this.propertyHasMore);
            }
            if (this.hasMore != false) {
                output.writeBool(4, this.hasMore);
            }
            if (this.userStatic != null && this.userStatic.length > 0) {
                for (int i = 0; i < this.userStatic.length; i++) {
                    LvideoCommon.UserStatic element = this.userStatic[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (!this.logPb.equals("")) {
                output.writeString(6, this.logPb);
            }
            // Unknown fields kept by mergeFrom are appended after the known ones.
            super.writeTo(output);
        }

        public static PropertyInfoResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyInfoResponse;", null, new Object[]{data});
                                if (fix != null) {
                                        return (PropertyInfoResponse) fix.value;
                                }
                        }
            // Parses into a fresh instance. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new PropertyInfoResponse(), data);
        }

        public static PropertyInfoResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyInfoResponse;", null, new Object[]{input});
                                if (fix != null) {
                                        return (PropertyInfoResponse) fix.value;
                                }
                        }
            // Reads until a zero tag or an unaccepted tag.
            return new PropertyInfoResponse().mergeFrom(input);
        }
                /**
                 * Returns null when field 1 was not present in the parsed data.
                 */
                public Common.BaseResponse getBaseResponse() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                                if (fix != null) {
                                        return (Common.BaseResponse) fix.value;
                                }
                        }
                        return baseResp;
                }
    }

    /**
     * Page styling message with ten string fields and one bool, as fields 1 to 11. All strings
     * default to the empty string.
     */
    public static final class PageConfig extends
            ExtendableMessageNano<PageConfig> {
                private static volatile IFixer __fixer_ly06__;

        public static PageConfig[] emptyArray() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageConfig;", null, new Object[0]);
                                if (fix != null) {
                                        return (PageConfig[]) fix.value;
                                }
                        }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PageConfig[] _emptyArray;


        public String iconColor;

        public String titleColor;

        public String rollPageCategoryColorFocus;

        public String rollPageCategoryColor;

        public String categoryColorFocus;

        public String categoryColor;

        /**
         * Field 7 is the only non-string field. It is encoded as a varint.
         */
        public boolean lightStatusbar;

        public String navBgImg;

        public String navFgImg;

        public String navBgFromColor;

        public String navBgToColor;

        public PageConfig() {
            clear();
        }

        public PageConfig clear() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageConfig;", this, new Object[0]);
                                if (fix != null) {
                                        return (PageConfig) fix.value;
                                }
                        }
            // All strings must stay non-null. Size and write call equals on each one.
            iconColor = "";
            titleColor = "";
            rollPageCategoryColorFocus = "";
            rollPageCategoryColor = "";
            categoryColorFocus = "";
            categoryColor = "";
            lightStatusbar = false;
            navBgImg = "";
            navFgImg = "";
            navBgFromColor = "";
            navBgToColor = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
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
            // Every empty string and a false flag are left out. A decoded message then shows these
            // same defaults, because clear set them.
            int size = super.computeSerializedSize();
            if (!this.iconColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.iconColor);
            }
            if (!this.titleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.titleColor);
            }
            if (!this.rollPageCategoryColorFocus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        this.rollPageCategoryColorFocus);
            }
            if (!this.rollPageCategoryColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        this.rollPageCategoryColor);
            }
            if (!this.categoryColorFocus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.categoryColorFocus);
            }
            if (!this.categoryColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.categoryColor);
            }
            if (this.lightStatusbar != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.lightStatusbar);
            }
            if (!this.navBgImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.navBgImg);
            }
            if (!this.navFgImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.navFgImg);
            }
            if (!this.navBgFromColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.navBgFromColor);
            }
            if (!this.navBgToColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.navBgToColor);
            }
            return size;
        }

        public PageConfig mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageConfig;", this, new Object[]{input});
                                if (fix != null) {
                                        return (PageConfig) fix.value;
                                }
                        }
            // Every field is a single value, so a later occurrence of a tag replaces the earlier
            // one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.iconColor = input.readString();
                    break;
                }
                case 18: {
                    this.titleColor = input.readString();
                    break;
                }
                case 26: {
                    this.rollPageCategoryColorFocus = input.readString();
                    break;
                }
                case 34: {
                    this.rollPageCategoryColor = input.readString();
                    break;
                }
                case 42: {
                    this.categoryColorFocus = input.readString();
                    break;
                }
                case 50: {
                    this.categoryColor = input.readString();
                    break;
                }
                // 7<<3|0 = 56, the bool for field 7.
                case 56: {
                    this.lightStatusbar = input.readBool();
                    break;
                }
                // 8<<3|2 = 66. Fields 8 to 11 continue in steps of 8: 66, 74, 82, 90.
                case 66: {
                    this.navBgImg = input.readString();
                    break;
                }
                case 74: {
                    this.navFgImg = input.readString();
                    break;
                }
                case 82: {
                    this.navBgFromColor = input.readString();
                    break;
                }
                case 90: {
                    this.navBgToColor = input.readString();
                    break;
                }
                // Unknown tags are stored for round-trip. A false result ends parsing of this
                // message.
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
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                                return;
                        }
            // The checks must match computeSerializedSize one for one, or the precomputed size
            // will disagree with the bytes written.
            if (!this.iconColor.equals("")) {
                output.writeString(1, this.iconColor);
            }
            if (!this.titleColor.equals("")) {
                output.writeString(2, this.titleColor);
            }
            if (!this.rollPageCategoryColorFocus.equals("")) {
                output.writeString(3, this.rollPageCategoryColorFocus);
            }
            if (!this.rollPageCategoryColor.equals("")) {
                output.writeString(4, this.rollPageCategoryColor);
            }
            if (!this.categoryColorFocus.equals("")) {
                output.writeString(5, this.categoryColorFocus);
            }
            if (!this.categoryColor.equals("")) {
                output.writeString(6, this.categoryColor);
            }
            if (this.lightStatusbar != false) {
                output.writeBool(7, this.lightStatusbar);
            }
            if (!this.navBgImg.equals("")) {
                output.writeString(8, this.navBgImg);
            }
            if (!this.navFgImg.equals("")) {
                output.writeString(9, this.navFgImg);
            }
            if (!this.navBgFromColor.equals("")) {
                output.writeString(10, this.navBgFromColor);
            }
            if (!this.navBgToColor.equals("")) {
                output.writeString(11, this.navBgToColor);
            }
            // Unknown fields go last, after field 11.
            super.writeTo(output);
        }

        public static PageConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageConfig;", null, new Object[]{data});
                                if (fix != null) {
                                        return (PageConfig) fix.value;
                                }
                        }
            return MessageNano.mergeFrom(new PageConfig(), data);
        }

        public static PageConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageConfig;", null, new Object[]{input});
                                if (fix != null) {
                                        return (PageConfig) fix.value;
                                }
                        }
            return new PageConfig().mergeFrom(input);
        }

    }
}
