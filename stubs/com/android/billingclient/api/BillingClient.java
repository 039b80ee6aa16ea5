// Stand-in for the Google Play Billing Library's BillingClient (com.android.billingclient.api, 1.x API).
// There is no Play Store on this device: connecting succeeds, the purchase record starts empty (nothing is
// purchased), and a purchase flow answers BILLING_UNAVAILABLE. Only a test may record a purchase, through
// recordPurchaseForTest; the record is kept in the app's data, so each test starts with none.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	public @interface BillingResponse {
		int SERVICE_DISCONNECTED = -1;
		int OK = 0;
		int USER_CANCELED = 1;
		int BILLING_UNAVAILABLE = 3;
		int ERROR = 6;
	}

	public @interface SkuType {
		String INAPP = "inapp";
	}

	public static final class Builder {
		private final Context context;
		private PurchasesUpdatedListener listener;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			if (context == null || listener == null)
				throw new IllegalArgumentException("A context and a PurchasesUpdatedListener are needed");
			return new BillingClient(context);
		}
	}

	private static final String RECORD = "billingclient_standin_purchases";
	private final Context context;
	private boolean ready;

	private BillingClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public boolean isReady() {
		return ready;
	}

	public void startConnection(BillingClientStateListener listener) {
		ready = true;
		listener.onBillingSetupFinished(BillingResponse.OK);
	}

	public void endConnection() {
		ready = false;
	}

	/**
	 * The purchase flow needs the Play Store, which this device lacks.
	 */
	public int launchBillingFlow(Activity activity, BillingFlowParams params) {
		return ready ? BillingResponse.BILLING_UNAVAILABLE : BillingResponse.SERVICE_DISCONNECTED;
	}

	/**
	 * The owned items of the type, from the purchase record.
	 */
	public Purchase.PurchasesResult queryPurchases(String skuType) {
		if (!ready)
			return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
		List<Purchase> purchases = new ArrayList<>();
		try {
			for (Object json : record(context).getAll().values()) {
				JSONObject o = new JSONObject((String) json);
				if (skuType.equals(o.getString("type")))
					purchases.add(new Purchase((String) json, ""));
			}
		} catch (JSONException e) {
			return new Purchase.PurchasesResult(BillingResponse.ERROR, null);
		}
		return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
	}

	/**
	 * For tests only: records that this user owns the in-app item sku.
	 */
	public static void recordPurchaseForTest(Context context, String sku) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("productId", sku);
		o.put("type", SkuType.INAPP);
		record(context).edit().putString(sku, o.toString()).commit();
	}

	private static SharedPreferences record(Context context) {
		return context.getSharedPreferences(RECORD, Context.MODE_PRIVATE);
	}
}
