/*
 * Callback pair through which GoogleIdAuth delivers an error text or a JSON string with id, email
 * and token.
 */
package ru.welrotro.moon.auth.googleid;

public interface IGoogleSignInListener {
    void SignInError(String error);
    void SignInSuccess(String json);
}
