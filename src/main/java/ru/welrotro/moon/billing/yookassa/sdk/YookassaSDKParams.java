/*
 * Both the intent writer and the reader must use these same constants, because a mismatched key
 * reads back as missing (null for strings).
 */
package ru.welrotro.moon.billing.yookassa.sdk;

/**
 * Intent extra keys, written by YookassaSDK and read by YookassaPurchaseTokenActivity.
 */
public class YookassaSDKParams {
    /**
     * API_KEY, RETURN_URL, CURRENCY, PRICE, TITLE, DESCRIPTION, PHONE and CUSTOMER_ID are only put
     * by purchase intents.
     */
    public static final String API_KEY = "api_key";
    public static final String CURRENCY = "currency";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String DESCRIPTION = "description";
    public static final String MOBILE_KEY = "mobile_key";
    public static final String MODE = "mode";
    public static final String PAYMENT_METHOD_TYPE = "payment_method_type";
    public static final String PHONE = "phone";
    public static final String PRICE = "price";
    public static final String RETURN_URL = "return_url";
    /**
     * Stored as a boolean, although PurchaseArgs supplies it as an int.
     */
    public static final String SAVE_PAYMENT_METHOD = "save_payment_method";
    public static final String SHOP_ID = "shop_id";
    public static final String TITLE = "title";
    public static final String URL = "url";
}
