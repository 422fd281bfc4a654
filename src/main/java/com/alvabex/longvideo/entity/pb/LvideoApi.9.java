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
 * Holder for this API's message classes; each nested class reads and writes its own fields in
 * protobuf wire format.
 */
public interface LvideoApi {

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

}
