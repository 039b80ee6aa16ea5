/*
 * Drives IabActivity under Robolectric through its billing states: right after setup the upgrade
 * shows as not purchased and a buy tap gets the unavailable answer with nothing stored; then a
 * purchase recorded through BillingClient.recordPurchaseForTest shows up after a pause and resume,
 * both in PurchaseStore and on screen.
 */
package com.zaltaza.busfinder.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zaltaza.busfinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IabActivityTest {
    // J32: the upgrade screen shows the billing service's "not purchased" answer and cannot buy
    // without the Play Store; once the service reports the purchase, PurchaseStore has it.
    @Test
    public void showsTheUpgradeUnpaidUntilTheBillingServiceReportsAPurchase() throws Exception {
        ActivityController<IabActivity> controller = Robolectric.buildActivity(IabActivity.class);
        // The theme is set before setup runs onCreate, so the layout inflates under it.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        IabActivity activity = controller.setup().get();
        assertEquals(activity.getString(R.string.iab_upgrade_title), text(activity, R.id.iab_title));
        assertEquals(activity.getString(R.string.iab_not_purchased), text(activity, R.id.iab_state));
        activity.findViewById(R.id.iab_buy).performClick();
        assertEquals(activity.getString(R.string.iab_unavailable), text(activity, R.id.iab_answer));
        assertFalse(new PurchaseStore(activity).isPurchased("upgrade1"));

        BillingClient.recordPurchaseForTest(activity, "upgrade1");
        // The pause and resume come after the purchase is recorded, so resuming, and not the
        // earlier setup, is what picks it up for PurchaseStore and the state text.
        controller.pause().resume();
        assertTrue(new PurchaseStore(activity).isPurchased("upgrade1"));
        assertEquals(activity.getString(R.string.iab_purchased), text(activity, R.id.iab_state));
    }

    /**
     * The cast throws if the view with that id is not a TextView.
     */
    private static String text(IabActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
