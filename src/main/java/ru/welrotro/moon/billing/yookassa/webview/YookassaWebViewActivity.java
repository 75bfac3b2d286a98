/*
 * Hosts a JavaScript-enabled WebView that loads the given URL and closes once navigation reaches
 * the return URL, reporting Complete. A back press reports Cancelled. Subclasses choose the layout
 * through onSetContentView, which onCreate calls before looking up the WebView.
 */
package ru.welrotro.moon.billing.yookassa.webview;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class YookassaWebViewActivity extends AppCompatActivity {

    private String _returnUrl;
    private String _url;
    private WebView _webView;

    @Override
    public void onBackPressed() {
        // Cancellation is reported before super.onBackPressed finishes the activity.
        YookassaWebView.InvokeCancelled();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before findViewById; without a layout the lookup returns null and the next line
        // throws.
        onSetContentView();

        Bundle extras = getIntent().getExtras();
        _url = extras.getString(YookassaWebViewParams.URL);
        _returnUrl = extras.getString(YookassaWebViewParams.RETURN_URL);

        _webView = findViewById(R.id.webView);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("url", request.getUrl().toString());
                Log.d("_returnUrl", _returnUrl);
                if (request.getUrl().toString().equals(_returnUrl)) {
                    YookassaWebView.InvokeComplete();
                    finish();
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Hook for subclasses to call setContentView. The base class sets no layout.
     */
    protected void onSetContentView() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate reloads the page from _url each time the
        // activity comes back to the foreground.
        _webView.loadUrl(_url);
    }
}
