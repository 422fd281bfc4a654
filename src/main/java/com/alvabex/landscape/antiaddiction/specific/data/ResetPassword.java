/*
 * Defines a protobuf nano message with a single string, initialPassword, at field 1. The empty
 * string is both the cleared value and the value left off the wire, so computeSerializedSize and
 * writeTo skip it, and a parsed message without field 1 reads back as empty. Each method other
 * than the constructor defers to the static __fixer_ly06__ hook whenever the hook returns a
 * non-null result.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

public final class ResetPassword extends MessageNano {
   private static volatile IFixer __fixer_ly06__;
   private static volatile ResetPassword[] _emptyArray;
   /**
    * Not null after clear or parsing; absence shows up as the empty string.
    */
   public String initialPassword;

   public ResetPassword() {
      this.clear();
   }

   public static ResetPassword[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("emptyArray",
               "()[Lcom/alvabex/landscape/antiaddiction/specific/data/ResetPassword;", null, new Object[0]);
         if (result != null) {
            return (ResetPassword[]) result.value;
         }
      }
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ResetPassword[0];
            }
         }
      }

      return _emptyArray;
   }

   public ResetPassword clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("clear",
               "()Lcom/alvabex/landscape/antiaddiction/specific/data/ResetPassword;", this, new Object[0]);
         if (result != null) {
            return (ResetPassword) result.value;
         }
      }
      // Empty is the default, so a cleared message serializes to no bytes for this field.
      this.initialPassword = "";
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
      if (!"".equals(this.initialPassword)) {
         // Counts the one-byte tag, the length varint and the UTF-8 bytes; for "abc" that is 1 + 1
         // + 3 = 5.
         size += CodedOutputByteBufferNano.computeStringSize(1, this.initialPassword);
      }

      return size;
   }

   @Override
   public ResetPassword mergeFrom(CodedInputByteBufferNano input) throws IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("mergeFrom",
               "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/ResetPassword;",
               this, new Object[]{input});
         if (result != null) {
            return (ResetPassword) result.value;
         }
      }
      while(true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag != 10) {
               // Unknown tags are skipped; a false return ends parsing with what was read so far.
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }

               return this;
            }

            // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
            this.initialPassword = input.readString();
            continue;
         }

         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
            new Object[]{output}) != null) {
         return;
      }
      // Skipping the empty value here keeps the written bytes in step with computeSerializedSize.
      if (!"".equals(this.initialPassword)) {
         output.writeString(1, this.initialPassword);
      }

      super.writeTo(output);
   }
}
