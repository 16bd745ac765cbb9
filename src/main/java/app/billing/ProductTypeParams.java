/*
 * Immutable holder for a product type string, created from a Builder. build throws
 * IllegalArgumentException when productType is null and accepts any non-null value, including an
 * empty one.
 */
package app.billing;

import androidx.annotation.NonNull;

public final class ProductTypeParams {
   public final String productType;

   public ProductTypeParams(Builder builder) {
      this.productType = builder.productType;
   }

   public static final class Builder {
      public String productType;

      @NonNull
      public final ProductTypeParams build() {
         if (this.productType == null) {
            throw new IllegalArgumentException("Product type must be set");
         } else {
            return new ProductTypeParams(this);
         }
      }
   }
}
