/*
 * Opens a payment page in a phone or tablet web-view activity and relays its outcome to one static
 * listener. OpenUrl starts the activity for a result, and the Invoke methods, called from that
 * activity, forward cancel or completion when a listener is set.
 */
package ru.welrotro.moon.billing.yookassa.webview;

import android.app.Activity;
import android.content.Intent;

public class YookassaWebView {
    /**
     * Request code for startActivityForResult. The result arrives in the calling activity's
     * onActivityResult under this value.
     */
    private static final int REQUEST_OPEN_URL = 3579;

    private static IYookassaWebViewListener _listener;

    public static void InvokeCancelled() {
        IYookassaWebViewListener listener = _listener;
        if (listener == null)
            return;
        listener.Cancelled();
    }

    public static void InvokeComplete() {
        IYookassaWebViewListener listener = _listener;
        if (listener == null)
            return;
        listener.Complete();
    }

    public static void OpenUrl(Activity activity, String url, String returnUrl) {
        activity.runOnUiThread(() -> {
            Intent intent;
            // Unlike YookassaSDK, the tablet resource is read inside the UI-thread lambda.
            if (activity.getResources().getBoolean(R.bool.YookassaWebViewIsTablet)) {
                intent = new Intent(activity, YookassaWebViewActivityTablet.class);
            } else {
                intent = new Intent(activity, YookassaWebViewActivityPhone.class);
            }
            intent.putExtra(YookassaWebViewParams.URL, url);
            intent.putExtra(YookassaWebViewParams.RETURN_URL, returnUrl);
            activity.startActivityForResult(intent, REQUEST_OPEN_URL);
        });
    }

    public static void SetListener(IYookassaWebViewListener listener) {
        _listener = listener;
    }
}
