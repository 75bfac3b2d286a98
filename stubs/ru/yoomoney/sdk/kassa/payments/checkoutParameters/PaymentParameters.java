// Stand-in for the YooKassa SDK's payment parameters: what the checkout screen receives.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;
import java.util.Set;

/**
 * Holds checkout settings that travel in the intent as a Serializable, with nothing checked on the
 * way in; the constructors differ only in which trailing values they leave null. CheckoutScreen
 * reads only getPaymentMethodTypes from it, so a null set there throws once a test has called
 * pay().
 */
public class PaymentParameters implements Serializable {
    private final Amount _amount;
    private final String _title;
    private final String _subtitle;
    private final String _clientApplicationKey;
    private final String _shopId;
    private final SavePaymentMethod _savePaymentMethod;
    private final Set<PaymentMethodType> _paymentMethodTypes;
    private final String _gatewayId;
    private final String _customReturnUrl;
    private final String _userPhoneNumber;
    private final GooglePayParameters _googlePayParameters;
    private final String _authCenterClientId;
    private final String _customerId;

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey,
            String shopId, SavePaymentMethod savePaymentMethod, Set<PaymentMethodType> paymentMethodTypes) {
        this(amount, title, subtitle, clientApplicationKey, shopId, savePaymentMethod, paymentMethodTypes,
                null, null, null, new GooglePayParameters(), null, null);
    }

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey,
            String shopId, SavePaymentMethod savePaymentMethod, Set<PaymentMethodType> paymentMethodTypes,
            String gatewayId, String customReturnUrl, String userPhoneNumber,
            GooglePayParameters googlePayParameters, String authCenterClientId) {
        this(amount, title, subtitle, clientApplicationKey, shopId, savePaymentMethod, paymentMethodTypes,
                gatewayId, customReturnUrl, userPhoneNumber, googlePayParameters, authCenterClientId, null);
    }

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey,
            String shopId, SavePaymentMethod savePaymentMethod, Set<PaymentMethodType> paymentMethodTypes,
            String gatewayId, String customReturnUrl, String userPhoneNumber,
            GooglePayParameters googlePayParameters, String authCenterClientId, String customerId) {
        _amount = amount;
        _title = title;
        _subtitle = subtitle;
        _clientApplicationKey = clientApplicationKey;
        _shopId = shopId;
        _savePaymentMethod = savePaymentMethod;
        _paymentMethodTypes = paymentMethodTypes;
        _gatewayId = gatewayId;
        _customReturnUrl = customReturnUrl;
        _userPhoneNumber = userPhoneNumber;
        _googlePayParameters = googlePayParameters;
        _authCenterClientId = authCenterClientId;
        _customerId = customerId;
    }

    public Amount getAmount() {
        return _amount;
    }

    public String getTitle() {
        return _title;
    }

    public String getSubtitle() {
        return _subtitle;
    }

    public String getClientApplicationKey() {
        return _clientApplicationKey;
    }

    public String getShopId() {
        return _shopId;
    }

    public SavePaymentMethod getSavePaymentMethod() {
        return _savePaymentMethod;
    }

    public Set<PaymentMethodType> getPaymentMethodTypes() {
        return _paymentMethodTypes;
    }

    public String getGatewayId() {
        return _gatewayId;
    }

    public String getCustomReturnUrl() {
        return _customReturnUrl;
    }

    public String getUserPhoneNumber() {
        return _userPhoneNumber;
    }

    public GooglePayParameters getGooglePayParameters() {
        return _googlePayParameters;
    }

    public String getAuthCenterClientId() {
        return _authCenterClientId;
    }

    public String getCustomerId() {
        return _customerId;
    }
}
