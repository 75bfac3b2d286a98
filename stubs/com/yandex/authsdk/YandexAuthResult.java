// Stand-in for the Yandex ID SDK's login outcome: a token, an error, or a cancel.
package com.yandex.authsdk;

public abstract class YandexAuthResult {
    public static final class Success extends YandexAuthResult {
        private final YandexAuthToken _token;

        public Success(YandexAuthToken token) {
            _token = token;
        }

        public YandexAuthToken getToken() {
            return _token;
        }
    }

    public static final class Failure extends YandexAuthResult {
        private final Exception _exception;

        /**
         * Any Exception here; the SDK's failure holds a YandexAuthException.
         */
        public Failure(Exception exception) {
            _exception = exception;
        }

        public Exception getException() {
            return _exception;
        }
    }

    public static final class Cancelled extends YandexAuthResult {}
}
