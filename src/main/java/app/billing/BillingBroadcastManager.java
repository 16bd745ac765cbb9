/*
 * Pairs a Context with a BillingReceiver that is built with a back-reference to this manager and,
 * optionally, a PurchasesUpdatedListener. unregister detaches the receiver from the context only
 * while its registered flag is set, then clears the flag, so a repeated call just logs a message.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingBroadcastManager {
   public final Context context;
   public final BillingReceiver receiver;

   public final void unregister() {
      BillingReceiver receiver = this.receiver;
      if (receiver.registered) {
         BillingReceiver registeredReceiver = receiver.manager.receiver;
         context.unregisterReceiver(registeredReceiver);
         receiver.registered = false;
      } else {
         zzb.zzj("BillingBroadcastManager", "Receiver is not registered.");
      }
   }

   public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
      this.context = context;
      this.receiver = new BillingReceiver(this, listener);
   }

   public BillingBroadcastManager(Context context) {
      this.context = context;
      this.receiver = new BillingReceiver(this);
   }
}
