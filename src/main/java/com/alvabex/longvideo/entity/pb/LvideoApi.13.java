package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

public interface LvideoApi {
  /**
   * Message with fields numbered 1, 2 and 4 to 9. mergeFrom adds to what the instance already
   * holds, so call clear() before reusing one.
   */
  final class InfoResponse extends ExtendableMessageNano<InfoResponse> {
    private static volatile IFixer __fixer_ly06__;
    private static volatile InfoResponse[] _emptyArray;

    public static InfoResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      // When a fixer is installed and returns a non-null result, its value is returned instead of
      // running the code below. A null result falls through to the normal path.
      if (fixer != null) {
        FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$InfoResponse;", null, new Object[0]);
        if (result != null) {
          return (InfoResponse[]) result.value;
        }
      }
      // Double-checked creation under the library-wide lock. The field is volatile so other
      // threads see the finished array.
      if(_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public static InfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InfoResponse;", null, new Object[]{data});
        if (result != null) {
          return (InfoResponse) result.value;
        }
      }
      // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
      return MessageNano.mergeFrom(new InfoResponse(), data);
    }

    public static InfoResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InfoResponse;", null, new Object[]{input});
        if (result != null) {
          return (InfoResponse) result.value;
        }
      }
      // Reads until the end of input or an end-group tag.
      return new InfoResponse().mergeFrom(input);
    }

    // BaseResponse baseResp = 1;
    public Common.BaseResponse baseResp;

    // Album album = 2;
    public LvideoCommon.Album album;

    // repeated Block blockList = 4;
    public LvideoCommon.Block[] blockList;

    // Episode episode = 5;
    public LvideoCommon.Episode episode;

    // string logPb = 6;
    public String logPb;

    // string commentPrompt = 7;
    public String commentPrompt;

    // InfoControl infoControl = 8;
    public LvideoCommon.InfoControl infoControl;

    // PlayerOperationSet playerOperationSet = 9;
    public LvideoCommon.PlayerOperationSet playerOperationSet;

    public InfoResponse() {
      clear();
    }

    public InfoResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$InfoResponse;", this, new Object[0]);
        if (result != null) {
          return (InfoResponse) result.value;
        }
      }
      baseResp = null;
      album = null;
      // Uses the shared zero-length array rather than null, so loops over blockList need no null
      // check.
      blockList = LvideoCommon.Block.emptyArray();
      episode = null;
      logPb = "";
      commentPrompt = "";
      infoControl = null;
      playerOperationSet = null;
      unknownFieldData = null;
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
      IFixer fixer = __fixer_ly06__;
      // A non-null result from the fixer means nothing below runs, so no fields are written.
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
        return;
      }
      // Null messages and empty strings are left out of the output, so an unset field and one set
      // to its default read back the same.
      if (this.baseResp != null) {
        output.writeMessage(1, this.baseResp);
      }
      if (this.album != null) {
        output.writeMessage(2, this.album);
      }
      // Null entries in blockList are skipped here and in computeSerializedSize alike. The two
      // methods must stay in step field by field, or the length written for this message will not
      // match its bytes.
      if (this.blockList != null && this.blockList.length > 0) {
        for (int i = 0; i < this.blockList.length; i++) {
          com.alvabex.longvideo.entity.pb.LvideoCommon.Block element = this.blockList[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.episode != null) {
        output.writeMessage(5, this.episode);
      }
      // logPb and commentPrompt must never be null, since this equals call and the one in
      // computeSerializedSize would throw. clear sets them to "".
      if (!this.logPb.equals("")) {
        output.writeString(6, this.logPb);
      }
      if (!this.commentPrompt.equals("")) {
        output.writeString(7, this.commentPrompt);
      }
      if (this.infoControl != null) {
        output.writeMessage(8, this.infoControl);
      }
      if (this.playerOperationSet != null) {
        output.writeMessage(9, this.playerOperationSet);
      }
      // Unknown fields kept by mergeFrom are written after the known ones.
      super.writeTo(output);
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
      int size = super.computeSerializedSize();
      if (this.baseResp != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.baseResp);
      }
      if (this.album != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.album);
      }
      if (this.blockList != null && this.blockList.length > 0) {
        for (int i = 0; i < this.blockList.length; i++) {
          com.alvabex.longvideo.entity.pb.LvideoCommon.Block element = this.blockList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.episode != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, this.episode);
      }
      if (!this.logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.logPb);
      }
      if (!this.commentPrompt.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.commentPrompt);
      }
      if (this.infoControl != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, this.infoControl);
      }
      if (this.playerOperationSet != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, this.playerOperationSet);
      }
      return size;
    }

    /**
     * Returns null when field 1 was absent from the input.
     */
    public com.alvabex.longvideo.entity.pb.Common.BaseResponse getBaseResponse()
    {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      if (fixer != null && (result = fixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) != null) {
        return (com.alvabex.longvideo.entity.pb.Common.BaseResponse) result.value;
      }
      return baseResp;
    }

    @Override
    public InfoResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      if (fixer != null && (result = fixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InfoResponse;", this, new Object[]{input})) != null) {
        return (InfoResponse) result.value;
      }
      while (true) {
        int tag = input.readTag();
        // A tag is the field number shifted left by three, ORed with the wire type. 10 is field 1
        // length-delimited (1<<3|2), 34 is field 4 and 74 is field 9.
        switch (tag) {
          case 0:
            return this;
          default: {
            // storeUnknownField keeps unrecognized fields in unknownFieldData so super.writeTo can
            // emit them again. A false return ends the parse, as for an end-group tag. Tag 26,
            // field 3, takes this path here.
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated occurrence of a message field merges into the existing object rather than
            // replacing it. String fields below are simply overwritten, so the last value wins.
            if (this.baseResp == null) {
              this.baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
            }
            input.readMessage(this.baseResp);
            break;
          }
          case 18: {
            if (this.album == null) {
              this.album = new com.alvabex.longvideo.entity.pb.LvideoCommon.Album();
            }
            input.readMessage(this.album);
            break;
          }
          case 34: {
            // Counts how many records in a row carry tag 34, so the array grows once per run. New
            // blocks are appended after any already held: 2 existing plus a run of 3 gives an
            // array of 5.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.blockList == null ? 0 : this.blockList.length;
            com.alvabex.longvideo.entity.pb.LvideoCommon.Block[] newArray = new com.alvabex.longvideo.entity.pb.LvideoCommon.Block[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.blockList, 0, newArray, 0, i);
            }
            // Every element but the last also reads the tag after it, which is the next 34 of the
            // run. The last element skips that read, so the outer loop's readTag sees the field
            // after the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.alvabex.longvideo.entity.pb.LvideoCommon.Block();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new com.alvabex.longvideo.entity.pb.LvideoCommon.Block();
            input.readMessage(newArray[i]);
            this.blockList = newArray;
            break;
          }
          case 42: {
            if (this.episode == null) {
              this.episode = new com.alvabex.longvideo.entity.pb.LvideoCommon.Episode();
            }
            input.readMessage(this.episode);
            break;
          }
          case 50: {
            this.logPb = input.readString();
            break;
          }
          case 58: {
            this.commentPrompt = input.readString();
            break;
          }
          case 66: {
            if (this.infoControl == null) {
              this.infoControl = new com.alvabex.longvideo.entity.pb.LvideoCommon.InfoControl();
            }
            input.readMessage(this.infoControl);
            break;
          }
          case 74: {
            if (this.playerOperationSet == null) {
              this.playerOperationSet = new com.alvabex.longvideo.entity.pb.LvideoCommon.PlayerOperationSet();
            }
            input.readMessage(this.playerOperationSet);
            break;
          }
        }
      }
    }
  }

  /**
   * Message with four fields numbered 1 to 4. A zero channelId, null messages and an empty logPb
   * are not written.
   */
  final class FilterResponse extends ExtendableMessageNano<FilterResponse> {
    private static volatile IFixer __fixer_ly06__;
    private static volatile FilterResponse[] _emptyArray;

    public static FilterResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$FilterResponse;", null, new Object[0]);
        if (result != null) {
          return (FilterResponse[]) result.value;
        }
      }
      if(_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FilterResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FilterResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$FilterResponse;", null, new Object[]{data});
        if (result != null) {
          return (FilterResponse) result.value;
        }
      }
      return MessageNano.mergeFrom(new FilterResponse(), data);
    }

    public static FilterResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException
    {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$FilterResponse;", null, new Object[]{input});
        if (result != null) {
          return (FilterResponse) result.value;
        }
      }
      return new FilterResponse().mergeFrom(input);
    }

    // BaseResponse baseResp = 1;
    public Common.BaseResponse baseResp;

    // int64 channelId = 2;
    public long channelId;

    // SearchCategoryInfo searchCategoryInfo = 3;
    public SearchCategoryInfo searchCategoryInfo;

    // string logPb = 4;
    public String logPb;

    public FilterResponse() {
      clear();
    }

    public FilterResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$FilterResponse;", this, new Object[0]);
        if (result != null) {
          return (FilterResponse) result.value;
        }
      }
      baseResp = null;
      channelId = 0L;
      searchCategoryInfo = null;
      logPb = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        if (fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
          return;
        }
      }
      if (this.baseResp != null) {
        output.writeMessage(1, this.baseResp);
      }
      if (this.channelId != 0L) {
        output.writeInt64(2, this.channelId);
      }
      if (this.searchCategoryInfo != null) {
        output.writeMessage(3, this.searchCategoryInfo);
      }
      if (!this.logPb.equals("")) {
        output.writeString(4, this.logPb);
      }
      super.writeTo(output);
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
      int size = super.computeSerializedSize();
      if (this.baseResp != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.baseResp);
      }
      // Zero is never written. A value of 300 costs 1 tag byte plus 2 varint bytes, 3 in all, and
      // any negative value takes 10 varint bytes.
      if (this.channelId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.channelId);
      }
      if (this.searchCategoryInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.searchCategoryInfo);
      }
      if (!this.logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.logPb);
      }
      return size;
    }

    public com.alvabex.longvideo.entity.pb.Common.BaseResponse getBaseResponse()
    {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      if (fixer != null && (result = fixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) != null) {
        return (com.alvabex.longvideo.entity.pb.Common.BaseResponse) result.value;
      }
      return baseResp;
    }

    @Override
    public FilterResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      if (fixer != null && (result = fixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$FilterResponse;", this, new Object[]{input})) != null) {
        return (FilterResponse) result.value;
      }
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.baseResp == null) {
              this.baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
            }
            input.readMessage(this.baseResp);
            break;
          }
          // Tag 16 is field 2 with wire type 0, a varint. The value overwrites any earlier one.
          case 16: {
            this.channelId = input.readInt64();
            break;
          }
          case 26: {
            if (this.searchCategoryInfo == null) {
              this.searchCategoryInfo = new SearchCategoryInfo();
            }
            input.readMessage(this.searchCategoryInfo);
            break;
          }
          case 34: {
            this.logPb = input.readString();
            break;
          }
        }
      }
    }
  }
}
