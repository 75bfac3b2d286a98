// Stand-in for Google Sign-In (signing in needs Google Play services and Google's servers): only
// the members that GoogleIdAuthActivity calls. The sign-in intent opens GoogleSignInScreen.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // Ignores the options, which Google's client is built from.
        return new GoogleSignInClient(activity);
    }

    /** Succeeds with the account that the screen's answer carries, else fails with ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(GoogleSignInScreen.EXTRA_ACCOUNT);
        // Always SIGN_IN_REQUIRED here; Google takes the status from the answer.
        if (account == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(account);
    }
}
