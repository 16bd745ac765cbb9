/*
 * Pairs a BillingResult with the purchases it describes. The purchase list may be null and is
 * stored exactly as passed in.
 */
package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesResult {
   @Nullable
   public final List purchases;
   public final BillingResult billingResult;

   public PurchasesResult(BillingResult billingResult, @Nullable ArrayList purchases) {
      this.purchases = purchases;
      this.billingResult = billingResult;
   }
}
