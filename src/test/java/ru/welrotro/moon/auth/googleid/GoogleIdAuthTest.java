/*
 * Checks the Google sign-in plug-in against the test account chooser. A chosen account must reach
 * the listener as JSON with id, email and token, and a cancel must arrive as the result code. Each
 * test primes the chooser first, then runs the flow from the player through the plug-in's screen
 * and back.
 */
package ru.welrotro.moon.auth.googleid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.welrotro.moon.Host;
import ru.welrotro.moon.Recorder;

@RunWith(RobolectricTestRunner.class)
public class GoogleIdAuthTest {
    private final Recorder _listener = new Recorder();

    /** Starts the sign-in from the player and routes the account screen's answer. */
    private Activity SignIn() {
        Activity player = Host.Player();
        GoogleIdAuth.SetListener(_listener);
        GoogleIdAuth.SignIn(player);
        Activity screen = Host.Open(player);
        // There is no Wait, so the plug-in's screen must start the chooser at once, and it must
        // finish itself once the answer is handled.
        Host.Route(screen);
        return screen;
    }

    @Test
    public void signInReportsTheAccountAsJson() {
        GoogleSignInScreen.answer(new GoogleSignInAccount("42", "kid@example.org", "id-token"));
        Activity screen = SignIn();
        assertEquals(List.of("SignInSuccess {\"id\":\"42\",\"email\":\"kid@example.org\",\"token\":\"id-token\"}"), _listener.calls);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelReportsTheResultCode() {
        Activity screen = SignIn();
        // With no answer primed, the chooser finishes without a result, so it returns
        // RESULT_CANCELED, which is 0.
        assertEquals(List.of("SignInError 0"), _listener.calls);
        assertTrue(screen.isFinishing());
    }
}
