/*
 * Runnable that tells a ProductDetailsListener the query is finished by passing the fixed result k
 * with a new empty list, so no product details are delivered.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class EmptyProductDetailsNotifier implements Runnable {
   public final ProductDetailsListener listener;

   @Override
   public final void run() {
      BillingResult result = com.android.billingclient.api.f.k;
      ArrayList<ProductDetails> details = new ArrayList<>();
      this.listener.onProductDetailsResponse(result, details);
   }

   public EmptyProductDetailsNotifier(ProductDetailsListener listener) {
      this.listener = listener;
   }
}
