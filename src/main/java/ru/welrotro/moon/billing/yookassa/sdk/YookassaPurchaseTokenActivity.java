/*
 * Base activity that drives one YooKassa checkout step, chosen by the MODE extra. onCreate sets
 * the subclass layout, shows the progress bar, registers a launcher whose callback matches the
 * mode, and posts StartPurchase or StartConfirm one second later. StartPurchase reads the purchase
 * extras, and RunPurchase builds payment parameters and launches tokenization. StartConfirm
 * launches confirmation for the given URL. The result handlers and the back button report through
 * YookassaSDK's Invoke methods, then the activity closes.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashSet;

import ru.yoomoney.sdk.kassa.payments.Checkout;
import ru.yoomoney.sdk.kassa.payments.TokenizationResult;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.Amount;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.TestParameters;

public class YookassaPurchaseTokenActivity extends AppCompatActivity {
    private Handler _handler;
    /**
     * Set once in onCreate from the MODE extra. It decides which callback is registered, which
     * start method runs and what onBackPressed reports.
     */
    private YookassaPurchaseActivityMode _mode;
    private View _progress;

    /**
     * One launcher serves both flows; its callback is handleTokenResult in PURCHASE mode and
     * handleConfirmResult otherwise.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    private void RunConfirm(String url, PaymentMethodType paymentMethodType, String clientApplicationKey, String shopId) {
        // The payment method type passed here is derived from the mode in StartConfirm; the result
        // goes to handleConfirmResult.
        Intent intent = Checkout.createConfirmationIntent(this, url, paymentMethodType, clientApplicationKey, shopId);
        resultLauncher.launch(intent);
    }

    private void RunPurchase(String clientKey, String apiKey, String shopId, String appUrl, float price, String currency,
            String title, String subtitle, String phone, Boolean savePaymentMethod, int paymentMethodType, String customerId) {
        // Each set bit adds one SDK method: flags 5 (YOO_MONEY and SBER_PAY) give YOO_MONEY and
        // SBERBANK, and 0 gives an empty set.
        HashSet<PaymentMethodType> availablePaymentMethods = new HashSet<PaymentMethodType>();

        if (PurchasePaymentMethodType.HasFlag(paymentMethodType, PurchasePaymentMethodType.YOO_MONEY))
            availablePaymentMethods.add(PaymentMethodType.YOO_MONEY);

        if (PurchasePaymentMethodType.HasFlag(paymentMethodType, PurchasePaymentMethodType.BANK_CARD))
            availablePaymentMethods.add(PaymentMethodType.BANK_CARD);

        if (PurchasePaymentMethodType.HasFlag(paymentMethodType, PurchasePaymentMethodType.SBER_PAY))
            availablePaymentMethods.add(PaymentMethodType.SBERBANK);

        if (PurchasePaymentMethodType.HasFlag(paymentMethodType, PurchasePaymentMethodType.SBP))
            availablePaymentMethods.add(PaymentMethodType.SBP);

        // Template whose getters supply the fields below, including the gateway id and Google Pay
        // parameters that this short constructor leaves at their defaults; its save setting is
        // replaced.
        PaymentParameters input = new PaymentParameters(
                new Amount(BigDecimal.valueOf(price), Currency.getInstance(currency)),
                title,
                subtitle,
                clientKey,
                shopId,
                SavePaymentMethod.ON,
                availablePaymentMethods
        );
        PaymentParameters param;
        // Logs the save flag; StartPurchase autoboxed it from getBoolean, so it is never null
        // here.
        Log.d("Yookassa", savePaymentMethod.toString());
        // When savePaymentMethod is true, customerId is passed and saving is ON. Otherwise the
        // shorter constructor runs with saving OFF.
        if (savePaymentMethod) {
            param = new PaymentParameters(
                    input.getAmount(),
                    input.getTitle(),
                    input.getSubtitle(),
                    input.getClientApplicationKey(),
                    input.getShopId(),
                    SavePaymentMethod.ON,
                    availablePaymentMethods,
                    input.getGatewayId(),
                    appUrl, phone, input.getGooglePayParameters(), apiKey, customerId);
            Log.d("Yookassa", customerId);
        }
        else {
            param = new PaymentParameters(
                    input.getAmount(),
                    input.getTitle(),
                    input.getSubtitle(),
                    input.getClientApplicationKey(),
                    input.getShopId(),
                    SavePaymentMethod.OFF,
                    availablePaymentMethods,
                    input.getGatewayId(),
                    appUrl, phone, input.getGooglePayParameters(), apiKey);
        }

        // The tokenization intent is built from the chosen parameters plus a TestParameters
        // object; its result arrives in handleTokenResult.
        Intent intent = Checkout.createTokenizeIntent(this, param, new TestParameters(true));
        resultLauncher.launch(intent);
    }

    private void StartConfirm() {
        // Hides the progress bar that onCreate made visible, once the delayed start step runs.
        _progress.setVisibility(View.INVISIBLE);

        // Reads the confirmation extras; a missing key gives null, which is passed on unchanged.
        Bundle extras = getIntent().getExtras();
        String clientApplicationKey = extras.getString(YookassaSDKParams.MOBILE_KEY);
        String shopId = extras.getString(YookassaSDKParams.SHOP_ID);
        String url = extras.getString(YookassaSDKParams.URL);

        // A mode that matches none of these checks, such as NONE, launches nothing, so no result
        // callback runs.
        if (_mode == YookassaPurchaseActivityMode.CONFIRM_SBER_PAY)
            RunConfirm(url, PaymentMethodType.SBERBANK, clientApplicationKey, shopId);

        if (_mode == YookassaPurchaseActivityMode.CONFIRM_3D_SECURE)
            RunConfirm(url, PaymentMethodType.BANK_CARD, clientApplicationKey, shopId);

        if (_mode == YookassaPurchaseActivityMode.CONFIRM_SBP)
            RunConfirm(url, PaymentMethodType.SBP, clientApplicationKey, shopId);
    }

    private void StartPurchase() {
        _progress.setVisibility(View.INVISIBLE);

        // A missing key yields null, 0 or false.
        Bundle extras = getIntent().getExtras();
        String clientApplicationKey = extras.getString(YookassaSDKParams.MOBILE_KEY);
        String apiKey = extras.getString(YookassaSDKParams.API_KEY);
        String shopId = extras.getString(YookassaSDKParams.SHOP_ID);
        String appUrl = extras.getString(YookassaSDKParams.RETURN_URL);
        // PRICE must be stored as a float extra; getFloat returns 0 for a value stored under
        // another type.
        float price = extras.getFloat(YookassaSDKParams.PRICE);
        String currency = extras.getString(YookassaSDKParams.CURRENCY);
        String title = extras.getString(YookassaSDKParams.TITLE);
        String subtitle = extras.getString(YookassaSDKParams.DESCRIPTION);
        String phone = extras.getString(YookassaSDKParams.PHONE);
        Boolean savePaymentMethod = extras.getBoolean(YookassaSDKParams.SAVE_PAYMENT_METHOD);
        // Bit flags from PurchasePaymentMethodType; RunPurchase maps each set bit to one SDK
        // method.
        int paymentMethodType = extras.getInt(YookassaSDKParams.PAYMENT_METHOD_TYPE);
        String customerId = extras.getString(YookassaSDKParams.CUSTOMER_ID);

        RunPurchase(clientApplicationKey, apiKey, shopId, appUrl, price, currency,
                title, subtitle, phone, savePaymentMethod, paymentMethodType, customerId);
    }

    /**
     * Checks run in order: cancel, then OK, then any other code. Any other code is reported as a
     * failure carrying the SDK's error description, or an empty text when no data came back.
     */
    private void handleConfirmResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            YookassaSDK.InvokeConfirmCancel();
            finish();
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK) {
            YookassaSDK.InvokeConfirmSuccess();
            finish();
            return;
        }
        Intent data = result.getData();
        if (data != null) {
            // If the description extra is absent, getStringExtra gives null, and that null is
            // passed on.
            String errMessage = data.getStringExtra(Checkout.EXTRA_ERROR_DESCRIPTION);
            YookassaSDK.InvokeConfirmFail(errMessage);
            finish();
            return;
        }
        YookassaSDK.InvokeConfirmFail("");
        finish();
    }

    /**
     * Only RESULT_OK with data yields a token; every other result, including a cancel, is reported
     * as the fixed text error.
     */
    private void handleTokenResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                TokenizationResult tokenizationResult = Checkout.createTokenizationResult(data);
                // Forwards the SDK's payment method type and the token string for that payment.
                YookassaSDK.InvokePurchaseTokenSuccess(tokenizationResult.getPaymentMethodType(), tokenizationResult.getPaymentToken());
                finish();
                return;
            }
        }
        YookassaSDK.InvokePurchaseTokenError("error");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back in PURCHASE mode counts as a token error; in any other mode, NONE or a null mode
        // included, it counts as a confirmation cancel.
        if (_mode == YookassaPurchaseActivityMode.PURCHASE)
            YookassaSDK.InvokePurchaseTokenError("error");
        else
            YookassaSDK.InvokeConfirmCancel();

        // The default back handling then closes the activity after the report.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass hook runs before findViewById, so the chosen layout must contain
        // R.id.progressBar.
        onSetContentView();

        Bundle extras = getIntent().getExtras();
        // MODE is read as an enum extra; a missing extra gives null, which falls into the confirm
        // branch below.
        _mode = (YookassaPurchaseActivityMode) extras.get(YookassaSDKParams.MODE);

        _progress = findViewById(R.id.progressBar);
        _progress.setVisibility(View.VISIBLE);

        _handler = new Handler(Looper.getMainLooper());

        if (_mode == YookassaPurchaseActivityMode.PURCHASE) {
            // Launchers must be registered in onCreate, before the activity starts, so the
            // callback is fixed by the mode at this point.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleTokenResult);
            // The start step runs one second later on the main thread; onDestroy removes it if the
            // activity is destroyed first.
            _handler.postDelayed(this::StartPurchase, 1000);
        } else {
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleConfirmResult);
            _handler.postDelayed(this::StartConfirm, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher, then removes any start step still pending on the handler.
        resultLauncher.unregister();
        _handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hook for subclasses to set the layout; the base version sets none.
     */
    protected void onSetContentView() {}
}
