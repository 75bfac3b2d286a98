/*
 * Records every callback the plug-ins send to the host as one string per call, so a test can
 * compare the whole sequence with a single list. Each entry is the method name followed by its
 * arguments, joined by single spaces through string concatenation. So a null argument shows as
 * "null", and an empty string leaves a trailing space, as in "OnLoad true ".
 */
package ru.welrotro.moon;

import java.util.ArrayList;
import java.util.List;

import ru.welrotro.moon.auth.googleid.IGoogleSignInListener;
import ru.welrotro.moon.auth.yandexid.ISignInListener;
import ru.welrotro.moon.billing.yookassa.sdk.IYookassaPurchaseTokenListener;
import ru.welrotro.moon.billing.yookassa.webview.IYookassaWebViewListener;
import ru.welrotro.moon.storage.firestore.IStoreFirestoreListener;

/** The host's listener for every plug-in: keeps each call as "Name args". */
public class Recorder implements IGoogleSignInListener, ISignInListener, IYookassaPurchaseTokenListener,
        IYookassaWebViewListener, IStoreFirestoreListener {
    /**
     * Public and mutable so tests read it directly; JUnit builds a new test instance, and so a new
     * Recorder, for each test, which keeps one test's calls out of another.
     */
    public final List<String> calls = new ArrayList<>();

    public void SignInError(String error) { calls.add("SignInError " + error); }
    public void SignInSuccess(String value) { calls.add("SignInSuccess " + value); }
    public void ConfirmCancel() { calls.add("ConfirmCancel"); }
    public void ConfirmFail(String error) { calls.add("ConfirmFail " + error); }
    public void ConfirmSuccess() { calls.add("ConfirmSuccess"); }
    public void PurchaseTokenError(String error) { calls.add("PurchaseTokenError " + error); }
    public void PurchaseTokenSuccess(int type, String token) { calls.add("PurchaseTokenSuccess " + type + " " + token); }
    public void Cancelled() { calls.add("Cancelled"); }
    public void Complete() { calls.add("Complete"); }
    public void OnAuth(boolean success) { calls.add("OnAuth " + success); }
    public void OnLoad(boolean success, String value) { calls.add("OnLoad " + success + " " + value); }
    public void OnSave(boolean success) { calls.add("OnSave " + success); }
}
