/*
 * Checks the YooKassa SDK plug-in from both ends: what it passes to the checkout and confirmation
 * screens, and what it tells the listener for each answer. Purchase and Confirm each run one whole
 * flow from the player, through the plug-in's screen and its one-second delay, to the library
 * screen and back. Each returns what the library screen received, so tests can read its extras.
 * The library screens are primed first with pay or answer.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import ru.welrotro.moon.Host;
import ru.welrotro.moon.Recorder;
import ru.yoomoney.sdk.kassa.payments.Checkout;
import ru.yoomoney.sdk.kassa.payments.CheckoutScreen;
import ru.yoomoney.sdk.kassa.payments.ConfirmationScreen;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

@RunWith(RobolectricTestRunner.class)
public class YookassaSDKTest {
    private final Recorder _listener = new Recorder();
    /**
     * Built per test instance, so every flow in a test starts from the same fresh player.
     */
    private final Activity _player = Host.Player();

    private PurchaseArgs Args(int paymentMethodType, int savePaymentMethod) {
        PurchaseArgs args = PurchaseArgs.create();
        args.setActivity(_player);
        args.setMobileKey("mobile-key");
        args.setApiKey("api-key");
        args.setShopId("shop-1");
        args.setReturnUrl("game://paid");
        // 149.5 is exact in a float, so the BigDecimal 149.5 that the test expects can match
        // without rounding.
        args.setPrice(149.5f);
        args.setCurrency("RUB");
        args.setTitle("Stars");
        args.setDescription("100 stars");
        args.setPhone("+70000000000");
        args.setPaymentMethodType(paymentMethodType);
        // 1 turns saving on and 0 turns it off; with 0, the tests expect the customer id set below
        // not to reach the checkout.
        args.setSavePaymentMethod(savePaymentMethod);
        args.setCustomerId("customer-7");
        return args;
    }

    /** Opens the purchase screen, lets the second pass, and routes the checkout's answer. */
    private PaymentParameters Purchase(PurchaseArgs args) {
        YookassaSDK.SetListener(_listener);
        YookassaSDK.Purchase(args);
        Activity screen = Host.Open(_player);
        Host.Wait(Duration.ofSeconds(1));
        Activity checkout = Host.Route(screen);
        assertTrue(screen.isFinishing());
        // The payment parameters arrive as a Serializable extra on the checkout's intent, so the
        // test reads back exactly what the plug-in built.
        return (PaymentParameters) checkout.getIntent().getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS);
    }

    private ConfirmArgs ConfirmArgs() {
        ConfirmArgs args = ConfirmArgs.create();
        args.setActivity(_player);
        args.setUrl("https://bank.example/3ds");
        args.setMobileKey("mobile-key");
        args.setShopId("shop-1");
        return args;
    }

    /** Starts a confirmation, lets the second pass, and returns the confirmation screen. */
    private Activity Confirm(Consumer<ConfirmArgs> start) {
        YookassaSDK.SetListener(_listener);
        // The starter is one of YookassaSDK's Confirm methods, so one helper covers 3-D Secure,
        // SberPay and SBP.
        start.accept(ConfirmArgs());
        Activity screen = Host.Open(_player);
        Host.Wait(Duration.ofSeconds(1));
        Activity confirmation = Host.Route(screen);
        assertTrue(screen.isFinishing());
        return confirmation;
    }

    @Test
    public void purchaseReportsTheToken() {
        CheckoutScreen.pay(PaymentMethodType.BANK_CARD, "token-32");
        PaymentParameters parameters = Purchase(Args(PurchasePaymentMethodType.BANK_CARD, 1));

        // The callback's int comes first and then the token, joined by Recorder's spaces.
        assertEquals(List.of("PurchaseTokenSuccess 2 token-32"), _listener.calls);
        assertEquals(new BigDecimal("149.5"), parameters.getAmount().getValue());
        assertEquals("RUB", parameters.getAmount().getCurrency().getCurrencyCode());
        assertEquals("Stars", parameters.getTitle());
        assertEquals("100 stars", parameters.getSubtitle());
        assertEquals("mobile-key", parameters.getClientApplicationKey());
        // The plug-in's api key is expected to arrive as the checkout's auth-center client id.
        assertEquals("api-key", parameters.getAuthCenterClientId());
        assertEquals("shop-1", parameters.getShopId());
        assertEquals("game://paid", parameters.getCustomReturnUrl());
        assertEquals("+70000000000", parameters.getUserPhoneNumber());
        assertEquals(SavePaymentMethod.ON, parameters.getSavePaymentMethod());
        assertEquals("customer-7", parameters.getCustomerId());
    }

    @Test
    public void maskGivesTheMethodsAndNoSaveGivesOff() {
        PaymentParameters parameters = Purchase(Args(PurchasePaymentMethodType.YOO_MONEY | PurchasePaymentMethodType.SBER_PAY, 0));
        // Each set bit of the mask becomes one checkout method, and SBER_PAY maps to the library's
        // SBERBANK.
        assertEquals(Set.of(PaymentMethodType.YOO_MONEY, PaymentMethodType.SBERBANK), parameters.getPaymentMethodTypes());
        assertEquals(SavePaymentMethod.OFF, parameters.getSavePaymentMethod());
        // With saving off, the customer id that Args set is expected to be dropped.
        assertNull(parameters.getCustomerId());
    }

    @Test
    public void unpaidReportsAnError() {
        // The checkout pays only with a method that the mask allows.
        CheckoutScreen.pay(PaymentMethodType.SBP, "token-32");
        // The mask allows only BANK_CARD, but the checkout is primed to pay by SBP, so it answers
        // unpaid and the listener gets the string "error".
        Purchase(Args(PurchasePaymentMethodType.BANK_CARD, 0));
        assertEquals(List.of("PurchaseTokenError error"), _listener.calls);
    }

    @Test
    public void confirmReportsSuccess() {
        ConfirmationScreen.answer(Activity.RESULT_OK, null);
        Activity confirmation = Confirm(YookassaSDK::Confirm3DSecure);
        assertEquals(List.of("ConfirmSuccess"), _listener.calls);
        assertEquals("https://bank.example/3ds", confirmation.getIntent().getStringExtra(Checkout.EXTRA_CONFIRMATION_URL));
        assertEquals("mobile-key", confirmation.getIntent().getStringExtra(Checkout.EXTRA_CLIENT_APPLICATION_KEY));
        assertEquals("shop-1", confirmation.getIntent().getStringExtra(Checkout.EXTRA_SHOP_ID));
        // 3-D Secure is expected to confirm as BANK_CARD; SberPay and SBP use their own types,
        // below.
        assertEquals(PaymentMethodType.BANK_CARD, confirmation.getIntent().getSerializableExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE));
    }

    @Test
    public void confirmReportsFailureAndCancel() {
        ConfirmationScreen.answer(Activity.RESULT_FIRST_USER, "card declined");
        Activity sberPay = Confirm(YookassaSDK::ConfirmSberPay);
        // RESULT_FIRST_USER means failure, and its message is passed on; a null message is
        // expected as an empty string, which gives "ConfirmFail " with a trailing space.
        ConfirmationScreen.answer(Activity.RESULT_FIRST_USER, null);
        Activity sbp = Confirm(YookassaSDK::ConfirmSbp);
        // No answer is primed for this run, and the test expects it to end in ConfirmCancel.
        Confirm(YookassaSDK::Confirm3DSecure);

        assertEquals(List.of("ConfirmFail card declined", "ConfirmFail ", "ConfirmCancel"), _listener.calls);
        assertEquals(PaymentMethodType.SBERBANK, sberPay.getIntent().getSerializableExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE));
        assertEquals(PaymentMethodType.SBP, sbp.getIntent().getSerializableExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE));
    }

    @Test
    public void backPressReportsByMode() {
        YookassaSDK.SetListener(_listener);
        YookassaSDK.Purchase(Args(PurchasePaymentMethodType.BANK_CARD, 0));
        // Back on the purchase screen must end with PurchaseTokenError, and back on the
        // confirmation screen with ConfirmCancel, so the screen reports according to the mode it
        // was started in.
        Host.Open(_player).onBackPressed();
        YookassaSDK.ConfirmSbp(ConfirmArgs());
        Host.Open(_player).onBackPressed();
        assertEquals(List.of("PurchaseTokenError error", "ConfirmCancel"), _listener.calls);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletOpensTheTabletScreen() {
        YookassaSDK.Purchase(Args(PurchasePaymentMethodType.BANK_CARD, 0));
        // The sw600dp qualifier makes Robolectric run with a 600dp-wide screen, and the plug-in is
        // expected to answer that with its tablet screen class.
        assertEquals(YookassaPurchaseTokenActivityTablet.class, Host.Open(_player).getClass());
    }
}
