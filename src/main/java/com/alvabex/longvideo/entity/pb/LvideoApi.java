package com.alvabex.longvideo.entity.pb;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import java.io.IOException;
import java.util.Map;

/**
 * Nano protobuf messages. Every method below first passes its name, JVM descriptor, receiver and
 * arguments to the static __fixer_ly06__ hook when one is set. A non-null FixerResult replaces the
 * method body, and its value is returned as is. The field logic that follows runs only when the
 * hook is unset or returns null.
 *
 * Groups response messages; each one can also carry extensions through ExtendableMessageNano.
 *
 * Classes nested in an interface are implicitly public and static. They are referenced as
 * LvideoApi.AddUserScoreResponse and so on.
 *
 * Container for the nano protobuf response messages; each nested class maps its public fields to
 * numbered wire fields.
 *
 * Response messages for the long-video API, read and written with the protobuf nano runtime.
 *
 * Generated wire-format message classes. Field numbers and wire types in each class must stay in
 * step across computeSerializedSize, writeTo and mergeFrom.
 *
 * Holder for this API's message classes; each nested class reads and writes its own fields in
 * protobuf wire format.
 *
 * Holds the nano protobuf response messages. Each class clears itself on construction and reads
 * and writes its fields by number.
 *
 * Each nested class is a protobuf nano message. A tag read off the wire is (fieldNumber << 3) |
 * wireType: wire type 0 is a varint and 2 is length-delimited. For example, 10 = (1 << 3) | 2 and
 * 16 = (2 << 3) | 0.
 *
 * Holds nested protobuf nano message classes. In each one, mergeFrom, computeSerializedSize and
 * writeTo must agree field by field on numbers, tags and skip conditions.
 */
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
    /**
     * Holds name as field 1 and categoryName as field 2, both strings. Both must stay non-null,
     * because the size and write code call equals on them; clear() sets them to "" for that
     * reason.
     */
    public static final class ChannelMeta extends ExtendableMessageNano<ChannelMeta> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile ChannelMeta[] _emptyArray;
        public String categoryName;
        public String name;

        /**
         * Double-checked lazy init: the volatile field and the library's shared lock ensure one
         * array is built and every thread sees it. Sharing it is harmless because a zero-length
         * array has no elements to change.
         */
        public static ChannelMeta[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[0]);
                if (fix != null) {
                    return (ChannelMeta[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelMeta[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Running clear() here starts every field at its default, so string fields are never null
         * after construction.
         */
        public ChannelMeta() {
            clear();
        }

        public ChannelMeta clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", this, new Object[0]);
                if (fix != null) {
                    return (ChannelMeta) fix.value;
                }
            }
            this.name = "";
            this.categoryName = "";
            // Drops unknown fields kept from an earlier parse, so they are not written back out.
            this.unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a figure from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must test the same conditions as writeTo. The library sizes the output buffer from
         * this figure, and a mismatch makes serialization fail. It starts from super so unknown
         * fields and extensions are counted. Example: name "abc" costs 1 tag byte + 1 length byte
         * + 3 = 5 bytes.
         */
        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            // An empty string is the default and is not sent, so empty and absent read back the
            // same.
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return !this.categoryName.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.categoryName) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChannelMeta mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelMeta) fix.value;
                }
            }
            // Reads tags until 0, which the input returns at end of data. Tag = field number << 3
            // | wire type, so 10 is field 1 length-delimited (1*8+2) and 18 is field 2 (2*8+2). A
            // field seen twice keeps its last value. Fields missing from the input keep their
            // current values, so call clear() first to reuse an instance.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag == 10) {
                        this.name = codedInputByteBufferNano.readString();
                    } else if (readTag != 18) {
                        // storeUnknownField skips and keeps an unrecognised field for
                        // re-serialization. It returns false only on an end-group tag, which ends
                        // this message.
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.categoryName = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Always parses into a fresh instance, so no earlier state carries over. Malformed or
         * truncated bytes raise InvalidProtocolBufferNanoException.
         */
        public static ChannelMeta parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[]{bytes})) == null) ? (ChannelMeta) MessageNano.mergeFrom(new ChannelMeta(), bytes) : (ChannelMeta) fix.value;
        }

        public static ChannelMeta parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelMeta;", null, new Object[]{codedInputByteBufferNano})) == null) ? new ChannelMeta().mergeFrom(codedInputByteBufferNano) : (ChannelMeta) fix.value;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // Here any non-null hook result suppresses all writing, and its value is ignored.
            // Fields go out in number order, then super appends unknown fields and extensions
            // last.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                if (!this.name.equals("")) {
                    codedOutputByteBufferNano.writeString(1, this.name);
                }
                if (!this.categoryName.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.categoryName);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Holds baseResp as message field 1 and appleReviewMode as bool field 2.
     */
    public static final class SettingsResponse extends ExtendableMessageNano<SettingsResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile SettingsResponse[] _emptyArray;
        public boolean appleReviewMode;
        public Common.BaseResponse baseResp;

        public static SettingsResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[0]);
                if (fix != null) {
                    return (SettingsResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SettingsResponse() {
            clear();
        }

        public SettingsResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", this, new Object[0]);
                if (fix != null) {
                    return (SettingsResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.appleReviewMode = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // The same rules apply as in writeTo: null baseResp and false appleReviewMode add
            // nothing.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            boolean appleReviewMode = this.appleReviewMode;
            // false is the default and is omitted. true costs computeBoolSize(2, true) = 1 tag
            // byte + 1 value byte = 2 bytes.
            return appleReviewMode ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, appleReviewMode) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public SettingsResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (SettingsResponse) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    // Tag 10 is field 1 length-delimited, and tag 16 below is field 2 as a varint
                    // (2*8+0). An existing baseResp is reused, so a repeated field 1 merges into
                    // it rather than replacing it.
                    if (readTag == 10) {
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        codedInputByteBufferNano.readMessage(this.baseResp);
                    } else if (readTag != 16) {
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.appleReviewMode = codedInputByteBufferNano.readBool();
                    }
                } else {
                    return this;
                }
            }
        }

        public static SettingsResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[]{bytes})) == null) ? (SettingsResponse) MessageNano.mergeFrom(new SettingsResponse(), bytes) : (SettingsResponse) fix.value;
        }

        public static SettingsResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SettingsResponse;", null, new Object[]{codedInputByteBufferNano})) == null) ? new SettingsResponse().mergeFrom(codedInputByteBufferNano) : (SettingsResponse) fix.value;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    codedOutputByteBufferNano.writeMessage(1, baseResponse);
                }
                boolean appleReviewMode = this.appleReviewMode;
                if (appleReviewMode) {
                    codedOutputByteBufferNano.writeBool(2, appleReviewMode);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }

        /**
         * Returns null when the parsed input had no field 1, so callers must check before use.
         */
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
    }

    /**
     * Thirteen fields numbered 1 to 13 in the order clear() sets them. Zero numbers, empty strings
     * and null messages are not sent and read back as 0, "" or null, so a zero id cannot be told
     * apart from a missing one. String fields must stay non-null for the equals checks.
     */
    public static final class MyListRecord extends ExtendableMessageNano<MyListRecord> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile MyListRecord[] _emptyArray;
        public long albumGroupId;
        public long albumId;
        public String bottomLabel;
        public LvideoCommon.ImageUrl cover;
        public long episodeId;
        public long id;
        public LvideoCommon.Label label;
        public String logPb;
        public String openUrl;
        public int recordType;
        public String subTitle;
        public long timeStamp;
        public String title;

        public static MyListRecord[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[0]);
                if (fix != null) {
                    return (MyListRecord[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyListRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyListRecord() {
            clear();
        }

        public MyListRecord clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", this, new Object[0]);
                if (fix != null) {
                    return (MyListRecord) fix.value;
                }
            }
            this.id = 0;
            this.recordType = 0;
            this.albumId = 0;
            this.episodeId = 0;
            this.albumGroupId = 0;
            this.openUrl = "";
            this.title = "";
            this.subTitle = "";
            this.cover = null;
            this.bottomLabel = "";
            this.label = null;
            this.timeStamp = 0;
            this.logPb = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano, com.google.protobuf.nano.ExtendableMessageNano
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            int computeSerializedSize = super.computeSerializedSize();
            // Example: id 300 needs 9 bits, so it costs 1 tag byte + 2 varint bytes = 3 bytes.
            long id = this.id;
            if (id != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            // A negative int32 is sign-extended to a 10-byte varint. A negative recordType
            // therefore costs 11 bytes with its tag, against 2 bytes for values 1 to 127.
            int recordType = this.recordType;
            if (recordType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, recordType);
            }
            long albumId = this.albumId;
            if (albumId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, albumId);
            }
            long episodeId = this.episodeId;
            if (episodeId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, episodeId);
            }
            long albumGroupId = this.albumGroupId;
            if (albumGroupId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, albumGroupId);
            }
            if (!this.openUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.openUrl);
            }
            if (!this.title.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if (!this.subTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.subTitle);
            }
            LvideoCommon.ImageUrl imageUrl = this.cover;
            if (imageUrl != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, imageUrl);
            }
            if (!this.bottomLabel.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.bottomLabel);
            }
            LvideoCommon.Label label = this.label;
            if (label != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, label);
            }
            long timeStamp = this.timeStamp;
            if (timeStamp != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(12, timeStamp);
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(13, this.logPb) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MyListRecord mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (MyListRecord) fix.value;
                }
            }
            // Varint fields 1 to 5 and 12 arrive as tags 8, 16, 24, 32, 40 and 96.
            // Length-delimited fields 6 to 11 and 13 arrive as 50, 58, 66, 74, 82, 90 and 106. A
            // known field number with an unexpected wire type gives a different tag and falls to
            // default.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = codedInputByteBufferNano.readInt64();
                        continue;
                    case 16:
                        this.recordType = codedInputByteBufferNano.readInt32();
                        continue;
                    case 24:
                        this.albumId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 32:
                        this.episodeId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 40:
                        this.albumGroupId = codedInputByteBufferNano.readInt64();
                        continue;
                    case 50:
                        this.openUrl = codedInputByteBufferNano.readString();
                        continue;
                    case 58:
                        this.title = codedInputByteBufferNano.readString();
                        continue;
                    case 66:
                        this.subTitle = codedInputByteBufferNano.readString();
                        continue;
                    // An existing cover is reused, so a repeated field 9 merges into it. Field 11
                    // below works the same way for label.
                    case 74:
                        if (this.cover == null) {
                            this.cover = new LvideoCommon.ImageUrl();
                        }
                        codedInputByteBufferNano.readMessage(this.cover);
                        continue;
                    case 82:
                        this.bottomLabel = codedInputByteBufferNano.readString();
                        continue;
                    case 90:
                        if (this.label == null) {
                            this.label = new LvideoCommon.Label();
                        }
                        codedInputByteBufferNano.readMessage(this.label);
                        continue;
                    case 96:
                        this.timeStamp = codedInputByteBufferNano.readInt64();
                        continue;
                    case 106:
                        this.logPb = codedInputByteBufferNano.readString();
                        continue;
                    default:
                        // Unknown fields are kept for re-serialization. A false result means an
                        // end-group tag and ends this message.
                        if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                }
            }
        }

        public static MyListRecord parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[]{bytes})) == null) ? (MyListRecord) MessageNano.mergeFrom(new MyListRecord(), bytes) : (MyListRecord) fix.value;
        }

        public static MyListRecord parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListRecord;", null, new Object[]{codedInputByteBufferNano})) == null) ? new MyListRecord().mergeFrom(codedInputByteBufferNano) : (MyListRecord) fix.value;
        }

        /**
         * Each condition must match computeSerializedSize exactly, or the buffer sized from it
         * overflows or is left short.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long id = this.id;
                if (id != 0) {
                    codedOutputByteBufferNano.writeInt64(1, id);
                }
                int recordType = this.recordType;
                if (recordType != 0) {
                    codedOutputByteBufferNano.writeInt32(2, recordType);
                }
                long albumId = this.albumId;
                if (albumId != 0) {
                    codedOutputByteBufferNano.writeInt64(3, albumId);
                }
                long episodeId = this.episodeId;
                if (episodeId != 0) {
                    codedOutputByteBufferNano.writeInt64(4, episodeId);
                }
                long albumGroupId = this.albumGroupId;
                if (albumGroupId != 0) {
                    codedOutputByteBufferNano.writeInt64(5, albumGroupId);
                }
                if (!this.openUrl.equals("")) {
                    codedOutputByteBufferNano.writeString(6, this.openUrl);
                }
                if (!this.title.equals("")) {
                    codedOutputByteBufferNano.writeString(7, this.title);
                }
                if (!this.subTitle.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.subTitle);
                }
                LvideoCommon.ImageUrl imageUrl = this.cover;
                if (imageUrl != null) {
                    codedOutputByteBufferNano.writeMessage(9, imageUrl);
                }
                if (!this.bottomLabel.equals("")) {
                    codedOutputByteBufferNano.writeString(10, this.bottomLabel);
                }
                LvideoCommon.Label label = this.label;
                if (label != null) {
                    codedOutputByteBufferNano.writeMessage(11, label);
                }
                long timeStamp = this.timeStamp;
                if (timeStamp != 0) {
                    codedOutputByteBufferNano.writeInt64(12, timeStamp);
                }
                if (!this.logPb.equals("")) {
                    codedOutputByteBufferNano.writeString(13, this.logPb);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }
    
    /**
     * Nano protobuf message with the base response as field 1, repeated records as field 2,
     * maxTime as field 3, category as field 4 and hasMore as field 5.
     */
    public final static class MyListResponse extends
            ExtendableMessageNano<MyListResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile MyListResponse[] _emptyArray;
        public static MyListResponse[] emptyArray() {
            // When the fixer hook is set and returns a non-null result, that value is returned
            // instead of running the code below; every method in these classes starts with this
            // check.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;", null, new Object[0]);
                if (result != null) {
                    return (MyListResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Checked again under the shared lock, with the field volatile, so only one array
                // is ever stored. A zero-length array has no elements to change, so every caller
                // can share it.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public MyListRecord[] recordList;
        
        public long maxTime;
        
        public String category;
        
        public boolean hasMore;
        
        /**
         * Calling clear gives a new instance the same defaults as a cleared one.
         */
        public MyListResponse() {
            clear();
        }
        
        public MyListResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        this, new Object[0]);
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            baseResp = null;
            // Starts as the shared empty array. writeTo and computeSerializedSize also accept
            // null.
            recordList = MyListRecord.emptyArray();
            maxTime = 0L;
            category = "";
            hasMore = false;
            // Drops unknown fields kept from an earlier mergeFrom.
            unknownFieldData = null;
            // -1 marks the cached serialized size as stale so it is computed again.
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            // The fixer's result value is not used here; any non-null result alone skips the
            // normal write.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (recordList != null && recordList.length > 0) {
                for (int i = 0; i < recordList.length; i++) {
                    MyListRecord element = recordList[i];
                    // Null entries are skipped here and in computeSerializedSize, so they are gone
                    // after a write and read.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Default values (0, "", false) are skipped. A reader that finds the field missing
            // gets the same default back.
            if (maxTime != 0L) {
                output.writeInt64(3, maxTime);
            }
            // category must not be null; clear sets it to "". An empty string counts as unset and
            // is not written.
            if (!category.equals("")) {
                output.writeString(4, category);
            }
            if (hasMore != false) {
                output.writeBool(5, hasMore);
            }
            // Unknown fields kept by mergeFrom are written after the known ones, so they survive a
            // parse and re-serialize.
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
            // Every condition here must match writeTo exactly; a field counted but not written, or
            // written but not counted, makes this size disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (recordList != null && recordList.length > 0) {
                for (int i = 0; i < recordList.length; i++) {
                    MyListRecord element = recordList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (maxTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, maxTime);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, category);
            }
            if (hasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
            }
            return size;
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
            // Null when field 1 was missing from the parsed data.
            return baseResp;
        }
        
        @Override
        public MyListResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has no more data.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField returns false at an end-group tag, which ends this
                        // message. Otherwise the field is kept so writeTo can write it out again.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3 plus the wire type: 10 is field
                    // 1 length-delimited, 18 field 2, 24 field 3 varint, 34 field 4
                    // length-delimited, 40 field 5 varint.
                    case 10: {
                        // An existing baseResp is reused, so a repeated field 1 merges into it
                        // instead of replacing it.
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. It can repeat, and each occurrence holds
                    // one MyListRecord.
                    case 18: {
                        // Counts the run of consecutive tag-18 records, including the current one,
                        // without moving the input forward, so arrayLength is at least 1. Example:
                        // three records in a row while two are already stored gives a new array of
                        // length 5.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New records are added after any already held, so merging two messages
                        // joins their lists instead of replacing the first.
                        int i = recordList == null ? 0 : recordList.length;
                        MyListRecord[] newArray = new MyListRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(recordList, 0, newArray, 0, i);
                        }
                        // Each readTag inside this loop consumes the tag 18 in front of the next
                        // element; getRepeatedFieldArrayLength already counted those tags, so they
                        // are there. The last element is read after the loop so the tag after the
                        // run is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyListRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MyListRecord();
                        input.readMessage(newArray[i]);
                        recordList = newArray;
                        break;
                    }
                    case 24: {
                        // For scalar fields a later occurrence overwrites an earlier one.
                        maxTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        category = input.readString();
                        break;
                    }
                    case 40: {
                        hasMore = input.readBool();
                        break;
                    }
                }
            }
        }
        
        public static MyListResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;", null, new Object[]{data})) != null) {
                return (MyListResponse) result.value;
            }
            // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
            return MessageNano.mergeFrom(new MyListResponse(), data);
        }
        
        public static MyListResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$MyListResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (MyListResponse) result.value;
                }
            }
            // Reads until the input ends or an end-group tag is met.
            return new MyListResponse().mergeFrom(input);
        }
    }
    
    /**
     * Nano protobuf message with the base response as field 1, the landing page result as field 2
     * and logPb as field 254.
     */
    public final static class QueryLandingPageResponse extends
            ExtendableMessageNano<QueryLandingPageResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile QueryLandingPageResponse[] _emptyArray;
        public static QueryLandingPageResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", null, new Object[0]);
                if (result != null) {
                    return (QueryLandingPageResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryLandingPageResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public LvideoCommon.LandingPageResult landingPageResult;
        
        public String logPb;
        
        public QueryLandingPageResponse() {
            clear();
        }
        
        public QueryLandingPageResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", this, new Object[0]);
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
                }
            }
            baseResp = null;
            landingPageResult = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (landingPageResult != null) {
                output.writeMessage(2, landingPageResult);
            }
            // logPb must not be null; an empty string is not written. Field 254 takes a two-byte
            // tag, and computeSerializedSize counts it with the same number.
            if (!logPb.equals("")) {
                output.writeString(254, logPb);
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
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (landingPageResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, landingPageResult);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(254, logPb);
            }
            return size;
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
        
        @Override
        public QueryLandingPageResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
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
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    case 18: {
                        // Reused like baseResp, so a repeated field 2 merges into the existing
                        // result.
                        if (landingPageResult == null) {
                            landingPageResult = new LvideoCommon.LandingPageResult();
                        }
                        input.readMessage(landingPageResult);
                        break;
                    }
                    // 2034 is field 254 with wire type 2: 254 << 3 = 2032, plus 2.
                    case 2034: {
                        logPb = input.readString();
                        break;
                    }
                }
            }
        }
        
        public static QueryLandingPageResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;", null, new Object[]{data}))
                    != null) {
                return (QueryLandingPageResponse) result.value;
            }
            // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
            return MessageNano.mergeFrom(new QueryLandingPageResponse(), data);
        }
        
        public static QueryLandingPageResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$QueryLandingPageResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (QueryLandingPageResponse) result.value;
                }
            }
            return new QueryLandingPageResponse().mergeFrom(input);
        }
    }
    
    /**
     * Nano protobuf message with the base response as field 1 and logPb as field 2, unlike
     * QueryLandingPageResponse, where logPb is field 254.
     */
    public final static class UpdateUserScoreResponse extends
            ExtendableMessageNano<UpdateUserScoreResponse> {
        
        private static volatile IFixer __fixer_ly06__;
        
        private static volatile UpdateUserScoreResponse[] _emptyArray;
        public static UpdateUserScoreResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", null, new Object[0]);
                if (result != null) {
                    return (UpdateUserScoreResponse[]) result.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateUserScoreResponse[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public Common.BaseResponse baseResp;
        
        public String logPb;
        
        public UpdateUserScoreResponse() {
            clear();
        }
        
        public UpdateUserScoreResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", this, new Object[0]);
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            // logPb must not be null; an empty string is not written.
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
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
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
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
        
        @Override
        public UpdateUserScoreResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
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
                        if (baseResp == null) {
                            baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Here tag 18 is logPb as field 2, a string, not a message.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
                }
            }
        }
        
        public static UpdateUserScoreResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer != null && (result = fixer.fix("parseFrom",
                    "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;", null, new Object[]{data}))
                    != null) {
                return (UpdateUserScoreResponse) result.value;
            }
            return MessageNano.mergeFrom(new UpdateUserScoreResponse(), data);
        }
        
        public static UpdateUserScoreResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UpdateUserScoreResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (UpdateUserScoreResponse) result.value;
                }
            }
            return new UpdateUserScoreResponse().mergeFrom(input);
        }
    }

    /**
     * Wire layout: field 1 is baseResp (a message) and field 2 is logPb (a string).
     */
    final class AddUserScoreResponse extends ExtendableMessageNano<AddUserScoreResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile AddUserScoreResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public String logPb;

        /**
         * The constructor runs clear() so each field starts at its wire default: no baseResp, an
         * empty logPb and an empty cache state.
         */
        public AddUserScoreResponse() {
            clear();
        }

        public static AddUserScoreResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            // When a fixer is set and returns a non-null result, its value replaces this method's
            // own result. The same hook opens every method in these classes.
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[0]);
                if (fix != null) {
                    return (AddUserScoreResponse[]) fix.value;
                }
            }
            // Double-checked lazy creation under the lock shared by the nano runtime. The volatile
            // field lets other threads see the finished array, and all callers get one shared
            // zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddUserScoreResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AddUserScoreResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            // This merges into a fresh instance, so the result holds only what the input contains.
            return new AddUserScoreResponse().mergeFrom(input);
        }

        public static AddUserScoreResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            // MessageNano.mergeFrom wraps the byte array and reports malformed data as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AddUserScoreResponse(), data);
        }

        public AddUserScoreResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", this, new Object[0]);
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            // This drops any unknown fields kept from an earlier parse, so they are not written
            // again.
            this.unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so the next size query runs
            // computeSerializedSize again after the fields are reset.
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
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            // An empty logPb is neither counted nor written, so it reads back as "". logPb must
            // not be null, because equals is called on it here and in writeTo.
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.logPb) : computeSerializedSize;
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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // If a fixer is installed and returns a non-null result, nothing is written at all.
            // The result's value is ignored because the method is void.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                if (!this.logPb.equals("")) {
                    output.writeString(2, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public AddUserScoreResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$AddUserScoreResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (AddUserScoreResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 is field 1 (baseResp) and 18 is field 2 (logPb), both length-delimited.
                if (readTag != 10) {
                    if (readTag != 18) {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message. Other unknown fields are kept in unknownFieldData and written
                        // back out by super.writeTo.
                        if (!storeUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        this.logPb = input.readString();
                    }
                } else {
                    // A repeated field 1 is merged into the existing baseResp instead of replacing
                    // it, so later values override only the fields they carry.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }

    /**
     * Wire layout: field 1 is baseResp, field 2 is the repeated playlists, and field 3 is logPb.
     */
    final class PlaylistResponse extends ExtendableMessageNano<PlaylistResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile PlaylistResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public LvideoCommon.Playlist[] playlists;
        public String logPb;

        public PlaylistResponse() {
            clear();
        }

        public static PlaylistResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[0]);
                if (fix != null) {
                    return (PlaylistResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlaylistResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PlaylistResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            return new PlaylistResponse().mergeFrom(input);
        }

        public static PlaylistResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            return MessageNano.mergeFrom(new PlaylistResponse(), data);
        }

        public PlaylistResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", this, new Object[0]);
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            this.baseResp = null;
            // Uses the shared zero-length array instead of null, so callers can read
            // playlists.length without a null check after clear().
            this.playlists = LvideoCommon.Playlist.emptyArray();
            this.logPb = "";
            this.unknownFieldData = null;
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
            // The size computed here must match what writeTo emits byte for byte: the same fields,
            // the same field numbers and the same skip rules. Otherwise the length prefixes
            // written by an enclosing message will not match.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            LvideoCommon.Playlist[] currentPlaylists = this.playlists;
            if (currentPlaylists != null && currentPlaylists.length > 0) {
                int i = 0;
                while (true) {
                    LvideoCommon.Playlist[] allPlaylists = this.playlists;
                    if (i >= allPlaylists.length) {
                        break;
                    }
                    LvideoCommon.Playlist playlist = allPlaylists[i];
                    // Null entries in playlists are skipped both here and in writeTo, so an array
                    // with nulls serializes as if they were absent.
                    if (playlist != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, playlist);
                    }
                    i++;
                }
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.logPb) : computeSerializedSize;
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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                LvideoCommon.Playlist[] currentPlaylists = this.playlists;
                if (currentPlaylists != null && currentPlaylists.length > 0) {
                    int i = 0;
                    while (true) {
                        LvideoCommon.Playlist[] allPlaylists = this.playlists;
                        if (i >= allPlaylists.length) {
                            break;
                        }
                        LvideoCommon.Playlist playlist = allPlaylists[i];
                        if (playlist != null) {
                            output.writeMessage(2, playlist);
                        }
                        i++;
                    }
                }
                if (!this.logPb.equals("")) {
                    output.writeString(3, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public PlaylistResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlaylistResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (PlaylistResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                // readTag() returns 0 at the end of the input, which ends a normal parse.
                if (readTag == 0) {
                    return this;
                }
                // Each tag is (field number << 3) | wire type. All fields here are
                // length-delimited (type 2), so 10, 18 and 26 are fields 1, 2 and 3. These must
                // match the numbers passed to writeMessage and writeString.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!storeUnknownField(input, readTag)) {
                                return this;
                            }
                        } else {
                            // For a string field, the last occurrence wins.
                            this.logPb = input.readString();
                        }
                    } else {
                        // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2 = 18). This call counts
                        // how many tag-18 entries follow back to back without moving the read
                        // position, so the array can be sized once for the whole run.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        LvideoCommon.Playlist[] currentPlaylists = this.playlists;
                        int length = currentPlaylists == null ? 0 : currentPlaylists.length;
                        // New entries are appended to any playlists already held, not written over
                        // them. For example, 2 existing playlists and a run of 3 give an array of
                        // 5, where slots 0 and 1 are copied and slots 2 to 4 are parsed.
                        LvideoCommon.Playlist[] mergedPlaylists = new LvideoCommon.Playlist[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.playlists, 0, mergedPlaylists, 0, length);
                        }
                        // Every entry except the last is followed by a readTag() call that
                        // consumes the next tag-18 header in the run. The last entry is read
                        // without one, so the outer loop reads the tag that comes after the run.
                        while (length < mergedPlaylists.length - 1) {
                            mergedPlaylists[length] = new LvideoCommon.Playlist();
                            input.readMessage(mergedPlaylists[length]);
                            input.readTag();
                            length++;
                        }
                        // The count from getRepeatedFieldArrayLength is at least 1 here because
                        // the current tag is 18, so the last slot always exists.
                        mergedPlaylists[length] = new LvideoCommon.Playlist();
                        input.readMessage(mergedPlaylists[length]);
                        this.playlists = mergedPlaylists;
                    }
                } else {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }

    /**
     * Same wire layout as AddUserScoreResponse: field 1 is baseResp and field 2 is logPb.
     */
    final class ChildChoiceResponse extends ExtendableMessageNano<ChildChoiceResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile ChildChoiceResponse[] _emptyArray;
        public Common.BaseResponse baseResp;
        public String logPb;

        public ChildChoiceResponse() {
            clear();
        }

        public static ChildChoiceResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[0]);
                if (fix != null) {
                    return (ChildChoiceResponse[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChildChoiceResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ChildChoiceResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            return new ChildChoiceResponse().mergeFrom(input);
        }

        public static ChildChoiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", null, new Object[]{data});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            return MessageNano.mergeFrom(new ChildChoiceResponse(), data);
        }

        public ChildChoiceResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", this, new Object[0]);
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            this.unknownFieldData = null;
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
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            return !this.logPb.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.logPb) : computeSerializedSize;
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

        @Override // com.google.protobuf.nano.ExtendableMessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    output.writeMessage(1, baseResponse);
                }
                if (!this.logPb.equals("")) {
                    output.writeString(2, this.logPb);
                }
                super.writeTo(output);
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChildChoiceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChildChoiceResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (ChildChoiceResponse) fix.value;
                }
            }
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Same tag layout as AddUserScoreResponse: 10 is baseResp and 18 is logPb.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (!storeUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        this.logPb = input.readString();
                    }
                } else {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                }
            }
        }
    }
	/**
	 * Response message with fields 1 to 7. mergeFrom appends items, so reusing an instance without
	 * clear() keeps earlier items.
	 */
	public static final class SubscribeListResponse extends ExtendableMessageNano<SubscribeListResponse> {

		/**
		 * When set and fix() returns a non-null result, that result replaces the rest of the
		 * method body in every method below.
		 */
		private static volatile IFixer __fixer_ly06__;

		/**
		 * Volatile so a thread skipping the lock in emptyArray() sees a fully built array.
		 */
		private static volatile SubscribeListResponse[] _emptyArray;

		public Common.BaseResponse baseResp;

		public LvideoCommon.SubscribeItem[] subscribeItem;

		public long totalNumber;

		public String logPb;

		public int previewNumber;

		public int onlineNumber;

		public int tab;

		/**
		 * clear() sets the string fields to "", which writeTo relies on because it calls equals()
		 * on them.
		 */
		public SubscribeListResponse() {
			clear();
		}

		public static SubscribeListResponse[] emptyArray() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("emptyArray",
						"()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeListResponse;", null, new Object[0]);
				if (fixed != null) {
					return (SubscribeListResponse[]) fixed.value;
				}
			}
			// Double-checked lazy init; every caller gets the same shared zero-length array.
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SubscribeListResponse[0];
					}
				}
			}
			return _emptyArray;
		}

		public static SubscribeListResponse parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeListResponse;",
						null, new Object[]{input});
				if (fixed != null) {
					return (SubscribeListResponse) fixed.value;
				}
			}
			return new SubscribeListResponse()
					.mergeFrom(input);
		}

		public static SubscribeListResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeListResponse;", null, new Object[]{data});
				if (fixed != null) {
					return (SubscribeListResponse) fixed.value;
				}
			}
			// Malformed bytes surface as InvalidProtocolBufferNanoException rather than a bare
			// IOException.
			return MessageNano.mergeFrom(new SubscribeListResponse(), data);
		}

		public SubscribeListResponse clear() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("clear",
						"()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeListResponse;", this, new Object[0]);
				if (fixed != null) {
					return (SubscribeListResponse) fixed.value;
				}
			}
			baseResp = null;
			// A shared empty array, not null, so an absent field and an empty list look the same
			// to readers.
			subscribeItem = LvideoCommon.SubscribeItem.emptyArray();
			totalNumber = 0L;
			logPb = "";
			previewNumber = 0;
			onlineNumber = 0;
			tab = 0;
			unknownFieldData = null;
			// -1 marks the cached size as stale; the next size query recomputes it.
			cachedSize = -1;
			return this;
		}

		public Common.BaseResponse getBaseResponse() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("getBaseResponse",
						"()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
				if (fixed != null) {
					return (Common.BaseResponse) fixed.value;
				}
			}
			return baseResp;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			// Any non-null fix result skips all output, including the stored unknown fields.
			if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
					new Object[]{output}) != null) {
				return;
			}
			// Fields are written in ascending number order; zero, "" and null values are omitted,
			// so a default round-trips as absent.
			if (this.baseResp != null) {
				output.writeMessage(1, this.baseResp);
			}
			// Null elements are dropped here and in computeSerializedSize; both loops must keep
			// the same conditions or the declared size will not match the written bytes.
			if (this.subscribeItem != null && this.subscribeItem.length > 0) {
				for (int i = 0; i < this.subscribeItem.length; i++) {
					LvideoCommon.SubscribeItem element = this.subscribeItem[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (this.totalNumber != 0L) {
				output.writeInt64(3, this.totalNumber);
			}
			// Throws NullPointerException if logPb was set to null.
			if (!this.logPb.equals("")) {
				output.writeString(4, this.logPb);
			}
			if (this.previewNumber != 0) {
				output.writeInt32(5, this.previewNumber);
			}
			if (this.onlineNumber != 0) {
				output.writeInt32(6, this.onlineNumber);
			}
			if (this.tab != 0) {
				output.writeInt32(7, this.tab);
			}
			// Unknown fields kept by mergeFrom are written after the known ones.
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
				if (fixed != null) {
					return (Integer) fixed.value;
				}
			}
			// Starts from the unknown-field bytes, then adds each field under the same conditions
			// writeTo uses.
			int size = super.computeSerializedSize();
			if (this.baseResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						this.baseResp);
			}
			if (this.subscribeItem != null && this.subscribeItem.length > 0) {
				for (int i = 0; i < this.subscribeItem.length; i++) {
					LvideoCommon.SubscribeItem element = this.subscribeItem[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2,
								element);
					}
				}
			}
			if (this.totalNumber != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.totalNumber);
			}
			if (!this.logPb.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.logPb);
			}
			if (this.previewNumber != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5,
						this.previewNumber);
			}
			if (this.onlineNumber != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6,
						this.onlineNumber);
			}
			if (this.tab != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, this.tab);
			}
			return size;
		}

		@Override
		public SubscribeListResponse mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("mergeFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeListResponse;",
						this, new Object[]{input});
				if (fixed != null) {
					return (SubscribeListResponse) fixed.value;
				}
			}
			// A tag is (field number << 3) | wire type, e.g. field 3 as varint gives 3*8+0 = 24
			// and field 1 as length-delimited gives 1*8+2 = 10.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input has ended.
				case 0:
					return this;
				default: {
					// Unrecognised fields are kept for re-serialisation; false means an end-group
					// tag, which ends this message.
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// A repeated field 1 merges into the existing message instead of replacing it.
				case 10: {
					if (this.baseResp == null) {
						this.baseResp = new Common.BaseResponse();
					}
					input.readMessage(this.baseResp);
					break;
				}
				case 18: {
					// Counts this and the run of directly following tag-18 entries without
					// consuming them, e.g. three consecutive items give 3.
					int i = WireFormatNano
							.getRepeatedFieldArrayLength(input, 18);
					int j = this.subscribeItem == null ? 0
							: this.subscribeItem.length;
					LvideoCommon.SubscribeItem[] tempArrayOfSubscribeItem = new LvideoCommon.SubscribeItem[i
							+ j];
					if (j != 0) {
						System.arraycopy(this.subscribeItem, 0,
								tempArrayOfSubscribeItem, 0, j);
					}
					// Reads all but the last new item, consuming the tag before each next one; new
					// items go after any already held, e.g. 2 held plus 3 read gives 5.
					while (j < tempArrayOfSubscribeItem.length - 1) {
						tempArrayOfSubscribeItem[j] = new LvideoCommon.SubscribeItem();
						input.readMessage(tempArrayOfSubscribeItem[j]);
						input.readTag();
						j++;
					}
					// The last item is read without consuming a tag, so the outer loop's readTag
					// sees the next field.
					tempArrayOfSubscribeItem[j] = new LvideoCommon.SubscribeItem();
					input.readMessage(tempArrayOfSubscribeItem[j]);
					this.subscribeItem = tempArrayOfSubscribeItem;
					break;
				}
				case 24: {
					this.totalNumber = input.readInt64();
					break;
				}
				case 34: {
					this.logPb = input.readString();
					break;
				}
				case 40: {
					this.previewNumber = input.readInt32();
					break;
				}
				case 48: {
					this.onlineNumber = input.readInt32();
					break;
				}
				case 56: {
					// only 0 and 1 are accepted for tab
					int temp = input.readInt32();
					// Any other value is consumed and discarded, leaving tab at its previous value
					// and not stored as unknown data.
					switch (temp) {
					case 0:
					case 1:
						this.tab = temp;
					}
				}
				}
			}
		}
	}

	/**
	 * Response with a result header, an int32 flag and a log string in fields 1 to 3.
	 */
	public static final class SubscribeResponse extends ExtendableMessageNano<SubscribeResponse> {

		private static volatile IFixer __fixer_ly06__;

		private static volatile SubscribeResponse[] _emptyArray;

		public Common.BaseResponse baseResp;

		public int subscribed;

		public String logPb;

		public SubscribeResponse() {
			clear();
		}

		public static SubscribeResponse[] emptyArray() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("emptyArray",
						"()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeResponse;", null, new Object[0]);
				if (fixed != null) {
					return (SubscribeResponse[]) fixed.value;
				}
			}
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SubscribeResponse[0];
					}
				}
			}
			return _emptyArray;
		}

		public static SubscribeResponse parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeResponse;",
						null, new Object[]{input});
				if (fixed != null) {
					return (SubscribeResponse) fixed.value;
				}
			}
			return new SubscribeResponse()
					.mergeFrom(input);
		}

		public static SubscribeResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeResponse;", null, new Object[]{data});
				if (fixed != null) {
					return (SubscribeResponse) fixed.value;
				}
			}
			return MessageNano.mergeFrom(new SubscribeResponse(), data);
		}

		public SubscribeResponse clear() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("clear",
						"()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeResponse;", this, new Object[0]);
				if (fixed != null) {
					return (SubscribeResponse) fixed.value;
				}
			}
			baseResp = null;
			subscribed = 0;
			logPb = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public Common.BaseResponse getBaseResponse() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("getBaseResponse",
						"()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
				if (fixed != null) {
					return (Common.BaseResponse) fixed.value;
				}
			}
			return baseResp;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
					new Object[]{output}) != null) {
				return;
			}
			if (this.baseResp != null) {
				output.writeMessage(1, this.baseResp);
			}
			if (this.subscribed != 0) {
				output.writeInt32(2, this.subscribed);
			}
			if (!this.logPb.equals("")) {
				output.writeString(3, this.logPb);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
				if (fixed != null) {
					return (Integer) fixed.value;
				}
			}
			int size = super.computeSerializedSize();
			if (this.baseResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						this.baseResp);
			}
			if (this.subscribed != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2,
						this.subscribed);
			}
			if (!this.logPb.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3,
						this.logPb);
			}
			return size;
		}

		@Override
		public SubscribeResponse mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("mergeFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeResponse;",
						this, new Object[]{input});
				if (fixed != null) {
					return (SubscribeResponse) fixed.value;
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
					if (this.baseResp == null) {
						this.baseResp = new Common.BaseResponse();
					}
					input.readMessage(this.baseResp);
					break;
				}
				// Negative values still take ten bytes on the wire because int32 is sign-extended
				// to 64 bits.
				case 16: {
					this.subscribed = input.readInt32();
					break;
				}
				// Last case in the switch, so leaving out break is harmless; a case added after it
				// would need one.
				case 26: {
					this.logPb = input.readString();
				}
				}
			}
		}
	}

	/**
	 * Response with fields 1 to 5 and 8; tags for fields 6 and 7 take the default branch and are
	 * kept as unknown data.
	 */
	public static final class PlayReportResponse extends ExtendableMessageNano<PlayReportResponse> {

		private static volatile IFixer __fixer_ly06__;

		private static volatile PlayReportResponse[] _emptyArray;

		public Common.BaseResponse baseResp;

		public long interactionControl;

		public long playForbiddenReason;

		public String playForbiddenDesc;

		public String logPb;

		public String playForbiddenDescSub;

		public PlayReportResponse() {
			clear();
		}

		public static PlayReportResponse[] emptyArray() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("emptyArray",
						"()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlayReportResponse;", null, new Object[0]);
				if (fixed != null) {
					return (PlayReportResponse[]) fixed.value;
				}
			}
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PlayReportResponse[0];
					}
				}
			}
			return _emptyArray;
		}

		public static PlayReportResponse parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlayReportResponse;",
						null, new Object[]{input});
				if (fixed != null) {
					return (PlayReportResponse) fixed.value;
				}
			}
			return new PlayReportResponse().mergeFrom(input);
		}

		public static PlayReportResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("parseFrom",
						"([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlayReportResponse;", null, new Object[]{data});
				if (fixed != null) {
					return (PlayReportResponse) fixed.value;
				}
			}
			return MessageNano.mergeFrom(new PlayReportResponse(), data);
		}

		public PlayReportResponse clear() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("clear",
						"()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlayReportResponse;", this, new Object[0]);
				if (fixed != null) {
					return (PlayReportResponse) fixed.value;
				}
			}
			baseResp = null;
			interactionControl = 0L;
			playForbiddenReason = 0L;
			playForbiddenDesc = "";
			logPb = "";
			playForbiddenDescSub = "";
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		public Common.BaseResponse getBaseResponse() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("getBaseResponse",
						"()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
				if (fixed != null) {
					return (Common.BaseResponse) fixed.value;
				}
			}
			return baseResp;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
					new Object[]{output}) != null) {
				return;
			}
			if (this.baseResp != null) {
				output.writeMessage(1, this.baseResp);
			}
			if (this.interactionControl != 0L) {
				output.writeInt64(2, this.interactionControl);
			}
			if (this.playForbiddenReason != 0L) {
				output.writeInt64(3, this.playForbiddenReason);
			}
			if (!this.playForbiddenDesc.equals("")) {
				output.writeString(4, this.playForbiddenDesc);
			}
			if (!this.logPb.equals("")) {
				output.writeString(5, this.logPb);
			}
			if (!this.playForbiddenDescSub.equals("")) {
				// Field 8, tag 8*8+2 = 66 in mergeFrom.
				output.writeString(8, this.playForbiddenDescSub);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
				if (fixed != null) {
					return (Integer) fixed.value;
				}
			}
			int size = super.computeSerializedSize();
			if (this.baseResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						this.baseResp);
			}
			if (this.interactionControl != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(2,
						this.interactionControl);
			}
			if (this.playForbiddenReason != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.playForbiddenReason);
			}
			if (!this.playForbiddenDesc.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.playForbiddenDesc);
			}
			if (!this.logPb.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5,
						this.logPb);
			}
			if (!this.playForbiddenDescSub.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8,
						this.playForbiddenDescSub);
			}
			return size;
		}

		@Override
		public PlayReportResponse mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult fixed = fixer.fix("mergeFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PlayReportResponse;",
						this, new Object[]{input});
				if (fixed != null) {
					return (PlayReportResponse) fixed.value;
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
					if (this.baseResp == null) {
						this.baseResp = new Common.BaseResponse();
					}
					input.readMessage(this.baseResp);
					break;
				}
				case 16: {
					this.interactionControl = input.readInt64();
					break;
				}
				case 24: {
					this.playForbiddenReason = input.readInt64();
					break;
				}
				case 34: {
					this.playForbiddenDesc = input.readString();
					break;
				}
				case 42: {
					this.logPb = input.readString();
					break;
				}
				// Last case, so falling out of the switch needs no break; add one if another case
				// follows.
				case 66: {
					this.playForbiddenDescSub = input.readString();
				}
				}
			}
		}
	}

    /**
     * Response with four fields: baseResp (1), newUserDays (2), message (3) and logPb (4). Field
     * numbers and wire types must stay in step across mergeFrom, computeSerializedSize and
     * writeTo.
     */
    public static final class ActivationRewardResponse extends ExtendableMessageNano<ActivationRewardResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile ActivationRewardResponse[] _emptyArray;
        public String logPb;

        public static ActivationRewardResponse[] emptyArray() {
            // The static hook is read once into a local, so a concurrent change cannot make the
            // null check and the call see different hooks.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", null, new Object[0]);
                // A non-null result replaces the whole method body, and its value is returned as
                // is. A null result falls through to the normal code.
                if (result != null) {
                    return (ActivationRewardResponse[]) result.value;
                }
            }
            // Double-checked lazy init on the runtime's shared lock; the volatile field makes the
            // published array visible to other threads. A zero-length array holds nothing, so one
            // instance can be handed out to every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivationRewardResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets every field to its default, so the string fields start as "" and never as
         * null.
         */
        public ActivationRewardResponse() {
            clear();
        }

        /**
         * Resets to defaults and returns this for chaining. Dropping unknownFieldData discards
         * fields kept from an earlier parse.
         */
        public ActivationRewardResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", this, new Object[0]);
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            baseResp = null;
            newUserDays = 0L;
            message = "";
            logPb = "";
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until end of input or an end-group tag and does not check which one ended it.
         */
        public static ActivationRewardResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            return new ActivationRewardResponse().mergeFrom(input);
        }

        @Override
        public ActivationRewardResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            // Each tag is (field number << 3) | wire type. For example, field 1 length-delimited
            // is (1 << 3) | 2 = 10, and field 2 varint is (2 << 3) | 0 = 16.
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // An existing baseResp is merged into rather than replaced, so a repeated
                        // field 1 combines its contents. Scalar and string fields below follow
                        // last-one-wins.
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Varint int64. A negative value is read in full as a 64-bit two's-complement
                    // number.
                    case 16: {
                        newUserDays = input.readInt64();
                        break;
                    }
                    case 26: {
                        message = input.readString();
                        break;
                    }
                    case 34: {
                        logPb = input.readString();
                        break;
                    }
                    // Tags not listed here, including a known field number sent with a different
                    // wire type, are kept in unknownFieldData and written back out by
                    // super.writeTo.
                    default: {
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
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
            // Starts from the size of the kept unknown fields.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // Default values are skipped, so 0 and "" take no bytes and read back the same as an
            // absent field. newUserDays = 5 costs 1 tag byte + 1 value byte = 2; a negative value
            // costs 1 + 10 = 11.
            if (newUserDays != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, newUserDays);
            }
            // The string fields must not be null here or in writeTo. equals is called on them
            // directly. logPb = "abc" costs 1 tag + 1 length + 3 = 5 bytes.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            // Any non-null result skips the normal write entirely. Its value is not used.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // The fields and the conditions for writing them must match computeSerializedSize
            // exactly, or the length prefix written by an enclosing message will not match the
            // bytes.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (newUserDays != 0L) {
                output.writeInt64(2, newUserDays);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            if (!logPb.equals("")) {
                output.writeString(4, logPb);
            }
            // Unknown fields go out after the known ones, in the order they were read.
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        /**
         * Parses a full byte array. Malformed input is reported as
         * InvalidProtocolBufferNanoException, not as a plain IOException.
         */
        public static ActivationRewardResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ActivationRewardResponse;", null, new Object[]{data});
                if (result != null) {
                    return (ActivationRewardResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new ActivationRewardResponse(), data);
        }
        public long newUserDays;

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
        public String message;
    }

    /**
     * Response with baseResp (1) and logPb (2). Here logPb is field 2 with tag 18, while in
     * ActivationRewardResponse it is field 4, so the two messages are not wire-compatible.
     */
    public static final class PayNotifyResponse extends ExtendableMessageNano<PayNotifyResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile PayNotifyResponse[] _emptyArray;
        public String logPb;

        public static PayNotifyResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", null, new Object[0]);
                if (result != null) {
                    return (PayNotifyResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayNotifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayNotifyResponse() {
            clear();
        }

        /**
         * Same reset rules as ActivationRewardResponse.clear(): strings go to "" and kept unknown
         * fields are dropped.
         */
        public PayNotifyResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", this, new Object[0]);
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public static PayNotifyResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            return new PayNotifyResponse().mergeFrom(input);
        }

        @Override
        public PayNotifyResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. An existing baseResp is merged into,
                    // not replaced.
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. A repeated occurrence overwrites the
                    // earlier value.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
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
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // An empty logPb is not written, so it reads back the same as an absent field.
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // Must write the same fields under the same conditions as computeSerializedSize.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
            }
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        public static PayNotifyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PayNotifyResponse;", null, new Object[]{data});
                if (result != null) {
                    return (PayNotifyResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new PayNotifyResponse(), data);
        }

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
    }

    /**
     * Same field layout and tags as PayNotifyResponse: baseResp (1, tag 10) and logPb (2, tag 18).
     */
    public static final class SubscribeNotifyResponse extends ExtendableMessageNano<SubscribeNotifyResponse> {
        // Hot-fix hook: when set, it may take over any of the methods below.
        private static volatile IFixer __fixer_ly06__;
        private static volatile SubscribeNotifyResponse[] _emptyArray;
        public String logPb;

        public static SubscribeNotifyResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", null, new Object[0]);
                if (result != null) {
                    return (SubscribeNotifyResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscribeNotifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscribeNotifyResponse() {
            clear();
        }

        public SubscribeNotifyResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", this, new Object[0]);
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            baseResp = null;
            logPb = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        public static SubscribeNotifyResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            return new SubscribeNotifyResponse().mergeFrom(input);
        }

        @Override
        public SubscribeNotifyResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. An existing baseResp is merged into,
                    // not replaced.
                    case 10: {
                        if (baseResp == null) {
                            baseResp = new com.alvabex.longvideo.entity.pb.Common.BaseResponse();
                        }
                        input.readMessage(baseResp);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. The last occurrence wins.
                    case 18: {
                        logPb = input.readString();
                        break;
                    }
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
        protected int computeSerializedSize() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return (Integer) result.value;
                }
            }
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, baseResp);
            }
            // An empty logPb is left out of the size and is not written by writeTo.
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, logPb);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // The order and conditions must match computeSerializedSize.
            if (baseResp != null) {
                output.writeMessage(1, baseResp);
            }
            if (!logPb.equals("")) {
                output.writeString(2, logPb);
            }
            super.writeTo(output);
        }

        public Common.BaseResponse baseResp;

        public static SubscribeNotifyResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SubscribeNotifyResponse;", null, new Object[]{data});
                if (result != null) {
                    return (SubscribeNotifyResponse) result.value;
                }
            }
            return MessageNano
                    .mergeFrom(new SubscribeNotifyResponse(), data);
        }

        /**
         * Returns null when field 1 was absent or cleared.
         */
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
    }

    /**
     * Response with baseResp as field 1, orderStatus as field 2 and payChannel as field 3.
     */
    public final static class OrderStatusResponse extends
            ExtendableMessageNano<OrderStatusResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile OrderStatusResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public int orderStatus;
        public String payChannel;

        /**
         * Going through clear() leaves every String field as "" and never null after construction.
         */
        public OrderStatusResponse() {
            clear();
        }

        public static OrderStatusResponse[] emptyArray() {
            // __fixer_ly06__ is read once into a local so the null check and the call use the same
            // value. When it returns a non-null FixerResult, that value is returned instead of
            // running the body below. Every method in these classes opens this way.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", null, new Object[0]);
                if (result != null) {
                    return (OrderStatusResponse[]) result.value;
                }
            }
            // One zero-length array is shared by all callers. _emptyArray is volatile so the
            // unsynchronized first read sees a fully built array.
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OrderStatusResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", null, new Object[]{data});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new OrderStatusResponse(), data);
        }

        public static OrderStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // Reads until tag 0, so the input must end or be limited where this message ends.
            return new OrderStatusResponse().mergeFrom(input);
        }

        public OrderStatusResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;", this, new Object[0]);
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            // These are the same values that writeTo and computeSerializedSize treat as absent.
            this.baseResp = null;
            this.orderStatus = 0;
            this.payChannel = "";
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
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
            // Every condition here must match the one in writeTo. A field counted but not written,
            // or the reverse, makes the reported size disagree with the bytes actually written,
            // and a length prefix built from that size goes wrong.
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // 0 is the default and is not sent. A value such as 6 costs 2 bytes, the tag 16 and a
            // one-byte varint.
            if (this.orderStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.orderStatus);
            }
            // payChannel must not be null, or equals throws a NullPointerException. For example,
            // "abc" costs 5 bytes: 1 tag byte, 1 length byte and 3 data bytes.
            if (!this.payChannel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.payChannel);
            }
            return size;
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
            // Returns the field itself and may be null when field 1 was absent.
            return this.baseResp;
        }

        @Override
        public OrderStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$OrderStatusResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (OrderStatusResponse) result.value;
                }
            }
            while (true) {
                // A tag packs field number and wire type as (field << 3) | type: 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited.
                // Renumbering a field means changing these constants together with the numbers in
                // writeTo and computeSerializedSize.
                int tag = input.readTag();
                // Tag 0 means the input is used up, at the end of the buffer or the current limit,
                // and ends the merge.
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // An existing baseResp is reused, so a second field-1 entry merges into it
                    // instead of replacing it.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Only values 0 through 6 are taken for orderStatus. Any other value is read
                    // from the stream and dropped, so orderStatus keeps what it held before, and
                    // the value is not kept in unknownFieldData either.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.orderStatus = value;
                    }
                } else if (tag == 26) {
                    // Scalar and string fields are overwritten, so the last entry in the input
                    // wins.
                    this.payChannel = input.readString();
                } else if (!storeUnknownField(input, tag)) {
                    // storeUnknownField returns false on an end-group tag, which stops parsing
                    // here. Other unrecognised fields are kept and written back by super.writeTo.
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            // Any non-null result from __fixer_ly06__ skips serialization entirely; its value is
            // not used.
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            // Fields go out in ascending field number and are skipped at their defaults (null, 0,
            // ""), so a reader cannot tell a default value from an absent field.
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (this.orderStatus != 0) {
                output.writeInt32(2, this.orderStatus);
            }
            if (!this.payChannel.equals("")) {
                output.writeString(3, this.payChannel);
            }
            // Unknown fields kept by mergeFrom are written after the known ones.
            super.writeTo(output);
        }
    }

    /**
     * Response with fields 1 to 7 as numbered in writeTo. The declaration order of the fields does
     * not follow the field numbers.
     */
    public final static class CreateOrderResponse extends
            ExtendableMessageNano<CreateOrderResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile CreateOrderResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public String cashdeskParams;
        public String logPb;
        public String message;
        public String openUrl;
        public long orderId;
        public LvideoCommon.OrderMessage orderMessage;

        public CreateOrderResponse() {
            clear();
        }

        public static CreateOrderResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", null, new Object[0]);
                if (result != null) {
                    return (CreateOrderResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateOrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CreateOrderResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", null, new Object[]{data});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new CreateOrderResponse(), data);
        }

        public static CreateOrderResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            return new CreateOrderResponse().mergeFrom(input);
        }

        public CreateOrderResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;", this, new Object[0]);
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            this.baseResp = null;
            this.cashdeskParams = "";
            this.message = "";
            this.openUrl = "";
            this.orderId = 0L;
            this.logPb = "";
            this.orderMessage = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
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
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // cashdeskParams, message, openUrl and logPb must all be non-null here and in writeTo.
            if (!this.cashdeskParams.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.cashdeskParams);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            if (!this.openUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.openUrl);
            }
            // For example, orderId 300 takes 3 bytes: 1 for tag 40 and 2 for the varint. A
            // negative orderId takes 11 bytes, since negative int64 values encode as 10-byte
            // varints.
            if (this.orderId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.orderId);
            }
            if (!this.logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.logPb);
            }
            if (this.orderMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.orderMessage);
            }
            return size;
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
            return this.baseResp;
        }

        @Override
        public CreateOrderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$CreateOrderResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (CreateOrderResponse) result.value;
                }
            }
            // 10, 18, 26, 34, 50 and 58 are fields 1, 2, 3, 4, 6 and 7, all length-delimited. 40
            // is field 5 as a varint.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 18) {
                    this.cashdeskParams = input.readString();
                } else if (tag == 26) {
                    this.message = input.readString();
                } else if (tag == 34) {
                    this.openUrl = input.readString();
                } else if (tag == 40) {
                    // orderId is read as an int64 varint, and any value in the long range is kept.
                    this.orderId = input.readInt64();
                } else if (tag == 50) {
                    this.logPb = input.readString();
                } else if (tag == 58) {
                    // orderMessage is reused like baseResp, so repeated field-7 entries merge into
                    // one object.
                    if (this.orderMessage == null) {
                        this.orderMessage = new LvideoCommon.OrderMessage();
                    }
                    input.readMessage(this.orderMessage);
                } else if (!storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (!this.cashdeskParams.equals("")) {
                output.writeString(2, this.cashdeskParams);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            if (!this.openUrl.equals("")) {
                output.writeString(4, this.openUrl);
            }
            if (this.orderId != 0) {
                output.writeInt64(5, this.orderId);
            }
            if (!this.logPb.equals("")) {
                output.writeString(6, this.logPb);
            }
            if (this.orderMessage != null) {
                output.writeMessage(7, this.orderMessage);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with baseResp as field 1, logPb as field 2 and message as field 3.
     */
    public final static class PropertyConsumeResponse extends
            ExtendableMessageNano<PropertyConsumeResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile PropertyConsumeResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public String logPb;
        public String message;

        public PropertyConsumeResponse() {
            clear();
        }

        public static PropertyConsumeResponse[] emptyArray() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray",
                        "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", null, new Object[0]);
                if (result != null) {
                    return (PropertyConsumeResponse[]) result.value;
                }
            }
            if (_emptyArray == null) {
                // 这里做双层检查, 避免不必要的同步
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropertyConsumeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PropertyConsumeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", null, new Object[]{data});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            return MessageNano.mergeFrom(new PropertyConsumeResponse(), data);
        }

        public static PropertyConsumeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;",
                        null, new Object[]{input});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            return new PropertyConsumeResponse().mergeFrom(input);
        }

        public PropertyConsumeResponse clear() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear",
                        "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;", this, new Object[0]);
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            this.baseResp = null;
            this.logPb = "";
            this.message = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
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
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            // logPb and message must be non-null here and in writeTo.
            if (!this.logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.logPb);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            return size;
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
            return this.baseResp;
        }

        @Override
        public PropertyConsumeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("mergeFrom",
                        "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PropertyConsumeResponse;",
                        this, new Object[]{input});
                if (result != null) {
                    return (PropertyConsumeResponse) result.value;
                }
            }
            // 10, 18 and 26 are fields 1, 2 and 3, all length-delimited.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(this.baseResp);
                } else if (tag == 18) {
                    this.logPb = input.readString();
                } else if (tag == 26) {
                    this.message = input.readString();
                } else if (!storeUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
                    new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (!this.logPb.equals("")) {
                output.writeString(2, this.logPb);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }
    }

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

  /**
   * Category list for a page. String, boolean and null-message fields at their defaults are left
   * off the wire, so an unset field and one holding its default read back the same.
   */
  public static final class PageCategoryListResponse extends
      ExtendableMessageNano<PageCategoryListResponse> {

        private static volatile IFixer __fixer_ly06__;

        private static volatile PageCategoryListResponse[] _emptyArray;

        public Common.BaseResponse baseResp;

        public String pageTitle;

        public PageCategory[] categoryList;

        public String logPb;

        public boolean showRightNavigationItem;

        public PageConfig pageConfig;

        public static PageCategoryListResponse[] emptyArray() {
          // Every method first hands the call to __fixer_ly06__; when that returns a non-null
          // result, its value is used and the body below is skipped.
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategoryListResponse;", null, new Object[0])) != null) {
            return (PageCategoryListResponse[]) fix.value;
          }
          // The volatile field and the second null check under the shared lock ensure that racing
          // threads still publish a single zero-length array.
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new PageCategoryListResponse[0];
              }
            }
          }
          return _emptyArray;
        }

        public PageCategoryListResponse() {
          clear();
        }

        /**
         * Strings reset to "" rather than null, because writeTo and computeSerializedSize call
         * equals on them. A cachedSize of -1 makes the next size query recompute.
         */
        public PageCategoryListResponse clear() {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategoryListResponse;", this, new Object[0])) != null) {
            return (PageCategoryListResponse) fix.value;
          }
          baseResp = null;
          pageTitle = "";
          categoryList = PageCategory.emptyArray();
          logPb = "";
          showRightNavigationItem = false;
          pageConfig = null;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = PageCategoryListResponse.__fixer_ly06__;
            FixerResult fix;
            return (Common.BaseResponse) ((iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? this.baseResp : fix.value);
        }

        /**
         * Fields go out in ascending field number, followed by unknown fields that mergeFrom kept.
         * Any change here needs the same change in computeSerializedSize, or an enclosing
         * message's length prefix will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
            return;
          }
          if (baseResp != null) {
            output.writeMessage(1, baseResp);
          }
          if (!pageTitle.equals("")) {
            output.writeString(2, pageTitle);
          }
          // Null entries are skipped here and in computeSerializedSize alike. Each element becomes
          // its own field-3 record.
          if (categoryList != null && categoryList.length > 0) {
            for (int i = 0; i < categoryList.length; i++) {
              PageCategory element = categoryList[i];
              if (element != null) {
                output.writeMessage(3, element);
              }
            }
          }
          if (!logPb.equals("")) {
            output.writeString(4, logPb);
          }
          // Only true is written, since false is the default.
          if (showRightNavigationItem != false) {
            output.writeBool(5, showRightNavigationItem);
          }
          if (pageConfig != null) {
            output.writeMessage(6, pageConfig);
          }
          super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) != null) {
            return (Integer) fix.value;
          }
          int size = super.computeSerializedSize();
          if (baseResp != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, baseResp);
          }
          if (!pageTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, pageTitle);
          }
          if (categoryList != null && categoryList.length > 0) {
            for (int i = 0; i < categoryList.length; i++) {
              PageCategory element = categoryList[i];
              if (element != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, element);
              }
            }
          }
          if (!logPb.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, logPb);
          }
          if (showRightNavigationItem != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(5, showRightNavigationItem);
          }
          if (pageConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(6, pageConfig);
          }
          return size;
        }

        @Override
        public PageCategoryListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategoryListResponse;", this, new Object[]{input})) != null) {
            return (PageCategoryListResponse) fix.value;
          }
          // A tag is the field number shifted left by 3, plus the wire type. So 10 is field 1
          // length-delimited and 40 is field 5 varint. Tag 0 means the input has ended. The
          // default branch keeps unrecognised fields and stops when storeUnknownField returns
          // false, as it does for an end-group tag.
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
                // A repeated field-1 record merges into the existing baseResp instead of replacing
                // it.
                if (baseResp == null) {
                  baseResp = new Common.BaseResponse();
                }
                input.readMessage(baseResp);
                break;
              }
              // For scalar and string fields, the last occurrence on the wire wins.
              case 18: {
                pageTitle = input.readString();
                break;
              }
              case 26: {
                // Counts the run of back-to-back field-3 records and rewinds, so the array grows
                // once per run. New elements are appended after those already present. With 2
                // existing and a run of 3, the new array holds 5 and slots 2 to 4 are filled.
                int arrayLength = WireFormatNano
                        .getRepeatedFieldArrayLength(input, 26);
                int i = categoryList == null ? 0
                        : categoryList.length;
                PageCategory[] newArray = new PageCategory[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(categoryList, 0, newArray, 0, i);
                }
                // Each element except the last is followed by reading the next tag, which the
                // count guarantees is another 26. The tag after the last element is left for the
                // outer loop's readTag.
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = new PageCategory();
                  input.readMessage(newArray[i]);
                  input.readTag();
                }
                newArray[i] = new PageCategory();
                input.readMessage(newArray[i]);
                categoryList = newArray;
                break;
              }
              case 34: {
                logPb = input.readString();
                break;
              }
              case 40: {
                showRightNavigationItem = input.readBool();
                break;
              }
              case 50: {
                if (pageConfig == null) {
                  pageConfig = new PageConfig();
                }
                input.readMessage(pageConfig);
                break;
              }
            }
          }
        }

        /**
         * Parses one complete buffer. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static PageCategoryListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategoryListResponse;", null, new Object[]{data})) != null) {
            return (PageCategoryListResponse) fix.value;
          }
          return MessageNano
                  .mergeFrom(new PageCategoryListResponse(), data);
        }

        /**
         * Reads until the input ends or an end-group tag is reached.
         */
        public static PageCategoryListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategoryListResponse;", null, new Object[]{input})) != null) {
            return (PageCategoryListResponse) fix.value;
          }
          return new PageCategoryListResponse().mergeFrom(input);
        }
      }

  /**
   * One page of blocks. Field numbers jump from 8 to 21, 22 and 23, so those tags take two bytes
   * each: 170 is 21<<3|2, 176 is 22<<3|0 and 184 is 23<<3|0.
   */
  public static final class PageResponse extends
      ExtendableMessageNano<PageResponse> {

        private static volatile IFixer __fixer_ly06__;

        private static volatile PageResponse[] _emptyArray;

        public Common.BaseResponse baseResp;
        public long pageId;
        public LvideoCommon.Block[] blockList;
        public boolean hasMore;
        public UIConfig uiConfig;

        public String pageTitle;

        public String logPb;

        public long offset;

        public LvideoCommon.TvUIConfig tvUiConfig;

        public long cellOffset;

        public long interactionStatus;

        public static PageResponse[] emptyArray() {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageResponse;", null, new Object[0])) != null) {
            return (PageResponse[]) fix.value;
          }
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new PageResponse[0];
              }
            }
          }
          return _emptyArray;
        }

        public PageResponse() {
          clear();
        }

        public PageResponse clear() {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageResponse;", this, new Object[0])) != null) {
            return (PageResponse) fix.value;
          }
          baseResp = null;
          pageId = 0L;
          blockList = LvideoCommon.Block.emptyArray();
          hasMore = false;
          uiConfig = null;
          pageTitle = "";
          logPb = "";
          offset = 0L;
          tvUiConfig = null;
          cellOffset = 0L;
          interactionStatus = 0L;
          unknownFieldData = null;
          cachedSize = -1;
          return this;
        }

        /**
         * Returns baseResp, which may be null when the response carried no field 1.
         */
        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (Common.BaseResponse) ((iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? this.baseResp : fix.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
            return;
          }
          if (baseResp != null) {
            output.writeMessage(1, baseResp);
          }
          // int64 is written as a plain varint, so a negative pageId costs 10 bytes. Zero is
          // omitted as the default.
          if (pageId != 0L) {
            output.writeInt64(2, pageId);
          }
          if (blockList != null && blockList.length > 0) {
            for (int i = 0; i < blockList.length; i++) {
              LvideoCommon.Block element = blockList[i];
              if (element != null) {
                output.writeMessage(3, element);
              }
            }
          }
          if (hasMore != false) {
            output.writeBool(4, hasMore);
          }
          if (uiConfig != null) {
            output.writeMessage(5, uiConfig);
          }
          if (!pageTitle.equals("")) {
            output.writeString(6, pageTitle);
          }
          if (!logPb.equals("")) {
            output.writeString(7, logPb);
          }
          if (offset != 0L) {
            output.writeInt64(8, offset);
          }
          if (tvUiConfig != null) {
            output.writeMessage(21, tvUiConfig);
          }
          if (cellOffset != 0L) {
            output.writeInt64(22, cellOffset);
          }
          if (interactionStatus != 0L) {
            output.writeInt64(23, interactionStatus);
          }
          // Unknown fields are written last, after field 23.
          super.writeTo(output);
        }

        /**
         * Must mirror writeTo field for field, including the skipped nulls in blockList and the
         * omitted defaults.
         */
        @Override
        protected int computeSerializedSize() {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0])) != null) {
            return (Integer) fix.value;
          }
          int size = super.computeSerializedSize();
          if (baseResp != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, baseResp);
          }
          if (pageId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(2, pageId);
          }
          if (blockList != null && blockList.length > 0) {
            for (int i = 0; i < blockList.length; i++) {
              LvideoCommon.Block element = blockList[i];
              if (element != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, element);
              }
            }
          }
          if (hasMore != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(4, hasMore);
          }
          if (uiConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(5, uiConfig);
          }
          if (!pageTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, pageTitle);
          }
          if (!logPb.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, logPb);
          }
          if (offset != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(8, offset);
          }
          if (tvUiConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(21, tvUiConfig);
          }
          if (cellOffset != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(22, cellOffset);
          }
          if (interactionStatus != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(23, interactionStatus);
          }
          return size;
        }

        @Override
        public PageResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageResponse;", this, new Object[]{input})) != null) {
            return (PageResponse) fix.value;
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
                // A second field-1 record merges into the same baseResp object.
                if (baseResp == null) {
                  baseResp = new Common.BaseResponse();
                }
                input.readMessage(baseResp);
                break;
              }
              case 16: {
                pageId = input.readInt64();
                break;
              }
              // Same run-and-append scheme as categoryList. Blocks from separate runs of tag 26
              // accumulate rather than replace one another.
              case 26: {
                int arrayLength = WireFormatNano
                        .getRepeatedFieldArrayLength(input, 26);
                int i = blockList == null ? 0
                        : blockList.length;
                LvideoCommon.Block[] newArray = new LvideoCommon.Block[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(blockList, 0, newArray, 0, i);
                }
                // The trailing tag of the last block is left for the outer loop.
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = new LvideoCommon.Block();
                  input.readMessage(newArray[i]);
                  input.readTag();
                }
                newArray[i] = new LvideoCommon.Block();
                input.readMessage(newArray[i]);
                blockList = newArray;
                break;
              }
              case 32: {
                hasMore = input.readBool();
                break;
              }
              case 42: {
                // uiConfig and tvUiConfig are created on first sight and then merged into by later
                // records.
                if (uiConfig == null) {
                  uiConfig = new UIConfig();
                }
                input.readMessage(uiConfig);
                break;
              }
              case 50: {
                pageTitle = input.readString();
                break;
              }
              case 58: {
                logPb = input.readString();
                break;
              }
              case 64: {
                offset = input.readInt64();
                break;
              }
              case 170: {
                if (tvUiConfig == null) {
                  tvUiConfig = new LvideoCommon.TvUIConfig();
                }
                input.readMessage(tvUiConfig);
                break;
              }
              case 176: {
                cellOffset = input.readInt64();
                break;
              }
              case 184: {
                interactionStatus = input.readInt64();
                break;
              }
            }
          }
        }

        /**
         * Parses one complete buffer into a fresh PageResponse. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static PageResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageResponse;", null, new Object[]{data})) != null) {
            return (PageResponse) fix.value;
          }
          return MessageNano
                  .mergeFrom(new PageResponse(), data);
        }

        public static PageResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
          IFixer iFixer = __fixer_ly06__;
          FixerResult fix;
          if (iFixer != null && (fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageResponse;", null, new Object[]{input})) != null) {
            return (PageResponse) fix.value;
          }
          return new PageResponse().mergeFrom(input);
        }
      }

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

    /**
     * Response carrying a page of cells in field 3, with channelId, a hasMore paging flag, logPb
     * and total.
     */
    public final static class IndexResponse extends
            ExtendableMessageNano<IndexResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile IndexResponse[] _emptyArray;

        /**
         * <pre>
         * 基础信息
         * </pre>
         */
        public Common.BaseResponse baseResp;

        /**
         * <pre>
         * 本次推荐流频道id
         * </pre>
         *
         * <code>optional int64 channel_id = 2;</code>
         */
        public long channelId;

        public LvideoCommon.LvideoCell[] cellList;

        /**
         * <pre>
         * 是否有下一页
         * </pre>
         *
         * <code>optional bool has_more = 4;</code>
         */
        public boolean hasMore;

        /**
         * <pre>
         * log_pb
         * </pre>
         *
         * <code>optional string log_pb = 5;</code>
         */
        public String logPb;

        /**
         * <code>optional int64 total = 6;</code>
         */
        public long total;

        public static IndexResponse[] emptyArray() {
            // When __fixer_ly06__ is set and fix returns non-null, its value replaces this
            // method's result. Every method below opens with the same check.
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[0]);
                if (fix != null) {
                    return (IndexResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reads until end of input or until storeUnknownField stops it. Fields absent from the
         * input keep their defaults.
         */
        public static IndexResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (IndexResponse) fix.value;
                }
            }
            return new IndexResponse().mergeFrom(input);
        }

        public static IndexResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            // Malformed bytes raise InvalidProtocolBufferNanoException; an empty array yields a
            // message with all defaults.
            return (IndexResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", null, new Object[]{data})) == null) ? MessageNano.mergeFrom(new IndexResponse(), data) : fix.value);
        }

        public IndexResponse() {
            // Sets every field to its default, so cellList starts as a shared empty array and
            // logPb as "", not null.
            clear();
        }

        public IndexResponse clear() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", this, new Object[0])) == null)) {
                return (IndexResponse) fix.value;
            }
            baseResp = null;
            channelId = 0;
            // Shared zero-length array from emptyArray(), so code iterating cellList after clear
            // needs no null check.
            cellList = LvideoCommon.LvideoCell.emptyArray();
            hasMore = false;
            logPb = "";
            total = 0;
            unknownFieldData = null;
            // -1 marks the cached size as not computed, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // A non-null fix result skips the normal encoding entirely.
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                // Fields are written in ascending field number. Zero, false, empty and null values
                // are skipped, so a reader cannot tell 0 apart from unset.
                if (baseResp != null) {
                    output.writeMessage(1, baseResp);
                }
                if (channelId != 0) {
                    output.writeInt64(2, channelId);
                }
                // Null entries in cellList are dropped; computeSerializedSize skips them the same
                // way.
                if (cellList != null && cellList.length > 0) {
                    for (int i = 0; i < cellList.length; i++) {
                        LvideoCommon.LvideoCell element =
                                cellList[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (hasMore) {
                    output.writeBool(4, hasMore);
                }
                // logPb must not be null here. clear() sets it to "", and a null value throws
                // NullPointerException.
                if (!logPb.equals("")) {
                    output.writeString(5, logPb);
                }
                if (total != 0) {
                    output.writeInt64(6, total);
                }
                // Appends the unknown fields kept from parsing.
                super.writeTo(output);
            }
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
            // Must add exactly what writeTo emits, under the same conditions and for the same
            // fields. When this message is nested, the result becomes its length prefix, so any
            // mismatch corrupts the encoding.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (channelId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        channelId);
            }
            if (cellList != null && cellList.length > 0) {
                for (int i = 0; i < cellList.length; i++) {
                    LvideoCommon.LvideoCell element =
                            cellList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, logPb);
            }
            if (total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, total);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            // Returns null when field 1 was absent from the input.
            return (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? baseResp : (Common.BaseResponse) fix.value;
        }

        @Override
        public IndexResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$IndexResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (IndexResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left 3 bits plus the wire type. 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited, 32 is
                // field 4 varint, 42 is field 5 length-delimited and 48 is field 6 varint.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (tag != 48) {
                                        // Unrecognized tags are kept in unknownFieldData so
                                        // writeTo can emit them again. A false result stops
                                        // parsing here and returns what was read so far.
                                        if (!storeUnknownField(
                                                input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        total = input.readInt64();
                                    }
                                } else {
                                    logPb = input.readString();
                                }
                            } else {
                                hasMore = input.readBool();
                            }
                        } else {
                            // Counts this record and the consecutive records after it that also
                            // carry tag 26, without consuming them, so the array grows once per
                            // run instead of once per cell.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 26);
                            int i = cellList == null ? 0 : cellList.length;
                            // New cells are appended after any already held, so merging twice
                            // concatenates the lists. Example: 2 existing cells and a run of 3
                            // records give an array of length 5, filled at indexes 2 to 4.
                            LvideoCommon.LvideoCell[] newArray = new LvideoCommon.LvideoCell[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(cellList, 0, newArray, 0, i);
                            }
                            // Reads every cell but the last. After each element, readTag consumes
                            // the next tag 26, which the count above guarantees is present. The
                            // final element is read after the loop without consuming a tag, so the
                            // outer loop's readTag sees whatever follows the run.
                            while (i < newArray.length - 1) {
                                newArray[i] =
                                        new LvideoCommon.LvideoCell();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new LvideoCommon.LvideoCell();
                            input.readMessage(newArray[i]);
                            cellList = newArray;
                        }
                    } else {
                        channelId = input.readInt64();
                    }
                } else {
                    // An existing baseResp is reused, so a repeated field 1 merges into it instead
                    // of replacing it.
                    if (baseResp == null) {
                        baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(baseResp);
                }
            }
        }
    }

    /**
     * Like IndexResponse but keyed by blockId, adding searchCategoryInfo and cellOffset. Field
     * numbering is 1, 2, 3 for baseResp, blockId, cellList, regardless of declaration order.
     */
    public final static class BlockResponse extends
            ExtendableMessageNano<BlockResponse> {
        private static volatile IFixer __fixer_ly06__;
        private static volatile BlockResponse[] _emptyArray;

        /**
         * <pre>
         * 基础信息
         * </pre>
         */
        public Common.BaseResponse baseResp;

        public LvideoCommon.LvideoCell[] cellList;

        /**
         * <code>optional int64 block_id = 2;</code>
         */
        public long blockId;

        /**
         * <pre>
         * 是否有下一页
         * </pre>
         *
         * <code>optional bool has_more = 4;</code>
         */
        public boolean hasMore;

        /**
         * <code>optional .SearchCategoryInfo search_category_info = 5;</code>
         */
        public SearchCategoryInfo searchCategoryInfo;

        /**
         * <pre>
         * log_pb
         * </pre>
         *
         * <code>optional string log_pb = 6;</code>
         */
        public String logPb;

        /**
         * <pre>
         * 起始offset
         * </pre>
         *
         * <code>optional int64 cell_offset = 7;</code>
         */
        public long cellOffset;

        public static BlockResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[0]);
                if (fix != null) {
                    return (BlockResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BlockResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (BlockResponse) fix.value;
                }
            }
            return new BlockResponse().mergeFrom(input);
        }

        public static BlockResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (BlockResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", null, new Object[]{data})) == null) ? MessageNano.mergeFrom(new BlockResponse(), data) : fix.value);
        }

        public BlockResponse() {
            clear();
        }

        public BlockResponse clear() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", this, new Object[0])) == null)) {
                return (BlockResponse) fix.value;
            }
            baseResp = null;
            blockId = 0;
            cellList = LvideoCommon.LvideoCell.emptyArray();
            hasMore = false;
            searchCategoryInfo = null;
            logPb = "";
            cellOffset = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) == null) {
                if (baseResp != null) {
                    output.writeMessage(1, baseResp);
                }
                if (blockId != 0) {
                    output.writeInt64(2, blockId);
                }
                if (cellList != null && cellList.length > 0) {
                    for (int i = 0; i < cellList.length; i++) {
                        LvideoCommon.LvideoCell element =
                                cellList[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (hasMore) {
                    output.writeBool(4, hasMore);
                }
                if (searchCategoryInfo != null) {
                    output.writeMessage(5,
                            searchCategoryInfo);
                }
                // logPb must stay non-null; null throws NullPointerException here and in
                // computeSerializedSize.
                if (!logPb.equals("")) {
                    output.writeString(6, logPb);
                }
                if (cellOffset != 0) {
                    output.writeInt64(7, cellOffset);
                }
                super.writeTo(output);
            }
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
            // Must mirror writeTo field by field, including the skipped defaults and null cells.
            int size = super.computeSerializedSize();
            if (baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, baseResp);
            }
            if (blockId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, blockId);
            }
            if (cellList != null && cellList.length > 0) {
                for (int i = 0; i < cellList.length; i++) {
                    LvideoCommon.LvideoCell element =
                            cellList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3,
                                element);
                    }
                }
            }
            if (hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            if (searchCategoryInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5,
                        searchCategoryInfo);
            }
            if (!logPb.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, logPb);
            }
            if (cellOffset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, cellOffset);
            }
            return size;
        }

        public Common.BaseResponse getBaseResponse() {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            return (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) ? baseResp : (Common.BaseResponse) fix.value;
        }

        @Override
        public BlockResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BlockResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (BlockResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10, 26, 42 and 50 are length-delimited fields 1, 3, 5 and 6; 16, 32 and 56 are
                // varint fields 2, 4 and 7.
                if (tag == 10) {
                    if (baseResp == null) {
                        baseResp = new Common.BaseResponse();
                    }
                    input.readMessage(baseResp);
                } else if (tag == 16) {
                    blockId = input.readInt64();
                } else if (tag == 26) {
                    // Counts the run of consecutive tag 26 records, this one included, so the
                    // array is sized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            26);
                    int i = cellList == null ? 0 : cellList.length;
                    // Appends after existing cells. For example, 2 held plus a run of 3 gives
                    // length 5.
                    LvideoCommon.LvideoCell[] newArray = new LvideoCommon.LvideoCell[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(cellList, 0, newArray, 0, i);
                    }
                    // Same scheme as IndexResponse: only the last cell of the run is read without
                    // consuming the following tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new LvideoCommon.LvideoCell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LvideoCommon.LvideoCell();
                    input.readMessage(newArray[i]);
                    cellList = newArray;
                } else if (tag == 32) {
                    hasMore = input.readBool();
                } else if (tag == 42) {
                    // An existing searchCategoryInfo is reused, so repeated occurrences merge into
                    // it.
                    if (searchCategoryInfo == null) {
                        searchCategoryInfo = new SearchCategoryInfo();
                    }
                    input.readMessage(searchCategoryInfo);
                } else if (tag == 50) {
                    logPb = input.readString();
                } else if (tag != 56) {
                    if (!storeUnknownField(
                            input, tag)) {
                        return this;
                    }
                } else {
                    cellOffset = input.readInt64();
                }
            }
        }
    }

    public static final class UserVipResponse extends
            ExtendableMessageNano<UserVipResponse> {
        private static volatile UserVipResponse[] _emptyArray;
        /**
         * When set, each method first hands its call to this fixer, and a non-null FixerResult
         * replaces the method's own result. Its value must match the method's return type, or the
         * cast throws ClassCastException.
         */
        private static volatile IFixer __fixer_ly06__;

        public static UserVipResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[0]);
                if (fix != null) {
                    return (UserVipResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // This is double-checked locking on the shared nano lock. The volatile field makes
                // the new array visible to other threads, and every caller gets the same
                // zero-length instance.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVipResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Common.BaseResponse baseResp;
        public Common.UserInfo userInfo;
        public LvideoCommon.VipInfo vipInfo;
        public VipStyle vipStyle;
        public String title;
        public String buttonText;
        public String openUrl;
        public int blockStyle;
        public LvideoCommon.VipUser vipUser;

        public UserVipResponse() {
            clear();
        }

        public UserVipResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", this, new Object[0]);
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.userInfo = null;
            this.vipInfo = null;
            this.vipStyle = null;
            // Strings reset to "" rather than null because writeTo and computeSerializedSize call
            // equals on them. A null assigned to title, buttonText or openUrl makes both throw
            // NullPointerException.
            this.title = "";
            this.buttonText = "";
            this.openUrl = "";
            this.blockStyle = 0;
            this.vipUser = null;
            this.unknownFieldData = null;
            // -1 marks the size as not yet computed, so the next getSerializedSize recomputes it
            // after a clear.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            // Any non-null fixer result skips the whole serialization, including unknown fields.
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            // Fields at their default (null, "", 0) are not written. So an empty title or a zero
            // blockStyle reads back the same as one that was never set.
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            if (this.userInfo != null) {
                output.writeMessage(2, this.userInfo);
            }
            if (this.vipInfo != null) {
                output.writeMessage(3, this.vipInfo);
            }
            if (this.vipStyle != null) {
                output.writeMessage(4, this.vipStyle);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                output.writeString(6, this.buttonText);
            }
            if (!this.openUrl.equals("")) {
                output.writeString(7, this.openUrl);
            }
            if (this.blockStyle != 0) {
                output.writeInt32(8, this.blockStyle);
            }
            if (this.vipUser != null) {
                output.writeMessage(9, this.vipUser);
            }
            // Unknown fields kept by mergeFrom are appended after field 9.
            super.writeTo(output);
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
            // Each condition here must match writeTo exactly. An enclosing writeMessage uses this
            // total as the length prefix, and a mismatch corrupts the output.
            int size = super.computeSerializedSize();
            if (this.baseResp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
            }
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
            }
            if (this.vipInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.vipInfo);
            }
            if (this.vipStyle != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.vipStyle);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (!this.buttonText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.buttonText);
            }
            if (!this.openUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.openUrl);
            }
            if (this.blockStyle != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.blockStyle);
            }
            if (this.vipUser != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.vipUser);
            }
            return size;
        }

        @Override
        public UserVipResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            while (true) {
                // A tag is the field number shifted left by 3, OR'd with the wire type. For
                // example, 10 = 1<<3|2 (field 1, length-delimited), 64 = 8<<3|0 (field 8, varint)
                // and 74 = 9<<3|2. readTag returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of a message field merges into the existing object
                        // instead of replacing it. The same holds for fields 2, 3, 4 and 9.
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(this.baseResp);
                        break;
                    case 18:
                        if (this.userInfo == null) {
                            this.userInfo = new Common.UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    case 26:
                        if (this.vipInfo == null) {
                            this.vipInfo = new LvideoCommon.VipInfo();
                        }
                        input.readMessage(this.vipInfo);
                        break;
                    case 34:
                        if (this.vipStyle == null) {
                            this.vipStyle = new VipStyle();
                        }
                        input.readMessage(this.vipStyle);
                        break;
                    case 42:
                        // For string fields the last occurrence wins.
                        this.title = input.readString();
                        break;
                    case 50:
                        this.buttonText = input.readString();
                        break;
                    case 58:
                        this.openUrl = input.readString();
                        break;
                    case 64: {
                        // Field 8 only matches as a varint. Sent with another wire type, it falls
                        // to the default branch and is kept as an unknown field.
                        int value = input.readInt32();
                        // Values outside the known block style enum are ignored
                        if ((value >= 0 && value <= 22) || (value >= 30 && value <= 49)
                                || (value >= 100 && value <= 112) || value == 200 || value == 201
                                || value == 300 || value == 400 || value == 401
                                || (value >= 1001 && value <= 1003) || value == 1110 || value == 1111
                                || value == 1200 || value == 1201) {
                            // A value outside the listed ranges is dropped: it is neither stored
                            // nor kept as an unknown field. blockStyle keeps its earlier value (0
                            // after clear), and re-serializing the message loses the value.
                            this.blockStyle = value;
                        }
                        break;
                    }
                    case 74:
                        if (this.vipUser == null) {
                            this.vipUser = new LvideoCommon.VipUser();
                        }
                        input.readMessage(this.vipUser);
                        break;
                    default:
                        // storeUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static UserVipResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException on malformed or
            // truncated bytes.
            return (UserVipResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[]{data})) == null) ? MessageNano
                    .mergeFrom(new UserVipResponse(), data) : fix.value);
        }

        public static UserVipResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$UserVipResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (UserVipResponse) fix.value;
                }
            }
            // This reads until readTag returns 0, so the input's current limit decides where the
            // message ends.
            return new UserVipResponse().mergeFrom(input);
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            // This is null when field 1 was absent or after clear.
            return this.baseResp;
        }
    }

    /**
     * Only field 1 is known here. Every other field is kept as an unknown field and written back
     * unchanged.
     */
    public static final class PreloadShowedResponse extends
            ExtendableMessageNano<PreloadShowedResponse> {
        private static volatile PreloadShowedResponse[] _emptyArray;
        private static volatile IFixer __fixer_ly06__;

        public static PreloadShowedResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[0]);
                if (fix != null) {
                    return (PreloadShowedResponse[]) fix.value;
                }
            }
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreloadShowedResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Common.BaseResponse baseResp;

        public PreloadShowedResponse() {
            clear();
        }

        public PreloadShowedResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", this, new Object[0]);
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output}) != null) {
                return;
            }
            if (this.baseResp != null) {
                output.writeMessage(1, this.baseResp);
            }
            super.writeTo(output);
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
            // This must match writeTo: field 1 counts only when non-null.
            return this.baseResp != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp) : size;
        }

        @Override
        public PreloadShowedResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", this, new Object[]{input});
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            while (true) {
                int tag = input.readTag();
                // This is the same loop as UserVipResponse.mergeFrom, written with ifs. 0 ends the
                // input, 10 is field 1 length-delimited, and anything else goes to
                // storeUnknownField.
                if (tag != 0) {
                    if (tag != 10) {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 1 merges into the existing BaseResponse.
                        if (this.baseResp == null) {
                            this.baseResp = new Common.BaseResponse();
                        }
                        input.readMessage(this.baseResp);
                    }
                } else {
                    return this;
                }
            }
        }

        public static PreloadShowedResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (PreloadShowedResponse) ((iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[]{data})) == null) ? MessageNano
                    .mergeFrom(new PreloadShowedResponse(), data)
                    : fix.value);
        }

        public static PreloadShowedResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PreloadShowedResponse;", null, new Object[]{input});
                if (fix != null) {
                    return (PreloadShowedResponse) fix.value;
                }
            }
            return new PreloadShowedResponse().mergeFrom(input);
        }

        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0]);
                if (fix != null) {
                    return (Common.BaseResponse) fix.value;
                }
            }
            // This is null when field 1 was absent or after clear.
            return this.baseResp;
        }
    }
    /**
     * Response message with fields 1 to 10. computeSerializedSize, writeTo and mergeFrom must
     * agree on every field number and wire type, or a written message will not read back.
     */
    final class ChannelResponse extends ExtendableMessageNano<ChannelResponse> {
        /**
         * When set, every method first asks this hook. A non-null FixerResult takes the place of
         * the method's own result and its normal body is skipped.
         */
        private static volatile IFixer __fixer_ly06__;

        /**
         * Returns one shared zero-length array, so clear() can reset blockList to an empty array
         * without allocating one per message.
         */
        public static ChannelResponse[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[0]);
                if (fix != null) {
                    return (ChannelResponse[]) fix.value;
                }
            }
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // array. The shared lock ensures only one instance is ever published.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh message and reads until end of input or an end-group tag. The stream is
         * not reset, so fields after that point are left unread.
         */
        public static ChannelResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            return new ChannelResponse().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Parses a whole byte array. Malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static ChannelResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", null, new Object[]{bytes})) == null) {
                return (ChannelResponse) MessageNano.mergeFrom(new ChannelResponse(), bytes);
            }
            return (ChannelResponse) fix.value;
        }

        /**
         * Filled lazily by emptyArray(). It is never read directly anywhere else.
         */
        private static volatile ChannelResponse[] _emptyArray;
        /**
         * Defaults (null, 0, false, "") mean "not set": they are left off the wire, so a field
         * explicitly set to its default reads back the same as an absent one.
         */
        public Common.BaseResponse baseResp;
        public long channelId;
        public LvideoCommon.Block[] blockList;
        public boolean hasMore;
        public long toolbarConfig;
        public SearchCategoryInfo searchCategoryInfo;
        public UIConfig channelUiConfig;
        /**
         * logPb and logId are compared with equals() during size and write, so they must stay
         * non-null. clear() sets them to "" and mergeFrom only assigns readString() results.
         */
        public String logPb;
        public String logId;
        public long offset;

        /**
         * clear() is what sets the string fields to "" and blockList to an empty array. Without it
         * they would stay null.
         */
        public ChannelResponse() {
            clear();
        }

        /**
         * Plain accessor for field 1. It returns null when the message carried no base response.
         */
        public Common.BaseResponse getBaseResponse() {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("getBaseResponse", "()Lcom/alvabex/longvideo/entity/pb/Common$BaseResponse;", this, new Object[0])) == null) {
                return this.baseResp;
            }
            return (Common.BaseResponse) fix.value;
        }

        /**
         * Resets every field to its default and drops any stored unknown fields. Returns this so
         * calls can be chained, as the constructor's use shows.
         */
        public ChannelResponse clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", this, new Object[0]);
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            this.baseResp = null;
            this.channelId = 0L;
            this.blockList = LvideoCommon.Block.emptyArray();
            this.hasMore = false;
            this.toolbarConfig = 0L;
            this.searchCategoryInfo = null;
            this.channelUiConfig = null;
            this.logPb = "";
            this.logId = "";
            this.offset = 0L;
            this.unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query recomputes it instead of
            // reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly what writeTo emits, in the same cases. A mismatch makes a buffer
         * sized from this value too small or too large.
         */
        @Override
        protected int computeSerializedSize() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // Starts from the size of stored unknown fields and extensions, which writeTo appends
            // last through super.writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            Common.BaseResponse baseResponse = this.baseResp;
            if (baseResponse != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, baseResponse);
            }
            long channelId = this.channelId;
            // Example: channelId = 5 costs 1 tag byte + 1 varint byte = 2 bytes. A negative int64
            // always takes a 10-byte varint, so 11 bytes.
            if (channelId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, channelId);
            }
            LvideoCommon.Block[] blocks = this.blockList;
            // Null entries inside the array are skipped here and in writeTo alike, so holes in
            // blockList never reach the wire.
            if (blocks != null && blocks.length > 0) {
                int i = 0;
                while (true) {
                    LvideoCommon.Block[] blockArray = this.blockList;
                    if (i >= blockArray.length) {
                        break;
                    }
                    LvideoCommon.Block block = blockArray[i];
                    if (block != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, block);
                    }
                    i++;
                }
            }
            boolean hasMore = this.hasMore;
            if (hasMore) {
                // A true bool costs 1 tag byte + 1 value byte = 2. false is never written.
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
            }
            long toolbarConfig = this.toolbarConfig;
            if (toolbarConfig != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, toolbarConfig);
            }
            SearchCategoryInfo searchCategoryInfo = this.searchCategoryInfo;
            if (searchCategoryInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, searchCategoryInfo);
            }
            UIConfig channelUiConfig = this.channelUiConfig;
            if (channelUiConfig != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, channelUiConfig);
            }
            if (!this.logPb.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.logPb);
            }
            if (!this.logId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.logId);
            }
            long offset = this.offset;
            // Field 10 needs a single tag byte, since (10 << 3) | 0 = 80 is still below 128.
            return offset != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(10, offset) : computeSerializedSize;
        }

        /**
         * Reads tags until the input ends. Scalars and strings take the last value seen. Message
         * fields merge into any existing instance, and repeated entries are appended after the
         * current ones.
         */
        @Override
        public ChannelResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$ChannelResponse;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (ChannelResponse) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 means the end of the input (or of the enclosing length-limited message)
                // has been reached.
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // An existing baseResp is reused, so a repeated field 1 merges into it rather
                    // than replacing it.
                    if (this.baseResp == null) {
                        this.baseResp = new Common.BaseResponse();
                    }
                    codedInputByteBufferNano.readMessage(this.baseResp);
                } else if (readTag == 16) {
                    this.channelId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 26) {
                    // Counts how many tag-26 entries follow back to back, counting the one whose
                    // tag was just read, then rewinds. This lets the array be sized once per run
                    // of entries.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    LvideoCommon.Block[] currentBlocks = this.blockList;
                    int length = currentBlocks == null ? 0 : currentBlocks.length;
                    // Old entries are kept in front. Example: 2 existing blocks plus a run of 3
                    // gives an array of 5, with new blocks at indexes 2, 3 and 4.
                    LvideoCommon.Block[] blocks = new LvideoCommon.Block[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.blockList, 0, blocks, 0, length);
                    }
                    // Every entry except the last is followed by readTag() to consume the next
                    // tag-26 header. The last one is not, so the outer loop's readTag() sees the
                    // tag that ends the run.
                    while (length < blocks.length - 1) {
                        blocks[length] = new LvideoCommon.Block();
                        codedInputByteBufferNano.readMessage(blocks[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // The array always has at least one new slot, because the run includes the tag
                    // already read. So this index is in range even when length started at 0.
                    blocks[length] = new LvideoCommon.Block();
                    codedInputByteBufferNano.readMessage(blocks[length]);
                    this.blockList = blocks;
                } else if (readTag == 32) {
                    this.hasMore = codedInputByteBufferNano.readBool();
                } else if (readTag == 40) {
                    this.toolbarConfig = codedInputByteBufferNano.readInt64();
                } else if (readTag == 50) {
                    if (this.searchCategoryInfo == null) {
                        this.searchCategoryInfo = new SearchCategoryInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.searchCategoryInfo);
                } else if (readTag == 58) {
                    if (this.channelUiConfig == null) {
                        this.channelUiConfig = new UIConfig();
                    }
                    codedInputByteBufferNano.readMessage(this.channelUiConfig);
                } else if (readTag == 66) {
                    this.logPb = codedInputByteBufferNano.readString();
                } else if (readTag == 74) {
                    this.logId = codedInputByteBufferNano.readString();
                } else if (readTag == 80) {
                    this.offset = codedInputByteBufferNano.readInt64();
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Writes fields in ascending field-number order and skips every default. A non-null result
         * from the hook replaces the whole write, and nothing below runs.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                Common.BaseResponse baseResponse = this.baseResp;
                if (baseResponse != null) {
                    codedOutputByteBufferNano.writeMessage(1, baseResponse);
                }
                long channelId = this.channelId;
                if (channelId != 0) {
                    codedOutputByteBufferNano.writeInt64(2, channelId);
                }
                LvideoCommon.Block[] blocks = this.blockList;
                if (blocks != null && blocks.length > 0) {
                    int i = 0;
                    while (true) {
                        LvideoCommon.Block[] blockArray = this.blockList;
                        if (i >= blockArray.length) {
                            break;
                        }
                        LvideoCommon.Block block = blockArray[i];
                        if (block != null) {
                            codedOutputByteBufferNano.writeMessage(3, block);
                        }
                        i++;
                    }
                }
                boolean hasMore = this.hasMore;
                if (hasMore) {
                    codedOutputByteBufferNano.writeBool(4, hasMore);
                }
                long toolbarConfig = this.toolbarConfig;
                if (toolbarConfig != 0) {
                    codedOutputByteBufferNano.writeInt64(5, toolbarConfig);
                }
                SearchCategoryInfo searchCategoryInfo = this.searchCategoryInfo;
                if (searchCategoryInfo != null) {
                    codedOutputByteBufferNano.writeMessage(6, searchCategoryInfo);
                }
                UIConfig channelUiConfig = this.channelUiConfig;
                if (channelUiConfig != null) {
                    codedOutputByteBufferNano.writeMessage(7, channelUiConfig);
                }
                if (!this.logPb.equals("")) {
                    codedOutputByteBufferNano.writeString(8, this.logPb);
                }
                if (!this.logId.equals("")) {
                    codedOutputByteBufferNano.writeString(9, this.logId);
                }
                long offset = this.offset;
                if (offset != 0) {
                    codedOutputByteBufferNano.writeInt64(10, offset);
                }
                // Unknown fields and extensions go last, matching the share that
                // super.computeSerializedSize() contributed to the size.
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Message with fields 1 to 4: one int64 and three strings. It is used as the repeated entry
     * type of PageCategory.
     */
    final class BoardType extends ExtendableMessageNano<BoardType> {
        private static volatile IFixer __fixer_ly06__;

        public static BoardType[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[0]);
                if (fix != null) {
                    return (BoardType[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BoardType parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            return new BoardType().mergeFrom(codedInputByteBufferNano);
        }

        public static BoardType parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", null, new Object[]{bytes})) == null) {
                return (BoardType) MessageNano.mergeFrom(new BoardType(), bytes);
            }
            return (BoardType) fix.value;
        }

        private static volatile BoardType[] _emptyArray;
        public long boardId;
        public String boardName;
        public String iconUrl;
        public String heatTextSuffix;

        public BoardType() {
            clear();
        }

        public BoardType clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", this, new Object[0]);
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            this.boardId = 0L;
            this.boardName = "";
            this.iconUrl = "";
            this.heatTextSuffix = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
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
            int computeSerializedSize = super.computeSerializedSize();
            long boardId = this.boardId;
            if (boardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, boardId);
            }
            // The strings are never null after clear() or mergeFrom, so equals("") is enough to
            // detect "not set".
            if (!this.boardName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.boardName);
            }
            if (!this.iconUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            // An empty heatTextSuffix adds nothing, so a message with all defaults except unknown
            // fields sizes to just those fields.
            return !this.heatTextSuffix.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.heatTextSuffix) : computeSerializedSize;
        }

        @Override
        public BoardType mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$BoardType;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (BoardType) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tags 8, 18, 26 and 34 are fields 1 to 4. Here 26 is the string iconUrl, not a
                // repeated message as in the other classes.
                if (readTag == 8) {
                    this.boardId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 18) {
                    this.boardName = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.iconUrl = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.heatTextSuffix = codedInputByteBufferNano.readString();
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long boardId = this.boardId;
                if (boardId != 0) {
                    codedOutputByteBufferNano.writeInt64(1, boardId);
                }
                if (!this.boardName.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.boardName);
                }
                if (!this.iconUrl.equals("")) {
                    codedOutputByteBufferNano.writeString(3, this.iconUrl);
                }
                if (!this.heatTextSuffix.equals("")) {
                    codedOutputByteBufferNano.writeString(4, this.heatTextSuffix);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

    /**
     * Message with an int64 page id, a string title and a repeated BoardType list.
     */
    final class PageCategory extends ExtendableMessageNano<PageCategory> {
        private static volatile IFixer __fixer_ly06__;

        public static PageCategory[] emptyArray() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("emptyArray", "()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[0]);
                if (fix != null) {
                    return (PageCategory[]) fix.value;
                }
            }
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageCategory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PageCategory parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            return new PageCategory().mergeFrom(codedInputByteBufferNano);
        }

        public static PageCategory parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            if (iFixer == null || (fix = iFixer.fix("parseFrom", "([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", null, new Object[]{bytes})) == null) {
                return (PageCategory) MessageNano.mergeFrom(new PageCategory(), bytes);
            }
            return (PageCategory) fix.value;
        }

        private static volatile PageCategory[] _emptyArray;
        public long pageId;
        /**
         * Declared before pageTitle, but written and sized as field 3, after the title's field 2.
         * The wire order follows field numbers, not declaration order.
         */
        public BoardType[] boardTypeList;
        public String pageTitle;

        public PageCategory() {
            clear();
        }

        public PageCategory clear() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", this, new Object[0]);
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            this.pageId = 0L;
            this.pageTitle = "";
            // An empty shared array, never null, so callers can iterate boardTypeList straight
            // after clear().
            this.boardTypeList = BoardType.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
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
            int computeSerializedSize = super.computeSerializedSize();
            long pageId = this.pageId;
            if (pageId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, pageId);
            }
            if (!this.pageTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.pageTitle);
            }
            // Null BoardType entries are skipped here and in writeTo alike.
            BoardType[] types = this.boardTypeList;
            if (types != null && types.length > 0) {
                int i = 0;
                while (true) {
                    BoardType[] typeArray = this.boardTypeList;
                    if (i >= typeArray.length) {
                        break;
                    }
                    BoardType boardType = typeArray[i];
                    if (boardType != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, boardType);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public PageCategory mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$PageCategory;", this, new Object[]{codedInputByteBufferNano});
                if (fix != null) {
                    return (PageCategory) fix.value;
                }
            }
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.pageId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 18) {
                    this.pageTitle = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    // Same run-at-once append as blockList: the existing BoardType entries stay in
                    // front and the new run fills the tail.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    BoardType[] currentTypes = this.boardTypeList;
                    int length = currentTypes == null ? 0 : currentTypes.length;
                    BoardType[] types = new BoardType[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.boardTypeList, 0, types, 0, length);
                    }
                    while (length < types.length - 1) {
                        types[length] = new BoardType();
                        codedInputByteBufferNano.readMessage(types[length]);
                        // Consumes the header of the following entry in the run. The last entry
                        // skips this so the outer loop reads the next real tag.
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    types[length] = new BoardType();
                    codedInputByteBufferNano.readMessage(types[length]);
                    this.boardTypeList = types;
                } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{codedOutputByteBufferNano}) == null) {
                long pageId = this.pageId;
                if (pageId != 0) {
                    codedOutputByteBufferNano.writeInt64(1, pageId);
                }
                if (!this.pageTitle.equals("")) {
                    codedOutputByteBufferNano.writeString(2, this.pageTitle);
                }
                BoardType[] types = this.boardTypeList;
                if (types != null && types.length > 0) {
                    int i = 0;
                    while (true) {
                        BoardType[] typeArray = this.boardTypeList;
                        if (i >= typeArray.length) {
                            break;
                        }
                        BoardType boardType = typeArray[i];
                        if (boardType != null) {
                            codedOutputByteBufferNano.writeMessage(3, boardType);
                        }
                        i++;
                    }
                }
                super.writeTo(codedOutputByteBufferNano);
            }
        }
    }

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
	public static final class SearchCategoryInfo extends ExtendableMessageNano<SearchCategoryInfo> {
		// Hotfix hook; when set, each method first asks it for a replacement result.
		private static volatile IFixer __fixer_ly06__;
		private static volatile SearchCategoryInfo[] _emptyArray;
		public static SearchCategoryInfo[] emptyArray() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				// The descriptor string must match this method's JVM signature for the fixer to
				// find its replacement.
				FixerResult result = fixer.fix("emptyArray",
						"()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategoryInfo;", null, new Object[0]);
				if (result != null) {
					return (SearchCategoryInfo[]) result.value;
				}
			}
			// Double-checked locking on the volatile field, so every caller gets the same
			// zero-length array, which cannot be modified.
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SearchCategoryInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public long channelId;
		public long blockId;
		public SearchCategory[] searchCategoryList;
		public LvideoCommon.SearchCategoryWord[] hotSearchCategoryList;

		public SearchCategoryInfo() {
			super();
			// Running clear here means the lists start as the shared empty arrays rather than
			// null.
			clear();
		}

		public static SearchCategoryInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("parseFrom",
						"([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategoryInfo;", null, new Object[]{data});
				if (result != null) {
					return (SearchCategoryInfo) result.value;
				}
			}
			return MessageNano.mergeFrom(new SearchCategoryInfo(), data);
		}

		public static SearchCategoryInfo parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("parseFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategoryInfo;",
						null, new Object[]{input});
				if (result != null) {
					return (SearchCategoryInfo) result.value;
				}
			}
			return new SearchCategoryInfo().mergeFrom(input);
		}

		public SearchCategoryInfo clear() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("clear",
						"()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategoryInfo;", this, new Object[0]);
				if (result != null) {
					return (SearchCategoryInfo) result.value;
				}
			}
			channelId = 0L;
			blockId = 0L;
			searchCategoryList = SearchCategory.emptyArray();
			hotSearchCategoryList = LvideoCommon.SearchCategoryWord.emptyArray();
			unknownFieldData = null;
			// -1 marks the serialized size as not yet computed.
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
			int computeSerializedSize = super.computeSerializedSize();
			// Zero values are not written; a reader that finds no field 1 leaves channelId at 0,
			// so the round trip still matches.
			if (channelId != 0L) {
				computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, channelId);
			}
			if (blockId != 0L) {
				computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, blockId);
			}
			// Null elements are skipped here and in writeTo alike; both must skip the same
			// elements or the cached size will not match the bytes written.
			if (searchCategoryList != null && searchCategoryList.length > 0) {
				for (int i = 0; i < searchCategoryList.length; i++) {
					SearchCategory element = searchCategoryList[i];
					if (element != null) {
						computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			if (hotSearchCategoryList != null && hotSearchCategoryList.length > 0) {
				for (int i = 0; i < hotSearchCategoryList.length; i++) {
					LvideoCommon.SearchCategoryWord element = hotSearchCategoryList[i];
					if (element != null) {
						computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, element);
					}
				}
			}
			return computeSerializedSize;
		}

		@Override
		public SearchCategoryInfo mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("mergeFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategoryInfo;",
						this, new Object[]{input});
				if (result != null) {
					return (SearchCategoryInfo) result.value;
				}
			}
			while (true) {
				// Each tag packs the field number and wire type as (field << 3) | type; a tag of 0
				// means the input is exhausted.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					// storeUnknownField returns false on an end-group tag, which ends this
					// message; other unknown fields are kept and written back by super.writeTo.
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				// Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
				case 8:
					channelId = input.readInt64();
					break;
				// Tag 16 is field 2 as a varint: 2 << 3 | 0.
				case 16:
					blockId = input.readInt64();
					break;
				// Tag 26 is field 3, length-delimited: 3 << 3 | 2.
				case 26: {
						// Counts the run of consecutive tag-26 entries starting here, then rewinds
						// so the first entry is read again below.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int categoryIndex = (this.searchCategoryList == null) ? 0 : this.searchCategoryList.length;
						// Entries are appended to any list already present, not replacing it. With
						// 2 existing entries and a run of 3, the new array holds 5 and indices 2
						// to 4 are filled.
						SearchCategory[] mutableArray = new SearchCategory[categoryIndex + arrayLength];
						if (categoryIndex != 0) {
							System.arraycopy(this.searchCategoryList, 0, mutableArray, 0, categoryIndex);
						}
						// Every entry but the last is followed by readTag to consume the repeated
						// tag of the next entry. The last is read without it, so the outer loop
						// reads whatever tag follows the run.
						while (categoryIndex < mutableArray.length - 1) {
							mutableArray[categoryIndex] = new SearchCategory();
							input.readMessage(mutableArray[categoryIndex]);
							input.readTag();
							categoryIndex++;
						}
						mutableArray[categoryIndex] = new SearchCategory();
						input.readMessage(mutableArray[categoryIndex]);
						this.searchCategoryList = mutableArray;
						break;
					}
				// Tag 34 is field 4, length-delimited: 4 << 3 | 2.
				case 34: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
						int wordIndex = (this.hotSearchCategoryList == null) ? 0 : this.hotSearchCategoryList.length;
						LvideoCommon.SearchCategoryWord[] mutableArray = new LvideoCommon.SearchCategoryWord[wordIndex + arrayLength];
						if (wordIndex != 0) {
							System.arraycopy(this.hotSearchCategoryList, 0, mutableArray, 0, wordIndex);
						}
						while (wordIndex < mutableArray.length - 1) {
							mutableArray[wordIndex] = new LvideoCommon.SearchCategoryWord();
							input.readMessage(mutableArray[wordIndex]);
							input.readTag();
							wordIndex++;
						}
						mutableArray[wordIndex] = new LvideoCommon.SearchCategoryWord();
						input.readMessage(mutableArray[wordIndex]);
						this.hotSearchCategoryList = mutableArray;
						break;
					}
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			IFixer fixer = __fixer_ly06__;
			// Any non-null fixer result means the replacement did the writing, so the normal
			// output is skipped.
			if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
					new Object[]{output}) != null) {
				return;
			}
			if (channelId != 0L) {
				output.writeInt64(1, channelId);
			}
			if (blockId != 0L) {
				output.writeInt64(2, blockId);
			}
			if (searchCategoryList != null && searchCategoryList.length > 0) {
				for (int i = 0; i < searchCategoryList.length; i++) {
					SearchCategory element = searchCategoryList[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			if (hotSearchCategoryList != null && hotSearchCategoryList.length > 0) {
				for (int i = 0; i < hotSearchCategoryList.length; i++) {
					LvideoCommon.SearchCategoryWord element = hotSearchCategoryList[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			// Unknown fields kept during mergeFrom are written after the known fields.
			super.writeTo(output);
		}
	}

	public static final class SearchCategory extends ExtendableMessageNano<SearchCategory> {
		// Hotfix hook; when set, each method first asks it for a replacement result.
		private static volatile IFixer __fixer_ly06__;
		private static volatile SearchCategory[] _emptyArray;
		public static SearchCategory[] emptyArray() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("emptyArray",
						"()[Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategory;", null, new Object[0]);
				if (result != null) {
					return (SearchCategory[]) result.value;
				}
			}
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new SearchCategory[0];
					}
				}
			}
			return _emptyArray;
		}

		public String name;
		public String aliasName;
		public LvideoCommon.SearchCategoryWord[] searchCategoryWordList;

		public SearchCategory() {
			super();
			clear();
		}

		public static SearchCategory parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("parseFrom",
						"([B)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategory;", null, new Object[]{data});
				if (result != null) {
					return (SearchCategory) result.value;
				}
			}
			return MessageNano.mergeFrom(new SearchCategory(), data);
		}

		public static SearchCategory parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("parseFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategory;",
						null, new Object[]{input});
				if (result != null) {
					return (SearchCategory) result.value;
				}
			}
			return new SearchCategory().mergeFrom(input);
		}

		public SearchCategory clear() {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("clear", "()Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategory;",
						this, new Object[0]);
				if (result != null) {
					return (SearchCategory) result.value;
				}
			}
			name = "";
			aliasName = "";
			searchCategoryWordList = LvideoCommon.SearchCategoryWord.emptyArray();
			unknownFieldData = null;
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
			int computeSerializedSize = super.computeSerializedSize();
			// name and aliasName have equals called on them, so they must not be null; clear sets
			// them to "". An empty string is not written.
			if (!name.equals("")) {
				computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, name);
			}
			if (!aliasName.equals("")) {
				computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, aliasName);
			}
			if (searchCategoryWordList != null && searchCategoryWordList.length > 0) {
				for (int i = 0; i < searchCategoryWordList.length; i++) {
					LvideoCommon.SearchCategoryWord element = searchCategoryWordList[i];
					if (element != null) {
						computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return computeSerializedSize;
		}

		@Override
		public SearchCategory mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null) {
				FixerResult result = fixer.fix("mergeFrom",
						"(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/longvideo/entity/pb/LvideoApi$SearchCategory;",
						this, new Object[]{input});
				if (result != null) {
					return (SearchCategory) result.value;
				}
			}
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				// Tag 10 is field 1, length-delimited: 1 << 3 | 2; tag 18 below is field 2: 2 << 3
				// | 2.
				case 10:
					name = input.readString();
					break;
				case 18:
					aliasName = input.readString();
					break;
				// Same run-reading scheme as SearchCategoryInfo: entries append to the existing
				// list and the last entry is read without a trailing readTag.
				case 26: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int wordIndex = (this.searchCategoryWordList == null) ? 0 : this.searchCategoryWordList.length;
						LvideoCommon.SearchCategoryWord[] mutableArray = new LvideoCommon.SearchCategoryWord[wordIndex + arrayLength];
						if (wordIndex != 0) {
							System.arraycopy(this.searchCategoryWordList, 0, mutableArray, 0, wordIndex);
						}
						while (wordIndex < mutableArray.length - 1) {
							mutableArray[wordIndex] = new LvideoCommon.SearchCategoryWord();
							input.readMessage(mutableArray[wordIndex]);
							input.readTag();
							wordIndex++;
						}
						mutableArray[wordIndex] = new LvideoCommon.SearchCategoryWord();
						input.readMessage(mutableArray[wordIndex]);
						this.searchCategoryWordList = mutableArray;
						break;
					}
				}
			}
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			IFixer fixer = __fixer_ly06__;
			if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
					new Object[]{output}) != null) {
				return;
			}
			if (!name.equals("")) {
				output.writeString(1, name);
			}
			if (!aliasName.equals("")) {
				output.writeString(2, aliasName);
			}
			if (searchCategoryWordList != null && searchCategoryWordList.length > 0) {
				for (int i = 0; i < searchCategoryWordList.length; i++) {
					LvideoCommon.SearchCategoryWord element = searchCategoryWordList[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			super.writeTo(output);
		}
	}
}
