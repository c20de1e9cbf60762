/*
 * Declares an empty final class in the detail package, with no constants or behaviour.
 */
package com.email.outlookmail.hotmail.ui.detail;

public final class DetailConstants {}
