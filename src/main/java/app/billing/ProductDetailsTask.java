/*
 * Queries product details for every product in the params and hands the collected list, with one
 * BillingResult, to the listener. Products are sent in batches. Each batch becomes a request
 * Bundle of product ids plus an extra-params Bundle, and the details returned for it are parsed
 * and appended before the loop moves on. The first failing batch ends the loop, so the listener
 * can receive partial details alongside a non-zero code. A labeled block separates failures that
 * end with code 6 from those that break out with their own code.
 */
package app.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ProductDetailsTask implements Callable {
   public final com.android.billingclient.api.a_2 client;
   public final QueryProductDetailsParams params;
   public final ProductDetailsListener listener;

   @Override
   public final Object call() {
      com.android.billingclient.api.a_2 client = this.client;
      QueryProductDetailsParams params = this.params;
      ProductDetailsListener listener = this.listener;
      ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
      // The product type comes from the first product only and is used for every batch, so params
      // must hold at least one product, and all products are queried under that type.
      String productType = ((QueryProductDetailsParams.Product) params.a.get(0)).b;
      List products = params.a;
      int size = products.size();
      int start = 0;
      int responseCode;
      String debugMessage;
      while (true) {
         // Once every batch has been processed, the result is code 0 with an empty message.
         if (start >= size) {
            debugMessage = "";
            responseCode = 0;
            break;
         }

         // products are queried in batches of at most 20
         int nextStart = start + 20;
         // For example, 45 products give the batches 0-20, 20-40 and 40-45.
         int end = nextStart > size ? size : nextStart;
         ArrayList batch = new ArrayList<>(products.subList(start, end));
         ArrayList<String> productIds = new ArrayList<>();
         int batchSize = batch.size();
         for (int index = 0; index < batchSize; index++) {
            productIds.add(((QueryProductDetailsParams.Product) batch.get(index)).a);
         }

         Bundle request = new Bundle();
         request.putStringArrayList("ITEM_ID_LIST", productIds);
         request.putString("playBillingLibraryVersion", client.b);
         failed: {
            Bundle response;
            try {
               zze service = client.f_3;
               String packageName = client.e.getPackageName();
               // The pending-purchases flag for subscriptions is sent only when both p and r are
               // set on the client.
               boolean pendingForSubscriptions = client.p && client.r;
               String version = client.b;
               Bundle extraParams = new Bundle();
               extraParams.putString("playBillingLibraryVersion", version);
               extraParams.putBoolean("enablePendingPurchases", true);
               extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
               if (pendingForSubscriptions) {
                  extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
               }

               ArrayList<String> offerIdTokens = new ArrayList<>();
               ArrayList<String> serializedDocIds = new ArrayList<>();
               int batchCount = batch.size();
               boolean hasOfferIdToken = false;
               for (int index = 0; index < batchCount; index++) {
                  QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) batch.get(index);
                  offerIdTokens.add(null);
                  hasOfferIdToken |= !TextUtils.isEmpty(null);
                  if (product.b.equals("first_party")) {
                     zzm.zzc(null,
                           "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                     serializedDocIds.add(null);
                  }
               }

               if (hasOfferIdToken) {
                  extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
               }

               if (!serializedDocIds.isEmpty()) {
                  extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
               }

               // Sends the batch ids and extra params to the service. Any exception exits the
               // failed block with an internal-error message, which leads to code 6.
               response = service.zzl(17, packageName, productType, request, extraParams);
            } catch (Exception e) {
               zzb.zzk("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
               debugMessage = "An internal error occurred.";
               break failed;
            }

            // A null response ends the whole query with code 4.
            if (response == null) {
               zzb.zzj("BillingClient", "queryProductDetailsAsync got empty product details response.");
               responseCode = 4;
               debugMessage = "Item is unavailable for purchase.";
               break;
            }

            // A DETAILS_LIST key marks this batch as successful. Each JSON entry is parsed and
            // appended, and one unparsable entry ends the query with code 6.
            if (response.containsKey("DETAILS_LIST")) {
               ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
               if (detailsList != null) {
                  for (int index = 0; index < detailsList.size(); index++) {
                     String json = detailsList.get(index);
                     ProductDetails productDetails;
                     try {
                        productDetails = new ProductDetails(json);
                     } catch (JSONException e) {
                        zzb.zzk("BillingClient",
                              "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                        debugMessage = "Error trying to decode SkuDetails.";
                        break failed;
                     }

                     zzb.zzi("BillingClient", "Got product details: ".concat(productDetails.toString()));
                     productDetailsList.add(productDetails);
                  }

                  // Moves on to the next batch only after every entry of this one has parsed.
                  start = nextStart;
                  continue;
               }

               // The key is present but its list is null, which is treated like a null response,
               // with code 4.
               zzb.zzj("BillingClient", "queryProductDetailsAsync got null response list");
               responseCode = 4;
               debugMessage = "Item is unavailable for purchase.";
               break;
            }

            // Without DETAILS_LIST, the code and message are read from the bundle, and a non-zero
            // code is reported as it is.
            responseCode = zzb.zzb(response, "BillingClient");
            debugMessage = zzb.zzf(response, "BillingClient");
            if (responseCode != 0) {
               zzb.zzj("BillingClient",
                     "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
               break;
            }

            // A zero code with no list falls through to the end of the failed block, so it reports
            // code 6 but keeps the message read from the bundle.
            zzb.zzj("BillingClient",
                  "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
         }

         // Every break out of the failed block, and the fall-through above, arrives here, so each
         // of those cases reports code 6 with its own message.
         responseCode = 6;
         break;
      }

      // The listener is called once with whatever details were collected, even when the query
      // failed partway.
      BillingResult.Builder builder = BillingResult.newBuilder();
      builder.a = responseCode;
      builder.b = debugMessage;
      listener.onProductDetailsResponse(builder.build(), productDetailsList);
      return null;
   }

   public ProductDetailsTask(com.android.billingclient.api.a_2 client, QueryProductDetailsParams params, ProductDetailsListener listener) {
      this.client = client;
      this.params = params;
      this.listener = listener;
   }
}
