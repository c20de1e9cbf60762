/*
 * Wraps the Room DAOs of EmailDatabase for accounts, emails, contacts, blocked contacts, events
 * and recent searches, behind one lazily created shared instance. Plain getters, updateEmailBody
 * and LiveData methods call the DAO directly on the caller's thread. Observable and Completable
 * methods only describe the work, which runs when and on whatever thread the caller subscribes.
 * The other void methods subscribe themselves on the io scheduler and, where they take a listener,
 * deliver to it on the Android main thread. syncDeleteOfflineEmails is the one path that also
 * reaches MailClient, passing local deletions on to it.
 */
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

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import callback.ResultListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("CheckResult")
public class RoomDbHelper {
    /**
     * Created on the first getInstance call and reused by every later one.
     */
    private static RoomDbHelper instance;
    /**
     * Public, so callers can reach DAOs directly without going through these methods.
     */
    public EmailDatabase database;

    private RoomDbHelper() {
        // The field is always null at this point, so each new helper takes EmailDatabase's shared
        // instance.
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

    public Observable<Boolean> markFolderAsRead(final String folderName, String currentAccountEmail) {
        // No scheduler is set, so the update runs on the subscribing thread; true is emitted
        // whatever the DAO did.
        return Observable.create(emitter -> {
            database.emailDao().markFolderAsRead(folderName, currentAccountEmail);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    public void saveEmailActions(List<EmailAction> actions, Consumer<? super List<EmailAction>> listener) {
        Single.<List<EmailAction>>create(emitter -> {
            database.emailActionDao().insertAll(actions);
            emitter.onSuccess(actions);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public Observable<Boolean> deleteEmails(List<Email> emails) {
        return Observable.create(emitter -> {
            // Emits true when at least one row was deleted; for two emails of which only one is
            // stored, row is 1 and true is emitted.
            int row = database.emailDao().deleteEmails(emails);
            emitter.onNext(row > 0);
            emitter.onComplete();
        });
    }

    /**
     * Order matters here. Each email first gets its stored body copied in, then the local rows are
     * deleted, then the emails go to MailClient. Swapping the first two steps would mean
     * getBody finds nothing. A null or empty result reaches the listener's onError() with a null
     * first argument and the error message.
     */
    public void syncDeleteOfflineEmails(List<Email> emails, final ResultListener<List<EmailDelete>> dbListener) {
        Single.<List<EmailDelete>>create(emitter -> {
            for (Email e : emails) {
                // The stored body replaces e.body only when it is non-empty, so an email already
                // carrying a body keeps it when the database has none.
                String offlineBody = getInstance().database.emailDao().getBody(e.accountEmail, e.folderName, e.emailId);
                if (!TextUtils.isEmpty(offlineBody)) {
                    e.body = offlineBody;
                }
            }

            // row is used only for the log below; success or failure depends solely on what
            // MailClient returns.
            int row = database.emailDao().deleteEmails(emails);
            List<EmailDelete> deletedEmails = MailClient.getInstance().deleteEmails(emails);
            if (deletedEmails != null && !deletedEmails.isEmpty()) {
                emitter.onSuccess(deletedEmails);
            } else {
                emitter.onError(new Throwable("deleteEmails Not found email on DB"));
            }
            // Runs after onSuccess or onError has already been signalled, logging rows deleted
            // against emails requested.
            LogUtils.logWarnObjects("RoomDbHelper", "syncDeleteOfflineEmails : ", row, emails.size());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(emailEntities -> {
            if (dbListener != null) {
                dbListener.onSuccess(emailEntities);
            }
        }, t -> {
            if (dbListener != null) {
                dbListener.onError(null, t.getMessage());
            }
        });
    }

    /**
     * Unlike deleteEmails, the delete count is discarded and true is always reported.
     */
    public void removeEmails(List<Email> emails, Consumer<Boolean> listener) {
        Single.<Boolean>create(emitter -> {
            database.emailDao().deleteEmails(emails);
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void saveEmailDeletes(List<EmailDelete> emails) {
        // The emitter is never signalled, so subscribe has nothing to deliver; the insert happens
        // only as a side effect of subscribing.
        Single.create(emitter -> {
            database.emailDeleteDao().insertEmailDeletes(emails);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void removeRecentSearch(RecentSearch recentSearch) {
        // Same unsignalled pattern as saveEmailDeletes, with no observeOn because nothing is
        // delivered to the main thread.
        Single.create(emitter -> {
            database.recentSearchDao().delete(recentSearch);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public LiveData<Account> observeAccount(String emailAddress) {
        // Room's LiveData re-runs the query when the account table changes, so observers see
        // updates.
        return database.accountDao().observeByEmail(emailAddress);
    }

    public Observable<Account> getAccountByEmail(String emailAddress) {
        return Observable.create(emitter -> {
            // findByEmail may return null, and RxJava 2 rejects null in onNext, so a missing
            // account ends the stream with an error instead of an item.
            Account account = database.accountDao().findByEmail(emailAddress);
            emitter.onNext(account);
            emitter.onComplete();
        });
    }

    public LiveData<List<Account>> observeAccounts() {
        return database.accountDao().observeAll();
    }

    public void loadBlackContacts(String currentAccountEmail, Consumer<List<BlackContact>> listener) {
        Single.<List<BlackContact>>create(emitter -> emitter.onSuccess(database.blackContactDao().findByAccountEmail(currentAccountEmail))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void loadContacts(Consumer<List<Contact>> listener) {
        Single.<List<Contact>>create(emitter -> {
            List<Contact> contacts = database.contactDao().getAll();
            // Replaced by an empty list because a Single cannot emit null.
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            emitter.onSuccess(contacts);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener, t1 -> {
        });
    }

    public Account getAccount(String emailAddress) {
        // Synchronous: Room rejects this on the main thread unless the database allows main-thread
        // queries.
        return database.accountDao().findByEmail(emailAddress);
    }

    public void addBlackContact(BlackContact blackContact) {
        Single.create(emitter -> {
            database.blackContactDao().insert(blackContact);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void loadEmail(String emailId, String folderName, SingleObserver<Email> listener) {
        Single.<Email>create(emitter -> {
            Email email = database.emailDao().getEmail(emailId, folderName);
            if (email != null) {
                emitter.onSuccess(email);
            } else {
                // A missing email reaches the listener's onError as a Throwable with no message.
                emitter.onError(new Throwable());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void addBlackContacts(List<BlackContact> blackContacts) {
        Single.create(emitter -> {
            database.blackContactDao().insertAll(blackContacts);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void loadEmailsByIds(List<String> emailIds, String folderName, Consumer<List<Email>> listener) {
        Single.<List<Email>>create(emitter -> emitter.onSuccess(database.emailDao().getEmailsByIds(emailIds, folderName))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public Completable insertBlackContactsCompletable(List<BlackContact> contacts) {
        // Room builds this Completable; nothing is inserted until it is subscribed.
        return database.blackContactDao().insertAllAsync(contacts);
    }

    public Observable<List<Event>> saveEvents(List<Event> events) {
        return Observable.create(emitter -> {
            database.eventDao().insertEvents(events);
            // Emits the list it was given, not rows read back from the database.
            emitter.onNext(events);
            emitter.onComplete();
        });
    }

    public List<Account> getAccounts() {
        return database.accountDao().getAll();
    }

    public void removeBlackContact(BlackContact blackContact) {
        Single.create(emitter -> {
            database.blackContactDao().delete(blackContact);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void loadEmailsByFolder(String folderName, String currentAccountEmail, Consumer<List<Email>> listener) {
        // Same DAO query as loadEmailsByAccount, with failures dropped by the empty consumer.
        Single.<List<Email>>create(emitter -> emitter.onSuccess(database.emailDao().getTopEmails(currentAccountEmail, folderName))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listener, t1 -> {
        });
    }

    public void removeBlackContacts(List<BlackContact> blackContacts) {
        Single.create(emitter -> {
            database.blackContactDao().deleteAll(blackContacts);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void loadEmailsByAccount(String folderName, String currentAccountEmail, Consumer<List<Email>> listener) {
        Single.<List<Email>>create(emitter -> {
            emitter.onSuccess(database.emailDao().getTopEmails(currentAccountEmail, folderName));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener, t -> {
        });
    }

    public void saveContacts(HashMap<String, String> contactHash) {
        Single.create(e -> {
            List<Contact> contacts = new ArrayList<>();
            // Keys are addresses and values display names; map keys are unique, so each address
            // yields one Contact.
            for (String email : contactHash.keySet()) {
                Contact contact = new Contact(email);
                contact.name = contactHash.get(email);
                contacts.add(contact);
            }
            // The insert result is emitted only to be ignored; observeOn io keeps the whole chain
            // off the main thread, and failures are recorded in Crashlytics.
            e.onSuccess(database.contactDao().insertAll(contacts));
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(contactList -> {
        }, t1 -> {
            FirebaseCrashlytics.getInstance().recordException(t1);
        });
    }

    public Observable<List<Event>> observeEvents() {
        return Observable.create(e -> {
            // Reads all events once and completes; later changes are not pushed.
            e.onNext(database.eventDao().getAllEvents());
            e.onComplete();
        });
    }

    public void saveEmails(List<Email> emails) {
        // Neither the early returns nor a successful insert signal the Single, so the empty
        // success callback never runs and the error callback only swallows failures.
        Single.create(e -> {
            // Nothing is saved when the list is empty or any email lacks a folder
            if (CollectionUtils.isEmpty(emails)) return;
            for (Email email : emails) {
                if (TextUtils.isEmpty(email.folderName)) return;
            }
            database.emailDao().insertEmails(emails);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
        }, t -> {
        });
    }

    public LiveData<List<RecentSearch>> getRecentSearches() {
        return database.recentSearchDao().getRecentSearches();
    }

    public Observable<Long> insertEvent(Event event) {
        return Observable.create(e -> {
            Long result = database.eventDao().insertEvent(event);
            e.onNext(result);
            e.onComplete();
        });
    }

    public LiveData<Email> observeEmail(String emailId, String folder) {
        return database.emailDao().observeEmail(emailId, folder);
    }

    public void addRecentSearch(String query) {
        Single.create(emitter -> {
            // The search is stamped with the current time in milliseconds; the returned row id is
            // only logged.
            Long rowId = database.recentSearchDao().insertAndReturnId(new RecentSearch(query, System.currentTimeMillis()));
            LogUtils.logWarnObjects("RoomDbHelper", "saveRecentSearch: ", rowId);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * True when an account with the same address is stored.
     */
    public Observable<Boolean> accountExists(Account account) {
        return Observable.create(e -> {
            boolean exists = database.accountDao().findByEmail(account.getAccountEmail()) != null;
            e.onNext(exists);
            e.onComplete();
        });
    }

    public LiveData<List<Email>> searchEmails(String accountEmail, String currentFolderName, String query, boolean isFrom,
                                                            boolean isTo, boolean isSubject, boolean isUnRead,
                                                            boolean isStar, boolean hasAttach, int offset, int limit) {
        LogUtils.logWarnObjects("RoomDbHelper", "searchEmails: ", query);
        // Accents are stripped to match the accent-free columns, and each single quote is doubled
        // so it stays inside the SQL string literal, so it's becomes it''s.
        query = StringHelper.removeAccents(query).replace("'", "''");

        StringBuilder sql = new StringBuilder();
        // body and other unlisted columns are not selected, so returned rows carry only these
        // fields.
        sql.append(" SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet,");
        sql.append(" subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState");
        sql.append(" FROM Email WHERE ");

        // String.valueOf turns a null address into the text null. LIKE without wildcards works as
        // equality that ignores ASCII case in SQLite, though a % or _ in the value still acts as a
        // wildcard.
        sql.append(" accountEmail LIKE '").append(String.valueOf(accountEmail).replace("'", "''")).append("' ");
        sql.append(" AND ");
        sql.append(" folderName LIKE '").append(String.valueOf(currentFolderName).replace("'", "''")).append("' ");

        // Text filters are exclusive: all three flags search six columns together; otherwise only
        // the first true of isFrom, isTo and isSubject applies, so isFrom with isSubject searches
        // sender fields only, and with none set no text condition is added.
        if (isFrom && isTo && isSubject) {
            sql.append(" AND ( ");
            // Address columns are compared against the accent-stripped query too.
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

        // Each of these flags adds its own AND, independent of which text branch was taken.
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

        // Paging applies only when both values are non-negative, and the row count is limit minus
        // offset: offset 20 and limit 40 give LIMIT 20 OFFSET 20. A negative value returns every
        // match.
        if (offset >= 0 && limit >= 0) {
            sql.append(" LIMIT " + (limit - offset));
            sql.append(" OFFSET " + offset);
        }

        // The query has no bind arguments; every value is embedded in the SQL text built above.
        SimpleSQLiteQuery query1 = new SimpleSQLiteQuery(sql.toString());

        return database.emailDao().observeEmailsByQuery(query1);
    }

    public Completable deleteBlackContactsCompletable(List<BlackContact> blackContacts) {
        return database.blackContactDao().deleteAllAsync(blackContacts);
    }

    public void updateAccount(Account account, Consumer<Boolean> listener) {
        Single.<Boolean>create(emitter -> {
            int row = database.accountDao().updateAccountRows(account);
            // True when at least one row changed; an account that is not stored gives 0 and false.
            emitter.onSuccess(row > 0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void updateEmail(Email email, Consumer<Boolean> listener) {
        Single.<Boolean>create(emitter -> {
            database.emailDao().updateEmail(email);
            // True is reported whether or not a stored row matched the email.
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void updateEmailBody(String emailId, String folderName, String body, String snippet) {
        // Runs synchronously on the calling thread; the snippet is passed both as given and with
        // accents removed.
        database.emailDao().updateBodyAndSnippet(body, snippet, StringHelper.removeAccents(snippet), emailId, folderName);
    }

    public void updateEmailEntity(Email email, Consumer<Boolean> listener) {
        Single.<Boolean>create(emitter -> {
            // Same work and result as updateEmail.
            database.emailDao().updateEmail(email);
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public Observable<Boolean> updateEmails(List<Email> emails) {
        return Observable.create(emitter -> {
            // True when at least one of the emails was updated.
            int row = database.emailDao().updateEmails(emails);
            emitter.onNext(row > 0);
            emitter.onComplete();
        });
    }

    /**
     * The move happens only when the Completable is subscribed, on the subscriber's thread.
     */
    public Completable moveEmailsToFolder(List<Email> emails, String fromFolder, String toFolder) {
        // fromFolder is not used
        return Completable.fromAction(() -> database.emailDao().moveToFolder(emails, toFolder));
    }

    public Completable saveEmailsCompletable(List<Email> emails) {
        // Deferred the same way: replaceEmails runs only once the Completable is subscribed.
        return Completable.fromAction(() -> database.emailDao().replaceEmails(emails));
    }
}
