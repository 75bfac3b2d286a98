/*
 * Checks the Yandex ID sign-in plug-in: which screen it picks for a phone or a tablet, the delayed
 * start of the login screen, and how a token, a cancel or an error reaches the listener. SignIn
 * runs one whole flow and asserts the screen's state both before and after the one-second wait.
 */
package ru.welrotro.moon.auth.yandexid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.yandex.authsdk.YandexAuthScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import ru.welrotro.moon.Host;
import ru.welrotro.moon.Recorder;

@RunWith(RobolectricTestRunner.class)
public class YandexIdAuthTest {
    private final Recorder _listener = new Recorder();

    /** Starts the sign-in from the player; the login screen opens one second later. */
    private Activity SignIn() {
        Activity player = Host.Player();
        YandexIdAuth.SetListener(_listener);
        YandexIdAuth.SignIn(player);
        Activity screen = Host.Open(player);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        // Nothing has been started yet; the login screen comes only after the second passes, while
        // the progress bar shows.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        Host.Wait(Duration.ofSeconds(1));
        Host.Route(screen);
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void signInReportsTheToken() {
        YandexAuthScreen.answerToken("y-token");
        assertEquals(YandexIdAuthActivityPhone.class, SignIn().getClass());
        assertEquals(List.of("SignInSuccess y-token"), _listener.calls);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletOpensTheTabletScreen() {
        assertEquals(YandexIdAuthActivityTablet.class, SignIn().getClass());
    }

    @Test
    public void cancelAndErrorAreReported() {
        // The login screen answers cancelled unless a test primes it, and each primed answer is
        // used only once, so the second run needs its own answerError.
        SignIn();
        YandexAuthScreen.answerError("network down");
        SignIn();
        assertEquals(List.of("SignInError UserCanceled", "SignInError network down"), _listener.calls);
    }
}
