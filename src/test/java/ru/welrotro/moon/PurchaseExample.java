/*
 * Takes one purchase through the YooKassa plug-in the way the Unity side would: set a listener,
 * fill the purchase arguments, call Purchase, then let each screen run in turn. The listener only
 * prints and the test asserts nothing, so it shows the order of calls a host needs.
 */
package ru.welrotro.moon;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ru.welrotro.moon.billing.yookassa.sdk.IYookassaPurchaseTokenListener;
import ru.welrotro.moon.billing.yookassa.sdk.PurchaseArgs;
import ru.welrotro.moon.billing.yookassa.sdk.PurchasePaymentMethodType;
import ru.welrotro.moon.billing.yookassa.sdk.YookassaSDK;

/**
 * The README's example: the host's part of one YooKassa payment, as Unity plays it. Nothing pays
 * here, so the checkout answers unpaid. Run: mvn -B -q test -Dtest=PurchaseExample
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseExample {
    @Test
    public void purchase() {
        Activity player = Host.Player();
        // The listener is set before Purchase so the answer has somewhere to go; for a purchase
        // only the two token callbacks carry results.
        YookassaSDK.SetListener(new IYookassaPurchaseTokenListener() {
            public void ConfirmCancel() {}
            public void ConfirmFail(String error) {}
            public void ConfirmSuccess() {}
            public void PurchaseTokenError(String error) { System.out.println("PurchaseTokenError: " + error); }
            public void PurchaseTokenSuccess(int paymentMethodType, String token) {
                System.out.println("PurchaseTokenSuccess: " + paymentMethodType + ", " + token);
            }
        });

        PurchaseArgs args = PurchaseArgs.create();
        args.setActivity(player);
        args.setMobileKey("test-mobile-key");
        args.setShopId("123456");
        args.setPrice(99f);
        args.setCurrency("RUB");
        args.setTitle("Coins");
        args.setDescription("500 coins");
        // The method type is a bit mask, so methods combine with |; YookassaSDKTest shows, for
        // example, that YOO_MONEY | SBER_PAY reaches the checkout as YOO_MONEY and SBERBANK.
        args.setPaymentMethodType(PurchasePaymentMethodType.BANK_CARD | PurchasePaymentMethodType.SBP);
        YookassaSDK.Purchase(args);

        // The player started the purchase screen; it opens the checkout one second later.
        Activity purchaseScreen = Host.Open(player);
        // Before this second has passed, the purchase screen has not started the checkout, and
        // Route would find no start to run.
        Host.Wait(Duration.ofSeconds(1));
        // Runs the checkout and hands its unpaid answer back to the purchase screen, which reports
        // to the listener; YookassaSDKTest expects PurchaseTokenError in this case.
        Host.Route(purchaseScreen);
    }
}
