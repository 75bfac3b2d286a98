// Stand-in for the Yandex ID login screen: it answers cancelled unless a test's own call gives it
// a token or an error, which it hands back once.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class YandexAuthScreen extends Activity {
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_ERROR = "error";
    private static Intent _answer;

    public static void answerToken(String token) {
        _answer = new Intent().putExtra(EXTRA_TOKEN, token);
    }

    public static void answerError(String message) {
        _answer = new Intent().putExtra(EXTRA_ERROR, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (_answer != null)
            setResult(RESULT_OK, _answer);
        _answer = null;
        finish();
    }
}
