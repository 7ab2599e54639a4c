/*
 * Callbacks the purchase rows invoke: buying a given product or restoring earlier purchases.
 */
package com.jalvitro.doiap.main.settings.iap;

import com.android.billingclient.api.ProductDetails;

public interface IapClickListener {
    void purchaseItem(ProductDetails item);
    void restorePurchases();
}
