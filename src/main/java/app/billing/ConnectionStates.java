/*
 * Static helpers: a shared flag for whether an ad is showing, a logger that reports a failed ad
 * show to its callback, and two checks on integer status codes, one for codes counted as
 * recoverable and one for status changes that are not allowed.
 */
package app.billing;

import android.util.Log;

import com.google.ads.pro.callback.ShowAdsCallback;

public final class ConnectionStates {
   public static boolean isShowingAd = false;

   public static void logShowFailed(String logTag, String error, String TAG, ShowAdsCallback showAdsCallback, String actionName) {
      Log.d(TAG, logTag + " onShowFailed: " + error);
      showAdsCallback.onShowFailed(actionName);
   }

   public static boolean isRecoverableCode(int status) {
      return status == 2 || status == 7 || status == 3;
   }

   /**
    * Returns true when a move from currentStatus to newStatus is disallowed. For example, 5 may
    * only stay 5, 4 may only stay 4, 6 may go only to 6 or 5, 3 may not go to 1, 2, 7 or 8, and 2
    * may not go to 1 or 8.
    */
   public static boolean isInvalidTransition(int currentStatus, int newStatus) {
      if (currentStatus == 5) {
         if (newStatus != 5) {
            return true;
         }
         currentStatus = 5;
      }

      if (currentStatus == 6 && newStatus != 6 && newStatus != 5) {
         return true;
      }

      if (currentStatus == 4 && newStatus != 4) {
         return true;
      }

      if (currentStatus == 3 && (newStatus == 2 || newStatus == 7 || newStatus == 1 || newStatus == 8)) {
         return true;
      }

      return currentStatus == 2 && (newStatus == 1 || newStatus == 8);
   }
}
