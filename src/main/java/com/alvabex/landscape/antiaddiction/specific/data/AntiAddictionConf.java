/*
 * Protocol-buffer nano message holding minor-protection settings: two dialog counters, two image
 * URLs, a time-lock limit and an optional curfew range given as from and to strings. clear() sets
 * defaults and invalidates the cached size. computeSerializedSize and writeTo emit only
 * non-default fields in field-number order, and mergeFrom reads tags until the input ends.
 * CurfewTimeRange follows the same pattern for its two strings and adds parseFrom entry points,
 * and every method first offers the call to its class's static IFixer and returns early when that
 * yields a result.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

public final class AntiAddictionConf extends MessageNano {
    private static volatile IFixer fixerRef;
    /**
     * Lazily created shared zero-length array, returned by emptyArray.
     */
    private static volatile AntiAddictionConf[] _emptyArray;
    /**
     * Field numbers are dialogTimes 1, dialogInterval 2, enableCopywritingImageUrl 3,
     * disableCopywritingImageUrl 4, timeLockLimit 5 and curfewTimeRange 6; computeSerializedSize,
     * mergeFrom and writeTo must agree on them.
     */
    public String disableCopywritingImageUrl;
    public String enableCopywritingImageUrl;
    public int dialogInterval;
    public int dialogTimes;
    public long timeLockLimit;
    /**
     * Null means absent; mergeFrom creates the object the first time it sees field 6.
     */
    public CurfewTimeRange curfewTimeRange;

    public AntiAddictionConf() {
        // Running clear() here gives a new message zero, empty-string and null defaults.
        clear();
    }

    public static AntiAddictionConf[] emptyArray() {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf;", null, new Object[0]);
            if (result != null) {
                return (AntiAddictionConf[]) result.value;
            }
        }

        // Double-checked locking on the volatile field, using the library's shared lock, builds
        // the array once even under concurrent calls.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AntiAddictionConf[0];
                }
            }
        }
        return _emptyArray;
    }

    public AntiAddictionConf clear() {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult result = fixer.fix("clear", "()Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf;", this, new Object[0]);
            if (result != null) {
                return (AntiAddictionConf)result.value;
            }
        }

        dialogTimes = 0;
        dialogInterval = 0;
        enableCopywritingImageUrl = "";
        disableCopywritingImageUrl = "";
        timeLockLimit = 0L;
        curfewTimeRange = null;
        // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer)result.value).intValue();
            }
        }

        // Starts from the base-class size and adds each field under the same non-default test that
        // writeTo uses; if the two disagree, the length written for this message as a nested field
        // no longer matches its bytes.
        int size = super.computeSerializedSize();
        if (this.dialogTimes != 0) {
            // Example: dialogTimes 3 costs one tag byte plus one varint byte, 2 in total; a
            // negative value is sign-extended to a ten-byte varint, 11 bytes in total.
            size += CodedOutputByteBufferNano.computeInt32Size(1, dialogTimes);
        }

        if (this.dialogInterval != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, dialogInterval);
        }

        if (!"".equals(this.enableCopywritingImageUrl)) {
            // A string costs a tag, a length varint and its UTF-8 bytes: for "abc" that is 1 + 1 +
            // 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.enableCopywritingImageUrl);
        }

        if (!"".equals(this.disableCopywritingImageUrl)) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.disableCopywritingImageUrl);
        }

        if (timeLockLimit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.timeLockLimit);
        }
        if (this.curfewTimeRange != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.curfewTimeRange);
        }

        return size;
    }

    @Override
    public AntiAddictionConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
        IFixer fixer = fixerRef;
        FixerResult result;
        if (fixer != null) {
            result = fixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf;", this, new Object[]{input});
        } else {
            result = null;
        }
        if (result != null) {
            return (AntiAddictionConf)result.value;
        }

        // Reads tag by tag until readTag returns 0 at the end of input; a field seen twice keeps
        // the last value, and fields absent from the input keep what the instance already held.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Each tag is the field number shifted left by 3 plus the wire type: 8 = 1<<3|0, 16 =
            // 2<<3|0 and 40 = 5<<3|0 are varints, while 26, 34 and 50 are fields 3, 4 and 6 with
            // length-delimited type 2.
            switch (tag) {
                case 8: {
                    this.dialogTimes = input.readInt32();
                    break;
                }

                case 16: {
                    this.dialogInterval = input.readInt32();
                    break;
                }

                case 26: {
                    this.enableCopywritingImageUrl = input.readString();
                    break;
                }

                case 34: {
                    this.disableCopywritingImageUrl = input.readString();
                    break;
                }

                case 40: {
                    this.timeLockLimit = input.readInt64();
                    break;
                }

                case 50: {
                    // An existing range is merged into rather than replaced, so repeated field-6
                    // entries combine their from and to values.
                    if (this.curfewTimeRange == null) {
                        this.curfewTimeRange = new CurfewTimeRange();
                    }
                    input.readMessage(this.curfewTimeRange);
                    break;
                }

                default: {
                    // Unknown tags are skipped rather than rejected; parsing stops early when
                    // parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        IFixer fixer = fixerRef;
        if (fixer != null) {
            FixerResult result = fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output});
            if (result != null) {
                return;
            }
        }

        // Default values (0, empty string, null) are not written, so after a round trip a zero or
        // empty field cannot be told apart from one that was never set.
        if (this.dialogTimes != 0) {
            output.writeInt32(1, this.dialogTimes);
        }

        if (this.dialogInterval != 0) {
            output.writeInt32(2, this.dialogInterval);
        }

        if (!"".equals(this.enableCopywritingImageUrl)) {
            output.writeString(3, this.enableCopywritingImageUrl);
        }

        if (!"".equals(this.disableCopywritingImageUrl)) {
            output.writeString(4, this.disableCopywritingImageUrl);
        }

        if (this.timeLockLimit != 0L) {
            output.writeInt64(5, this.timeLockLimit);
        }

        if (this.curfewTimeRange != null) {
            output.writeMessage(6, this.curfewTimeRange);
        }
        // Base-class output comes after this message's own fields, matching the order used in
        // computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Nested message for field 6, with string fields from (1) and to (2); an empty string means
     * unset and is not written.
     */
    public static final class CurfewTimeRange extends MessageNano {
        private static volatile IFixer fixerRef;
        private static volatile CurfewTimeRange[] _emptyArray;
        public String from;
        public String to;

        public CurfewTimeRange() {
            clear();
        }

        public static CurfewTimeRange[] emptyArray() {
            IFixer fixer = fixerRef;
            if (fixer != null) {
                FixerResult result = fixer.fix("emptyArray", "()[Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf$CurfewTimeRange;", null, new Object[0]);
                if (result != null) {
                    return (CurfewTimeRange[])result.value;
                }
            }

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null ) {
                        _emptyArray = new CurfewTimeRange[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static CurfewTimeRange parseFrom (CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = fixerRef;
            if (fixer != null) {
                FixerResult result = fixer.fix("parseFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf$CurfewTimeRange;", null, new Object[]{input});
                if (result != null) {
                    return (CurfewTimeRange) result.value;
                }
            }

            // Parses into a fresh instance until the stream's readTag returns 0.
            return new CurfewTimeRange().mergeFrom(input);
        }

        public static CurfewTimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            IFixer fixer = fixerRef;
            FixerResult result;
            if (fixer != null) {
                result = fixer.fix("parseFrom", "([B)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf$CurfewTimeRange;", null, new Object[]{data});
            } else {
                result = null;
            }
            // MessageNano.mergeFrom reads the whole byte array and reports malformed input as
            // InvalidProtocolBufferNanoException; an empty array yields a message with both
            // strings empty.
            return (CurfewTimeRange) (result != null ? result.value : MessageNano.mergeFrom(new CurfewTimeRange(), data));
        }

        public CurfewTimeRange clear() {
            IFixer fixer = fixerRef;
            if (fixer != null) {
                FixerResult result = fixer.fix("clear", "()Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf$CurfewTimeRange;", this, new Object[0]);
                if (result != null) {
                    return (CurfewTimeRange) result.value;
                }
            }

            from = "";
            to = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            IFixer fixer = fixerRef;
            if (fixer != null) {
                FixerResult result = fixer.fix("computeSerializedSize", "()I", this, new Object[0]);
                if (result != null) {
                    return ((Integer)result.value).intValue();
                }
            }

            int size = super.computeSerializedSize();
            // Example: from "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total;
            // using the same test as writeTo keeps the two in step.
            if (!"".equals(this.from)) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }

            if (!"".equals(this.to)) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.to);
            }
            return size;
        }

        @Override
        public CurfewTimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            IFixer fixer = fixerRef;
            FixerResult result;
            if (fixer != null ) {
                result = fixer.fix("mergeFrom", "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConf$CurfewTimeRange;", this, new Object[]{input});
            } else {
                result = null;
            }
            if (result != null) {
                return (CurfewTimeRange) result.value;
            }

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited).
                switch (tag) {
                    case 10: {
                        this.from = input.readString();
                        break;
                    }

                    case 18: {
                        this.to = input.readString();
                        break;
                    }

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            IFixer fixer = fixerRef;
            if (fixer != null) {
                FixerResult result = fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this, new Object[]{output});
                if (result != null) {
                    return;
                }
            }

            if (!"".equals(this.from)) {
                output.writeString(1, this.from);
            }
            if (!"".equals(this.to)) {
                output.writeString(2, this.to);
            }
            super.writeTo(output);
        }
    }
}
