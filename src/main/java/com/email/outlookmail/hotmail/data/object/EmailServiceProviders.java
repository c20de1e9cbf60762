package com.email.outlookmail.hotmail.data.object;

/**
 * The built-in provider list, in the form of assets/providers.json, parsed when that file can't be
 * read.
 */
public class EmailServiceProviders {
    public static final String providers = "{\"provider\":[{"
            + "\"domain-match\":[\"localhost\",\"mail.test\"],"
            + "\"servers\":{"
            + "\"imap\":[{\"hostname\":\"127.0.0.1\",\"port\":3143,\"ssl\":false}],"
            + "\"smtp\":[{\"hostname\":\"127.0.0.1\",\"port\":3025,\"ssl\":false}]},"
            + "\"mailboxes\":{\"sentmail\":\"Sent\",\"drafts\":\"Drafts\",\"spam\":\"Spam\",\"trash\":\"Trash\"}"
            + "}]}";
}
