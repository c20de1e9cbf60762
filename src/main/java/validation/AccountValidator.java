package validation;

import android.text.TextUtils;

import com.email.outlookmail.hotmail.data.object.Account;

public class AccountValidator {
    /**
     * True for no account or one without an address, as the empty current account is.
     */
    public static boolean isInValidAccount(Account account) {
        return account == null || TextUtils.isEmpty(account.getAccountEmail());
    }
}
