/*
 * Static bridge for Yandex sign-in. SignIn picks the phone or tablet auth activity from a boolean
 * resource and starts it on the UI thread. That activity reports back through the Invoke methods,
 * which forward to the listener set by SetListener, or drop the result when none is set.
 */
package ru.welrotro.moon.auth.yandexid;

import android.app.Activity;
import android.content.Intent;

public class YandexIdAuth {
    static private ISignInListener _listener;

    static public void InvokeSignInError(String error) {
        if (_listener == null) return;
        _listener.SignInError(error);
    }

    static public void InvokeSignInSuccess(String token) {
        if (_listener == null) return;
        _listener.SignInSuccess(token);
    }

    static public void SetListener(ISignInListener listener) {
        _listener = listener;
    }

    static public void SignIn(Activity activity) {
        // Read on the calling thread and captured by the posted lambda to choose the activity
        // class.
        final boolean isTablet = activity.getResources().getBoolean(R.bool.YandexIdIsTablet);

        activity.runOnUiThread(() -> {
            Class activityClass;
            if (isTablet)
                activityClass = YandexIdAuthActivityTablet.class;
            else
                activityClass = YandexIdAuthActivityPhone.class;
            Intent intent = new Intent(activity, activityClass);
            activity.startActivity(intent);
        });
    }
}
