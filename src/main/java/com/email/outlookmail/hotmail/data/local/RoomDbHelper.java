package com.email.outlookmail.hotmail.data.local;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.object.Event;
import com.email.outlookmail.hotmail.data.object.RecentSearch;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.utils.CollectionUtils;
import com.email.outlookmail.hotmail.utils.LogUtils;
import com.email.outlookmail.hotmail.utils.StringHelper;

import io.reactivex.I_2;
import io.reactivex.L_2;
import io.reactivex.z_2;
import io.reactivex.schedulers.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One shared helper around the EmailDatabase from EmailDatabase.getInstance(). Most methods hand
 * work to the emitter lambdas and report through listeners or returned streams.
 */
@SuppressLint("CheckResult")
public class RoomDbHelper {
    private static RoomDbHelper instance;
    public EmailDatabase database;

    private RoomDbHelper() {
        if (database == null) {
            database = EmailDatabase.getInstance();
        }
    }

    public static RoomDbHelper getInstance() {
        if (instance == null) {
            instance = new RoomDbHelper();
        }
        return instance;
    }

    /**
     * Emits true once the DAO call returns. The number of rows changed is not checked.
     */
    public z_2<Boolean> markFolderAsRead(final String folderName, String currentAccountEmail) {
        return z_2.p1(emitter -> {
            database.getEmailDao().markFolderAsRead(folderName, currentAccountEmail);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * The listener receives the same list object that was inserted.
     */
    public void saveEmailActions(List<EmailAction> actions, Z2.g_2<? super List<EmailAction>> listener) {
        I_2.<List<EmailAction>>A(emitter -> {
            database.getEmailActionDao().insertAll(actions);
            emitter.onSuccess(actions);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    /**
     * Emits true only when at least one row was removed.
     */
    public z_2<Boolean> deleteEmails(List<Email> emails) {
        return z_2.p1(emitter -> {
            int row = database.getEmailDao().deleteAll(emails);
            emitter.onNext(row > 0);
            emitter.onComplete();
        });
    }

    /**
     * Order matters here. Each email first gets its stored body copied in, then the local rows are
     * deleted, then the emails go to MailClient. Swapping the first two steps would mean
     * getEmailBody finds nothing. A null or empty result reaches the listener's a() with a null
     * first argument and the error message.
     */
    public void syncDeleteOfflineEmails(List<Email> emails, final S0.a_2<List<EmailDelete>> dbListener) {
        I_2.<List<EmailDelete>>A(emitter -> {
            for (Email e : emails) {
                String offlineBody = getInstance().database.getEmailDao().getEmailBody(e.accountEmail, e.folderName, e.emailId);
                if (!TextUtils.isEmpty(offlineBody)) {
                    e.body = offlineBody;
                }
            }

            int row = database.getEmailDao().deleteAll(emails);
            List<EmailDelete> deletedEmails = MailClient.getInstance().deleteEmails(emails);
            if (deletedEmails != null && !deletedEmails.isEmpty()) {
                emitter.onSuccess(deletedEmails);
            } else {
                emitter.onError(new Throwable("deleteEmails Not found email on DB"));
            }
            // Runs after the emitter is signalled. It logs the local deleted-row count next to the
            // requested count.
            LogUtils.logWarnObjects("RoomDbHelper", "syncDeleteOfflineEmails : ", row, emails.size());
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).a1(emailEntities -> {
            if (dbListener != null) {
                dbListener.c(emailEntities);
            }
        }, t -> {
            if (dbListener != null) {
                dbListener.a(null, t.getMessage());
            }
        });
    }

    /**
     * Reports true whether or not any row was removed.
     */
    public void removeEmails(List<Email> emails, Z2.g_2<Boolean> listener) {
        I_2.<Boolean>A(emitter -> {
            database.getEmailDao().deleteAll(emails);
            emitter.onSuccess(true);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    /**
     * The emitter is never signalled, so no completion or result is reported.
     */
    public void saveEmailDeletes(List<EmailDelete> emails) {
        I_2.A(emitter -> {
            database.getEmailDeleteDao().insertAll(emails);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).X0();
    }

    public void removeRecentSearch(RecentSearch recentSearch) {
        I_2.A(emitter -> {
            database.getRecentSearch().delete(recentSearch);
        }).c1(b_2.d()).X0();
    }

    public androidx.lifecycle.I_2<Account> observeAccount(String emailAddress) {
        return database.getAccountDao().observeByEmail(emailAddress);
    }

    public z_2<Account> getAccountByEmail(String emailAddress) {
        return z_2.p1(emitter -> {
            Account account = database.getAccountDao().getByEmail(emailAddress);
            emitter.onNext(account);
            emitter.onComplete();
        });
    }

    public androidx.lifecycle.I_2<List<Account>> observeAccounts() {
        return database.getAccountDao().observeAll();
    }

    /**
     * Only black contacts of the given account are loaded.
     */
    public void loadBlackContacts(String currentAccountEmail, Z2.g_2<List<BlackContact>> listener) {
        I_2.<List<BlackContact>>A(emitter -> emitter.onSuccess(database.getBlackContactDao().getByAccount(currentAccountEmail))).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    /**
     * A null DAO result becomes an empty list, so the listener never sees null. Errors go to an
     * empty handler and are dropped.
     */
    public void loadContacts(Z2.g_2<List<Contact>> listener) {
        I_2.<List<Contact>>A(emitter -> {
            List<Contact> contacts = database.getContactDao().getAll();
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            emitter.onSuccess(contacts);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).a1(listener, t1 -> {
        });
    }

    /**
     * Synchronous: blocks the calling thread until the query returns. getAccounts and
     * updateEmailBody work the same way.
     */
    public Account getAccount(String emailAddress) {
        return database.getAccountDao().getByEmail(emailAddress);
    }

    public void addBlackContact(BlackContact blackContact) {
        I_2.A(emitter -> {
            database.getBlackContactDao().insert(blackContact);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).X0();
    }

    /**
     * A missing email is reported as an error with no message, not as a null value.
     */
    public void loadEmail(String emailId, String folderName, L_2<Email> listener) {
        I_2.<Email>A(emitter -> {
            Email email = database.getEmailDao().getEmail(emailId, folderName);
            if (email != null) {
                emitter.onSuccess(email);
            } else {
                emitter.onError(new Throwable());
            }
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).a(listener);
    }

    public void addBlackContacts(List<BlackContact> blackContacts) {
        I_2.A(emitter -> {
            database.getBlackContactDao().insertAll(blackContacts);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).X0();
    }

    public void loadEmailsByIds(List<String> emailIds, String folderName, Z2.g_2<List<Email>> listener) {
        I_2.<List<Email>>A(emitter -> emitter.onSuccess(database.getEmailDao().getEmailsByIds(emailIds, folderName))).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    public io.reactivex.a_2 insertBlackContactsCompletable(List<BlackContact> contacts) {
        return database.getBlackContactDao().insertAllCompletable(contacts);
    }

    public z_2<List<Event>> saveEvents(List<Event> events) {
        return z_2.p1(emitter -> {
            database.getEventDao().insertAll(events);
            emitter.onNext(events);
            emitter.onComplete();
        });
    }

    public List<Account> getAccounts() {
        return database.getAccountDao().getAll();
    }

    public void removeBlackContact(BlackContact blackContact) {
        I_2.A(emitter -> {
            database.getBlackContactDao().delete(blackContact);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).X0();
    }

    public void loadEmailsByFolder(String folderName, String currentAccountEmail, Z2.g_2<List<Email>> listener) {
        I_2.<List<Email>>A(emitter -> emitter.onSuccess(database.getEmailDao().getEmailsByFolder(currentAccountEmail, folderName))).c1(b_2.d())
                .H0(io.reactivex.android.schedulers.a_2.c()).a1(listener, t1 -> {
        });
    }

    public void removeBlackContacts(List<BlackContact> blackContacts) {
        I_2.A(emitter -> {
            database.getBlackContactDao().deleteAll(blackContacts);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).X0();
    }

    public void loadEmailsByAccount(String folderName, String currentAccountEmail, Z2.g_2<List<Email>> listener) {
        I_2.<List<Email>>A(emitter -> {
            emitter.onSuccess(database.getEmailDao().getEmailsByAccount(currentAccountEmail, folderName));
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).a1(listener, t -> {
        });
    }

    /**
     * Map keys are addresses and values are display names. There is one Contact per entry, and a
     * missing value gives a null name. Failures go to Crashlytics.
     */
    public void saveContacts(HashMap<String, String> contactHash) {
        I_2.A(e -> {
            List<Contact> contacts = new ArrayList<>();
            for (String email : contactHash.keySet()) {
                Contact contact = new Contact(email);
                contact.name = contactHash.get(email);
                contacts.add(contact);
            }
            e.onSuccess(database.getContactDao().insertAll(contacts));
        }).c1(b_2.d()).H0(b_2.d()).a1(contactList -> {
        }, t1 -> {
            com.google.firebase.crashlytics.i_2.d().g(t1);
        });
    }

    public z_2<List<Event>> observeEvents() {
        return z_2.p1(e -> {
            e.onNext(database.getEventDao().getAll());
            e.onComplete();
        });
    }

    public void saveEmails(List<Email> emails) {
        I_2.A(e -> {
            // Nothing is saved when the list is empty or any email lacks a folder
            if (CollectionUtils.isEmpty(emails)) return;
            for (Email email : emails) {
                if (TextUtils.isEmpty(email.folderName)) return;
            }
            // An insert failure reaches the empty error handler and is dropped.
            database.getEmailDao().insertAll(emails);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).a1(o -> {
        }, t -> {
        });
    }

    public androidx.lifecycle.I_2<List<RecentSearch>> getRecentSearches() {
        return database.getRecentSearch().observeAll();
    }

    public z_2<Long> insertEvent(Event event) {
        return z_2.p1(e -> {
            Long result = database.getEventDao().insert(event);
            e.onNext(result);
            e.onComplete();
        });
    }

    public androidx.lifecycle.I_2<Email> observeEmail(String emailId, String folder) {
        return database.getEmailDao().observeEmail(emailId, folder);
    }

    public void addRecentSearch(String query) {
        I_2.A(emitter -> {
            // The current time is stored as the search timestamp. The returned row id is only
            // logged.
            Long rowId = database.getRecentSearch().insert(new RecentSearch(query, System.currentTimeMillis()));
            LogUtils.logWarnObjects("RoomDbHelper", "saveRecentSearch: ", rowId);
        }).c1(b_2.d()).X0();
    }

    /**
     * True when countAccount finds at least one matching row.
     */
    public z_2<Boolean> accountExists(Account account) {
        return z_2.p1(e -> {
            boolean exists = database.getAccountDao().countAccount(account) > 0;
            e.onNext(exists);
            e.onComplete();
        });
    }

    /**
     * Returns only the listed columns. Body and the other unlisted fields stay unset on the
     * results.
     */
    public androidx.lifecycle.I_2<List<Email>> searchEmails(String accountEmail, String currentFolderName, String query, boolean isFrom,
                                                            boolean isTo, boolean isSubject, boolean isUnRead,
                                                            boolean isStar, boolean hasAttach, int offset, int limit) {
        LogUtils.logWarnObjects("RoomDbHelper", "searchEmails: ", query);
        // Accents are stripped so the text compares against the *RemoveAccent columns. Quotes are
        // doubled so the text stays inside the SQL literal, e.g. O'Neil becomes O''Neil. '%' and
        // '_' typed by the user still act as wildcards.
        query = StringHelper.removeAccents(query).replace("'", "''");

        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet,");
        sql.append(" subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState");
        sql.append(" FROM Email WHERE ");

        // String.valueOf turns a null account or folder into the text "null". No '%' is added, so
        // these behave as exact, case-insensitive matches unless the value holds '%' or '_'.
        sql.append(" accountEmail LIKE '").append(String.valueOf(accountEmail).replace("'", "''")).append("' ");
        sql.append(" AND ");
        sql.append(" folderName LIKE '").append(String.valueOf(currentFolderName).replace("'", "''")).append("' ");

        // All three flags search six columns. Otherwise only the first true flag applies, in the
        // order from, to, subject. With from and subject both set, only sender columns are
        // searched. With none set, there is no text filter.
        if (isFrom && isTo && isSubject) {
            sql.append(" AND ( ");
            sql.append(" fromAddress LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" fromNameRemoveAccent LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" toAddress LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" ccAddress LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" subjectRemoveAccent LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" snippetRemoveAccent LIKE '%").append(query).append("%' ");
            sql.append(" ) ");
        } else if (isFrom) {
            sql.append(" AND ( ");
            sql.append(" fromAddress LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" fromNameRemoveAccent LIKE '%").append(query).append("%' ");
            sql.append(" ) ");
        } else if (isTo) {
            sql.append(" AND ( ");
            sql.append(" toAddress LIKE '%").append(query).append("%' ");
            sql.append(" OR ");
            sql.append(" ccAddress LIKE '%").append(query).append("%' ");
            sql.append(" ) ");
        } else if (isSubject) {
            sql.append(" AND ");
            sql.append(" subjectRemoveAccent LIKE '%").append(query).append("%' ");
        }

        if (isUnRead) {
            sql.append(" AND ");
            sql.append(" isUnRead = 1 ");
        }

        if (isStar) {
            sql.append(" AND ");
            sql.append(" isFlagged = 1 ");
        }

        if (hasAttach) {
            sql.append(" AND ");
            sql.append(" isContainAttachment = 1 ");
        }

        sql.append(" ORDER BY dateLong DESC ");

        // limit is an end position, not a page size. offset 20 and limit 50 give LIMIT 30 OFFSET
        // 20, which is rows 21 to 50. A negative value for either skips paging. limit below offset
        // gives a negative LIMIT, which SQLite treats as no upper bound.
        if (offset >= 0 && limit >= 0) {
            sql.append(" LIMIT " + (limit - offset));
            sql.append(" OFFSET " + offset);
        }

        r0.b_2 query1 = new r0.b_2(sql.toString());

        return database.getEmailDao().rawQuery(query1);
    }

    public io.reactivex.a_2 deleteBlackContactsCompletable(List<BlackContact> blackContacts) {
        return database.getBlackContactDao().deleteAllCompletable(blackContacts);
    }

    /**
     * True only when a row was actually updated.
     */
    public void updateAccount(Account account, Z2.g_2<Boolean> listener) {
        I_2.<Boolean>A(emitter -> {
            int row = database.getAccountDao().updateAccount(account);
            emitter.onSuccess(row > 0);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    /**
     * Reports true without checking whether a row matched.
     */
    public void updateEmail(Email email, Z2.g_2<Boolean> listener) {
        I_2.<Boolean>A(emitter -> {
            database.getEmailDao().update(email);
            emitter.onSuccess(true);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    public void updateEmailBody(String emailId, String folderName, String body, String snippet) {
        // Also passes an accent-stripped copy of the snippet, because searchEmails matches against
        // accent-stripped columns.
        database.getEmailDao().updateBody(emailId, folderName, body, snippet, StringHelper.removeAccents(snippet));
    }

    public void updateEmailEntity(Email email, Z2.g_2<Boolean> listener) {
        I_2.<Boolean>A(emitter -> {
            database.getEmailDao().updateRecord(email);
            emitter.onSuccess(true);
        }).c1(b_2.d()).H0(io.reactivex.android.schedulers.a_2.c()).Z0(listener);
    }

    public z_2<Boolean> updateEmails(List<Email> emails) {
        return z_2.p1(emitter -> {
            int row = database.getEmailDao().updateAll(emails);
            emitter.onNext(row > 0);
            emitter.onComplete();
        });
    }

    public io.reactivex.a_2 moveEmailsToFolder(List<Email> emails, String fromFolder, String toFolder) {
        // fromFolder is not used
        return io.reactivex.a_2.R(() -> database.getEmailDao().moveEmails(emails, toFolder));
    }

    public io.reactivex.a_2 saveEmailsCompletable(List<Email> emails) {
        return database.getEmailDao().insertCompletable(emails);
    }
}
