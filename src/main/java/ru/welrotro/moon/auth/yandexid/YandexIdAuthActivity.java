/*
 * Base activity that runs one Yandex sign-in and reports it through YandexIdAuth. onCreate lets a
 * subclass set the layout, shows the progress bar, registers the SDK's result contract and
 * launches login one second later. handleResult maps success, failure and any other result to
 * listener calls and then finishes. onDestroy cancels a launch still pending and unregisters the
 * launcher.
 */
package ru.welrotro.moon.auth.yandexid;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.authsdk.YandexAuthLoginOptions;
import com.yandex.authsdk.YandexAuthOptions;
import com.yandex.authsdk.YandexAuthResult;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.authsdk.YandexAuthToken;

public class YandexIdAuthActivity extends AppCompatActivity {
    private Handler _handler;
    private boolean _isStarted;
    private View _progress;
    private YandexAuthSdk sdk;

    ActivityResultLauncher<YandexAuthLoginOptions> authResultLauncher;

    private void StartAuth() {
        super.onStart();

        YandexAuthLoginOptions loginOptions = new YandexAuthLoginOptions();
        authResultLauncher.launch(loginOptions);
    }

    private void handleResult(YandexAuthResult result) {
        if (result instanceof YandexAuthResult.Success) {
            YandexAuthToken token = ((YandexAuthResult.Success) result).getToken();
            // A success carrying a null token reports nothing, though the activity still finishes
            // below.
            if (token != null) YandexIdAuth.InvokeSignInSuccess(token.getValue());
        } else if (result instanceof YandexAuthResult.Failure) {
            YandexIdAuth.InvokeSignInError(((YandexAuthResult.Failure) result).getException().getMessage());
        } else {
            // Any result that is neither Success nor Failure is reported as the fixed text
            // UserCanceled.
            YandexIdAuth.InvokeSignInError("UserCanceled");
        }
        runOnUiThread(this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetContentView();

        // The guard is set here and cleared in onDestroy; a second onCreate on the same instance
        // returns before registering anything.
        if (_isStarted)
            return;
        _isStarted = true;

        _progress = findViewById(R.id.progressBar);
        _progress.setVisibility(View.VISIBLE);

        sdk = YandexAuthSdk.create(new YandexAuthOptions(this));
        // Registered during onCreate, before the activity starts, as the activity-result API
        // requires.
        authResultLauncher = registerForActivityResult(sdk.getContract(), this::handleResult);

        _handler = new Handler(Looper.getMainLooper());
        // Login starts one second later on the main looper; onDestroy removes this callback if the
        // activity is destroyed first.
        _handler.postDelayed(this::StartAuth, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _handler.removeCallbacksAndMessages(null);
        authResultLauncher.unregister();
        _isStarted = false;
    }

    /**
     * Hook for subclasses to set a layout, which must contain the progressBar view that onCreate
     * looks up.
     */
    protected void onSetContentView() {}
}
