// Stand-in for the YooKassa SDK's tokenization result: the payment token and the method paid with.
package ru.yoomoney.sdk.kassa.payments;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class TokenizationResult {
    private final String _paymentToken;
    private final PaymentMethodType _paymentMethodType;

    TokenizationResult(String paymentToken, PaymentMethodType paymentMethodType) {
        _paymentToken = paymentToken;
        _paymentMethodType = paymentMethodType;
    }

    public String getPaymentToken() {
        return _paymentToken;
    }

    public PaymentMethodType getPaymentMethodType() {
        return _paymentMethodType;
    }
}
