/*
 * Connects to the billing service in onCreate and ends the connection in onDestroy. When setup
 * succeeds, and again on each resume while connected and after each successful purchase update,
 * refreshPurchases asks for the owned in-app items, writes them to PurchaseStore, and sets the
 * state text and the buy button. The button is enabled only by a refresh that finds neither item
 * owned, and a disconnect disables it again. A failed response code at any step goes to
 * showAnswer.
 */
package com.zaltaza.busfinder.iab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zaltaza.busfinder.R;

import java.util.List;

/**
 * Shows the upgrade and whether it is owned, and sells it through the billing service. Each
 * answer of the service about owned items is written to PurchaseStore, which the rest of the
 * app reads.
 */
public class IabActivity extends AppCompatActivity implements BillingClientStateListener,
        PurchasesUpdatedListener, View.OnClickListener {
    /**
     * Built in onCreate with this activity as the purchase listener. It is used until onDestroy
     * ends its connection.
     */
    private BillingClient billingClient;
    private TextView stateView;
    private TextView answerView;
    private Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iab);
        stateView = (TextView) findViewById(R.id.iab_state);
        answerView = (TextView) findViewById(R.id.iab_answer);
        buyButton = (Button) findViewById(R.id.iab_buy);
        buyButton.setOnClickListener(this);
        // Kept off until a refresh knows what is owned, so no purchase can start before the
        // service is connected and checked.
        buyButton.setEnabled(false);
        stateView.setText(R.string.iab_checking);
        // startConnection answers through onBillingSetupFinished or onBillingServiceDisconnected.
        // The listener passed to setListener receives purchase results in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up purchases made while this screen was away.
        if (billingClient.isReady())
            refreshPurchases();
    }

    @Override
    protected void onDestroy() {
        // The connection is ended before super.onDestroy, while the client is still held.
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == BillingClient.BillingResponse.OK)
            refreshPurchases();
        else
            showAnswer(responseCode);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Buying is blocked while disconnected. The state text keeps whatever value it had last.
        buyButton.setEnabled(false);
        showAnswer(BillingClient.BillingResponse.SERVICE_DISCONNECTED);
    }

    @Override
    public void onClick(View v) {
        // Only "upgrade1" is sold here, but refreshPurchases also counts "donate1" as premium.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku("upgrade1")
                .setType(BillingClient.SkuType.INAPP).build();
        int responseCode = billingClient.launchBillingFlow(this, params);
        // A started flow answers through onPurchasesUpdated.
        if (responseCode != BillingClient.BillingResponse.OK)
            showAnswer(responseCode);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // The owned list is read back in full, so the store holds every owned item.
        if (responseCode == BillingClient.BillingResponse.OK)
            refreshPurchases();
        else
            showAnswer(responseCode);
    }

    private void refreshPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        // On failure the stored purchases, the state text and the button keep their previous
        // values.
        if (result.getResponseCode() != BillingClient.BillingResponse.OK) {
            showAnswer(result.getResponseCode());
            return;
        }
        PurchaseStore store = new PurchaseStore(this);
        store.setPurchases(result.getPurchasesList());
        // Either item unlocks the same features, as everywhere else in the app.
        boolean premium = store.isPurchased("donate1") || store.isPurchased("upgrade1");
        stateView.setText(premium ? R.string.iab_purchased : R.string.iab_not_purchased);
        buyButton.setEnabled(!premium);
    }

    /**
     * Writes only to answerView. The state text and the button are left as they are. Codes other
     * than these two are passed as the format argument of iab_error.
     */
    private void showAnswer(int responseCode) {
        if (responseCode == BillingClient.BillingResponse.USER_CANCELED)
            answerView.setText(R.string.iab_cancelled);
        else if (responseCode == BillingClient.BillingResponse.BILLING_UNAVAILABLE)
            answerView.setText(R.string.iab_unavailable);
        else
            answerView.setText(getString(R.string.iab_error, responseCode));
    }
}
