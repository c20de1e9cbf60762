package com.email.outlookmail.hotmail.common

/** Which fields a search looks in; RECENT is a search chosen again from the recent searches. */
enum class SearchBy {
    ALL, FROM, TO, SUBJECT, RECENT
}
