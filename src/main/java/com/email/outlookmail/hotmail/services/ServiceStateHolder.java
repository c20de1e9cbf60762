/*
 * An empty final class; it holds no state and no behaviour.
 */
package com.email.outlookmail.hotmail.services;

public final class ServiceStateHolder {
}
