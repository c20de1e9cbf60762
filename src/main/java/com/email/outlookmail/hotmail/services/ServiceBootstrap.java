package com.email.outlookmail.hotmail.services;

/**
 * Final class with a single static entry point and no state.
 */
public final class ServiceBootstrap {

    /**
     * The body is empty, so calling this changes nothing.
     */
    public static void initialize() {
    }
}
