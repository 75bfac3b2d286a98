// Stand-in for the YooKassa SDK's amount: a value and its currency.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

public class Amount implements Serializable {
    private final BigDecimal _value;
    private final Currency _currency;

    public Amount(BigDecimal value, Currency currency) {
        _value = value;
        _currency = currency;
    }

    public BigDecimal getValue() {
        return _value;
    }

    public Currency getCurrency() {
        return _currency;
    }
}
