package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public interface LvideoApi {

  public final static class AwemeAnchorResponse extends
      ExtendableMessageNano<AwemeAnchorResponse> {

    private static volatile AwemeAnchorResponse[] _emptyArray;
    private static volatile IFixer __fixer_ly06__;

    public static AwemeAnchorResponse[] emptyArray() {
      IFixer iFixer = __fixer_ly06__;
      // Every method first asks the installed IFixer. A non-null FixerResult replaces the whole
      // method body, and its value is returned as is. With no fixer installed, the generated logic
      // runs.
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$AwemeAnchorResponse;", null, new Object[0]);
        if (fix != null) {
          return (AwemeAnchorResponse[]) fix.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking on the library's shared lock. The volatile field makes the
        // published array visible to other threads, and every caller gets the same zero-length
        // instance.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AwemeAnchorResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public Common.BaseResponse baseResp;

    public LvideoCommon. SimpleAlbum album;

    public LvideoCommon. SimplePlayList playList;

    /**
     * Starts every new instance in the same default state that clear produces.
     */
    public AwemeAnchorResponse() {
      clear();
    }

    public AwemeAnchorResponse clear() {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$AwemeAnchorResponse;", this, new Object[0]);
        if (fix != null) {
          return (AwemeAnchorResponse) fix.value;
        }
      }
      baseResp = null;
      album = null;
      playList = null;
      unknownFieldData = null;
      // -1 marks the cached serialized size as stale, so the next size request recomputes it.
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
      // super counts unknown fields and extensions. The per-field conditions below must match
      // writeTo exactly, or the length prefix written for this message will disagree with the
      // bytes actually emitted.
      int size = super.computeSerializedSize();
      if (baseResp != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, baseResp);
      }
      if (album != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, album);
      }
      if (playList != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, playList);
      }
      return size;
    }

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

    @Override
    public AwemeAnchorResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AwemeAnchorResponse;", this, new Object[]{input});
        if (fix != null) {
          return (AwemeAnchorResponse) fix.value;
        }
      }
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          // Unrecognized fields are kept in unknownFieldData, which lets writeTo emit them again
          // through super.writeTo. A false return ends this message.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
          case 10: {
            // An existing nested message is merged into, not replaced, so repeated occurrences of
            // field 1 combine.
            if (baseResp == null) {
              baseResp = new Common.BaseResponse();
            }
            input.readMessage(baseResp);
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
          case 18: {
            if (album == null) {
              album = new LvideoCommon. SimpleAlbum();
            }
            input.readMessage(album);
            break;
          }
          // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
          case 26: {
            if (playList == null) {
              playList = new LvideoCommon. SimplePlayList();
            }
            input.readMessage(playList);
            break;
          }
        }
      }
    }

    public static AwemeAnchorResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer iFixer = __fixer_ly06__;
      FixerResult fix;
      // Same fixer check, written as one expression. The fix value is used only when a fixer
      // exists and returns a result; otherwise the bytes are parsed into a fresh instance.
      return (AwemeAnchorResponse) (((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AwemeAnchorResponse;", null, new Object[]{data})) == null) ? com.google.protobuf.nano.MessageNano.mergeFrom(new AwemeAnchorResponse(), data) : fix.value));
    }

    public static AwemeAnchorResponse parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AwemeAnchorResponse;", null, new Object[]{input});
        if (fix != null) {
          return (AwemeAnchorResponse) fix.value;
        }
      }
      // Parses into a fresh instance, so no earlier state is merged in.
      return new AwemeAnchorResponse().mergeFrom(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      // When a fixer returns a result, nothing is written here at all, not even unknown fields.
      if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
        if (baseResp != null) {
          output.writeMessage(1, baseResp);
        }
        if (album != null) {
          output.writeMessage(2, album);
        }
        if (playList != null) {
          output.writeMessage(3, playList);
        }
        // Unknown fields and extensions are written after the known fields.
        super.writeTo(output);
      }
    }
  }

  public final static class AllSearchCategoryResponse extends
      ExtendableMessageNano<AllSearchCategoryResponse> {

    private static volatile AllSearchCategoryResponse[] _emptyArray;
    private static volatile IFixer __fixer_ly06__;

    public static AllSearchCategoryResponse[] emptyArray() {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$AllSearchCategoryResponse;", null, new Object[0]);
        if (fix != null) {
          return (AllSearchCategoryResponse[]) fix.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AllSearchCategoryResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public Common.BaseResponse baseResp;

    public ChannelMeta[] channelMetaList;

    public Map<String, ChannelSearchCategory> channelSearchCategory;

    public String logPb;

    public AllSearchCategoryResponse() {
      clear();
    }

    public AllSearchCategoryResponse clear() {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$AllSearchCategoryResponse;", this, new Object[0]);
        if (fix != null) {
          return (AllSearchCategoryResponse) fix.value;
        }
      }
      baseResp = null;
      // A shared empty array rather than null, so callers can iterate without a null check.
      channelMetaList = ChannelMeta.emptyArray();
      channelSearchCategory = null;
      // The empty string is the default, and a logPb equal to it is neither counted nor written.
      logPb = "";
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
      int size = super.computeSerializedSize();
      if (baseResp != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, baseResp);
      }
      // Null elements are skipped here and in writeTo, so they disappear after a round trip.
      if (channelMetaList != null && channelMetaList.length > 0) {
        for (int i = 0; i < channelMetaList.length; i++) {
          ChannelMeta element = channelMetaList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      // A null map means field 3 is absent; an empty map also adds no bytes.
      if (this.channelSearchCategory != null) {
        // map field 3: string keys (type 9), message values (type 11)
        size += com.google.protobuf.nano.InternalNano.
            computeMapFieldSize(this.channelSearchCategory, 3, 9, 11);
      }
      if (!logPb.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, logPb);
      }
      return size;
    }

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

    @Override
    public AllSearchCategoryResponse mergeFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AllSearchCategoryResponse;", this, new Object[]{input});
        if (fix != null) {
          return (AllSearchCategoryResponse) fix.value;
        }
      }
      // Obtained once per call and reused for every map entry in this message.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
            com.google.protobuf.nano.MapFactories.getMapFactory();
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
            if (baseResp == null) {
              baseResp = new Common.BaseResponse();
            }
            input.readMessage(baseResp);
            break;
          }
          case 18: {
            // Counts how many tag-18 records follow in a row, starting with the current one, so
            // the whole run costs one array resize instead of one per element.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Existing entries are kept and new ones appended, so merging into an object that
            // already holds a list extends it rather than replacing it.
            int i = channelMetaList == null ? 0 : channelMetaList.length;
            ChannelMeta[] newArray =
                new ChannelMeta[arrayLength + i];
            if (i != 0) {
              System.arraycopy(channelMetaList, 0, newArray, 0, i);
            }
            // Only the gaps between consecutive elements are consumed here. Each readTag skips the
            // tag 18 that getRepeatedFieldArrayLength already counted. The last element is read
            // after the loop with no readTag, so the tag after the run is left for the outer
            // switch. Example: 3 existing entries plus a run of 2 gives a 5-slot array; index 3 is
            // read here followed by its next tag, and index 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChannelMeta();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ChannelMeta();
            input.readMessage(newArray[i]);
            channelMetaList = newArray;
            break;
          }
          case 26: {
            // string keys (type 9) with tag 10, message values (type 11) with tag 18
            this.channelSearchCategory = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                        input,
                        this.channelSearchCategory,
                        mapFactory,
                        9,
                        11,
                        new ChannelSearchCategory(),
                        10,
                        18);
            break;
          }
          // Tag 82 is field 10 with wire type 2 (10 << 3 | 2), a length-delimited string.
          case 82: {
            logPb = input.readString();
            break;
          }
        }
      }
    }

    public static AllSearchCategoryResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer iFixer = __fixer_ly06__;
      FixerResult fix;
      return (AllSearchCategoryResponse) (((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AllSearchCategoryResponse;", null, new Object[]{data})) == null) ? com.google.protobuf.nano.MessageNano.mergeFrom(new AllSearchCategoryResponse(), data) : fix.value));
    }

    public static AllSearchCategoryResponse parseFrom(
        com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AllSearchCategoryResponse;", null, new Object[]{input});
        if (fix != null) {
          return (AllSearchCategoryResponse) fix.value;
        }
      }
      return new AllSearchCategoryResponse().mergeFrom(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
        if (baseResp != null) {
          output.writeMessage(1, baseResp);
        }
        if (channelMetaList != null && channelMetaList.length > 0) {
          for (int i = 0; i < channelMetaList.length; i++) {
            ChannelMeta element = channelMetaList[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        // Each map entry is written as its own field-3 record, keyed by string with a message
        // value.
        if (this.channelSearchCategory != null) {
          com.google.protobuf.nano.InternalNano.serializeMapField(
                            output, this.channelSearchCategory,
                            3,
                            9,
                            11);
        }
        if (!logPb.equals("")) {
          output.writeString(10, logPb);
        }
        super.writeTo(output);
      }
    }
  }

  public final static class ChannelSearchCategory extends
      ExtendableMessageNano<ChannelSearchCategory> {

    private static volatile ChannelSearchCategory[] _emptyArray;
    private static volatile IFixer __fixer_ly06__;

    public static ChannelSearchCategory[] emptyArray() {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelSearchCategory;", null, new Object[0]);
        if (fix != null) {
          return (ChannelSearchCategory[]) fix.value;
        }
      }
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelSearchCategory[0];
          }
        }
      }
      return _emptyArray;
    }

    public SearchCategory[] searchCategoryList;

    public ChannelSearchCategory() {
      clear();
    }

    public ChannelSearchCategory clear() {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelSearchCategory;", this, new Object[0]);
        if (fix != null) {
          return (ChannelSearchCategory) fix.value;
        }
      }
      searchCategoryList = SearchCategory.emptyArray();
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
      int size = super.computeSerializedSize();
      if (searchCategoryList != null && searchCategoryList.length > 0) {
        for (int i = 0; i < searchCategoryList.length; i++) {
          SearchCategory element = searchCategoryList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public ChannelSearchCategory mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelSearchCategory;", this, new Object[]{input});
        if (fix != null) {
          return (ChannelSearchCategory) fix.value;
        }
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
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 10);
            // Existing entries are kept and the run of tag-10 records is appended after them.
            int i = searchCategoryList == null ? 0 : searchCategoryList.length;
            SearchCategory[] newArray =
                new SearchCategory[arrayLength + i];
            if (i != 0) {
              System.arraycopy(searchCategoryList, 0, newArray, 0, i);
            }
            // Same rule as other repeated fields: a readTag happens only between elements, so the
            // tag after the last one is left for the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SearchCategory();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new SearchCategory();
            input.readMessage(newArray[i]);
            searchCategoryList = newArray;
            break;
          }
        }
      }
    }

    public static ChannelSearchCategory parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      IFixer iFixer = __fixer_ly06__;
      FixerResult fix;
      return (ChannelSearchCategory) (((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelSearchCategory;", null, new Object[]{data})) == null) ? com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelSearchCategory(), data) : fix.value));
    }

    public static ChannelSearchCategory parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null) {
        FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelSearchCategory;", null, new Object[]{input});
        if (fix != null) {
          return (ChannelSearchCategory) fix.value;
        }
      }
      return new ChannelSearchCategory().mergeFrom(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
        if (searchCategoryList != null && searchCategoryList.length > 0) {
          for (int i = 0; i < searchCategoryList.length; i++) {
            SearchCategory element = searchCategoryList[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }
    }
  }

}
