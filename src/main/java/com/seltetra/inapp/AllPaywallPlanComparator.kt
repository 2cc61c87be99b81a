/*
 * Orders ProductInfo plans by billingPeriodInDays, ascending, so shorter billing periods come
 * first.
 */
package com.seltetra.inapp

class AllPaywallPlanComparator : Comparator<ProductPurchaseHelper.ProductInfo> {
    override fun compare(o1: ProductPurchaseHelper.ProductInfo, o2: ProductPurchaseHelper.ProductInfo): Int = compareValues(o1.billingPeriodInDays, o2.billingPeriodInDays)
}
