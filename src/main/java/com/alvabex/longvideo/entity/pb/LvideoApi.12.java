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

public interface LvideoApi  {

    /**
     * Protobuf nano message whose members map to field numbers 1 to 16 in declaration order. Zero
     * numbers, empty strings and null array entries are never written, so after a round trip they
     * read back as defaults.
     */
    final class IntroResponse extends
            ExtendableMessageNano<IntroResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile IntroResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array that is created on first use. The double check
         * under InternalNano.LAZY_INIT_LOCK, together with the volatile field, keeps the creation
         * to one array and makes it visible to all threads.
         */
        public static IntroResponse[] emptyArray() {
            // Every method first checks the hook. When the hook is set and returns a non-null
            // result, that result's value is returned in place of the method body.
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$IntroResponse;", null, new Object[0]);
                if (fix != null) {
                    return (IntroResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntroResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Common.BaseResponse baseResp;
        public String title;
        public int totalEpisodes;
        public int latestSeq;
        public long playCount;
        public int ratingScore;
        public int[] albumTypeList;
        public int seqType;
        public long year;
        public String intro;
        public String updateInfo;
        public String[] tagList;
        public String[] areaList;
        public int releaseStatus;
        public LvideoCommon.CelebrityInfo[] celebrityList;
        public String award;

        /**
         * Reads fields until tag 0 or until storeUnknownField stops the loop.
         */
        public static IntroResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IntroResponse;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (IntroResponse) fix.value;
                }
            }
            return new IntroResponse().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Malformed bytes cause an InvalidProtocolBufferNanoException instead of a partial
         * message.
         */
        public static IntroResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IntroResponse;", null, new Object[]{bytes})) == null) ? (IntroResponse) MessageNano.mergeFrom(new IntroResponse(), bytes) : (IntroResponse) fix.value;
        }

