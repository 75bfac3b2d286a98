/*
 * Mode read by YookassaPurchaseTokenActivity: PURCHASE tokenizes, and the CONFIRM values choose
 * the confirmation method.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

public enum YookassaPurchaseActivityMode {
    NONE,
    PURCHASE,
    CONFIRM_SBER_PAY,
    CONFIRM_3D_SECURE,
    CONFIRM_SBP,
}
