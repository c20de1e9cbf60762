/*
 * Sets the attachment size limit by account type: type 2 gets 34 MB, while type 1 and every other
 * type get 25 MB. isWithinSizeLimit compares a byte count against that limit, converted by
 * FileUtils.megabytesToBytes. getSizeLimitLabel returns the same number as display text.
 */
package com.email.outlookmail.hotmail.ui.compose;

import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.utils.FileUtils;

public class AttachmentLimits {

    public static final int MB_25 = 25;
    public static final int MB_34 = 34;

    public static boolean isWithinSizeLimit(long size) {
        // The current account's type is read on every call, so the limit follows account switches.
        // The comparison is inclusive: a size of exactly megabytesToBytes(25) still passes for
        // type 1.
        int type = AccountManager.INSTANCE.getCurrentAccount().getAccountType();
        if (1 == type) {
            return size <= FileUtils.megabytesToBytes(MB_25);
        } else if (2 == type) {
            return size <= FileUtils.megabytesToBytes(MB_34);
        } else {
            return size <= FileUtils.megabytesToBytes(MB_25);
        }
    }

    public static String getSizeLimitLabel() {
        // The branches mirror isWithinSizeLimit, so the label always matches the limit actually
        // enforced.
        int type = AccountManager.INSTANCE.getCurrentAccount().getAccountType();
        if (1 == type) {
            return MB_25 + " MB";
        } else if (2 == type) {
            return MB_34 + " MB";
        } else {
            return MB_25 + " MB";
        }
    }
}
