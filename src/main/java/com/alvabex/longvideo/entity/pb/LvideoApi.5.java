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
 * Container for the nano protobuf response messages; each nested class maps its public fields to
 * numbered wire fields.
 */
public interface LvideoApi {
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
}
