package com.email.outlookmail.hotmail.data.service_mail;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.mail.Message;
import javax.mail.Store;

/**
 * The IMAP connection MailClient signs in on, shared with BodyFetcher, and the messages last
 * loaded from it, by Message-ID.
 */
public class ImapService {
    private static ImapService instance;

    public Store store;
    public final Map<String, Message> cachedMessages = new ConcurrentHashMap<>();

    public static synchronized ImapService getInstance() {
        if (instance == null) {
            instance = new ImapService();
        }
        return instance;
    }
}
