/*
 * Phone variant of the YooKassa activity; it only supplies the phone layout, in which the
 * inherited onCreate then finds the progress bar.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

public class YookassaPurchaseTokenActivityPhone extends YookassaPurchaseTokenActivity {
    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        setContentView(R.layout.activity_yookassa_purchase_token_phone);
    }
}
