/*
 * Consumes one purchase through the billing service and reports the outcome, with the purchase
 * token, to a ConsumeResponseForwarder. call chooses between two service calls depending on the
 * client's k flag. It wraps the response code and debug message into a BillingResult and hands
 * that to the listener. If an exception occurs it reports the fixed error result j instead, and
 * call returns null in every case.
 */
package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable {
   public final com.android.billingclient.api.a_2 client;
   public final PurchaseInfo purchase;
   public final ConsumeResponseCallback listener;

   @Override
   public final Object call() {
      com.android.billingclient.api.a_2 client = this.client;
      PurchaseInfo purchase = this.purchase;
      ConsumeResponseCallback listener = this.listener;
      String purchaseToken = purchase.purchaseToken;
      try {
         zzb.zzi("BillingClient", "Consuming purchase with token: " + purchaseToken);
         int responseCode;
         String debugMessage;
         // When k is set, the service takes an extra-params Bundle and returns a Bundle that holds
         // both RESPONSE_CODE and a debug message. Otherwise the three-argument call returns only
         // an int code and the message stays empty.
         if (client.k) {
            zze service = client.f_3;
            String packageName = client.e.getPackageName();
            boolean withVersion = client.k;
            String version = client.b;
            Bundle extraParams = new Bundle();
            // withVersion re-reads k, which is already true on this branch, so the library version
            // is added to the extra params here.
            if (withVersion) {
               extraParams.putString("playBillingLibraryVersion", version);
            }

            Bundle response = service.zze(9, packageName, purchaseToken, extraParams);
            responseCode = response.getInt("RESPONSE_CODE");
            debugMessage = zzb.zzf(response, "BillingClient");
         } else {
            responseCode = client.f_3.zza(3, client.e.getPackageName(), purchaseToken);
            debugMessage = "";
         }

         BillingResult.Builder builder = BillingResult.newBuilder();
         builder.a = responseCode;
         builder.b = debugMessage;
         BillingResult result = builder.build();
         // Both branches pass the same result to the listener and differ only in how they log, so
         // callers must check the response code themselves.
         if (responseCode == 0) {
            zzb.zzi("BillingClient", "Successfully consumed purchase.");
            ((ConsumeResponseForwarder) listener).onConsumeResponse(result, purchaseToken);
         } else {
            zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
            ((ConsumeResponseForwarder) listener).onConsumeResponse(result, purchaseToken);
         }
      } catch (Exception e) {
         // Any exception from the try block ends up here, including one thrown by the listener
         // itself, and the listener then receives the error result with the same token.
         zzb.zzk("BillingClient", "Error consuming purchase!", e);
         BillingResult errorResult = com.android.billingclient.api.f.j;
         ((ConsumeResponseForwarder) listener).onConsumeResponse(errorResult, purchaseToken);
      }

      return null;
   }

   /**
    * The listener parameter is typed as ConsumeResponseForwarder, which matches the casts used in
    * call.
    */
   public ConsumeTask(com.android.billingclient.api.a_2 client, PurchaseInfo purchase, ConsumeResponseForwarder listener) {
      this.client = client;
      this.purchase = purchase;
      this.listener = listener;
   }
}
