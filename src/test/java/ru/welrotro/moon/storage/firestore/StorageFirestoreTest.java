/*
 * Checks the Firestore storage plug-in against the in-memory Firestore. It covers anonymous
 * sign-in, whole-document saves, field loads, and the missing-document and empty-name cases.
 * Answers come through task listeners posted to the main looper, so Calls idles the looper before
 * reading the list.
 */
package ru.welrotro.moon.storage.firestore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ru.welrotro.moon.Host;
import ru.welrotro.moon.Recorder;

@RunWith(RobolectricTestRunner.class)
public class StorageFirestoreTest {
    private final Recorder _listener = new Recorder();
    private final StorageFirestore _storage = StorageFirestore.Create();

    {
        // An instance initializer, so each test's new instance has the listener set before its
        // first call.
        _storage.SetListener(_listener);
    }

    /** Lets the tasks' listeners run on the main thread. */
    private List<String> Calls() {
        Host.Wait(Duration.ZERO);
        return _listener.calls;
    }

    @Test
    public void authSignsInOnce() {
        _storage.AuthIfNot();
        // Nothing is reported until the looper runs the task's listener.
        assertEquals(List.of(), _listener.calls);
        assertEquals(List.of("OnAuth true"), Calls());
        // Signed in now: the answer comes at once.
        _storage.AuthIfNot();
        assertEquals(List.of("OnAuth true", "OnAuth true"), _listener.calls);
    }

    @Test
    public void saveReplacesTheDocumentAndLoadReadsIt() {
        // The in-memory store keeps documents for the whole process, so each test uses its own
        // document name to stay apart from the others. Each Save replaces the whole document, so
        // after the second save only stars remains, and coins is expected to load as success with
        // an empty value.
        _storage.Save("players", "save-load", "coins", "10");
        _storage.Save("players", "save-load", "stars", "3");
        _storage.Load("players", "save-load", "stars");
        _storage.Load("players", "save-load", "coins");
        assertEquals(List.of("OnSave true", "OnSave true", "OnLoad true 3", "OnLoad true "), Calls());
    }

    @Test
    public void missingDocumentAndEmptyName() {
        // A document that was never saved is expected to load as a failure with an empty value.
        _storage.Load("players", "nobody", "coins");
        _storage.Load("", "nobody", "coins");
        assertEquals(List.of("OnLoad false ", "OnLoad true "), Calls());
    }
}
