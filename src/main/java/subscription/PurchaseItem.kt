/*
 * Common base holding the product id and purchase token shared by subscription items.
 */
package subscription

abstract class PurchaseItem(val productId: String, val token: String)
