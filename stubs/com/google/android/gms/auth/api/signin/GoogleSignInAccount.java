// Stand-in for Google Sign-In's signed-in account: id, email and id token.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Serializable here; Google's account is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {
    private final String _id;
    private final String _email;
    private final String _idToken;

    public GoogleSignInAccount(String id, String email, String idToken) {
        _id = id;
        _email = email;
        _idToken = idToken;
    }

    public String getId() {
        return _id;
    }

    public String getEmail() {
        return _email;
    }

    public String getIdToken() {
        return _idToken;
    }
}
