/*
 * Mutable holder for an activity, a mobile key, a shop id and a URL. These match the extras that
 * the confirm mode of YookassaPurchaseTokenActivity reads. create returns an instance with every
 * field null, which the setters then fill.
 */
package ru.welrotro.moon.billing.yookassa.sdk;

import android.app.Activity;

public class ConfirmArgs {
    private Activity _activity;
    private String _mobileKey;
    private String _shopId;
    private String _url;

    static public ConfirmArgs create() {
        return new ConfirmArgs();
    }

    public Activity getActivity() {
        return _activity;
    }

    public String getMobileKey() {
        return _mobileKey;
    }

    public String getShopId() {
        return _shopId;
    }

    public String getUrl() {
        return _url;
    }

    public void setActivity(Activity value) {
        _activity = value;
    }

    public void setMobileKey(String value) {
        _mobileKey = value;
    }

    public void setShopId(String value) {
        _shopId = value;
    }

    public void setUrl(String value) {
        _url = value;
    }
}
