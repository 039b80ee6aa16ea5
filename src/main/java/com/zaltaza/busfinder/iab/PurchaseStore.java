package com.zaltaza.busfinder.iab;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The purchases the billing service last reported to IabActivity, kept on the device so that
 * screens and services can check them without asking the service.
 */
public class PurchaseStore {
    private final SharedPreferences prefs;

    public PurchaseStore(Context context) {
        prefs = context.getSharedPreferences("iab_purchases", Context.MODE_PRIVATE);
    }

    public boolean isPurchased(String sku) {
        return prefs.getBoolean(sku, false);
    }

    /**
     * Replaces the record with the full list of owned items, so a refunded item is dropped.
     */
    void setPurchases(List<Purchase> purchases) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Purchase purchase : purchases)
            editor.putBoolean(purchase.getSku(), true);
        editor.commit();
    }
}
