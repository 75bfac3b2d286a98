// Stand-in for the Yandex ID SDK's options; nothing reads them.
package com.yandex.authsdk;

import android.content.Context;

public class YandexAuthOptions {
    /**
     * Context ignored; the Yandex SDK reads its client id through it.
     */
    public YandexAuthOptions(Context context) {}
}
