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
     * This is the UI configuration message: 24 fields with proto3-style defaults, where empty
     * strings, zero ints, false and null messages are omitted on the wire.
     */
    final class UIConfig extends ExtendableMessageNano<UIConfig> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile UIConfig[] _emptyArray;
        public int statusBarStyle;
        public TopbarConfig topbarConfigs;
        public int topbarStyle;
        public VipStyle vipStyle;
        public String channelBgColor;
        public String blockBgColor;
        public String blockTitleColor;
        public String blockToprightColor;
        public String blockSeplineColor;
        public String cellBgColor;
        public String cellTitleColor;
        public String cellSubtitleColor;
        public String channelBottomTipsColor;
        public String categoryFontColorSelected;
        public String topbarBgColor;
        public String topbarIconColor;
        public String categoryFontColorUnselected;
        public String searchBarColor;
        public String searchIconColor;
        public String searchTextColor;
        public String searchSeplineColor;
        public String topbarIconBgColor;
        public String topbarTitleColor;
        public boolean darkModeSwitch;

        public static UIConfig[] emptyArray() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            // If __fixer_ly06__ is set and returns a non-null FixerResult, its value is returned
            // and the generated body below is skipped. Every method in this class begins with the
            // same check.
            if (!(iFixer == null || (fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$UIConfig;", null, new Object[0])) == null)) {
                return (UIConfig[]) fix.value;
            }
            // Double-checked locking on the volatile field means all callers share one zero-length
            // array, and the lock is taken only while it is still unset.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UIConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear() sets every field to its default before any parse, which is what keeps
         * the string fields non-null.
         */
        public UIConfig() {
            clear();
        }

        public UIConfig clear() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$UIConfig;", this, new Object[0])) == null)) {
                return (UIConfig) fix.value;
            }
            this.channelBgColor = "";
            this.blockBgColor = "";
            this.blockTitleColor = "";
            this.blockToprightColor = "";
            this.blockSeplineColor = "";
            this.cellBgColor = "";
            this.cellTitleColor = "";
            this.cellSubtitleColor = "";
            this.channelBottomTipsColor = "";
            this.categoryFontColorSelected = "";
            this.topbarBgColor = "";
            this.topbarIconColor = "";
            this.statusBarStyle = 0;
            this.categoryFontColorUnselected = "";
            this.searchBarColor = "";
            this.searchIconColor = "";
            this.searchTextColor = "";
            this.searchSeplineColor = "";
            this.topbarIconBgColor = "";
            this.topbarStyle = 0;
            this.topbarTitleColor = "";
            this.topbarConfigs = null;
            this.vipStyle = null;
            this.darkModeSwitch = false;
            // Dropping unknown field data means a cleared message reserialises without any bytes
            // kept from earlier parses.
            this.unknownFieldData = null;
            // A value of -1 marks the size as not yet computed, so a cached size left over from
            // earlier contents is never used.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) == null)) {
                return ((Integer) fix.value).intValue();
            }
            // The base size covers the stored unknown fields, so bytes kept from parsing are
            // counted again when the message is serialized.
            int computeSerializedSize = super.computeSerializedSize();
            // Every string field is dereferenced here without a null check, so assigning null to
            // any of them makes computeSerializedSize and writeTo throw NullPointerException;
            // clear() sets them all to "" so they are never null by default.
            if (!this.channelBgColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.channelBgColor);
            }
            if (!this.blockBgColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.blockBgColor);
            }
            if (!this.blockTitleColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.blockTitleColor);
            }
            if (!this.blockToprightColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.blockToprightColor);
            }
            if (!this.blockSeplineColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.blockSeplineColor);
            }
            if (!this.cellBgColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.cellBgColor);
            }
            if (!this.cellTitleColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.cellTitleColor);
            }
            if (!this.cellSubtitleColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.cellSubtitleColor);
            }
            if (!this.channelBottomTipsColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.channelBottomTipsColor);
            }
            if (!this.categoryFontColorSelected.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.categoryFontColorSelected);
            }
            if (!this.topbarBgColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.topbarBgColor);
            }
            if (!this.topbarIconColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.topbarIconColor);
            }
            // Field 13 is written between fields 12 and 14, in field-number order, even though
            // statusBarStyle is declared first. A negative int32 is encoded as a 10-byte varint.
            int statusBarStyle = this.statusBarStyle;
            if (statusBarStyle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(13, statusBarStyle);
            }
            if (!this.categoryFontColorUnselected.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.categoryFontColorUnselected);
            }
            if (!this.searchBarColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.searchBarColor);
            }
            // From field 16 onward the tag is at least 128, so it takes two bytes. For a
            // 3-character string in field 16, that is 2 + 1 + 3 = 6 bytes, compared with 1 + 1 + 3
            // = 5 bytes in field 1.
            if (!this.searchIconColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.searchIconColor);
            }
            if (!this.searchTextColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.searchTextColor);
            }
            if (!this.searchSeplineColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.searchSeplineColor);
            }
            if (!this.topbarIconBgColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(19, this.topbarIconBgColor);
            }
            int topbarStyle = this.topbarStyle;
            if (topbarStyle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(20, topbarStyle);
            }
            if (!this.topbarTitleColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(21, this.topbarTitleColor);
            }
            TopbarConfig topbarConfig = this.topbarConfigs;
            if (topbarConfig != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(22, topbarConfig);
            }
            VipStyle vipStyle = this.vipStyle;
            if (vipStyle != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(23, vipStyle);
            }
            boolean darkModeSwitch = this.darkModeSwitch;
            // Field 24's tag is 192, which needs two varint bytes, so a true flag adds 3 bytes in
            // total. A false flag adds nothing.
            return darkModeSwitch ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(24, darkModeSwitch) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public UIConfig mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UIConfig;", this, new Object[]{codedInputByteBufferNano})) == null)) {
                return (UIConfig) fix.value;
            }
            while (true) {
                // A tag of 0 means the input is exhausted, and parsing ends normally.
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    MessageNano messageNano = null;
                    // Each case value is the wire tag (fieldNumber << 3) | wireType. For example,
                    // 10 = (1 << 3) | 2 is field 1, length-delimited; 104 = (13 << 3) | 0 is field
                    // 13, varint; 178 = (22 << 3) | 2 is the nested message in field 22.
                    switch (readTag) {
                        case 10:
                            this.channelBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 18:
                            this.blockBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 26:
                            this.blockTitleColor = codedInputByteBufferNano.readString();
                            break;
                        case 34:
                            this.blockToprightColor = codedInputByteBufferNano.readString();
                            break;
                        case 42:
                            this.blockSeplineColor = codedInputByteBufferNano.readString();
                            break;
                        case 50:
                            this.cellBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 58:
                            this.cellTitleColor = codedInputByteBufferNano.readString();
                            break;
                        case 66:
                            this.cellSubtitleColor = codedInputByteBufferNano.readString();
                            break;
                        case 74:
                            this.channelBottomTipsColor = codedInputByteBufferNano.readString();
                            break;
                        case 82:
                            this.categoryFontColorSelected = codedInputByteBufferNano.readString();
                            break;
                        case 90:
                            this.topbarBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 98:
                            this.topbarIconColor = codedInputByteBufferNano.readString();
                            break;
                        case 104:
                            this.statusBarStyle = codedInputByteBufferNano.readInt32();
                            break;
                        case 114:
                            this.categoryFontColorUnselected = codedInputByteBufferNano.readString();
                            break;
                        case 122:
                            this.searchBarColor = codedInputByteBufferNano.readString();
                            break;
                        case 130:
                            this.searchIconColor = codedInputByteBufferNano.readString();
                            break;
                        case 138:
                            this.searchTextColor = codedInputByteBufferNano.readString();
                            break;
                        case 146:
                            this.searchSeplineColor = codedInputByteBufferNano.readString();
                            break;
                        case 154:
                            this.topbarIconBgColor = codedInputByteBufferNano.readString();
                            break;
                        case 160:
                            this.topbarStyle = codedInputByteBufferNano.readInt32();
                            break;
                        case 170:
                            this.topbarTitleColor = codedInputByteBufferNano.readString();
                            break;
                        // The existing instance is reused rather than replaced, so if field 22
                        // occurs more than once its contents are merged into the same
                        // TopbarConfig. Scalar fields, by contrast, keep only the last value read.
                        case 178:
                            if (this.topbarConfigs == null) {
                                this.topbarConfigs = new TopbarConfig();
                            }
                            messageNano = this.topbarConfigs;
                            break;
                        case 186:
                            if (this.vipStyle == null) {
                                this.vipStyle = new VipStyle();
                            }
                            messageNano = this.vipStyle;
                            break;
                        case 192:
                            this.darkModeSwitch = codedInputByteBufferNano.readBool();
                            break;
                        default:
                            // Unrecognised tags are kept so they can be written back out. A false
                            // result ends parsing and returns what has been read so far.
                            if (storeUnknownField(codedInputByteBufferNano, readTag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                    // A nested message is read only after the switch, so both message cases share
                    // the one length-delimited read into the instance chosen above.
                    if (messageNano != null) {
                        codedInputByteBufferNano.readMessage(messageNano);
                    }
                } else {
                    return this;
                }
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                // The conditions here must match computeSerializedSize exactly, or the precomputed
                // size will disagree with the bytes written. Default values ("", 0, false, null)
                // are never written, so a field set to its default reads back exactly as if it had
                // been absent.
                if (!this.channelBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(1, this.channelBgColor);
                }
                if (!this.blockBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.blockBgColor);
                }
                if (!this.blockTitleColor.equals("")) {
                    codedOutputByteBufferNano.writeString(3, this.blockTitleColor);
                }
                if (!this.blockToprightColor.equals("")) {
                    codedOutputByteBufferNano.writeString(4, this.blockToprightColor);
                }
                if (!this.blockSeplineColor.equals("")) {
                    codedOutputByteBufferNano.writeString(5, this.blockSeplineColor);
                }
                if (!this.cellBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(6, this.cellBgColor);
                }
                if (!this.cellTitleColor.equals("")) {
                    codedOutputByteBufferNano.writeString(7, this.cellTitleColor);
                }
                if (!this.cellSubtitleColor.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.cellSubtitleColor);
                }
                if (!this.channelBottomTipsColor.equals("")) {
                    codedOutputByteBufferNano.writeString(9, this.channelBottomTipsColor);
                }
                if (!this.categoryFontColorSelected.equals("")) {
                    codedOutputByteBufferNano.writeString(10, this.categoryFontColorSelected);
                }
                if (!this.topbarBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(11, this.topbarBgColor);
                }
                if (!this.topbarIconColor.equals("")) {
                    codedOutputByteBufferNano.writeString(12, this.topbarIconColor);
                }
                int statusBarStyle = this.statusBarStyle;
                if (statusBarStyle != 0) {
                    codedOutputByteBufferNano.writeInt32(13, statusBarStyle);
                }
                if (!this.categoryFontColorUnselected.equals("")) {
                    codedOutputByteBufferNano.writeString(14, this.categoryFontColorUnselected);
                }
                if (!this.searchBarColor.equals("")) {
                    codedOutputByteBufferNano.writeString(15, this.searchBarColor);
                }
                if (!this.searchIconColor.equals("")) {
                    codedOutputByteBufferNano.writeString(16, this.searchIconColor);
                }
                if (!this.searchTextColor.equals("")) {
                    codedOutputByteBufferNano.writeString(17, this.searchTextColor);
                }
                if (!this.searchSeplineColor.equals("")) {
                    codedOutputByteBufferNano.writeString(18, this.searchSeplineColor);
                }
                if (!this.topbarIconBgColor.equals("")) {
                    codedOutputByteBufferNano.writeString(19, this.topbarIconBgColor);
                }
                int topbarStyle = this.topbarStyle;
                if (topbarStyle != 0) {
                    codedOutputByteBufferNano.writeInt32(20, topbarStyle);
                }
                if (!this.topbarTitleColor.equals("")) {
                    codedOutputByteBufferNano.writeString(21, this.topbarTitleColor);
                }
                TopbarConfig topbarConfig = this.topbarConfigs;
                if (topbarConfig != null) {
                    codedOutputByteBufferNano.writeMessage(22, topbarConfig);
                }
                VipStyle vipStyle = this.vipStyle;
                if (vipStyle != null) {
                    codedOutputByteBufferNano.writeMessage(23, vipStyle);
                }
                boolean darkModeSwitch = this.darkModeSwitch;
                if (darkModeSwitch) {
                    codedOutputByteBufferNano.writeBool(24, darkModeSwitch);
                }
                // Unknown fields are written last, after every known field.
                super.writeTo(codedOutputByteBufferNano);
            }
        }

        /**
         * Parses a complete byte array into a fresh instance. Malformed input raises
         * InvalidProtocolBufferNanoException rather than returning partial data.
         */
        public static UIConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UIConfig;", null, new Object[]{bArr})) == null) ? (UIConfig) MessageNano.mergeFrom(new UIConfig(), bArr) : (UIConfig) fix.value;
        }

        /**
         * Reads from the current position until the end of the input or an end-group tag, so the
         * caller is responsible for limiting the input to this message.
         */
        public static UIConfig parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UIConfig;", null, new Object[]{codedInputByteBufferNano})) == null) ? new UIConfig().mergeFrom(codedInputByteBufferNano) : (UIConfig) fix.value;
        }
    }
}
