// Stand-in for the Yandex ID SDK's token.
package com.yandex.authsdk;

public class YandexAuthToken {
    private final String _value;

    /**
     * No expiry here; the SDK's token also has expiresIn.
     */
    public YandexAuthToken(String value) {
        _value = value;
    }

    public String getValue() {
        return _value;
    }
}
