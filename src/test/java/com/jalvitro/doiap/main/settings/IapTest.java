/*
 * Checks the in-app purchase settings screen against two states of the billing service: absent,
 * and present but holding nothing. Each test opens the screen through DataManagementTest's helper,
 * reads the fragment's billing client and view model directly, and polls with waitFor while the
 * client connects. The outcomes checked are the first row's state, the toast, the stored "rad"
 * preference and the flavor's paid flag.
 */
package com.jalvitro.doiap.main.settings;

import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.android.billingclient.api.BillingClient;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.settings.iap.IapFragment;
import com.jalvitro.doiap.main.settings.iap.IapViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IapTest {

    private final BaseApp app = BaseApp.sharedInstance();

    private static IapFragment fragment(SettingActivity activity) {
        // The screen's fragment sits in the activity's container_fragment slot.
        return (IapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private static String firstRow(IapFragment fragment) {
        // Value of the first list row, which carries the billing state as an enum name.
        return ((SettingItemData) fragment.viewModel.getItemList().get(0)).getValue();
    }

    @Test
    public void withoutStoreTheScreenShowsItsErrorRowAndStaysUnpaid() throws Exception {
        IapFragment fragment = fragment(DataManagementTest.open(IapFragment.class));
        // With no billing service registered the client ends up disconnected; the test waits for
        // that before reading the row.
        waitFor(() -> fragment.billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED);
        assertEquals(IapViewModel.Value.BILLING_CLIENT_ERROR.name(), firstRow(fragment));
        // Nothing is stored under "rad", and the flavor reports unpaid.
        assertEquals("", app.getPrefManager().getString("rad", ""));
        assertFalse(com.jalvitro.doiap.main.manager.FlavorManager.sharedInstance().isPaid());
    }

    /**
     * A Play Store that answers but holds no products and no purchases: an in-process binder that
     * replies OK to the billing service's calls (test double for the store app).
     */
    @Test
    public void restorePurchasesWithNoPurchaseSaysSoAndClearsRad() throws Exception {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // Registers the service component and its bind action so a bind resolves to it, and the
        // next call makes that bind hand back the in-process Binder.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(store, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // One-way calls come with no reply parcel, so there is nothing to write.
                if (reply == null) return true;
                // Each reply starts with the no-exception header that AIDL callers read first.
                reply.writeNoException();
                // These transaction codes get only an OK code; every other call gets a Bundle with
                // OK and empty product and purchase lists.
                if (code == 1 || code == 5 || code == 10) {
                    reply.writeInt(BillingClient.BillingResponseCode.OK);
                } else {
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
                    answer.putStringArrayList("DETAILS_LIST", new ArrayList<>());
                    answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                    answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                    answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                    // The 1 before the Bundle marks a non-null parcelable, as AIDL reads it.
                    reply.writeInt(1);
                    answer.writeToParcel(reply, 0);
                }
                return true;
            }
        });
        // Seeds "rad" with a non-empty value so the test can show that a restore with no purchases
        // clears it.
        app.getPrefManager().put("rad", "left from an earlier purchase");

        SettingActivity activity = DataManagementTest.open(IapFragment.class);
        IapFragment fragment = fragment(activity);
        // Restore is clicked only once the client has connected to the bound service.
        waitFor(() -> fragment.billingClient.isReady());
        DataManagementTest.clickRow(activity, R.string.text_restore_purchases);
        // Both effects arrive asynchronously, so each is polled: first the no-purchase toast, then
        // the cleared preference.
        waitFor(() -> activity.getString(R.string.err_no_record_purchase).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "".equals(app.getPrefManager().getString("rad")));
    }
}
