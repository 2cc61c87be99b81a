/*
 * Sorts ProductInfo plans by billingPeriodInDays, ascending, with the same rule as
 * AllPaywallPlanComparator.
 */
package com.seltetra.inapp

class FilterPaywallPlanComparator: Comparator<ProductPurchaseHelper.ProductInfo> {
    override fun compare(o1: ProductPurchaseHelper.ProductInfo, o2: ProductPurchaseHelper.ProductInfo): Int = compareValues(o1.billingPeriodInDays, o2.billingPeriodInDays)
}
