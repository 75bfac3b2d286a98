/*
 * Starts a phone or tablet purchase-token activity, chosen by the boolean resource
 * YookassaIsTablet, and passes it intent extras for either a new purchase or the confirmation of
 * an existing payment. Confirm and Purchase read the resource on the caller's thread, then build
 * and start the intent on the UI thread, so they can be called from any thread. Results come back
 * through the Invoke methods, which forward to one static listener set by SetListener and drop the
 * event when none is set.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

import android.app.Activity;
import android.content.Intent;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class YookassaSDK {

    /**
     * One listener for the whole process. Each SetListener call replaces it, and null turns every
     * Invoke method into a no-op.
     */
    private static IYookassaPurchaseTokenListener _listener;

    /**
     * confirmArgs is captured by the lambda, so its getters run when the UI thread executes it,
     * not at the time of this call.
     */
    public static void Confirm(YookassaPurchaseActivityMode mode, ConfirmArgs confirmArgs) {
        final Activity activity = confirmArgs.getActivity();
        if (activity.getResources().getBoolean(R.bool.YookassaIsTablet)) {
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, YookassaPurchaseTokenActivityTablet.class);
                FillConfirmIntent(intent, mode, confirmArgs);
                activity.startActivity(intent);
            });
        } else {
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, YookassaPurchaseTokenActivityPhone.class);
                FillConfirmIntent(intent, mode, confirmArgs);
                activity.startActivity(intent);
            });
        }
    }

    /**
     * The three Confirm wrappers differ only in the mode value stored under MODE.
     */
    public static void Confirm3DSecure(ConfirmArgs confirmArgs) {
        Confirm(YookassaPurchaseActivityMode.CONFIRM_3D_SECURE, confirmArgs);
    }

    public static void ConfirmSberPay(ConfirmArgs confirmArgs) {
        Confirm(YookassaPurchaseActivityMode.CONFIRM_SBER_PAY, confirmArgs);
    }

    public static void ConfirmSbp(ConfirmArgs confirmArgs) {
        Confirm(YookassaPurchaseActivityMode.CONFIRM_SBP, confirmArgs);
    }

    /**
     * Confirm intents carry only mode, URL, mobile key and shop id, and no purchase fields such as
     * price or API key.
     */
    private static void FillConfirmIntent(Intent intent, YookassaPurchaseActivityMode mode, ConfirmArgs confirmArgs) {
        intent.putExtra(YookassaSDKParams.MODE, mode);
        intent.putExtra(YookassaSDKParams.URL, confirmArgs.getUrl());
        intent.putExtra(YookassaSDKParams.MOBILE_KEY, confirmArgs.getMobileKey());
        intent.putExtra(YookassaSDKParams.SHOP_ID, confirmArgs.getShopId());
    }

    /**
     * MODE is always PURCHASE here, which lets the receiving activity tell these intents from the
     * confirm ones.
     */
    private static void FillPurchaseIntent(Intent intent, PurchaseArgs purchaseArgs) {
        intent.putExtra(YookassaSDKParams.MODE, YookassaPurchaseActivityMode.PURCHASE);
        intent.putExtra(YookassaSDKParams.MOBILE_KEY, purchaseArgs.getMobileKey());
        intent.putExtra(YookassaSDKParams.API_KEY, purchaseArgs.getApiKey());
        intent.putExtra(YookassaSDKParams.SHOP_ID, purchaseArgs.getShopId());
        intent.putExtra(YookassaSDKParams.RETURN_URL, purchaseArgs.getReturnUrl());
        intent.putExtra(YookassaSDKParams.CURRENCY, purchaseArgs.getCurrency());
        intent.putExtra(YookassaSDKParams.PRICE, purchaseArgs.getPrice());
        intent.putExtra(YookassaSDKParams.TITLE, purchaseArgs.getTitle());
        intent.putExtra(YookassaSDKParams.DESCRIPTION, purchaseArgs.getDescription());
        intent.putExtra(YookassaSDKParams.PHONE, purchaseArgs.getPhone());
        // The int flag becomes a boolean extra: any positive value is true, and 0 or a negative
        // value is false (1 gives true, -1 gives false).
        intent.putExtra(YookassaSDKParams.SAVE_PAYMENT_METHOD, purchaseArgs.getSavePaymentMethod() > 0);
        intent.putExtra(YookassaSDKParams.PAYMENT_METHOD_TYPE, purchaseArgs.getPaymentMethodType());
        intent.putExtra(YookassaSDKParams.CUSTOMER_ID, purchaseArgs.getCustomerId());
    }

    public static void InvokeConfirmCancel() {
        // The field is copied to a local first, so a SetListener(null) between the null check and
        // the call cannot cause a NullPointerException. The other Invoke methods follow the same
        // pattern.
        IYookassaPurchaseTokenListener listener = _listener;
        if (listener == null)
            return;
        listener.ConfirmCancel();
    }

    public static void InvokeConfirmFail(String message) {
        IYookassaPurchaseTokenListener listener = _listener;
        if (listener == null)
            return;
        listener.ConfirmFail(message);
    }

    public static void InvokeConfirmSuccess() {
        IYookassaPurchaseTokenListener listener = _listener;
        if (listener == null)
            return;
        listener.ConfirmSuccess();
    }

    public static void InvokePurchaseTokenError(String error) {
        IYookassaPurchaseTokenListener listener = _listener;
        if (listener == null)
            return;
        listener.PurchaseTokenError(error);
    }

    public static void InvokePurchaseTokenSuccess(PaymentMethodType paymentMethodType, String token) {
        IYookassaPurchaseTokenListener listener = _listener;
        if (listener == null)
            return;
        // The SDK enum is converted to the PurchasePaymentMethodType int before it reaches the
        // listener, so listeners never see the SDK type.
        listener.PurchaseTokenSuccess(PaymentMethodToInt(paymentMethodType), token);
    }

    /**
     * Maps the SDK enum to the PurchasePaymentMethodType flags. Any other type falls through and
     * gives 0, and a null type throws from the switch.
     */
    private static int PaymentMethodToInt(PaymentMethodType paymentMethodType) {
        int paymentMethod = 0;
        switch (paymentMethodType) {
            case BANK_CARD:
                paymentMethod = PurchasePaymentMethodType.BANK_CARD;
                break;
            case YOO_MONEY:
                paymentMethod = PurchasePaymentMethodType.YOO_MONEY;
                break;
            case SBERBANK:
                paymentMethod = PurchasePaymentMethodType.SBER_PAY;
                break;
            case SBP:
                paymentMethod = PurchasePaymentMethodType.SBP;
                break;
        }
        return paymentMethod;
    }

    /**
     * Mirrors Confirm, but fills the intent with every purchase field.
     */
    public static void Purchase(PurchaseArgs purchaseArgs) {
        final Activity activity = purchaseArgs.getActivity();
        if (activity.getResources().getBoolean(R.bool.YookassaIsTablet)) {
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, YookassaPurchaseTokenActivityTablet.class);
                FillPurchaseIntent(intent, purchaseArgs);
                activity.startActivity(intent);
            });
        } else {
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, YookassaPurchaseTokenActivityPhone.class);
                FillPurchaseIntent(intent, purchaseArgs);
                activity.startActivity(intent);
            });
        }
    }

    public static void SetListener(IYookassaPurchaseTokenListener listener) {
        _listener = listener;
    }
}
