// Stand-in for the YooKassa SDK's choice to save the payment method.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public enum SavePaymentMethod {
    ON,
    OFF,
}
