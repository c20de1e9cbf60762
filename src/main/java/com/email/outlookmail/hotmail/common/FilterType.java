/*
 * Four filter choices, compared by constant; none carries a value of its own.
 */
package com.email.outlookmail.hotmail.common;

public enum FilterType {
    ALL, FLAGGED, UN_READ, WITH_ATTACHMENTS
}
