/*
 * Defines a protobuf nano message holding two repeated lists: top, strings at field 1, and bottom,
 * int32 values at field 2 that parsing keeps only when they are between 0 and 5. mergeFrom appends
 * to the existing arrays rather than replacing them. It accepts field 2 both as one value per tag
 * and in packed form, and in either form it silently drops values outside 0 to 5. writeTo emits
 * each non-null string and every int unpacked, and computeSerializedSize counts exactly those
 * bytes, so the two must change together.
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

public final class CategoryBlacklist extends MessageNano {
   private static volatile IFixer __fixer_ly06__;
   private static volatile CategoryBlacklist[] _emptyArray;
   /**
    * Repeated field 2; parsing fills it only with values 0 to 5, but values set directly are
    * written as they are.
    */
   public int[] bottom;
   /**
    * Repeated field 1; null entries are skipped both when sizing and when writing.
    */
   public String[] top;

   public CategoryBlacklist() {
      this.clear();
   }

   public static CategoryBlacklist[] emptyArray() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("emptyArray",
               "()[Lcom/alvabex/landscape/antiaddiction/specific/data/CategoryBlacklist;", null, new Object[0]);
         if (result != null) {
            return (CategoryBlacklist[]) result.value;
         }
      }
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CategoryBlacklist[0];
            }
         }
      }

      return _emptyArray;
   }

   public CategoryBlacklist clear() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("clear",
               "()Lcom/alvabex/landscape/antiaddiction/specific/data/CategoryBlacklist;", this, new Object[0]);
         if (result != null) {
            return (CategoryBlacklist) result.value;
         }
      }
      // Cleared lists are zero-length arrays, not null.
      this.top = WireFormatNano.EMPTY_STRING_ARRAY;
      this.bottom = WireFormatNano.EMPTY_INT_ARRAY;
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
      if (this.top != null && this.top.length > 0) {
         int count = 0;
         int dataSize = 0;
         for (int i = 0; i < this.top.length; ++i) {
            String element = this.top[i];
            if (element != null) {
               ++count;
               dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
         }

         // Each string costs its length-prefixed body plus one tag byte; for example, strings "ab"
         // and "c" give 3 + 2 + 2 tag bytes, 7 in total.
         size = size + dataSize + count * 1;
      }

      if (this.bottom != null && this.bottom.length > 0) {
         int dataSize = 0;
         for (int i = 0; i < this.bottom.length; ++i) {
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.bottom[i]);
         }

         // Each int carries its own one-byte tag, so values 1 and 3 give 2 data bytes plus 2 tag
         // bytes, 4 in total.
         size = size + dataSize + this.bottom.length * 1;
      }

      return size;
   }

   @Override
   public CategoryBlacklist mergeFrom(CodedInputByteBufferNano input) throws IOException {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("mergeFrom",
               "(Lcom/google/protobuf/nano/CodedInputByteBufferNano;)Lcom/alvabex/landscape/antiaddiction/specific/data/CategoryBlacklist;",
               this, new Object[]{input});
         if (result != null) {
            return (CategoryBlacklist) result.value;
         }
      }
      while(true) {
         int tag = input.readTag();
         if (tag != 0) {
            // 10 is field 1 length-delimited, 16 is field 2 as a single varint, and 18 is field 2
            // in packed form.
            if (tag != 10) {
               if (tag != 16) {
                  if (tag != 18) {
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     break;
                  }

                  // Packed values: count the accepted ones (0..5) first, then read them into the array.
                  int limit = input.pushLimit(input.readRawVarint32());
                  int startPosition = input.getPosition();
                  int validCount = 0;
                  while (input.getBytesUntilLimit() > 0) {
                     int value = input.readInt32();
                     if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        ++validCount;
                     }
                  }

                  // With no accepted values, the packed bytes are already consumed and bottom is
                  // left unchanged; otherwise the stream is rewound to re-read them into an array
                  // sized old length plus accepted count. For packed 3, 7, 1 after an existing
                  // [0], validCount is 2 and bottom becomes [0, 3, 1].
                  if (validCount != 0) {
                     input.rewindToPosition(startPosition);
                     int length;
                     if (this.bottom == null) {
                        length = 0;
                     } else {
                        length = this.bottom.length;
                     }

                     int[] newArray = new int[validCount + length];
                     if (length != 0) {
                        System.arraycopy(this.bottom, 0, newArray, 0, length);
                     }

                     while (input.getBytesUntilLimit() > 0) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                           newArray[length] = value;
                           ++length;
                        }
                     }

                     this.bottom = newArray;
                  }

                  // Restores the outer limit so reading continues after the packed block.
                  input.popLimit(limit);
                  continue;
               }

               // Counts how many field-2 varints follow back to back so they are read in one
               // batch; the outer loop has already consumed the first tag, so the extra readTag
               // runs only from the second value on.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
               int[] values = new int[arrayLength];
               int validCount = 0;

               for (int i = 0; i < arrayLength; ++i) {
                  if (i != 0) {
                     input.readTag();
                  }

                  int value = input.readInt32();
                  if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                     values[validCount] = value;
                     ++validCount;
                  }
               }

               if (validCount != 0) {
                  int length;
                  if (this.bottom == null) {
                     length = 0;
                  } else {
                     length = this.bottom.length;
                  }

                  // When bottom was empty and no value was dropped, the array just read is used as
                  // is and no copy is made.
                  if (length == 0 && validCount == values.length) {
                     this.bottom = values;
                     continue;
                  }

                  int[] newArray = new int[length + validCount];
                  if (length != 0) {
                     System.arraycopy(this.bottom, 0, newArray, 0, length);
                  }

                  // Only the first validCount slots of values hold accepted numbers, so only those
                  // are appended.
                  System.arraycopy(values, 0, newArray, length, validCount);
                  this.bottom = newArray;
               }
               continue;
            }

            // Strings from a run of consecutive field-1 tags are appended after any entries
            // already in top.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            String[] strings = this.top;
            int index;
            if (strings == null) {
               index = 0;
            } else {
               index = strings.length;
            }

            strings = new String[arrayLength + index];
            if (index != 0) {
               System.arraycopy(this.top, 0, strings, 0, index);
            }

            // Reads a string and the tag after it for every slot but the last; the last string is
            // read without consuming a tag, so the outer loop's readTag sees the next field.
            for(; index < strings.length - 1; ++index) {
               strings[index] = input.readString();
               input.readTag();
            }

            strings[index] = input.readString();
            this.top = strings;
            continue;
         }
         break;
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
      if (this.top != null && this.top.length > 0) {
         int index = 0;

         while(true) {
            String[] strings = this.top;
            if (index >= strings.length) {
               break;
            }

            String element = strings[index];
            if (element != null) {
               output.writeString(1, element);
            }

            ++index;
         }
      }

      if (this.bottom != null && this.bottom.length > 0) {
         for(int i = 0; i < this.bottom.length; ++i) {
            // Values are written one per tag, never packed, matching the one tag byte per value
            // counted in computeSerializedSize.
            output.writeInt32(2, this.bottom[i]);
         }
      }

      super.writeTo(output);
   }
}
