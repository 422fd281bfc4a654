/*
 * Defines protobuf nano message types for an anti-addiction configuration response. The outer
 * message carries a BaseResponse at field 1 and a nested Data at field 2, and Data holds
 * AntiAddictionConf, CategoryBlacklist and ResetPassword messages at fields 1 to 3. Both types
 * follow the same pattern: clear sets every field to null and the cached size to -1, and
 * computeSerializedSize and writeTo visit the set fields in field-number order. mergeFrom reads
 * tags until the input ends, creating a submessage the first time its field is seen and merging
 * into it on repeats. Every method other than the constructors first consults the static
 * __fixer_ly06__ hook, and when the hook returns a non-null FixerResult, that result's value is
 * used instead of running the method's own body.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.alvabex.danmaku.pb.BaseResponse;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

public final class AntiAddictionConfResponse extends MessageNano {
   /**
    * Static hook checked at the start of each method; while it is null, each method runs its own
    * body.
    */
   private static volatile IFixer __fixer_ly06__;
   /**
    * Shared zero-length array that emptyArray creates lazily on first use.
    */
   private static volatile AntiAddictionConfResponse[] _emptyArray;
   /**
    * Field 1 on the wire; null means absent, so it is neither sized nor written.
    */
   public BaseResponse baseResp;
   /**
    * Field 2, the nested Data message; stays null when the input had none.
    */
   public Data data;

   public AntiAddictionConfResponse() {
      // Starts from the cleared state, so fields are null and cachedSize is -1 before any parse.
      this.clear();
   }

   public static AntiAddictionConfResponse[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("emptyArray",
               "()[Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse;", null,
               new Object[0]);
         if (result != null) {
            return (AntiAddictionConfResponse[]) result.value;
         }
      }
      // Double-checked lazy init: the unsynchronized read is the fast path, and the second check
      // under the shared nano lock keeps two threads from each creating an array; the field is
      // volatile so a published array is seen by other threads.
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new AntiAddictionConfResponse[0];
            }
         }
      }

      return _emptyArray;
   }

   public AntiAddictionConfResponse clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("clear",
               "()Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse;", this,
               new Object[0]);
         if (result != null) {
            return (AntiAddictionConfResponse) result.value;
         }
      }
      this.baseResp = null;
      this.data = null;
      // -1 marks the cached serialized size as stale, so the base class recomputes it the next
      // time the size is asked for.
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
      // Starts from the base class size, then adds each present field; computeMessageSize counts
      // the one-byte tag, the length varint and the submessage body.
      int size = super.computeSerializedSize();
      if (this.baseResp != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResp);
      }

      if (this.data != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(2, this.data);
      }

      return size;
   }

   @Override
   public AntiAddictionConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("mergeFrom",
               "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse;",
               this, new Object[]{input});
         if (result != null) {
            return (AntiAddictionConfResponse) result.value;
         }
      }
      while(true) {
         // A tag packs field number and wire type as number*8+type, so 10 is field 1 and 18 is
         // field 2, both length-delimited; readTag returns 0 at end of input.
         int tag = input.readTag();
         if (tag != 0) {
            if (tag != 10) {
               if (tag != 18) {
                  // Any other tag is skipped; if skipping reports false, parsing stops and the
                  // message is returned as read so far.
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
                  break;
               }

               // Reusing an existing Data means a repeated field 2 is merged into it rather than
               // replacing it.
               if (this.data == null) {
                  this.data = new Data();
               }

               input.readMessage(this.data);
               continue;
            }

            if (this.baseResp == null) {
               this.baseResp = new BaseResponse();
            }

            input.readMessage(this.baseResp);
            continue;
         }
         break;
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      IFixer fixer = __fixer_ly06__;
      // A non-null result means the hook handled the write, so nothing is written here.
      if (fixer != null && fixer.fix("writeTo", "(Lcom/google/protobuf/nano/CodedOutputByteBufferNano;)V", this,
            new Object[]{output}) != null) {
         return;
      }
      // Fields are written in ascending number order, matching the sizes summed in
      // computeSerializedSize.
      if (this.baseResp != null) {
         output.writeMessage(1, this.baseResp);
      }

      if (this.data != null) {
         output.writeMessage(2, this.data);
      }

      super.writeTo(output);
   }

   /**
    * Payload of the response; its three submessages are each optional and are parsed
    * independently.
    */
   public static final class Data extends MessageNano {
      private static volatile IFixer __fixer_ly06__;
      private static volatile Data[] _emptyArray;
      public AntiAddictionConf antiAddictionConf;
      public CategoryBlacklist categoryBlacklist;
      public ResetPassword resetPassword;

      public Data() {
         this.clear();
      }

      public static Data[] emptyArray() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("emptyArray",
                  "()[Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse$Data;", null,
                  new Object[0]);
            if (result != null) {
               return (Data[]) result.value;
            }
         }
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new Data[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Data parseFrom(CodedInputByteBufferNano input) throws IOException {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("parseFrom",
                  "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse$Data;",
                  null, new Object[]{input});
            if (result != null) {
               return (Data) result.value;
            }
         }
         // Parses from a stream by merging into a fresh, cleared instance.
         return (new Data()).mergeFrom(input);
      }

      public static Data parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
         IFixer fixer = __fixer_ly06__;
         FixerResult result;
         Object value;
         if (fixer != null && (result = fixer.fix("parseFrom",
               "([B)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse$Data;", null,
               new Object[]{bytes})) != null) {
            value = result.value;
         } else {
            // The byte-array form hands a new Data to the base helper, which merges the bytes into
            // it; malformed input surfaces as InvalidProtocolBufferNanoException.
            value = MessageNano.mergeFrom(new Data(), bytes);
         }
         return (Data) value;
      }

      public Data clear() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("clear",
                  "()Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse$Data;", this,
                  new Object[0]);
            if (result != null) {
               return (Data) result.value;
            }
         }
         this.antiAddictionConf = null;
         this.categoryBlacklist = null;
         this.resetPassword = null;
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
         if (this.antiAddictionConf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.antiAddictionConf);
         }

         if (this.categoryBlacklist != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.categoryBlacklist);
         }

         if (this.resetPassword != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.resetPassword);
         }

         return size;
      }

      @Override
      public Data mergeFrom(CodedInputByteBufferNano input) throws IOException {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("mergeFrom",
                  "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/AntiAddictionConfResponse$Data;",
                  this, new Object[]{input});
            if (result != null) {
               return (Data) result.value;
            }
         }
         while(true) {
            // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited messages; for example,
            // a tag byte of 26 followed by a length routes that body into resetPassword.
            int tag = input.readTag();
            if (tag != 0) {
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     if (this.resetPassword == null) {
                        this.resetPassword = new ResetPassword();
                     }

                     input.readMessage(this.resetPassword);
                     continue;
                  }

                  if (this.categoryBlacklist == null) {
                     this.categoryBlacklist = new CategoryBlacklist();
                  }

                  input.readMessage(this.categoryBlacklist);
                  continue;
               }

               if (this.antiAddictionConf == null) {
                  this.antiAddictionConf = new AntiAddictionConf();
               }

               input.readMessage(this.antiAddictionConf);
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
         if (this.antiAddictionConf != null) {
            output.writeMessage(1, this.antiAddictionConf);
         }

         if (this.categoryBlacklist != null) {
            output.writeMessage(2, this.categoryBlacklist);
         }

         if (this.resetPassword != null) {
            output.writeMessage(3, this.resetPassword);
         }

         super.writeTo(output);
      }
   }
}
