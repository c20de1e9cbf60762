/*
 * Stores and reads email account records in the `Account` table of a Room database. On the way in,
 * each Account is turned into 29 bound SQL parameters; on the way out, each result row is copied
 * back into a new Account. The constructor builds six reusable statement holders that share the
 * one RoomDatabase. The write methods wrap those holders in a transaction of their own, while the
 * read methods build a one-off query, walk its cursor column by column, and release it afterwards.
 * Two of the reads return LiveData, which the database's invalidation tracker reruns after the
 * table changes. Two converter classes carry the expiry time and the extra folder list across the
 * boundary in both directions, so writes and reads have to keep using the same pair.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each blocking method checks for a suspending transaction before it touches the database. The
 * LiveData methods do not, because their SQL runs later, when the tracker calls the callable they
 * hand over.
 */
public final class AccountDaoImpl implements AccountDao {
  /**
   * Every adapter and shared statement below is built against this instance, and every transaction
   * in this class is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAccount. INSERT OR REPLACE lets a row that conflicts on a unique constraint
   * be removed and the new values written in its place, instead of failing.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  /**
   * Used only by insertAccounts. INSERT OR ABORT makes a conflicting row throw from the statement,
   * which skips setTransactionSuccessful in the caller, so the whole batch rolls back.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount_1;

  /**
   * Matches rows by accountEmail alone. Every other field of the Account passed in is ignored, so
   * an object whose other fields are out of date still removes the matching row.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  /**
   * Rewrites all 29 columns of the row whose accountEmail equals the object's own accountEmail; it
   * is used by updateAccountRows.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  /**
   * Shared compiled statement for deleteByEmail. It is handed out through acquire and has to be
   * given back through release after each use, so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEmail;

  /**
   * Shared statement for deleteAll, acquired and released the same way as the delete-by-email
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the holders here. Each one supplies its SQL text through createQuery, and the
   * statement is compiled when the holder is first used rather than in this constructor.
   */
  public AccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in the query and the bind indices below must stay in step. Placeholder N
    // receives the value bound at index N, so a new column has to be added to the text and to bind
    // at the same position.
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 29 columns and 29 placeholders. accountEmail is first, at index 1, and
        // accountId is last, at index 29.
        return "INSERT OR REPLACE INTO `Account` (`accountEmail`,`accountType`,`signedInTime`,`fullName`,`firstName`,`lastName`,`thumbnailUrl`,`password`,`signature`,`folderNameInbox`,`folderNameSent`,`folderNameDraft`,`folderNameSpam`,`folderNameTrash`,`isStartTls`,`isImap`,`imapHostName`,`imapPort`,`imapSecurity`,`imapUsername`,`imapPassword`,`smtpHostName`,`smtpPort`,`smtpSecurity`,`smtpUsername`,`smtpPassword`,`expiryTime`,`listAnotherFolder`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        if (entity.getAccountEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountEmail());
        }
        // accountType and signedInTime are primitives with no null branch. Whatever value the
        // object holds, 0 included, is written as an integer.
        statement.bindLong(2, entity.getAccountType());
        statement.bindLong(3, entity.signedInTime);
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFullName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnailUrl());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPassword());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSignature());
        }
        if (entity.getFolderNameInbox() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFolderNameInbox());
        }
        if (entity.getFolderNameSent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFolderNameSent());
        }
        if (entity.getFolderNameDraft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFolderNameDraft());
        }
        if (entity.getFolderNameSpam() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFolderNameSpam());
        }
        if (entity.getFolderNameTrash() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFolderNameTrash());
        }
        // isStartTls and isImap are ints on the object and are stored as integers. Any int value,
        // not just 0 or 1, is written unchanged.
        statement.bindLong(15, entity.isStartTls);
        statement.bindLong(16, entity.isImap);
        if (entity.imapHostName == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.imapHostName);
        }
        // Ports go in as plain integers with no range check, so a port of 0, or one above 65535,
        // is stored exactly as given.
        statement.bindLong(18, entity.imapPort);
        // The security setting is read through its getter and stored as an integer. The reads in
        // this class restore it through the matching setter.
        statement.bindLong(19, entity.getImapSecurity());
        if (entity.imapUsername == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.imapUsername);
        }
        if (entity.imapPassword == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.imapPassword);
        }
        if (entity.smtpHostName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.smtpHostName);
        }
        statement.bindLong(23, entity.smtpPort);
        statement.bindLong(24, entity.getSmtpSecurity());
        if (entity.smtpUsername == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.smtpUsername);
        }
        if (entity.smtpPassword == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.smtpPassword);
        }
        // expiryTime is passed through Converters.toTimestamp to get a Long. When that Long is
        // null the column gets NULL; otherwise it gets the long value.
        final Long _tmp = Converters.toTimestamp(entity.expiryTime);
        if (_tmp == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp);
        }
        // The extra folder list becomes a single text value through
        // EmailFolderConverters.folderListToJson. findByEmail, getAll and both observers parse it
        // back with jsonToFolderList, so the two converter methods have to agree on the format.
        final String _tmp_1 = EmailFolderConverters.folderListToJson(entity.listAnotherFolder);
        if (_tmp_1 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_1);
        }
        // accountId is the last parameter, index 29. It is a plain field that may be null, in
        // which case NULL is stored.
        if (entity.accountId == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.accountId);
        }
      }
    };
    // Uses the same column mapping as the REPLACE adapter above and differs only in its conflict
    // clause. The two bind methods therefore have to be edited together, or the two insert paths
    // would store different data.
    this.__insertionAdapterOfAccount_1 = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With ABORT, a row that conflicts on a unique constraint makes the statement throw
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Account` (`accountEmail`,`accountType`,`signedInTime`,`fullName`,`firstName`,`lastName`,`thumbnailUrl`,`password`,`signature`,`folderNameInbox`,`folderNameSent`,`folderNameDraft`,`folderNameSpam`,`folderNameTrash`,`isStartTls`,`isImap`,`imapHostName`,`imapPort`,`imapSecurity`,`imapUsername`,`imapPassword`,`smtpHostName`,`smtpPort`,`smtpSecurity`,`smtpUsername`,`smtpPassword`,`expiryTime`,`listAnotherFolder`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        if (entity.getAccountEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountEmail());
        }
        statement.bindLong(2, entity.getAccountType());
        statement.bindLong(3, entity.signedInTime);
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFullName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnailUrl());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPassword());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSignature());
        }
        if (entity.getFolderNameInbox() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFolderNameInbox());
        }
        if (entity.getFolderNameSent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFolderNameSent());
        }
        if (entity.getFolderNameDraft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFolderNameDraft());
        }
        if (entity.getFolderNameSpam() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFolderNameSpam());
        }
        if (entity.getFolderNameTrash() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFolderNameTrash());
        }
        statement.bindLong(15, entity.isStartTls);
        statement.bindLong(16, entity.isImap);
        if (entity.imapHostName == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.imapHostName);
        }
        statement.bindLong(18, entity.imapPort);
        statement.bindLong(19, entity.getImapSecurity());
        if (entity.imapUsername == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.imapUsername);
        }
        if (entity.imapPassword == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.imapPassword);
        }
        if (entity.smtpHostName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.smtpHostName);
        }
        statement.bindLong(23, entity.smtpPort);
        statement.bindLong(24, entity.getSmtpSecurity());
        if (entity.smtpUsername == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.smtpUsername);
        }
        if (entity.smtpPassword == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.smtpPassword);
        }
        final Long _tmp = Converters.toTimestamp(entity.expiryTime);
        if (_tmp == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp);
        }
        final String _tmp_1 = EmailFolderConverters.folderListToJson(entity.listAnotherFolder);
        if (_tmp_1 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_1);
        }
        if (entity.accountId == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.accountId);
        }
      }
    };
    // Binds only accountEmail. handle returns how many rows this statement removed, which is 0
    // when no row has that email.
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Account` WHERE `accountEmail` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        // A null email binds NULL. Because accountEmail = NULL is never true in SQL, nothing is
        // deleted and the count is 0.
        if (entity.getAccountEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountEmail());
        }
      }
    };
    // Writes every column of the matched row from the object, so any field left unset on the
    // Account overwrites the stored value as well.
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause uses the same accountEmail value that SET writes, so the email itself
        // cannot be changed through this update. An object whose email has been edited targets the
        // row holding the new email, and if no such row exists, 0 rows change.
        return "UPDATE OR ABORT `Account` SET `accountEmail` = ?,`accountType` = ?,`signedInTime` = ?,`fullName` = ?,`firstName` = ?,`lastName` = ?,`thumbnailUrl` = ?,`password` = ?,`signature` = ?,`folderNameInbox` = ?,`folderNameSent` = ?,`folderNameDraft` = ?,`folderNameSpam` = ?,`folderNameTrash` = ?,`isStartTls` = ?,`isImap` = ?,`imapHostName` = ?,`imapPort` = ?,`imapSecurity` = ?,`imapUsername` = ?,`imapPassword` = ?,`smtpHostName` = ?,`smtpPort` = ?,`smtpSecurity` = ?,`smtpUsername` = ?,`smtpPassword` = ?,`expiryTime` = ?,`listAnotherFolder` = ?,`accountId` = ? WHERE `accountEmail` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        if (entity.getAccountEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountEmail());
        }
        statement.bindLong(2, entity.getAccountType());
        statement.bindLong(3, entity.signedInTime);
        if (entity.getFullName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFullName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnailUrl());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPassword());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSignature());
        }
        if (entity.getFolderNameInbox() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFolderNameInbox());
        }
        if (entity.getFolderNameSent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFolderNameSent());
        }
        if (entity.getFolderNameDraft() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFolderNameDraft());
        }
        if (entity.getFolderNameSpam() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFolderNameSpam());
        }
        if (entity.getFolderNameTrash() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFolderNameTrash());
        }
        statement.bindLong(15, entity.isStartTls);
        statement.bindLong(16, entity.isImap);
        if (entity.imapHostName == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.imapHostName);
        }
        statement.bindLong(18, entity.imapPort);
        statement.bindLong(19, entity.getImapSecurity());
        if (entity.imapUsername == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.imapUsername);
        }
        if (entity.imapPassword == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.imapPassword);
        }
        if (entity.smtpHostName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.smtpHostName);
        }
        statement.bindLong(23, entity.smtpPort);
        statement.bindLong(24, entity.getSmtpSecurity());
        if (entity.smtpUsername == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.smtpUsername);
        }
        if (entity.smtpPassword == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.smtpPassword);
        }
        final Long _tmp = Converters.toTimestamp(entity.expiryTime);
        if (_tmp == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp);
        }
        final String _tmp_1 = EmailFolderConverters.folderListToJson(entity.listAnotherFolder);
        if (_tmp_1 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_1);
        }
        if (entity.accountId == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.accountId);
        }
        // Index 30 feeds the WHERE clause. It repeats the value bound at index 1, which is why the
        // row is located by the object's current email.
        if (entity.getAccountEmail() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getAccountEmail());
        }
      }
    };
    // Written without backticks, unlike the adapters' SQL, but it names the same table and column.
    // It takes one parameter, which deleteByEmail binds.
    this.__preparedStmtOfDeleteByEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Account WHERE accountEmail = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row in the table is deleted whatever its email.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Account";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes for the database to supply. Converters and EmailFolderConverters
   * are reached in this class only through static calls.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }

  /**
   * Returns the SQLite rowid of the row written. With REPLACE, a conflicting row is deleted first
   * and the new row is then inserted, so the rowid returned can differ from the one the replaced
   * row had.
   */
  @Override
  public long insertAccount(final Account account) {
    // Makes Room throw if this blocking call is made from inside a suspending transaction, instead
    // of letting it run alongside that transaction.
    this.__db.assertNotSuspendingTransaction();
    // Gives the insert its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    this.__db.beginTransaction();
    try {
      long rowId = this.__insertionAdapterOfAccount.insertAndReturnId(account);
      this.__db.setTransactionSuccessful();
      return rowId;
    } finally {
        // endTransaction runs on every path, and it commits only when setTransactionSuccessful was
        // reached before it.
        this.__db.endTransaction();
    }
  }

  @Override
  public void insertAccounts(final Account... accounts) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAccount_1.insert(accounts);
      this.__db.setTransactionSuccessful();
    } finally {
        this.__db.endTransaction();
    }
  }

  @Override
  public void removeAccount(final Account currentAccount) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfAccount.handle(currentAccount);
      this.__db.setTransactionSuccessful();
    } finally {
        this.__db.endTransaction();
    }
  }

  @Override
  public int updateAccountRows(final Account account) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE once, returning the row count that SQLite
      // reports for that statement.
      int _total = this.__updateAdapterOfAccount.handle(account);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
        this.__db.endTransaction();
    }
  }

  @Override
  public int deleteAccount(final Account account) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = this.__deletionAdapterOfAccount.handle(account);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
        this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByEmail(final String accountMail) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByEmail.acquire();
    // A null argument binds NULL, which matches no row, so in that case the call deletes nothing.
    if (accountMail == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, accountMail);
    }
    try {
      // The transaction is nested inside the statement's try. The inner finally therefore ends the
      // transaction before the outer finally releases the statement.
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
          this.__db.endTransaction();
      }
    } finally {
        this.__preparedStmtOfDeleteByEmail.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
          this.__db.endTransaction();
      }
    } finally {
        this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Account findByEmail(final String email) {
    final String _sql = "SELECT * FROM Account WHERE accountEmail LIKE ?";
    // Acquires a query object with one argument slot. The release in the finally returns it to
    // Room's shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // With a null argument, LIKE NULL yields NULL for every row, so no row matches and the method
    // returns null.
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs the query with false for cursor copying and null for the cancellation signal, so the
    // query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. If a column is missing,
      // the call throws at this point rather than later reading the wrong value.
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfSignedInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signedInTime");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfFolderNameInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameInbox");
      final int _cursorIndexOfFolderNameSent = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSent");
      final int _cursorIndexOfFolderNameDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameDraft");
      final int _cursorIndexOfFolderNameSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSpam");
      final int _cursorIndexOfFolderNameTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameTrash");
      final int _cursorIndexOfIsStartTls = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartTls");
      final int _cursorIndexOfIsImap = CursorUtil.getColumnIndexOrThrow(_cursor, "isImap");
      final int _cursorIndexOfImapHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "imapHostName");
      final int _cursorIndexOfImapPort = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPort");
      final int _cursorIndexOfImapSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "imapSecurity");
      final int _cursorIndexOfImapUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "imapUsername");
      final int _cursorIndexOfImapPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPassword");
      final int _cursorIndexOfSmtpHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpHostName");
      final int _cursorIndexOfSmtpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPort");
      final int _cursorIndexOfSmtpSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpSecurity");
      final int _cursorIndexOfSmtpUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpUsername");
      final int _cursorIndexOfSmtpPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPassword");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfListAnotherFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "listAnotherFolder");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      Account _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _result.setAccountEmail(null);
        } else {
          _result.setAccountEmail(_cursor.getString(_cursorIndexOfAccountEmail));
        }
        // Integer columns are read with getInt and getLong and have no isNull check, unlike the
        // text columns around them.
        _result.setAccountType(_cursor.getInt(_cursorIndexOfAccountType));
        _result.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _result.setFullName(null);
        } else {
          _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.setFirstName(null);
        } else {
          _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.setLastName(null);
        } else {
          _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _result.setThumbnailUrl(null);
        } else {
          _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.setPassword(null);
        } else {
          _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.setSignature(null);
        } else {
          _result.setSignature(_cursor.getString(_cursorIndexOfSignature));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameInbox)) {
          _result.setFolderNameInbox(null);
        } else {
          _result.setFolderNameInbox(_cursor.getString(_cursorIndexOfFolderNameInbox));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameSent)) {
          _result.setFolderNameSent(null);
        } else {
          _result.setFolderNameSent(_cursor.getString(_cursorIndexOfFolderNameSent));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameDraft)) {
          _result.setFolderNameDraft(null);
        } else {
          _result.setFolderNameDraft(_cursor.getString(_cursorIndexOfFolderNameDraft));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameSpam)) {
          _result.setFolderNameSpam(null);
        } else {
          _result.setFolderNameSpam(_cursor.getString(_cursorIndexOfFolderNameSpam));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameTrash)) {
          _result.setFolderNameTrash(null);
        } else {
          _result.setFolderNameTrash(_cursor.getString(_cursorIndexOfFolderNameTrash));
        }
        // isStartTls and isImap come back as plain ints, mirroring how the adapters bound them.
        _result.isStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
        _result.isImap = _cursor.getInt(_cursorIndexOfIsImap);
        if (_cursor.isNull(_cursorIndexOfImapHostName)) {
          _result.imapHostName = null;
        } else {
          _result.imapHostName = _cursor.getString(_cursorIndexOfImapHostName);
        }
        _result.imapPort = _cursor.getInt(_cursorIndexOfImapPort);
        // imapSecurity is restored through its setter, matching the getter the adapters used when
        // writing it.
        _result.setImapSecurity(_cursor.getInt(_cursorIndexOfImapSecurity));
        if (_cursor.isNull(_cursorIndexOfImapUsername)) {
          _result.imapUsername = null;
        } else {
          _result.imapUsername = _cursor.getString(_cursorIndexOfImapUsername);
        }
        if (_cursor.isNull(_cursorIndexOfImapPassword)) {
          _result.imapPassword = null;
        } else {
          _result.imapPassword = _cursor.getString(_cursorIndexOfImapPassword);
        }
        if (_cursor.isNull(_cursorIndexOfSmtpHostName)) {
          _result.smtpHostName = null;
        } else {
          _result.smtpHostName = _cursor.getString(_cursorIndexOfSmtpHostName);
        }
        _result.smtpPort = _cursor.getInt(_cursorIndexOfSmtpPort);
        _result.setSmtpSecurity(_cursor.getInt(_cursorIndexOfSmtpSecurity));
        if (_cursor.isNull(_cursorIndexOfSmtpUsername)) {
          _result.smtpUsername = null;
        } else {
          _result.smtpUsername = _cursor.getString(_cursorIndexOfSmtpUsername);
        }
        if (_cursor.isNull(_cursorIndexOfSmtpPassword)) {
          _result.smtpPassword = null;
        } else {
          _result.smtpPassword = _cursor.getString(_cursorIndexOfSmtpPassword);
        }
        // expiryTime is first read into a nullable Long, so that a NULL column reaches
        // Converters.toDate as null rather than as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiryTime);
        }
        _result.expiryTime = Converters.toDate(_tmp);
        // The folder text is read as nullable and parsed by jsonToFolderList. What that method
        // returns for null is up to the converter.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfListAnotherFolder)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfListAnotherFolder);
        }
        _result.listAnotherFolder = EmailFolderConverters.jsonToFolderList(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _result.accountId = null;
        } else {
          _result.accountId = _cursor.getString(_cursorIndexOfAccountId);
        }
      } else {
        // No row matched, so callers of findByEmail have to handle a null Account.
        _result = null;
      }
      return _result;
    } finally {
        // The cursor is closed and the query object released whether the mapping succeeds or
        // throws.
        _cursor.close();
        _statement.release();
    }
  }

  @Override
  public LiveData<List<Account>> observeAll() {
    final String _sql = "SELECT * FROM Account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table to watch for changes. false means each run of the query is not
    // wrapped in a transaction.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<List<Account>>() {
      @Override
      @Nullable
      public List<Account> call() throws Exception {
        // This runs when the LiveData recomputes rather than on the caller's thread, which is why
        // no assertNotSuspendingTransaction check appears in this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfSignedInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signedInTime");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfFolderNameInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameInbox");
          final int _cursorIndexOfFolderNameSent = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSent");
          final int _cursorIndexOfFolderNameDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameDraft");
          final int _cursorIndexOfFolderNameSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSpam");
          final int _cursorIndexOfFolderNameTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameTrash");
          final int _cursorIndexOfIsStartTls = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartTls");
          final int _cursorIndexOfIsImap = CursorUtil.getColumnIndexOrThrow(_cursor, "isImap");
          final int _cursorIndexOfImapHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "imapHostName");
          final int _cursorIndexOfImapPort = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPort");
          final int _cursorIndexOfImapSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "imapSecurity");
          final int _cursorIndexOfImapUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "imapUsername");
          final int _cursorIndexOfImapPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPassword");
          final int _cursorIndexOfSmtpHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpHostName");
          final int _cursorIndexOfSmtpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPort");
          final int _cursorIndexOfSmtpSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpSecurity");
          final int _cursorIndexOfSmtpUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpUsername");
          final int _cursorIndexOfSmtpPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPassword");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfListAnotherFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "listAnotherFolder");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included, exactly once.
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
              _item.setAccountEmail(null);
            } else {
              _item.setAccountEmail(_cursor.getString(_cursorIndexOfAccountEmail));
            }
            _item.setAccountType(_cursor.getInt(_cursorIndexOfAccountType));
            _item.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _item.setFullName(null);
            } else {
              _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
            }
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _item.setFirstName(null);
            } else {
              _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            }
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _item.setLastName(null);
            } else {
              _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            }
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _item.setThumbnailUrl(null);
            } else {
              _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.setPassword(null);
            } else {
              _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
            }
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _item.setSignature(null);
            } else {
              _item.setSignature(_cursor.getString(_cursorIndexOfSignature));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameInbox)) {
              _item.setFolderNameInbox(null);
            } else {
              _item.setFolderNameInbox(_cursor.getString(_cursorIndexOfFolderNameInbox));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameSent)) {
              _item.setFolderNameSent(null);
            } else {
              _item.setFolderNameSent(_cursor.getString(_cursorIndexOfFolderNameSent));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameDraft)) {
              _item.setFolderNameDraft(null);
            } else {
              _item.setFolderNameDraft(_cursor.getString(_cursorIndexOfFolderNameDraft));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameSpam)) {
              _item.setFolderNameSpam(null);
            } else {
              _item.setFolderNameSpam(_cursor.getString(_cursorIndexOfFolderNameSpam));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameTrash)) {
              _item.setFolderNameTrash(null);
            } else {
              _item.setFolderNameTrash(_cursor.getString(_cursorIndexOfFolderNameTrash));
            }
            _item.isStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
            _item.isImap = _cursor.getInt(_cursorIndexOfIsImap);
            if (_cursor.isNull(_cursorIndexOfImapHostName)) {
              _item.imapHostName = null;
            } else {
              _item.imapHostName = _cursor.getString(_cursorIndexOfImapHostName);
            }
            _item.imapPort = _cursor.getInt(_cursorIndexOfImapPort);
            _item.setImapSecurity(_cursor.getInt(_cursorIndexOfImapSecurity));
            if (_cursor.isNull(_cursorIndexOfImapUsername)) {
              _item.imapUsername = null;
            } else {
              _item.imapUsername = _cursor.getString(_cursorIndexOfImapUsername);
            }
            if (_cursor.isNull(_cursorIndexOfImapPassword)) {
              _item.imapPassword = null;
            } else {
              _item.imapPassword = _cursor.getString(_cursorIndexOfImapPassword);
            }
            if (_cursor.isNull(_cursorIndexOfSmtpHostName)) {
              _item.smtpHostName = null;
            } else {
              _item.smtpHostName = _cursor.getString(_cursorIndexOfSmtpHostName);
            }
            _item.smtpPort = _cursor.getInt(_cursorIndexOfSmtpPort);
            _item.setSmtpSecurity(_cursor.getInt(_cursorIndexOfSmtpSecurity));
            if (_cursor.isNull(_cursorIndexOfSmtpUsername)) {
              _item.smtpUsername = null;
            } else {
              _item.smtpUsername = _cursor.getString(_cursorIndexOfSmtpUsername);
            }
            if (_cursor.isNull(_cursorIndexOfSmtpPassword)) {
              _item.smtpPassword = null;
            } else {
              _item.smtpPassword = _cursor.getString(_cursorIndexOfSmtpPassword);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiryTime);
            }
            // expiryTime is rebuilt through Converters.toDate from the nullable Long, the same as
            // in findByEmail.
            _item.expiryTime = Converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListAnotherFolder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListAnotherFolder);
            }
            _item.listAnotherFolder = EmailFolderConverters.jsonToFolderList(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _item.accountId = null;
            } else {
              _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            // Rows are appended in the order SQLite returns them. With no ORDER BY, that order is
            // not fixed by the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object has to outlive each run, because
          // later invalidations execute it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Account> getAll() {
    final String _sql = "SELECT * FROM Account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfSignedInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signedInTime");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfFolderNameInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameInbox");
      final int _cursorIndexOfFolderNameSent = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSent");
      final int _cursorIndexOfFolderNameDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameDraft");
      final int _cursorIndexOfFolderNameSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSpam");
      final int _cursorIndexOfFolderNameTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameTrash");
      final int _cursorIndexOfIsStartTls = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartTls");
      final int _cursorIndexOfIsImap = CursorUtil.getColumnIndexOrThrow(_cursor, "isImap");
      final int _cursorIndexOfImapHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "imapHostName");
      final int _cursorIndexOfImapPort = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPort");
      final int _cursorIndexOfImapSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "imapSecurity");
      final int _cursorIndexOfImapUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "imapUsername");
      final int _cursorIndexOfImapPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPassword");
      final int _cursorIndexOfSmtpHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpHostName");
      final int _cursorIndexOfSmtpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPort");
      final int _cursorIndexOfSmtpSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpSecurity");
      final int _cursorIndexOfSmtpUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpUsername");
      final int _cursorIndexOfSmtpPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPassword");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfListAnotherFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "listAnotherFolder");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // The list is presized from the cursor's row count, and an empty table gives an empty list.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.setAccountEmail(null);
        } else {
          _item.setAccountEmail(_cursor.getString(_cursorIndexOfAccountEmail));
        }
        _item.setAccountType(_cursor.getInt(_cursorIndexOfAccountType));
        _item.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.setFullName(null);
        } else {
          _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.setFirstName(null);
        } else {
          _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.setLastName(null);
        } else {
          _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _item.setThumbnailUrl(null);
        } else {
          _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item.setPassword(null);
        } else {
          _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _item.setSignature(null);
        } else {
          _item.setSignature(_cursor.getString(_cursorIndexOfSignature));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameInbox)) {
          _item.setFolderNameInbox(null);
        } else {
          _item.setFolderNameInbox(_cursor.getString(_cursorIndexOfFolderNameInbox));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameSent)) {
          _item.setFolderNameSent(null);
        } else {
          _item.setFolderNameSent(_cursor.getString(_cursorIndexOfFolderNameSent));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameDraft)) {
          _item.setFolderNameDraft(null);
        } else {
          _item.setFolderNameDraft(_cursor.getString(_cursorIndexOfFolderNameDraft));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameSpam)) {
          _item.setFolderNameSpam(null);
        } else {
          _item.setFolderNameSpam(_cursor.getString(_cursorIndexOfFolderNameSpam));
        }
        if (_cursor.isNull(_cursorIndexOfFolderNameTrash)) {
          _item.setFolderNameTrash(null);
        } else {
          _item.setFolderNameTrash(_cursor.getString(_cursorIndexOfFolderNameTrash));
        }
        _item.isStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
        _item.isImap = _cursor.getInt(_cursorIndexOfIsImap);
        if (_cursor.isNull(_cursorIndexOfImapHostName)) {
          _item.imapHostName = null;
        } else {
          _item.imapHostName = _cursor.getString(_cursorIndexOfImapHostName);
        }
        _item.imapPort = _cursor.getInt(_cursorIndexOfImapPort);
        _item.setImapSecurity(_cursor.getInt(_cursorIndexOfImapSecurity));
        if (_cursor.isNull(_cursorIndexOfImapUsername)) {
          _item.imapUsername = null;
        } else {
          _item.imapUsername = _cursor.getString(_cursorIndexOfImapUsername);
        }
        if (_cursor.isNull(_cursorIndexOfImapPassword)) {
          _item.imapPassword = null;
        } else {
          _item.imapPassword = _cursor.getString(_cursorIndexOfImapPassword);
        }
        if (_cursor.isNull(_cursorIndexOfSmtpHostName)) {
          _item.smtpHostName = null;
        } else {
          _item.smtpHostName = _cursor.getString(_cursorIndexOfSmtpHostName);
        }
        _item.smtpPort = _cursor.getInt(_cursorIndexOfSmtpPort);
        _item.setSmtpSecurity(_cursor.getInt(_cursorIndexOfSmtpSecurity));
        if (_cursor.isNull(_cursorIndexOfSmtpUsername)) {
          _item.smtpUsername = null;
        } else {
          _item.smtpUsername = _cursor.getString(_cursorIndexOfSmtpUsername);
        }
        if (_cursor.isNull(_cursorIndexOfSmtpPassword)) {
          _item.smtpPassword = null;
        } else {
          _item.smtpPassword = _cursor.getString(_cursorIndexOfSmtpPassword);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiryTime);
        }
        // Uses the same Long-then-toDate path as the other reads, so a NULL expiry time reaches
        // the converter as null.
        _item.expiryTime = Converters.toDate(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfListAnotherFolder)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfListAnotherFolder);
        }
        _item.listAnotherFolder = EmailFolderConverters.jsonToFolderList(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _item.accountId = null;
        } else {
          _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
        _cursor.close();
        // The query object is released immediately after the cursor closes, because this path
        // never runs the query again.
        _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(accountEmail) FROM Account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY yields exactly one row, so the 0 fallback only matters
      // if no row comes back at all.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the single COUNT value, for example 2 when two rows with non-null emails
        // exist.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
        _cursor.close();
        _statement.release();
    }
  }

  @Override
  public LiveData<Account> observeByEmail(final String email) {
    final String _sql = "SELECT * FROM Account WHERE accountEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, here, and every rerun of call() queries this same email. A
    // different email needs a new LiveData.
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new Callable<Account>() {
      @Override
      @Nullable
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfSignedInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "signedInTime");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfFolderNameInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameInbox");
          final int _cursorIndexOfFolderNameSent = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSent");
          final int _cursorIndexOfFolderNameDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameDraft");
          final int _cursorIndexOfFolderNameSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameSpam");
          final int _cursorIndexOfFolderNameTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "folderNameTrash");
          final int _cursorIndexOfIsStartTls = CursorUtil.getColumnIndexOrThrow(_cursor, "isStartTls");
          final int _cursorIndexOfIsImap = CursorUtil.getColumnIndexOrThrow(_cursor, "isImap");
          final int _cursorIndexOfImapHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "imapHostName");
          final int _cursorIndexOfImapPort = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPort");
          final int _cursorIndexOfImapSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "imapSecurity");
          final int _cursorIndexOfImapUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "imapUsername");
          final int _cursorIndexOfImapPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "imapPassword");
          final int _cursorIndexOfSmtpHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpHostName");
          final int _cursorIndexOfSmtpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPort");
          final int _cursorIndexOfSmtpSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpSecurity");
          final int _cursorIndexOfSmtpUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpUsername");
          final int _cursorIndexOfSmtpPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "smtpPassword");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfListAnotherFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "listAnotherFolder");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final Account _result;
          // Only the first matching row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Account();
            if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
              _result.setAccountEmail(null);
            } else {
              _result.setAccountEmail(_cursor.getString(_cursorIndexOfAccountEmail));
            }
            _result.setAccountType(_cursor.getInt(_cursorIndexOfAccountType));
            _result.signedInTime = _cursor.getLong(_cursorIndexOfSignedInTime);
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _result.setFullName(null);
            } else {
              _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
            }
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _result.setFirstName(null);
            } else {
              _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            }
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _result.setLastName(null);
            } else {
              _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            }
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _result.setThumbnailUrl(null);
            } else {
              _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.setPassword(null);
            } else {
              _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
            }
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _result.setSignature(null);
            } else {
              _result.setSignature(_cursor.getString(_cursorIndexOfSignature));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameInbox)) {
              _result.setFolderNameInbox(null);
            } else {
              _result.setFolderNameInbox(_cursor.getString(_cursorIndexOfFolderNameInbox));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameSent)) {
              _result.setFolderNameSent(null);
            } else {
              _result.setFolderNameSent(_cursor.getString(_cursorIndexOfFolderNameSent));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameDraft)) {
              _result.setFolderNameDraft(null);
            } else {
              _result.setFolderNameDraft(_cursor.getString(_cursorIndexOfFolderNameDraft));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameSpam)) {
              _result.setFolderNameSpam(null);
            } else {
              _result.setFolderNameSpam(_cursor.getString(_cursorIndexOfFolderNameSpam));
            }
            if (_cursor.isNull(_cursorIndexOfFolderNameTrash)) {
              _result.setFolderNameTrash(null);
            } else {
              _result.setFolderNameTrash(_cursor.getString(_cursorIndexOfFolderNameTrash));
            }
            _result.isStartTls = _cursor.getInt(_cursorIndexOfIsStartTls);
            _result.isImap = _cursor.getInt(_cursorIndexOfIsImap);
            if (_cursor.isNull(_cursorIndexOfImapHostName)) {
              _result.imapHostName = null;
            } else {
              _result.imapHostName = _cursor.getString(_cursorIndexOfImapHostName);
            }
            _result.imapPort = _cursor.getInt(_cursorIndexOfImapPort);
            _result.setImapSecurity(_cursor.getInt(_cursorIndexOfImapSecurity));
            if (_cursor.isNull(_cursorIndexOfImapUsername)) {
              _result.imapUsername = null;
            } else {
              _result.imapUsername = _cursor.getString(_cursorIndexOfImapUsername);
            }
            if (_cursor.isNull(_cursorIndexOfImapPassword)) {
              _result.imapPassword = null;
            } else {
              _result.imapPassword = _cursor.getString(_cursorIndexOfImapPassword);
            }
            if (_cursor.isNull(_cursorIndexOfSmtpHostName)) {
              _result.smtpHostName = null;
            } else {
              _result.smtpHostName = _cursor.getString(_cursorIndexOfSmtpHostName);
            }
            _result.smtpPort = _cursor.getInt(_cursorIndexOfSmtpPort);
            _result.setSmtpSecurity(_cursor.getInt(_cursorIndexOfSmtpSecurity));
            if (_cursor.isNull(_cursorIndexOfSmtpUsername)) {
              _result.smtpUsername = null;
            } else {
              _result.smtpUsername = _cursor.getString(_cursorIndexOfSmtpUsername);
            }
            if (_cursor.isNull(_cursorIndexOfSmtpPassword)) {
              _result.smtpPassword = null;
            } else {
              _result.smtpPassword = _cursor.getString(_cursorIndexOfSmtpPassword);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiryTime);
            }
            // Expiry time and folder list go through the same converters here as in the other
            // reads, so the observed Account matches what findByEmail would build.
            _result.expiryTime = Converters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListAnotherFolder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListAnotherFolder);
            }
            _result.listAnotherFolder = EmailFolderConverters.jsonToFolderList(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _result.accountId = null;
            } else {
              _result.accountId = _cursor.getString(_cursorIndexOfAccountId);
            }
          } else {
            // Emits null when the account is absent, for example right after deleteByEmail removes
            // this email's row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the single-argument query to Room's pool once this callable is
        // garbage-collected. Until then, every rerun reuses it with the email bound at creation.
        _statement.release();
      }
    });
  }
}
