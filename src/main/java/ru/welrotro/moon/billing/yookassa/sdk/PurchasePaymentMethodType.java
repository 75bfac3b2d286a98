/*
 * Power-of-two payment method flags that are combined with bitwise OR, plus a test for one flag.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

public class PurchasePaymentMethodType {
    public static final int YOO_MONEY = 1;
    public static final int BANK_CARD = 2;
    public static final int SBER_PAY = 4;
    public static final int SBP = 8;

    public static boolean HasFlag(int flags, int flag)
    {
        // True only if every bit of flag is set: HasFlag(6, 2) is true, HasFlag(6, 1) is false,
        // and flag 0 always matches.
        return (flags & flag) == flag;
    }
}
