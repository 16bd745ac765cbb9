/*
 * Debug logging of three concatenated pieces under a tag, and interleave, which alternates the
 * characters of two strings.
 */
package app.billing;

import android.util.Log;

public final class StringUtils {
   public static void logConcat(String logTag, String logChunk, String suffix, String TAG) {
      Log.d(TAG, logTag + logChunk + suffix);
   }

   /**
    * inputString must be as long as key or exactly one character longer, otherwise this throws.
    * For example, "abc" and "xy" give "axbyc", while "ab" and "xyz" are rejected.
    */
   public static String interleave(String inputString, String key) {
      int length_difference = inputString.length() - key.length();
      if (length_difference >= 0 && length_difference <= 1) {
         StringBuilder outputString = new StringBuilder(inputString.length() + key.length());

         for(int i = 0; i < inputString.length(); ++i) {
            outputString.append(inputString.charAt(i));
            if (key.length() > i) {
               outputString.append(key.charAt(i));
            }
         }

         return outputString.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }
}
