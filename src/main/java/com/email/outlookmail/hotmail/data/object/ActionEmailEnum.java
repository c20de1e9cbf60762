package com.email.outlookmail.hotmail.data.object;

/**
 * The offline actions queued in the EmailAction table; the code is what its action column holds.
 */
public enum ActionEmailEnum {
    MOVE(1);

    private final int action;

    ActionEmailEnum(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
