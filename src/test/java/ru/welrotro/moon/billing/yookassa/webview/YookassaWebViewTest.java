/*
 * Checks the YooKassa web-view plug-in. It must load the given checkout URL, finish with Complete
 * once the page navigates to the return URL, report Cancelled on back, and use its tablet screen
 * on sw600dp. Navigate simulates the page's navigation by calling the WebView client's
 * shouldOverrideUrlLoading directly, since Robolectric's WebView only records loads.
 */
package ru.welrotro.moon.billing.yookassa.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import ru.welrotro.moon.Host;
import ru.welrotro.moon.Recorder;

@RunWith(RobolectricTestRunner.class)
public class YookassaWebViewTest {
    private final Recorder _listener = new Recorder();

    private Activity OpenUrl() {
        Activity player = Host.Player();
        YookassaWebView.SetListener(_listener);
        YookassaWebView.OpenUrl(player, "https://pay.example/checkout", "game://paid");
        return Host.Open(player);
    }

    /** The page's navigation to the given URL, as the WebView hands it to its client. */
    private static void Navigate(WebView webView, String url) {
        // Wraps the URL in a main-frame GET request with no gesture and no redirect. The client's
        // return value is dropped; the tests check the screen's state instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void reachingTheReturnUrlCompletes() {
        Activity screen = OpenUrl();
        assertEquals(YookassaWebViewActivityPhone.class, screen.getClass());
        WebView webView = screen.findViewById(R.id.webView);
        // There is no Wait here, so the checkout URL must be loaded as soon as the screen is
        // created.
        assertEquals("https://pay.example/checkout", shadowOf(webView).getLastLoadedUrl());

        // A page that is not the return URL keeps the screen open and reports nothing.
        Navigate(webView, "https://pay.example/checkout/step2");
        assertFalse(screen.isFinishing());
        // Reaching the return URL finishes the screen and reports Complete exactly once.
        Navigate(webView, "game://paid");
        assertTrue(screen.isFinishing());
        assertEquals(List.of("Complete"), _listener.calls);
    }

    @Test
    public void backPressCancels() {
        OpenUrl().onBackPressed();
        assertEquals(List.of("Cancelled"), _listener.calls);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletOpensTheTabletScreen() {
        assertEquals(YookassaWebViewActivityTablet.class, OpenUrl().getClass());
    }
}
