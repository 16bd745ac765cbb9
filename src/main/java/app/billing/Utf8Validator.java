/*
 * Checks byte arrays for well-formed UTF-8 from a given index up to an exclusive end. It returns 0
 * when every sequence is complete and valid, -1 on an invalid byte, and a nonzero state built from
 * the bytes of a sequence cut off at the end. partialIsValidUtf8 skips the leading ASCII run, then
 * walks the remaining sequences by their lead byte and hands truncated three- and four-byte
 * sequences to incompleteStateFor.
 */
package app.billing;

public final class Utf8Validator {
   public static String concatStrings(String string1, String string2) {
      return string1 + string2;
   }

   /**
    * index points just past the lead byte, and limit - index is the number of bytes left, from 0
    * to 2; any larger count throws AssertionError. The lead is XOR-combined with each available
    * continuation byte, shifted 8 bits further per byte, or -1 is returned if any byte is out of
    * range.
    */
   public static int incompleteStateFor(byte[] bytes, int index, int limit) {
      byte byte1 = bytes[index - 1];
      limit -= index;
      switch(limit) {
      case 0:
         if (byte1 > -12) {
            return -1;
         }

         return byte1;
      case 1:
         byte byte2 = bytes[index];
         if (byte1 > -12 || byte2 > -65) {
            return -1;
         }

         return byte1 ^ byte2 << 8;
      case 2:
         byte secondByte = bytes[index];
         byte thirdByte = bytes[index + 1];
         return byte1 <= -12 && secondByte <= -65 && thirdByte <= -65 ? byte1 ^ secondByte << 8 ^ thirdByte << 16 : -1;
      default:
         throw new AssertionError();
      }
   }

   /**
    * Example: the bytes 0x41, 0xC3, 0xA9 with index 0 and byteCount 3 skip the ASCII byte. They
    * then read lead -61 as a two-byte sequence whose second byte, -87, is a continuation byte, and
    * end with 0.
    */
   public static int partialIsValidUtf8(byte[] bytes, int index, int byteCount) {
      int position;
      for(position = index; position < byteCount && bytes[position] >= 0; ++position) {
      }

      if (position >= byteCount) {
         return 0;
      } else {
         while(position < byteCount) {
            int next = position + 1;
            byte lead = bytes[position];
            if (lead < 0) {
               // two-byte sequence
               if (lead < -32) {
                  // A two-byte lead with no byte after it is returned as the incomplete state.
                  if (next >= byteCount) {
                     return lead;
                  }

                  // Leads -64 and -63 are rejected, and so is a second byte above -65, which is
                  // not a continuation byte.
                  if (lead >= -62) {
                     position = next + 1;
                     if (bytes[next] <= -65) {
                        continue;
                     }
                  }

                  return -1;
               }

               // three-byte sequence
               if (lead < -16) {
                  // Fewer than two bytes after a three-byte lead means the sequence is truncated,
                  // and incompleteStateFor builds its state.
                  if (next >= byteCount - 1) {
                     return incompleteStateFor(bytes, next, byteCount);
                  }

                  int after = next + 1;
                  byte second = bytes[next];
                  // The second byte must be a continuation byte. After lead -32 it must be at
                  // least -96, and after lead -19 it must be below -96, which rules out overlong
                  // forms and surrogates.
                  if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                     position = after + 1;
                     if (bytes[after] <= -65) {
                        continue;
                     }
                  }

                  return -1;
               }

               // four-byte sequence
               if (next >= byteCount - 2) {
                  return incompleteStateFor(bytes, next, byteCount);
               }

               int after = next + 1;
               int second = bytes[next];
               if (second > -65) {
                  return -1;
               }

               second += 112;
               // lead and second byte together must encode a code point in range
               if (second + (lead << 28) >> 30 != 0) {
                  return -1;
               }

               int fourthIndex = after + 1;
               if (bytes[after] > -65) {
                  return -1;
               }

               next = fourthIndex + 1;
               if (bytes[fourthIndex] > -65) {
                  return -1;
               }
            }

            // ASCII bytes that appear after the first multibyte sequence are consumed one at a
            // time by this step.
            position = next;
         }

         return 0;
      }
   }
}
