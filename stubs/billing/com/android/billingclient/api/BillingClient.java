// Stand-in for Google Play Billing (com.android.billingclient.api): there is no billing service here, so every
// billing flow ends unpaid (USER_CANCELED, no purchase). Only a test's own call to setTestPurchase(true) makes the
// next flow report one PURCHASED purchase. Answers come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private static boolean testPurchase;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test only: the next billing flow reports a purchased subscription. */
    public static void setTestPurchase(boolean purchased) {
        testPurchase = purchased;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always reports OK and onBillingServiceDisconnected is never called, where the library
     * can fail or lose its connection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> skuDetailsList = new ArrayList<>();
                // Every SKU asked for comes back as found, while Google Play returns details only
                // for products it knows.
                for (String sku : params.skusList) {
                    skuDetailsList.add(new SkuDetails(sku));
                }
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), skuDetailsList);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean purchased = testPurchase;
        testPurchase = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (purchased) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                            Collections.singletonList(new Purchase("test-purchase-token")));
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
