/*
 * Outcome callbacks for the web-view flow: Cancelled on back press, Complete when the return URL
 * is reached.
 */
package ru.welrotro.moon.billing.yookassa.webview;

public interface IYookassaWebViewListener {
    void Cancelled();

    void Complete();
}
