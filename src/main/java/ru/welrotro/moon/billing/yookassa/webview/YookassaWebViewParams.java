/*
 * Intent extra keys shared by YookassaWebView and YookassaWebViewActivity.
 */
package ru.welrotro.moon.billing.yookassa.webview;

public class YookassaWebViewParams {
    public static final String RETURN_URL = "return_url";
    public static final String URL = "url";
}
