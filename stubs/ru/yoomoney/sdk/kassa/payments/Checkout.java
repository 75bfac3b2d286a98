// Stand-in for the YooKassa SDK (a billing service): only the members that
// YookassaPurchaseTokenActivity calls. Its intents open CheckoutScreen and ConfirmationScreen,
// which answer unpaid and not confirmed unless a test's own call says otherwise.
package ru.yoomoney.sdk.kassa.payments;

import android.content.Context;
import android.content.Intent;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.TestParameters;

public final class Checkout {
    public static final String EXTRA_PAYMENT_PARAMETERS = "payment_parameters";
    public static final String EXTRA_PAYMENT_METHOD_TYPE = "payment_method_type";
    public static final String EXTRA_PAYMENT_TOKEN = "payment_token";
    public static final String EXTRA_CONFIRMATION_URL = "confirmation_url";
    public static final String EXTRA_CLIENT_APPLICATION_KEY = "client_application_key";
    public static final String EXTRA_SHOP_ID = "shop_id";
    public static final String EXTRA_ERROR_DESCRIPTION = "ru.yoomoney.sdk.kassa.payments.extra.ERROR_DESCRIPTION";

    private Checkout() {}

    /**
     * testParameters is ignored here, so showLogs has no effect; the SDK's createTokenizeIntent
     * passes its test parameters on to the checkout it opens.
     */
    public static Intent createTokenizeIntent(Context context, PaymentParameters paymentParameters,
            TestParameters testParameters) {
        return new Intent(context, CheckoutScreen.class).putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters);
    }

    public static Intent createConfirmationIntent(Context context, String confirmationUrl,
            PaymentMethodType paymentMethodType, String clientApplicationKey, String shopId) {
        return new Intent(context, ConfirmationScreen.class)
                .putExtra(EXTRA_CONFIRMATION_URL, confirmationUrl)
                .putExtra(EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType)
                .putExtra(EXTRA_CLIENT_APPLICATION_KEY, clientApplicationKey)
                .putExtra(EXTRA_SHOP_ID, shopId);
    }

    public static TokenizationResult createTokenizationResult(Intent data) {
        return new TokenizationResult(data.getStringExtra(EXTRA_PAYMENT_TOKEN),
                (PaymentMethodType) data.getSerializableExtra(EXTRA_PAYMENT_METHOD_TYPE));
    }
}
