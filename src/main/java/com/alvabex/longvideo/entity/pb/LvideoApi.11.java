package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the nano protobuf response messages. Each class clears itself on construction and reads
 * and writes its fields by number.
 */
public interface LvideoApi {

    /**
     * Response message with base response (field 1), video info (field 2) and log string (field
     * 3).
     */
    final class VideoInfoResponse extends ExtendableMessageNano<VideoInfoResponse> {

        private static volatile IFixer __fixer_ly06__;
        private static volatile VideoInfoResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public String logPb;
        public LvideoCommon.VideoInfo videoInfo;

        public VideoInfoResponse() {
            // clear() sets the defaults. If the fixer handles clear, the fields keep Java defaults
            // instead, and logPb stays null.
            clear();
        }

        public static VideoInfoResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            // When __fixer_ly06__ is set and its fix call returns non-null, that result's value is
            // returned in place of this body. Every method in these classes starts with the same
            // check.
            if (iFixer != null && (fixerResult = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$VideoInfoResponse;", null, new Object[0])) != null) {
                return (VideoInfoResponse[]) fixerResult.value;
            }
            // Double-checked lazy init: the volatile field makes the array built under the lock
            // visible to readers that skip it. Every caller then shares one zero-length array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoInfoResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$VideoInfoResponse;", this, new Object[0])) != null) {
                return (VideoInfoResponse) fixerResult.value;
            }
            baseResp = null;
            videoInfo = null;
            // "" rather than null keeps the equals checks in computeSerializedSize and writeTo
            // from throwing.
            logPb = "";
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so a later size query recomputes
            // it.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) != null) {
                return (Integer) fixerResult.value;
            }
            // The base size covers unknownFieldData. Each field below adds to it in the same order
            // and with the same null or empty skips as writeTo, so the two stay consistent.
            int size = super.computeSerializedSize();
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            LvideoCommon.VideoInfo videoInfo = this.videoInfo;
            if (videoInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, videoInfo);
            }
            // logPb must not be null, since equals is called on it here and in writeTo. The empty
            // string is the default and is left off the wire.
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, logPb);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) != null) {
                return (Common.BaseResponse) fixerResult.value;
            }
            return baseResp;
        }

        @Override
        public LvideoApi.VideoInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VideoInfoResponse;", this, new Object[]{input})) != null) {
                return (LvideoApi.VideoInfoResponse) fixerResult.value;
            }
            while (true) {
                // readTag returns 0 at end of input, which ends the loop through case 0 below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (field 1 << 3) | wire type 2, so baseResp arrives
                    // length-delimited. Likewise 18 is field 2 and 26 is field 3.
                    case 10: {
                        // An existing baseResp is reused, so a second occurrence of field 1 merges
                        // into the first instead of replacing it.
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    case 18: {
                        if (videoInfo == null) {
                            videoInfo = new LvideoCommon.VideoInfo();
                        }
                        input.readMessage(videoInfo);
                        break;
                    }
                    // A repeated field 3 is not merged. The last string read wins.
                    case 26:
                        logPb = input.readString();
                        break;
                    default:
                        // storeUnknownField keeps unrecognised fields in unknownFieldData so
                        // writeTo can emit them again. A false result ends the parse here.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvideoApi.VideoInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VideoInfoResponse;", null, new Object[]{input})) != null) {
                return (LvideoApi.VideoInfoResponse) fixerResult.value;
            }
            // A fresh instance is used, so nothing carries over from earlier parses.
            return new LvideoApi.VideoInfoResponse().mergeFrom(input);
        }

        public static LvideoApi.VideoInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$VideoInfoResponse;", null, new Object[]{data})) != null) {
                return (LvideoApi.VideoInfoResponse) fixerResult.value;
            }
            // MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException
            // rather than a plain IOException.
            return MessageNano.mergeFrom(new LvideoApi.VideoInfoResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // Only a non-null fix result is checked. Its value is ignored, and nothing is written
            // by this body.
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            // Fields are written in field-number order, and null sub-messages are omitted.
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            LvideoCommon.VideoInfo videoInfo = this.videoInfo;
            if (videoInfo != null) {
                output.writeMessage(2, videoInfo);
            }
            if (!logPb.equals("")) {
                output.writeString(3, logPb);
            }
            // Unknown fields kept during parsing are written after the known ones.
            super.writeTo(output);
        }
    }

    /**
     * Response message with base response (field 1) and four maps keyed by long ids (fields 2 to
     * 5), each holding InteractionControlInfo values.
     */
    final class InteractionControlResponse extends ExtendableMessageNano<InteractionControlResponse> {

        private static volatile IFixer __fixer_ly06__;
        private static volatile InteractionControlResponse[] _emptyArray;
        /**
         * A null map is left off the wire entirely. An empty map writes no entries either.
         */
        public Map<Long, LvideoCommon.InteractionControlInfo> albumMap;
        public Common.BaseResponse baseResp;
        public Map<Long, LvideoCommon.InteractionControlInfo> episodeMap;
        public Map<Long, LvideoCommon.InteractionControlInfo> notFoundAlbumMap;
        public Map<Long, LvideoCommon.InteractionControlInfo> notFoundEpisodeMap;

        public InteractionControlResponse() {
            clear();
        }

        public static InteractionControlResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractionControlResponse;", null, new Object[0])) != null) {
                return (InteractionControlResponse[]) fixerResult.value;
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InteractionControlResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InteractionControlResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractionControlResponse;", this, new Object[0])) != null) {
                return (InteractionControlResponse) fixerResult.value;
            }
            baseResp = null;
            albumMap = null;
            episodeMap = null;
            notFoundAlbumMap = null;
            notFoundEpisodeMap = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) != null) {
                return (Integer) fixerResult.value;
            }
            // Each map field is written as one length-delimited entry per key, so its size grows
            // with the number of entries.
            int size = super.computeSerializedSize();
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            // Map fields: int64 keys (type 3), message values (type 11)
            Map<Long, LvideoCommon.InteractionControlInfo> albumMap = this.albumMap;
            if (albumMap != null) {
                size += InternalNano.computeMapFieldSize(albumMap, 2, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> episodeMap = this.episodeMap;
            if (episodeMap != null) {
                size += InternalNano.computeMapFieldSize(episodeMap, 3, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> notFoundAlbumMap = this.notFoundAlbumMap;
            if (notFoundAlbumMap != null) {
                size += InternalNano.computeMapFieldSize(notFoundAlbumMap, 4, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> notFoundEpisodeMap = this.notFoundEpisodeMap;
            if (notFoundEpisodeMap != null) {
                size += InternalNano.computeMapFieldSize(notFoundEpisodeMap, 5, 3, 11);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) != null) {
                return (Common.BaseResponse) fixerResult.value;
            }
            return baseResp;
        }

        @Override
        public LvideoApi.InteractionControlResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractionControlResponse;", this, new Object[]{input})) != null) {
                return (LvideoApi.InteractionControlResponse) fixerResult.value;
            }
            // One factory serves all four map fields in this parse.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, each one length-delimited map
                    // entry. Each occurrence adds or overwrites one key.
                    case 18: {
                        // The trailing 8 and 18 are the entry's own tags: key as field 1 varint (1
                        // << 3 | 0) and value as field 2 length-delimited (2 << 3 | 2). The result
                        // must be assigned back, because albumMap may still be null before the
                        // first entry.
                        albumMap = InternalNano.mergeMapEntry(input, albumMap, mapFactory, 3, 11, new LvideoCommon.InteractionControlInfo(), 8, 18);
                        break;
                    }
                    case 26: {
                        episodeMap = InternalNano.mergeMapEntry(input, episodeMap, mapFactory, 3, 11, new LvideoCommon.InteractionControlInfo(), 8, 18);
                        break;
                    }
                    case 34: {
                        notFoundAlbumMap = InternalNano.mergeMapEntry(input, notFoundAlbumMap, mapFactory, 3, 11, new LvideoCommon.InteractionControlInfo(), 8, 18);
                        break;
                    }
                    case 42: {
                        notFoundEpisodeMap = InternalNano.mergeMapEntry(input, notFoundEpisodeMap, mapFactory, 3, 11, new LvideoCommon.InteractionControlInfo(), 8, 18);
                        break;
                    }
                    default:
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvideoApi.InteractionControlResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractionControlResponse;", null, new Object[]{input})) != null) {
                return (LvideoApi.InteractionControlResponse) fixerResult.value;
            }
            return new LvideoApi.InteractionControlResponse().mergeFrom(input);
        }

        public static LvideoApi.InteractionControlResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractionControlResponse;", null, new Object[]{data})) != null) {
                return (LvideoApi.InteractionControlResponse) fixerResult.value;
            }
            return MessageNano.mergeFrom(new LvideoApi.InteractionControlResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            // Map entries are written in the map's iteration order, with the same field numbers
            // and types used when sizing.
            Map<Long, LvideoCommon.InteractionControlInfo> albumMap = this.albumMap;
            if (albumMap != null) {
                InternalNano.serializeMapField(output, albumMap, 2, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> episodeMap = this.episodeMap;
            if (episodeMap != null) {
                InternalNano.serializeMapField(output, episodeMap, 3, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> notFoundAlbumMap = this.notFoundAlbumMap;
            if (notFoundAlbumMap != null) {
                InternalNano.serializeMapField(output, notFoundAlbumMap, 4, 3, 11);
            }
            Map<Long, LvideoCommon.InteractionControlInfo> notFoundEpisodeMap = this.notFoundEpisodeMap;
            if (notFoundEpisodeMap != null) {
                InternalNano.serializeMapField(output, notFoundEpisodeMap, 5, 3, 11);
            }
            // Unknown fields go last, matching their inclusion in the base size.
            super.writeTo(output);
        }
    }

    /**
     * Response message with base response (field 1) and one block (field 2).
     */
    final class LongRelatedResponse extends ExtendableMessageNano<LongRelatedResponse> {

        private static volatile IFixer __fixer_ly06__;
        private static volatile LongRelatedResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public LvideoCommon.Block block;

        public LongRelatedResponse() {
            clear();
        }

        public static LongRelatedResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$LongRelatedResponse;", null, new Object[0])) != null) {
                return (LongRelatedResponse[]) fixerResult.value;
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LongRelatedResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LongRelatedResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$LongRelatedResponse;", this, new Object[0])) != null) {
                return (LongRelatedResponse) fixerResult.value;
            }
            baseResp = null;
            block = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) != null) {
                return (Integer) fixerResult.value;
            }
            int size = super.computeSerializedSize();
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            LvideoCommon.Block block = this.block;
            if (block != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, block);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) != null) {
                return (Common.BaseResponse) fixerResult.value;
            }
            return baseResp;
        }

        @Override
        public LvideoApi.LongRelatedResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$LongRelatedResponse;", this, new Object[]{input})) != null) {
                return (LvideoApi.LongRelatedResponse) fixerResult.value;
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. An existing block is merged into rather
                    // than replaced.
                    case 18: {
                        if (block == null) {
                            block = new LvideoCommon.Block();
                        }
                        input.readMessage(block);
                        break;
                    }
                    default:
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LvideoApi.LongRelatedResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$LongRelatedResponse;", null, new Object[]{input})) != null) {
                return (LvideoApi.LongRelatedResponse) fixerResult.value;
            }
            return new LvideoApi.LongRelatedResponse().mergeFrom(input);
        }

        public static LvideoApi.LongRelatedResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$LongRelatedResponse;", null, new Object[]{data})) != null) {
                return (LvideoApi.LongRelatedResponse) fixerResult.value;
            }
            return MessageNano.mergeFrom(new LvideoApi.LongRelatedResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            Common.BaseResponse baseResp = this.baseResp;
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            // A null block is not written, and a parse leaves block null when field 2 is absent.
            LvideoCommon.Block block = this.block;
            if (block != null) {
                output.writeMessage(2, block);
            }
            super.writeTo(output);
        }
    }
}
