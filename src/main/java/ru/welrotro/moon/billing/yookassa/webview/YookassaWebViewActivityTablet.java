/*
 * Tablet variant. Its layout must contain a WebView with the id webView.
 */
package ru.welrotro.moon.billing.yookassa.webview;

public class YookassaWebViewActivityTablet extends YookassaWebViewActivity {
    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        setContentView(R.layout.activity_yookassa_web_view_tablet);
    }
}
