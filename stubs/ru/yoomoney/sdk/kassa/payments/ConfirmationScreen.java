// Stand-in for the YooKassa confirmation screen: it answers not confirmed (RESULT_CANCELED) unless
// a test's own call to answer() gives it a result code, and, for a failure, a description.
package ru.yoomoney.sdk.kassa.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ConfirmationScreen extends Activity {
    private static int _resultCode = RESULT_CANCELED;
    private static String _errorDescription;

    public static void answer(int resultCode, String errorDescription) {
        _resultCode = resultCode;
        _errorDescription = errorDescription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(_resultCode, _errorDescription == null ? null
                : new Intent().putExtra(Checkout.EXTRA_ERROR_DESCRIPTION, _errorDescription));
        answer(RESULT_CANCELED, null);
        finish();
    }
}
