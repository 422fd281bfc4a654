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

public interface LvideoApi {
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