        /**
         * Calling clear gives every field its default, so the string fields start as empty
         * strings, not null.
         */
        public IntroResponse() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo skips, so a freshly cleared message
         * serializes to zero bytes.
         */
        public IntroResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$IntroResponse;", this, new Object[0]);
                if (fix != null) {
                    return (IntroResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.title = "";
            this.totalEpisodes = 0;
            this.latestSeq = 0;
            this.playCount = 0;
            this.ratingScore = 0;
            // Shared empty arrays are used instead of null, so length checks and loops need no
            // allocation. mergeFrom always replaces these arrays and never writes into them.
            this.albumTypeList = WireFormatNano.EMPTY_INT_ARRAY;
            this.seqType = 0;
            this.year = 0;
            this.intro = "";
            this.updateInfo = "";
            this.tagList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.areaList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.releaseStatus = 0;
            this.celebrityList = LvideoCommon.CelebrityInfo.emptyArray();
            this.award = "";
            this.unknownFieldData = null;
            // A size of -1 means the serialized size has not been computed yet.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // The count starts from the unknown-field bytes that the superclass accounts for.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            if (!this.title.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            int totalEpisodes = this.totalEpisodes;
            if (totalEpisodes != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, totalEpisodes);
            }
            int latestSeq = this.latestSeq;
            if (latestSeq != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, latestSeq);
            }
            long playCount = this.playCount;
            if (playCount != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, playCount);
            }
            int ratingScore = this.ratingScore;
            if (ratingScore != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, ratingScore);
            }
            int[] albumTypes = this.albumTypeList;
            if (albumTypes != null && albumTypes.length > 0) {
                int index = 0;
                int dataSize = 0;
                while (true) {
                    int[] currentAlbumTypes = this.albumTypeList;
                    if (index >= currentAlbumTypes.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentAlbumTypes[index]);
                    index++;
                }
                // Field 7 is written unpacked, with one tag per element, and tag 56 fits in one
                // byte, hence length * 1. For example, the values {1, 21} add 2 data bytes plus 2
                // tag bytes.
                computeSerializedSize = computeSerializedSize + dataSize + (this.albumTypeList.length * 1);
            }
            int seqType = this.seqType;
            if (seqType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, seqType);
            }
            long year = this.year;
            if (year != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(9, year);
            }
            if (!this.intro.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.intro);
            }
            if (!this.updateInfo.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.updateInfo);
            }
            String[] tags = this.tagList;
            int celebrityIndex = 0;
            if (tags != null && tags.length > 0) {
                int index = 0;
                int dataSize = 0;
                int dataCount = 0;
                while (true) {
                    String[] currentTags = this.tagList;
                    if (index >= currentTags.length) {
                        break;
                    }
                    String tag = currentTags[index];
                    if (tag != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                    index++;
                }
                // Only non-null strings are written, so the tag bytes follow dataCount rather than
                // the array length. Tag 98 takes one byte.
                computeSerializedSize = computeSerializedSize + dataSize + (dataCount * 1);
            }
            String[] areas = this.areaList;
            if (areas != null && areas.length > 0) {
                int index = 0;
                int dataSize = 0;
                int dataCount = 0;
                while (true) {
                    String[] currentAreas = this.areaList;
                    if (index >= currentAreas.length) {
                        break;
                    }
                    String area = currentAreas[index];
                    if (area != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(area);
                    }
                    index++;
                }
                // The same rule applies here, and tag 106 also takes one byte.
                computeSerializedSize = computeSerializedSize + dataSize + (dataCount * 1);
            }
            int releaseStatus = this.releaseStatus;
            if (releaseStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, releaseStatus);
            }
            LvideoCommon.CelebrityInfo[] celebrities = this.celebrityList;
            if (celebrities != null && celebrities.length > 0) {
                while (true) {
                    LvideoCommon.CelebrityInfo[] currentCelebrities = this.celebrityList;
                    if (celebrityIndex >= currentCelebrities.length) {
                        break;
                    }
                    LvideoCommon.CelebrityInfo celebrityInfo = currentCelebrities[celebrityIndex];
                    if (celebrityInfo != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(15, celebrityInfo);
                    }
                    celebrityIndex++;
                }
            }
            // computeStringSize includes the two-byte tag of field 16.
            return !this.award.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(16, this.award) : computeSerializedSize;
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            return this.baseResp;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public IntroResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IntroResponse;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (IntroResponse) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // Tag 0 means the input has ended.
                    case 0:
                        return this;
                    case 10:
                        // An existing baseResp is reused, so a field 1 that appears more than once
                        // merges into the same object.
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        codedInputByteBufferNano.readMessage(this.baseResp);
                        break;
                    case 18:
                        this.title = codedInputByteBufferNano.readString();
                        break;
                    case 24:
                        this.totalEpisodes = codedInputByteBufferNano.readInt32();
                        break;
                    case 32:
                        this.latestSeq = codedInputByteBufferNano.readInt32();
                        break;
                    case 40:
                        this.playCount = codedInputByteBufferNano.readInt64();
                        break;
                    case 48:
                        this.ratingScore = codedInputByteBufferNano.readInt32();
                        break;
                    case 56: {
                        // Tag 56 is field 7 sent unpacked (7 << 3 | 0). readTag has already
                        // consumed this tag. The count covers this element plus the tag-56
                        // elements that follow it directly.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 56);
                        int[] readValues = new int[repeatedFieldArrayLength];
                        int count = 0;
                        for (int index = 0; index < repeatedFieldArrayLength; index++) {
                            // Every element after the first has its own tag in front of it, and
                            // that tag has to be skipped before the value is read.
                            if (index != 0) {
                                codedInputByteBufferNano.readTag();
                            }
                            int readInt32 = codedInputByteBufferNano.readInt32();
                            // Only known album type values are kept.
                            if (readInt32 != 0 && readInt32 != 1 && readInt32 != 2 && readInt32 != 3 && readInt32 != 4 && readInt32 != 5 && readInt32 != 6 && readInt32 != 7) {
                                if (readInt32 != 21) {
                                    switch (readInt32) {
                                        case 13:
                                        case 14:
                                        case 15:
                                        case 16:
                                        case 17:
                                            break;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            // Only accepted values reach this line. A dropped value has still been
                            // read, so the stream stays in step while count falls behind index.
                            readValues[count] = readInt32;
                            count++;
                        }
                        // If every value was dropped, albumTypeList keeps whatever it held before.
                        if (count != 0) {
                            int[] existing = this.albumTypeList;
                            int length = existing == null ? 0 : existing.length;
                            // When nothing was stored yet and no value was dropped, readValues is
                            // exactly full and is used as it is instead of being copied.
                            if (length == 0 && count == readValues.length) {
                                this.albumTypeList = readValues;
                                break;
                            } else {
                                // Otherwise the new values are appended after the existing ones.
                                // For example, 2 existing and 3 accepted values give a 5-element
                                // array.
                                int[] merged = new int[length + count];
                                if (length != 0) {
                                    System.arraycopy(this.albumTypeList, 0, merged, 0, length);
                                }
                                System.arraycopy(readValues, 0, merged, length, count);
                                this.albumTypeList = merged;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Tag 58 is field 7 in packed form (7 << 3 | 2): one length prefix followed by
                    // bare varints. Both the packed and the unpacked form append to the same list.
                    case 58: {
                        // The limit confines reads to the packed payload, so getBytesUntilLimit
                        // reaching 0 marks its end. popLimit restores the outer limit afterwards.
                        int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int count = 0;
                        // This first pass only counts accepted values, so the merged array can be
                        // sized exactly. The accepted set must stay the same here, in the second
                        // pass and in the unpacked case.
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            int readInt32 = codedInputByteBufferNano.readInt32();
                            if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6 || readInt32 == 7) {
                                count++;
                            } else if (readInt32 != 21) {
                                switch (readInt32) {
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                        count++;
                                        break;
                                }
                            } else {
                                count++;
                            }
                        }
                        // When count is 0, the first pass has already consumed the payload, so
                        // nothing is rewound and the list is left unchanged.
                        if (count != 0) {
                            // The second pass reads the same payload again from its start and
                            // fills the slots after the existing entries.
                            codedInputByteBufferNano.rewindToPosition(position);
                            int[] existing = this.albumTypeList;
                            int offset = existing == null ? 0 : existing.length;
                            int[] merged = new int[count + offset];
                            if (offset != 0) {
                                System.arraycopy(this.albumTypeList, 0, merged, 0, offset);
                            }
                            while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                int readInt32 = codedInputByteBufferNano.readInt32();
                                if (readInt32 != 0 && readInt32 != 1 && readInt32 != 2 && readInt32 != 3 && readInt32 != 4 && readInt32 != 5 && readInt32 != 6 && readInt32 != 7) {
                                    if (readInt32 != 21) {
                                        switch (readInt32) {
                                            case 13:
                                            case 14:
                                            case 15:
                                            case 16:
                                            case 17:
                                                break;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                                merged[offset] = readInt32;
                                offset++;
                            }
                            this.albumTypeList = merged;
                        }
                        codedInputByteBufferNano.popLimit(pushLimit);
                        break;
                    }
                    case 64: {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // Only 0, 1 and 2 are stored. Any other value is read and dropped, and the
                        // previous seqType stays in place.
                        if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                            this.seqType = readInt32;
                            break;
                        } else {
                            break;
                        }
                    }
                    case 72:
                        this.year = codedInputByteBufferNano.readInt64();
                        break;
                    case 82:
                        this.intro = codedInputByteBufferNano.readString();
                        break;
                    case 90:
                        this.updateInfo = codedInputByteBufferNano.readString();
                        break;
                    // Tag 98 is field 12, a repeated string (12 << 3 | 2). The new strings are
                    // appended after the existing entries.
                    case 98: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 98);
                        String[] existing = this.tagList;
                        int index = existing == null ? 0 : existing.length;
                        String[] merged = new String[repeatedFieldArrayLength + index];
                        if (index != 0) {
                            System.arraycopy(this.tagList, 0, merged, 0, index);
                        }
                        // Every element but the last is followed by a repeated tag, which is
                        // consumed here. The last element is read without consuming the next tag,
                        // so the main loop still sees that tag. merged always has at least one new
                        // slot, because the count includes the current element.
                        while (index < merged.length - 1) {
                            merged[index] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        merged[index] = codedInputByteBufferNano.readString();
                        this.tagList = merged;
                        break;
                    }
                    // Tag 106 is field 13. It is read and appended the same way as field 12.
                    case 106: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 106);
                        String[] existing = this.areaList;
                        int index = existing == null ? 0 : existing.length;
                        String[] merged = new String[repeatedFieldArrayLength + index];
                        if (index != 0) {
                            System.arraycopy(this.areaList, 0, merged, 0, index);
                        }
                        while (index < merged.length - 1) {
                            merged[index] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        merged[index] = codedInputByteBufferNano.readString();
                        this.areaList = merged;
                        break;
                    }
                    case 112:
                        this.releaseStatus = codedInputByteBufferNano.readInt32();
                        break;
                    // Tag 122 is field 15. Each element gets a fresh CelebrityInfo and is appended
                    // after the existing entries.
                    case 122: {
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 122);
                        LvideoCommon.CelebrityInfo[] existing = this.celebrityList;
                        int index = existing == null ? 0 : existing.length;
                        LvideoCommon.CelebrityInfo[] merged = new LvideoCommon.CelebrityInfo[repeatedFieldArrayLength + index];
                        if (index != 0) {
                            System.arraycopy(this.celebrityList, 0, merged, 0, index);
                        }
                        while (index < merged.length - 1) {
                            merged[index] = new LvideoCommon.CelebrityInfo();
                            codedInputByteBufferNano.readMessage(merged[index]);
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        merged[index] = new LvideoCommon.CelebrityInfo();
                        codedInputByteBufferNano.readMessage(merged[index]);
                        this.celebrityList = merged;
                        break;
                    }
                    // Tag 130 is field 16 (16 << 3 | 2). It is the only tag in this message whose
                    // varint needs two bytes.
                    case 130:
                        this.award = codedInputByteBufferNano.readString();
                        break;
                    default:
                        // Unrecognized tags are kept so that super.writeTo can write them back.
                        // Parsing stops when storeUnknownField returns false.
                        if (storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    codedOutputByteBufferNano.writeMessage(1, baseResponse);
                }
                if (!this.title.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.title);
                }
                int totalEpisodes = this.totalEpisodes;
                if (totalEpisodes != 0) {
                    codedOutputByteBufferNano.writeInt32(3, totalEpisodes);
                }
                int latestSeq = this.latestSeq;
                if (latestSeq != 0) {
                    codedOutputByteBufferNano.writeInt32(4, latestSeq);
                }
                long playCount = this.playCount;
                if (playCount != 0) {
                    codedOutputByteBufferNano.writeInt64(5, playCount);
                }
                int ratingScore = this.ratingScore;
                if (ratingScore != 0) {
                    codedOutputByteBufferNano.writeInt32(6, ratingScore);
                }
                int[] albumTypes = this.albumTypeList;
                if (albumTypes != null && albumTypes.length > 0) {
                    int index = 0;
                    while (true) {
                        int[] currentAlbumTypes = this.albumTypeList;
                        if (index >= currentAlbumTypes.length) {
                            break;
                        }
                        // Field 7 is always written unpacked, even though mergeFrom also accepts
                        // the packed form.
                        codedOutputByteBufferNano.writeInt32(7, currentAlbumTypes[index]);
                        index++;
                    }
                }
                int seqType = this.seqType;
                if (seqType != 0) {
                    codedOutputByteBufferNano.writeInt32(8, seqType);
                }
                long year = this.year;
                if (year != 0) {
                    codedOutputByteBufferNano.writeInt64(9, year);
                }
                if (!this.intro.equals("")) {
                    codedOutputByteBufferNano.writeString(10, this.intro);
                }
                if (!this.updateInfo.equals("")) {
                    codedOutputByteBufferNano.writeString(11, this.updateInfo);
                }
                String[] tags = this.tagList;
                if (tags != null && tags.length > 0) {
                    int index = 0;
                    while (true) {
                        String[] currentTags = this.tagList;
                        if (index >= currentTags.length) {
                            break;
                        }
                        String tag = currentTags[index];
                        // Null entries are skipped, which matches the count in
                        // computeSerializedSize.
                        if (tag != null) {
                            codedOutputByteBufferNano.writeString(12, tag);
                        }
                        index++;
                    }
                }
                String[] areas = this.areaList;
                if (areas != null && areas.length > 0) {
                    int index = 0;
                    while (true) {
                        String[] currentAreas = this.areaList;
                        if (index >= currentAreas.length) {
                            break;
                        }
                        String area = currentAreas[index];
                        if (area != null) {
                            codedOutputByteBufferNano.writeString(13, area);
                        }
                        index++;
                    }
                }
                int releaseStatus = this.releaseStatus;
                if (releaseStatus != 0) {
                    codedOutputByteBufferNano.writeInt32(14, releaseStatus);
                }
                LvideoCommon.CelebrityInfo[] celebrities = this.celebrityList;
                if (celebrities != null && celebrities.length > 0) {
                    int index = 0;
                    while (true) {
                        LvideoCommon.CelebrityInfo[] currentCelebrities = this.celebrityList;
                        if (index >= currentCelebrities.length) {
                            break;
                        }
                        LvideoCommon.CelebrityInfo celebrityInfo = currentCelebrities[index];
                        if (celebrityInfo != null) {
                            codedOutputByteBufferNano.writeMessage(15, celebrityInfo);
                        }
                        index++;
                    }
                }
                if (!this.award.equals("")) {
                    codedOutputByteBufferNano.writeString(16, this.award);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }
}
