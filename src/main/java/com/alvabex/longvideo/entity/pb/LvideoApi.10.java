package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public interface LvideoApi {

  /**
   * Message with field 1 baseResp and field 2 logPb. Every method first offers the call to
   * __fixer_ly06__; when it is set and returns a non-null FixerResult, that result's value is
   * returned and the body below does not run.
   */
  public static final class InteractiveReportResponse extends
      ExtendableMessageNano<InteractiveReportResponse> {

    // //////////////////
    // internal helper //
    // //////////////////
    private static volatile IFixer __fixer_ly06__;

    private static volatile InteractiveReportResponse[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first use and handed to every caller
     * afterwards.
     */
    public static InteractiveReportResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("emptyArray",
            "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveReportResponse;", null, new Object[0]);
        if (result != null) {
          return (InteractiveReportResponse[]) result.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: _emptyArray is volatile, so the second null test under the
        // shared nano lock stops two threads from each creating an array.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InteractiveReportResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // //////////////////
    // message fields //
    // //////////////////

    public Common.BaseResponse baseResp;

    public String logPb;

    public InteractiveReportResponse() {
      clear();
    }

    public static InteractiveReportResponse parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveReportResponse;",
            null, new Object[]{input});
        if (result != null) {
          return (InteractiveReportResponse) result.value;
        }
      }
      // A fresh instance is cleared by its constructor, so parsing starts from the defaults set in
      // clear().
      return new InteractiveReportResponse().mergeFrom(input);
    }

    public static InteractiveReportResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveReportResponse;", null, new Object[]{data});
        if (result != null) {
          return (InteractiveReportResponse) result.value;
        }
      }
      // Malformed bytes surface as InvalidProtocolBufferNanoException rather than a plain
      // IOException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(
          new InteractiveReportResponse(), data);
    }

    // /////////////
    // other API //
    // /////////////

    public InteractiveReportResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("clear",
            "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveReportResponse;", this, new Object[0]);
        if (result != null) {
          return (InteractiveReportResponse) result.value;
        }
      }
      // logPb is reset to "" rather than null because writeTo and computeSerializedSize call
      // equals on it, so it must never be null.
      baseResp = null;
      logPb = "";
      unknownFieldData = null;
      // -1 marks the cached size as not yet computed, so a reused instance never reports a stale
      // size.
      cachedSize = -1;
      return this;
    }

    public Common.BaseResponse getBaseResponse() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("getBaseResponse",
            "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
        if (result != null) {
          return (Common.BaseResponse) result.value;
        }
      }
      // Null when field 1 was absent from the parsed input or was never set.
      return baseResp;
    }

    // //////////////////
    // virtual methods //
    // //////////////////

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      // Any non-null result counts as handled, and nothing is written.
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
          new Object[]{output}) != null) {
        return;
      }
      // Absent and default fields are omitted: a null message or an empty logPb writes no bytes,
      // so both parse back as the cleared defaults.
      if (this.baseResp != null) {
        output.writeMessage(1, this.baseResp);
      }
      if (!this.logPb.equals("")) {
        output.writeString(2, this.logPb);
      }
      // Unknown fields kept by storeUnknownField are written after the known ones, so data from
      // newer senders is passed on.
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
      // Must skip exactly the fields writeTo skips. If the two disagree, the computed length no
      // longer matches the bytes written.
      int size = super.computeSerializedSize();
      if (this.baseResp != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.baseResp);
      }
      if (!this.logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.logPb);
      }
      return size;
    }

    @Override
    public InteractiveReportResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("mergeFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveReportResponse;",
            this, new Object[]{input});
        if (result != null) {
          return (InteractiveReportResponse) result.value;
        }
      }
      // Each tag is (field number << 3) | wire type. All known fields here are length-delimited
      // (type 2): field 1 → 10, field 2 → 18, field 3 → 26, field 4 → 34.
      for (; ; ) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // storeUnknownField keeps fields this class does not know. A false return ends parsing
            // of this message.
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated occurrence of field 1 is merged into the existing object instead of
            // replacing it.
            if (this.baseResp == null) {
              this.baseResp = new Common.BaseResponse();
            }
            input.readMessage(this.baseResp);
            break;
          }
          case 18: {
            // A later occurrence of logPb overwrites an earlier one.
            this.logPb = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Message with baseResp (1), repeated questionList (2) and logPb (3). Same fixer and parsing
   * rules as InteractiveReportResponse.
   */
  public static final class InteractiveInfoResponse extends
      ExtendableMessageNano<InteractiveInfoResponse> {

    // //////////////////
    // internal helper //
    // //////////////////
    private static volatile IFixer __fixer_ly06__;

    private static volatile InteractiveInfoResponse[] _emptyArray;

    public static InteractiveInfoResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("emptyArray",
            "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveInfoResponse;", null, new Object[0]);
        if (result != null) {
          return (InteractiveInfoResponse[]) result.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InteractiveInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // //////////////////
    // message fields //
    // //////////////////

    public Common.BaseResponse baseResp;

    public LvideoCommon.Question[] questionList;

    public String logPb;

    public InteractiveInfoResponse() {
      clear();
    }

    public static InteractiveInfoResponse parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveInfoResponse;",
            null, new Object[]{input});
        if (result != null) {
          return (InteractiveInfoResponse) result.value;
        }
      }
      return new InteractiveInfoResponse().mergeFrom(input);
    }

    public static InteractiveInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveInfoResponse;", null, new Object[]{data});
        if (result != null) {
          return (InteractiveInfoResponse) result.value;
        }
      }
      return com.google.protobuf.nano.MessageNano.mergeFrom(
          new InteractiveInfoResponse(), data);
    }

    // /////////////
    // other API //
    // /////////////

    public InteractiveInfoResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("clear",
            "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveInfoResponse;", this, new Object[0]);
        if (result != null) {
          return (InteractiveInfoResponse) result.value;
        }
      }
      baseResp = null;
      // The repeated field starts as the shared empty array, not null, so merging appends to a
      // zero-length list.
      questionList = LvideoCommon.Question.emptyArray();
      logPb = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public Common.BaseResponse getBaseResponse() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("getBaseResponse",
            "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
        if (result != null) {
          return (Common.BaseResponse) result.value;
        }
      }
      return baseResp;
    }

    // //////////////////
    // virtual methods //
    // //////////////////

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
          new Object[]{output}) != null) {
        return;
      }
      if (this.baseResp != null) {
        output.writeMessage(1, this.baseResp);
      }
      // Null array slots are skipped. computeSerializedSize skips the same slots, so the size
      // matches.
      if (this.questionList != null && this.questionList.length > 0) {
        for (int i = 0; i < this.questionList.length; i++) {
          LvideoCommon.Question element = this.questionList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // logPb must be non-null here.
      if (!this.logPb.equals("")) {
        output.writeString(3, this.logPb);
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
      // Mirrors the loop in writeTo element for element.
      if (this.questionList != null && this.questionList.length > 0) {
        for (int i = 0; i < this.questionList.length; i++) {
          LvideoCommon.Question element = this.questionList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      if (!this.logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.logPb);
      }
      return size;
    }

    @Override
    public InteractiveInfoResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("mergeFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$InteractiveInfoResponse;",
            this, new Object[]{input});
        if (result != null) {
          return (InteractiveInfoResponse) result.value;
        }
      }
      for (; ; ) {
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
              this.baseResp = new Common.BaseResponse();
            }
            input.readMessage(this.baseResp);
            break;
          }
          case 18: {
            // Counts how many consecutive entries carry tag 18 from the current position, so the
            // array is grown once for the whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Merging appends: existing questions are kept in front. Example: 2 held and 3
            // incoming give a new array of 5, filled at indices 2, 3 and 4.
            int i = this.questionList == null ? 0 : this.questionList.length;
            LvideoCommon.Question[] newArray = new LvideoCommon.Question[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.questionList, 0, newArray, 0, i);
            }
            // Between elements the next tag (another 18) is consumed here. In the example, indices
            // 2 and 3 are followed by a readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new LvideoCommon.Question();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new LvideoCommon.Question();
            // Index 4 in the example is read without readTag, because the outer loop reads the tag
            // that follows the run.
            input.readMessage(newArray[i]);
            this.questionList = newArray;
            break;
          }
          // Field 3 is logPb. The last occurrence wins.
          case 26: {
            this.logPb = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Message with baseResp (1), celebrityInfo (2), repeated blockList (3) and logPb (4). Same fixer
   * and parsing rules as the classes above.
   */
  public static final class CelebrityInfoResponse extends
      ExtendableMessageNano<CelebrityInfoResponse> {

    // //////////////////
    // internal helper //
    // //////////////////
    private static volatile IFixer __fixer_ly06__;

    private static volatile CelebrityInfoResponse[] _emptyArray;

    public static CelebrityInfoResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("emptyArray",
            "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$CelebrityInfoResponse;", null, new Object[0]);
        if (result != null) {
          return (CelebrityInfoResponse[]) result.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CelebrityInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // //////////////////
    // message fields //
    // //////////////////

    public Common.BaseResponse baseResp;

    public LvideoCommon.CelebrityInfo celebrityInfo;

    public LvideoCommon.Block[] blockList;

    public String logPb;

    public CelebrityInfoResponse() {
      clear();
    }

    public static CelebrityInfoResponse parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CelebrityInfoResponse;",
            null, new Object[]{input});
        if (result != null) {
          return (CelebrityInfoResponse) result.value;
        }
      }
      return new CelebrityInfoResponse().mergeFrom(input);
    }

    public static CelebrityInfoResponse parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("parseFrom",
            "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CelebrityInfoResponse;", null, new Object[]{data});
        if (result != null) {
          return (CelebrityInfoResponse) result.value;
        }
      }
      return com.google.protobuf.nano.MessageNano.mergeFrom(
          new CelebrityInfoResponse(), data);
    }

    // /////////////
    // other API //
    // /////////////

    public CelebrityInfoResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("clear",
            "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$CelebrityInfoResponse;", this, new Object[0]);
        if (result != null) {
          return (CelebrityInfoResponse) result.value;
        }
      }
      baseResp = null;
      celebrityInfo = null;
      // Starts as the shared empty array so the repeated field is never null after clear().
      blockList = LvideoCommon.Block.emptyArray();
      logPb = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    public Common.BaseResponse getBaseResponse() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("getBaseResponse",
            "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
        if (result != null) {
          return (Common.BaseResponse) result.value;
        }
      }
      return baseResp;
    }

    // //////////////////
    // virtual methods //
    // //////////////////

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
          new Object[]{output}) != null) {
        return;
      }
      if (this.baseResp != null) {
        output.writeMessage(1, this.baseResp);
      }
      // Fields are written in field-number order: 1, 2, 3, then 4.
      if (this.celebrityInfo != null) {
        output.writeMessage(2, this.celebrityInfo);
      }
      // Null elements in blockList are skipped here and in computeSerializedSize alike.
      if (this.blockList != null && this.blockList.length > 0) {
        for (int i = 0; i < this.blockList.length; i++) {
          LvideoCommon.Block element = this.blockList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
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
      // Each branch here must match a branch in writeTo, or the computed size is wrong.
      if (this.celebrityInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.celebrityInfo);
      }
      if (this.blockList != null && this.blockList.length > 0) {
        for (int i = 0; i < this.blockList.length; i++) {
          LvideoCommon.Block element = this.blockList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      if (!this.logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.logPb);
      }
      return size;
    }

    @Override
    public CelebrityInfoResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
        FixerResult result = fixer.fix("mergeFrom",
            "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CelebrityInfoResponse;",
            this, new Object[]{input});
        if (result != null) {
          return (CelebrityInfoResponse) result.value;
        }
      }
      for (; ; ) {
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
              this.baseResp = new Common.BaseResponse();
            }
            input.readMessage(this.baseResp);
            break;
          }
          case 18: {
            // A repeated field 2 merges into the existing celebrityInfo instead of replacing it.
            if (this.celebrityInfo == null) {
              this.celebrityInfo = new LvideoCommon.CelebrityInfo();
            }
            input.readMessage(this.celebrityInfo);
            break;
          }
          case 26: {
            // The run of consecutive tag-26 entries is counted up front so the array is grown only
            // once.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Existing blocks are kept and the new ones are appended after them. Example: 1 held
            // and 2 incoming give length 3.
            int i = this.blockList == null ? 0 : this.blockList.length;
            LvideoCommon.Block[] newArray = new LvideoCommon.Block[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.blockList, 0, newArray, 0, i);
            }
            // In that example only index 1 is followed by a readTag. The final element at index 2
            // leaves the next tag for the outer loop to read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new LvideoCommon.Block();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new LvideoCommon.Block();
            input.readMessage(newArray[i]);
            this.blockList = newArray;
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
