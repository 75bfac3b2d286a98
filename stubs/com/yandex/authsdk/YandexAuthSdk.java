// Stand-in for the Yandex ID SDK (a sign-in service): only the members that YandexIdAuthActivity
// calls. Its contract opens YandexAuthScreen and reads that screen's answer.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class YandexAuthSdk {
    private YandexAuthSdk() {}

    public static YandexAuthSdk create(YandexAuthOptions options) {
        // Options are ignored here; the Yandex SDK is configured by them.
        return new YandexAuthSdk();
    }

    public ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> getContract() {
        return new ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            @Override
            public Intent createIntent(Context context, YandexAuthLoginOptions options) {
                // Login options are ignored here, unlike the Yandex SDK.
                return new Intent(context, YandexAuthScreen.class);
            }

            @Override
            public YandexAuthResult parseResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null)
                    return new YandexAuthResult.Cancelled();
                String error = data.getStringExtra(YandexAuthScreen.EXTRA_ERROR);
                if (error != null)
                    return new YandexAuthResult.Failure(new Exception(error));
                return new YandexAuthResult.Success(new YandexAuthToken(data.getStringExtra(YandexAuthScreen.EXTRA_TOKEN)));
            }
        };
    }
}
