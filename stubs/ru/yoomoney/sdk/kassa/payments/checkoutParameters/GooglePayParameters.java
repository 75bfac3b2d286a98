// Stand-in for the YooKassa SDK's Google Pay settings; nothing reads them.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;

public class GooglePayParameters implements Serializable {}
