/*
 * Callback pair through which YandexIdAuth delivers an error message or the token value from the
 * auth SDK.
 */
package ru.welrotro.moon.auth.yandexid;

public interface ISignInListener {
    void SignInError(String error);
    void SignInSuccess(String token);
}
