// Stand-in for the Google Play Billing Library's BillingFlowParams (com.android.billingclient.api, 1.x API): the
// item a purchase flow is for. The stand-in's purchase flow never starts (BillingClient.launchBillingFlow), so
// nothing is kept.
package com.android.billingclient.api;

public class BillingFlowParams {
	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSku(String sku) {
			return this;
		}

		public Builder setType(String type) {
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
