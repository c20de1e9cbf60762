/*
 * Declares an empty final class with no fields or methods.
 */
package com.email.outlookmail.hotmail.services;

public final class ServiceConfig {
}
