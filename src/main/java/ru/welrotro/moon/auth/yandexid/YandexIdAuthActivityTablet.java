/*
 * Tablet variant of the Yandex auth activity; it differs only in supplying the tablet layout.
 */
package ru.welrotro.moon.auth.yandexid;

public class YandexIdAuthActivityTablet extends YandexIdAuthActivity {
    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_yandex_id_auth_tablet);
    }
}
