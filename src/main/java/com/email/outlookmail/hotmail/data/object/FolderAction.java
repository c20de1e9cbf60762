/*
 * Folder operations with fixed integer codes: CREATE 1, DELETE 2, RENAME 3.
 */
package com.email.outlookmail.hotmail.data.object;

public enum FolderAction {

    CREATE(1), DELETE(2), RENAME(3);

    private int action;

    FolderAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

}
