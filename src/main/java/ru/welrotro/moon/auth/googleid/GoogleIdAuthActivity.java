/*
 * Runs one Google sign-in and reports the outcome through GoogleIdAuth. onCreate builds a client
 * that also asks for the e-mail, then StartAuth signs out and launches the sign-in intent through
 * authResultLauncher. The result callback either reads the returned account or reports the result
 * code as an error. It finishes the activity in both cases.
 */
package ru.welrotro.moon.auth.googleid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleIdAuthActivity
        extends AppCompatActivity {
    GoogleSignInClient _googleSignInClient;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the
     * activity-result API requires.
     */
    ActivityResultLauncher<Intent> authResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Any code other than RESULT_OK is sent on as its decimal text;
                        // RESULT_CANCELED (0) becomes "0".
                        if (result.getResultCode() == Activity.RESULT_OK)
                            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
                        else
                            GoogleIdAuth.InvokeSignInError(result.getResultCode() + "");

                        finish();
                    }
            );

    private void StartAuth() {
        super.onStart();
        // Sign-out runs first, and the sign-in intent is launched only from its completion
        // callback, whether sign-out succeeded or failed.
        _googleSignInClient.signOut().addOnCompleteListener(task -> {
            Intent signInIntent = _googleSignInClient.getSignInIntent();
            authResultLauncher.launch(signInIntent);
        });
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed task's ApiException, and the catch reports that
            // exception's text as the error.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String userId = account.getId();
            String userEmail = account.getEmail();
            String idToken = account.getIdToken();
            // The account values are captured before this call, and success is reported only after
            // a second sign-out completes, whatever its outcome.
            _googleSignInClient.signOut().addOnCompleteListener(task -> {
                GoogleIdAuth.InvokeSignInSuccess(userId, userEmail, idToken);
            });
        } catch (ApiException e) {
            GoogleIdAuth.InvokeSignInError(e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_id_auth);
        // Default sign-in options plus the e-mail, which handleSignInResult reads from the
        // returned account.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        _googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        StartAuth();
    }
}
