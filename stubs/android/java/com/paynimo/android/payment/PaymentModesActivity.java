/*
 * Stand-in for the payment gateway SDK's payment screen (com.paynimo.android.payment), which is not served
 * here and would take real payments. Started with a Checkout, it answers at once: unpaid (the payer
 * cancelled, RESULT_CANCELED) unless a test's own call has set paid, which makes the next payment succeed
 * (RESULT_OK, status code 0300, the response payload filled in).
 */
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.paynimo.android.payment.model.Checkout;

import java.io.Serializable;

public class PaymentModesActivity extends Activity {
    /** Set only by a test: the next payment is paid. */
    public static boolean paid;

    public static class Factory {
        public static Intent getAuthorizationIntent(Context context, boolean isProduction) {
            return new Intent(context, PaymentModesActivity.class);
        }
    }

    public static class Settings implements Serializable {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout checkout = (Checkout) getIntent().getSerializableExtra("checkoutData");
        Intent answer = new Intent().putExtra("checkoutData", checkout);
        if (paid) {
            paid = false;
            checkout.pay("PG" + System.currentTimeMillis(), "0300", "SUCCESS");
            setResult(RESULT_OK, answer);
        } else {
            setResult(RESULT_CANCELED, answer);
        }
        finish();
    }
}
