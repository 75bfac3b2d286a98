// Stand-in for the Yandex ID SDK's login options; nothing reads them.
package com.yandex.authsdk;

public class YandexAuthLoginOptions {}
