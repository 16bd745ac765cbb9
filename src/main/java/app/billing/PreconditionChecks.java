/*
 * Argument and state checks that throw with formatted messages, plus a builder for a billing log
 * request and a Neighbors implementation. The index checks share one message scheme. A negative
 * value is reported first, a negative size then raises IllegalArgumentException, and otherwise the
 * value is compared with the size. buildRequest copies a BillingResult's code and message,
 * together with an error code, into a nested record tagged with an event code.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;

public final class PreconditionChecks implements graph.Traversal.Neighbors {
   public static final PreconditionChecks INSTANCE = new PreconditionChecks();

   public static StringBuilder newStringBuilder(String resultStartingWith) {
      return androidx.compose.ui.text.input.a_2.a(resultStartingWith);
   }

   /**
    * Builds the message for a value outside 0..size. For example, val 7, size 5 and "index" give
    * "index (7) must not be greater than size (5)". A non-negative val is assumed to exceed size,
    * because callers reach this only for bad values.
    */
   public static String badPositionMessage(int val, int size, String description) {
      if (val < 0) {
         return strings.Templates.format("%s (%s) must not be negative", description, val);
      }

      if (size < 0) {
         throw new IllegalArgumentException(androidx.compose.runtime.b_2.a(26, "negative size: ", size));
      }

      return strings.Templates.format("%s (%s) must not be greater than size (%s)", description, val, size);
   }

   /**
    * Valid element indexes run from 0 to size-1, so val 5 with size 5 fails with "index (5) must
    * be less than size (5)". A negative size is caught only when val is non-negative.
    */
   public static void checkElementIndex(int val, int size) {
      if (val >= 0 && val < size) {
         return;
      }

      String message;
      if (val >= 0) {
         if (size < 0) {
            String sizeMessage = androidx.compose.runtime.b_2.a(26, "negative size: ", size);
            throw new IllegalArgumentException(sizeMessage);
         }

         message = strings.Templates.format("%s (%s) must be less than size (%s)", "index", val, size);
      } else {
         message = strings.Templates.format("%s (%s) must not be negative", "index", val);
      }

      throw new IndexOutOfBoundsException(message);
   }

   public static void checkNotNull(Object reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      }
   }

   /**
    * Unlike element indexes, a position index may equal size, so index 5 with size 5 passes.
    */
   public static void checkPositionIndex(int index, int size) {
      String str;
      if (index >= 0) {
         if (index <= size) {
            return;
         }

         str = badPositionMessage(index, size, "index");
      } else {
         str = strings.Templates.format("%s (%s) must not be negative", "index", index);
      }

      throw new IndexOutOfBoundsException(str);
   }

   /**
    * Accepts 0 <= start <= end <= size. A bad start is reported first, then a bad end. Only when
    * both lie in range does end < start give the ordering message, e.g. start 3, end 2, size 5
    * gives "end index (2) must not be less than start index (3)".
    */
   public static void checkPositionIndexes(int start, int end, int size) {
      String str;
      if (start >= 0 && end >= start && end <= size) {
         return;
      }

      if (start >= 0 && start <= size) {
         if (end < 0 || end > size) {
            str = badPositionMessage(end, size, "end index");
            throw new IndexOutOfBoundsException(str);
         }

         str = strings.Templates.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
      } else {
         str = badPositionMessage(start, size, "start index");
      }

      throw new IndexOutOfBoundsException(str);
   }

   public static void checkState(boolean expression, String errorMessage) {
      if (expression) {
         return;
      }

      throw new IllegalStateException(errorMessage);
   }

   /**
    * Copies billingResult.a and .b and the errorCode into a response record, nests that record in
    * the request, and sets eventCode before building.
    */
   public static zzfb buildRequest(int errorCode, int eventCode, BillingResult billingResult) {
      zzfa requestBuilder = zzfb.zzu();
      zzfh billingResponseBuilder = zzfj.zzu();
      billingResponseBuilder.zzj(billingResult.a);
      billingResponseBuilder.zzi(billingResult.b);
      billingResponseBuilder.zzk(errorCode);
      requestBuilder.zzi(billingResponseBuilder);
      requestBuilder.zzj(eventCode);
      return (zzfb)requestBuilder.zzc();
   }

   @Override
   public Iterable extractIterable(Object node) {
      return (Iterable) ((model.Node) node).getType().getParents();
   }
}
