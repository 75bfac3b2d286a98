// Stand-in for Google's account chooser: it answers cancelled unless a test's own call to answer()
// gives it an account, which it hands back once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInScreen extends Activity {
    static final String EXTRA_ACCOUNT = "account";
    private static GoogleSignInAccount _answer;

    public static void answer(GoogleSignInAccount account) {
        _answer = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (_answer != null)
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, _answer));
        _answer = null;
        finish();
    }
}
