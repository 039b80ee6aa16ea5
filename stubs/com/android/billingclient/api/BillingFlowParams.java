// Stand-in for the Google Play Billing Library's BillingFlowParams (com.android.billingclient.api, 1.x API): the
// item a purchase flow is for.
package com.android.billingclient.api;

public class BillingFlowParams {
	private String sku;
	private String skuType;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSku(String sku) {
			params.sku = sku;
			return this;
		}

		public Builder setType(String type) {
			params.skuType = type;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
