// Stand-in for the YooKassa checkout screen: it answers unpaid (RESULT_CANCELED) unless a test's
// own call to pay() gives it a method and a token, and it pays once, only with a method that the
// PaymentParameters allow.
package ru.yoomoney.sdk.kassa.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public class CheckoutScreen extends Activity {
    private static PaymentMethodType _method;
    private static String _token;

    public static void pay(PaymentMethodType method, String token) {
        _method = method;
        _token = token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParameters parameters = (PaymentParameters) getIntent().getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS);
        if (_method != null && parameters.getPaymentMethodTypes().contains(_method))
            setResult(RESULT_OK, new Intent()
                    .putExtra(Checkout.EXTRA_PAYMENT_TOKEN, _token)
                    .putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, _method));
        _method = null;
        finish();
    }
}
