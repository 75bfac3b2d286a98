/*
 * Mutable holder for every purchase input: keys, shop, price, currency, texts, phone, customer,
 * return URL and payment options. Its fields line up with the extras that StartPurchase in
 * YookassaPurchaseTokenActivity reads. create returns an instance whose object fields are null and
 * whose numbers are 0. Each setter stores its value unchanged.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

import android.app.Activity;

public class PurchaseArgs {
    private Activity _activity;
    private String _apiKey;
    private String _currency;
    private String _customerId;
    private String _description;
    private String _mobileKey;
    /**
     * A bit set of PurchasePaymentMethodType constants rather than a single method: 3 means
     * YOO_MONEY and BANK_CARD, and 0 enables none.
     */
    private int _paymentMethodType;
    private String _phone;
    /**
     * Stored as a float and 0 until set; the purchase code converts it with BigDecimal.valueOf for
     * the checkout amount.
     */
    private float _price;
    private String _returnUrl;
    /**
     * Stored as an int, unlike the Boolean save flag that RunPurchase takes.
     */
    private int _savePaymentMethod;
    private String _shopId;
    private String _title;

    /**
     * Factory with no arguments; all fields start at Java defaults.
     */
    static public PurchaseArgs create() {
        return new PurchaseArgs();
    }

    public Activity getActivity() {
        return _activity;
    }

    public String getApiKey() {
        return _apiKey;
    }

    public String getCurrency() {
        return _currency;
    }

    public String getCustomerId() {
        return _customerId;
    }

    public String getDescription() {
        return _description;
    }

    public String getMobileKey() {
        return _mobileKey;
    }

    public int getPaymentMethodType() {
        return _paymentMethodType;
    }

    public String getPhone() {
        return _phone;
    }

    public float getPrice() {
        return _price;
    }

    public String getReturnUrl() {
        return _returnUrl;
    }

    public int getSavePaymentMethod() {
        return _savePaymentMethod;
    }

    public String getShopId() {
        return _shopId;
    }

    public String getTitle() {
        return _title;
    }

    public void setActivity(Activity value) {
        _activity = value;
    }

    public void setApiKey(String value) {
        _apiKey = value;
    }

    public void setCurrency(String value) {
        _currency = value;
    }

    public void setCustomerId(String value) {
        _customerId = value;
    }

    public void setDescription(String value) {
        _description = value;
    }

    public void setMobileKey(String value) {
        _mobileKey = value;
    }

    public void setPaymentMethodType(int value) {
        _paymentMethodType = value;
    }

    public void setPhone(String value) {
        _phone = value;
    }

    public void setPrice(float value) {
        _price = value;
    }

    public void setReturnUrl(String value) {
        _returnUrl = value;
    }

    public void setSavePaymentMethod(int value) {
        _savePaymentMethod = value;
    }

    public void setShopId(String value) {
        _shopId = value;
    }

    public void setTitle(String value) {
        _title = value;
    }
}
