// Stand-in for the YooKassa SDK's payment methods.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public enum PaymentMethodType {
    YOO_MONEY,
    BANK_CARD,
    SBERBANK,
    SBP,
}
