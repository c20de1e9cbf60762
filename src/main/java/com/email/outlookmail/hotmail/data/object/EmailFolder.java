package com.email.outlookmail.hotmail.data.object;

/**
 * A server folder of an account: its full name on the server, the name shown and its type code
 * (AccountManager's folder codes).
 */
public class EmailFolder {
    public int folderType;
    public String displayName;
    public String apiName;

    public EmailFolder(int folderType, String displayName, String apiName) {
        this.folderType = folderType;
        this.displayName = displayName;
        this.apiName = apiName;
    }
}
