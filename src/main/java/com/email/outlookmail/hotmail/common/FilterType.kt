package com.email.outlookmail.hotmail.common

/** The mail list's filter (MailModel.filterEmails): all, flagged, unread or with attachments. */
enum class FilterType {
    ALL, FLAGGED, UN_READ, WITH_ATTACHMENTS
}
