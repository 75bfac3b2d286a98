// Stand-in for the YooKassa SDK's test settings; nothing reads them.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public class TestParameters {
    /**
     * showLogs is dropped here, while the SDK's TestParameters keeps it to turn on the SDK's logs.
     */
    public TestParameters(boolean showLogs) {}
}
