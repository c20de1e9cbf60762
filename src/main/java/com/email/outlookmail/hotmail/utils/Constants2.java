/*
 * Shared constants for intent extras, bundle and preference keys, folder names, directory
 * suffixes, links and app configuration. Because they are interface fields, they are implicitly
 * public, static and final, and primitive and String values are inlined into callers at compile
 * time.
 */
package com.email.outlookmail.hotmail.utils;

public interface Constants2 {
    /**
     * Three int limits in descending order; nothing here gives their unit.
     */
    interface Limits {
        int LIMIT_LARGE = 90;
        int LIMIT_MEDIUM = 70;
        int LIMIT_SMALL = 40;
    }
    // URL cho điều khoản sử dụng
    String TERMS_OF_USE_URL = "https://mailapp.example/terms";
    String HOME_PAGE_URL = "https://mailapp.example/home";

    /**
     * The string value differs from the constant name, so both sender and receiver must use this
     * constant and not its name.
     */
    String EXTRA_SEARCH_CONTACT_MAILS = "EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT";
    String EXTRA_START_FROM_NOTIFICATION = "EXTRA_START_FROM_NOTIFICATION";
    String KEY_CONFIG_SIGNIN = "KEY_CONFIG_SIGNIN";
    String BUNDLE_KEY_EMAIL_ID = "BUNDLE_KEY_EMAIL_ID";
    String BUNDLE_KEY_FOLDER_NAME = "BUNDLE_KEY_FOLDER_NAME";
    String EXTRA_START_FROM_SIGNING_IN = "EXTRA_START_FROM_SIGNING_IN";
    String EXTRA_CONTACT_TO_COMPOSE_MAIL = "EXTRA_CONTACT_TO_COMPOSE_MAIL";
    String EXTRA_KEY_ACTION_EVENT = "EXTRA_KEY_ACTION_EVENT";
    String EXTRA_KEY_NOTIFICATION_ID = "EXTRA_KEY_NOTIFICATION_ID";
    String KEY_LAST_SYNC_PREFIX = "KEY_LAST_SYNC_PREFIX";
    String EXTRA_ADD_ACCOUNT = "EXTRA_ADD_ACCOUNT";
    /**
     * Folder names are lowercase literals, so comparisons against them are case-sensitive unless a
     * caller folds case.
     */
    String SNOOZED_FOLDER = "snoozed";
    String EMAIL_EXTRA = "EMAIL_EXTRA";
    String ACCOUNT_EXTRA = "ACCOUNT_EXTRA";
    String EXTRA_SWITCH = "EXTRA_SWITCH";
    String NEW_USER_OR_ERROR = "NEW_USER_OR_ERROR";
    String BUNDLE_KEY_CONTACT_NAME = "BUNDLE_KEY_CONTACT_NAME";
    /**
     * These begin with a slash and have no trailing one, unlike ATTACH_FILES_DIR, so joining code
     * must handle separators itself.
     */
    String TMP_COMPRESS_LARGE_DIR = "/tmp_compress_attach/lager";
    String TMP_COMPRESS_MEDIUM_DIR = "/tmp_compress_attach/medium";
    String TMP_COMPRESS_SMALL_DIR = "/tmp_compress_attach/small";
    /**
     * Ends in an empty id parameter, so a value must be appended before the link is usable.
     */
    String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=";
    String ATTACH_FILES_DIR = "/attach_files/";
    String BUNDLE_KEY_EMAIL = "BUNDLE_KEY_EMAIL";
    String BUNDLE_KEY_PASSWORD = "BUNDLE_KEY_PASSWORD";
    String FOLDER_OUTBOX = "outbox";

    /**
     * SUPPORT_EMAIL is the mailto recipient that EmailUtils.sendFeedback uses; the interval and
     * timeout constants are in minutes.
     */
    interface AppConfig {
        long CACHE_TIMEOUT_MINUTES = 30;
        int MAX_ITEMS = 15;
        String DEFAULT_ACCOUNT_TYPE = "E-Mail";
        // Email hỗ trợ
        String SUPPORT_EMAIL = "feedback@mail.example";

        long SYNC_INTERVAL_MINUTES = 60;

        int PAGE_SIZE = 50;

        String[] SUPPORTED_DOMAINS = {"gmail.com", "yandex.com", "mail.ru", "o365.one", "hushmail.com"};

        long RETRY_INTERVAL_MINUTES = 60;


    }
}
