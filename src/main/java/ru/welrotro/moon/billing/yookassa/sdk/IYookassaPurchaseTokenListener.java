/*
 * Callbacks for confirmation outcomes (cancel, fail, success) and tokenization outcomes (error, or
 * method type with token).
 */
package ru.welrotro.moon.billing.yookassa.sdk;

public interface IYookassaPurchaseTokenListener {
    public void ConfirmCancel();
    public void ConfirmFail(String error);
    public void ConfirmSuccess();
    public void PurchaseTokenError(String error);
    public void PurchaseTokenSuccess(int paymentMethodType, String token);
}
