/*
 * States of an AI request; Repository only ever emits SUCCESS and ERROR.
 */
package com.email.outlookmail.hotmail.services.ai.model

enum class Type {
    NOTHING,
    LOADING,
    SUCCESS,
    ERROR
}
