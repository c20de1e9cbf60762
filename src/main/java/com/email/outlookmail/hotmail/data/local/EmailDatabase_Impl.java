/*
 * Builds and opens the app's local SQLite store of mail accounts, messages, contacts, blocked
 * senders, pending deletes and actions, signatures, recent searches and events, then hands out the
 * access objects that read and write it. The nine DAO accessors each create their object on first
 * call and cache it, sharing this database instance. createOpenHelper wires a delegate into the
 * open helper: on a fresh file it runs createAllTables then onCreate, on a version change it runs
 * onPreMigrate before migrating, and every open checks each table against onValidateSchema before
 * onOpen stores the handle and starts change tracking. clearAllTables and the invalidation tracker
 * both work over the same nine table names, so a new table must be added to each list.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that owns one cached instance of each DAO and supplies the schema, validation
 * and open-helper wiring the Room base class needs; the base class calls createOpenHelper and
 * createInvalidationTracker while it is being built, and each DAO runs its queries through this
 * instance.
 */
public final class EmailDatabase_Impl extends EmailDatabase {
  /**
   * Each cached DAO is volatile so a thread that reads a non-null value on the unlocked fast path
   * also sees the fully built object; without volatile another thread could observe the reference
   * before the constructor's writes.
   */
  private volatile AccountDao accountDao;

  private volatile EmailDao emailDao;

  private volatile ContactDao contactDao;

  private volatile BlackContactDao blackContactDao;

  private volatile EmailDeleteDao emailDeleteDao;

  private volatile EmailActionDao emailActionDao;

  private volatile SignatureDao signatureDao;

  private volatile RecentSearchDao recentSearchDao;

  private volatile EventDao eventDao;

  @Override
  public AccountDao accountDao() {
    // Fast path: after the first call every caller returns here without taking the lock, so
    // repeated calls cost one volatile read and always return the same instance.
    if (accountDao != null) {
      return accountDao;
    } else {
      // Locking on the database instance makes concurrent first callers wait, and the null check
      // inside the lock means only the first of them builds the DAO; the others return that same
      // object.
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public BlackContactDao blackContactDao() {
    if (blackContactDao != null) {
      return blackContactDao;
    } else {
      synchronized(this) {
        if(blackContactDao == null) {
          blackContactDao = new BlackContactDao_Impl(this);
        }
        return blackContactDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDao_Impl(this);
        }
        return contactDao;
      }
    }
  }

  @Override
  public EmailActionDao emailActionDao() {
    if (emailActionDao != null) {
      return emailActionDao;
    } else {
      synchronized(this) {
        if(emailActionDao == null) {
          emailActionDao = new EmailActionDao_Impl(this);
        }
        return emailActionDao;
      }
    }
  }

  @Override
  public EmailDao emailDao() {
    if (emailDao != null) {
      return emailDao;
    } else {
      synchronized(this) {
        if(emailDao == null) {
          emailDao = new EmailDaoImpl(this);
        }
        return emailDao;
      }
    }
  }

  @Override
  public EmailDeleteDao emailDeleteDao() {
    if (emailDeleteDao != null) {
      return emailDeleteDao;
    } else {
      synchronized(this) {
        if(emailDeleteDao == null) {
          emailDeleteDao = new EmailDeleteDaoImpl(this);
        }
        return emailDeleteDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (recentSearchDao != null) {
      return recentSearchDao;
    } else {
      synchronized(this) {
        if(recentSearchDao == null) {
          recentSearchDao = new RecentSearchDaoImpl(this);
        }
        return recentSearchDao;
      }
    }
  }

  @Override
  public SignatureDao signatureDao() {
    if (signatureDao != null) {
      return signatureDao;
    } else {
      synchronized(this) {
        if(signatureDao == null) {
          signatureDao = new SignatureDaoImpl(this);
        }
        return signatureDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread guard: this bulk delete is blocking work and is rejected on the main
    // thread unless the database was configured to allow it.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so if any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every table; callers never see a half-cleared
      // store.
      super.beginTransaction();
      // No table declares foreign keys (every foreign key set in onValidateSchema is empty), so
      // the delete order carries no constraint.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Email`");
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `BlackContact`");
      _db.execSQL("DELETE FROM `EmailDelete`");
      _db.execSQL("DELETE FROM `EmailAction`");
      _db.execSQL("DELETE FROM `Signature`");
      _db.execSQL("DELETE FROM `RecentSearch`");
      _db.execSQL("DELETE FROM `Event`");
      // Marking success here, after the last DELETE, is what lets endTransaction commit instead of
      // rolling back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flush the write-ahead log and reclaim free pages once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When clearAllTables was called inside a caller's own transaction, endTransaction leaves
      // that outer transaction open, and SQLite does not allow VACUUM inside a transaction, so the
      // step is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views; every watched
    // name below is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these nine tables so queries observing them are told to re-run after
    // writes; a table left out of this list would change without observers hearing about it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","Email","Contact","BlackContact","EmailDelete","EmailAction","Signature","RecentSearch","Event");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 4; opening a file stored at an older version makes
    // the helper look for migrations, and at version 4 it only validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Account rows are keyed by accountEmail alone, so inserting a second row with the same
        // address conflicts with the first; the NOT NULL markers here must agree with the notNull
        // flags in onValidateSchema or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `isStartTls` INTEGER NOT NULL, `isImap` INTEGER NOT NULL, `imapHostName` TEXT, `imapPort` INTEGER NOT NULL, `imapSecurity` INTEGER NOT NULL, `imapUsername` TEXT, `imapPassword` TEXT, `smtpHostName` TEXT, `smtpPort` INTEGER NOT NULL, `smtpSecurity` INTEGER NOT NULL, `smtpUsername` TEXT, `smtpPassword` TEXT, `expiryTime` INTEGER, `listAnotherFolder` TEXT, `accountId` TEXT, PRIMARY KEY(`accountEmail`))");
        // Email uses a two-column key, so the same emailId may appear once per folder: ("abc",
        // "INBOX") and ("abc", "Sent") are separate rows, but a second ("abc", "INBOX") conflicts;
        // folderName is NOT NULL because it is part of that key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `snoozedTime` INTEGER NOT NULL, `isSnoozedDone` INTEGER NOT NULL, `subjectRemoveAccent` TEXT, `fromNameRemoveAccent` TEXT, `snippetRemoveAccent` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `inlineFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing emailDeleteID values that are not
        // reused after rows are deleted, so the DAO never supplies its own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
        // One row per distinct searchString, so running the same search again collides with the
        // existing row instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`searchString` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`searchString`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`mID` TEXT NOT NULL, `accountEmail` TEXT, `mTitle` TEXT, `DateFrom` TEXT, `DateTo` TEXT, `mColor` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`mID`))");
        // room_master_table holds one row whose identity_hash records the schema this file was
        // created with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one identity row; the hash written here
        // must equal the identity hash passed to RoomOpenHelper below, otherwise later opens treat
        // the file as belonging to a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ec413a695f86c7da30ffec7304acab0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Email`");
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        _db.execSQL("DROP TABLE IF EXISTS `BlackContact`");
        _db.execSQL("DROP TABLE IF EXISTS `EmailDelete`");
        _db.execSQL("DROP TABLE IF EXISTS `EmailAction`");
        _db.execSQL("DROP TABLE IF EXISTS `Signature`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        // mCallbacks stays null when no callbacks were registered, so each hook checks it before
        // looping; registered callbacks are told the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up because the tracker works
        // through this open database; callbacks run last so they see a ready database.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection so later writes to the nine watched
        // tables can be detected.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each Column holds name, SQL type, notNull, the column's position in the primary key (0
        // when not in the key) and default value; here accountEmail is key position 1 and every
        // other column is 0.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(29);
        _columnsAccount.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1, null, 1));
        _columnsAccount.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("signedInTime", new TableInfo.Column("signedInTime", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsAccount.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameInbox", new TableInfo.Column("folderNameInbox", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameSent", new TableInfo.Column("folderNameSent", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameDraft", new TableInfo.Column("folderNameDraft", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameSpam", new TableInfo.Column("folderNameSpam", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameTrash", new TableInfo.Column("folderNameTrash", "TEXT", false, 0, null, 1));
        _columnsAccount.put("isStartTls", new TableInfo.Column("isStartTls", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("isImap", new TableInfo.Column("isImap", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("imapHostName", new TableInfo.Column("imapHostName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapPort", new TableInfo.Column("imapPort", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("imapSecurity", new TableInfo.Column("imapSecurity", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("imapUsername", new TableInfo.Column("imapUsername", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapPassword", new TableInfo.Column("imapPassword", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpHostName", new TableInfo.Column("smtpHostName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpPort", new TableInfo.Column("smtpPort", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("smtpSecurity", new TableInfo.Column("smtpSecurity", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("smtpUsername", new TableInfo.Column("smtpUsername", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpPassword", new TableInfo.Column("smtpPassword", "TEXT", false, 0, null, 1));
        // expiryTime is the one nullable INTEGER in Account (notNull false), matching the missing
        // NOT NULL in its CREATE statement; changing either side alone makes every open fail
        // validation.
        _columnsAccount.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("listAnotherFolder", new TableInfo.Column("listAnotherFolder", "TEXT", false, 0, null, 1));
        _columnsAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads the live table's columns, keys and indices from the database file so they can be
        // compared with the expected description.
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // equals compares columns, foreign keys and indices together, so a changed type,
        // nullability or key position in any one column makes the whole table invalid.
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.email.outlookmail.hotmail.data.object.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Capacity 26 matches the Email column count; adding a column means adding it here, in
        // createAllTables and in the entity.
        final HashMap<String, TableInfo.Column> _columnsEmail = new HashMap<String, TableInfo.Column>(26);
        // emailId at key position 1 and folderName at position 2 reproduce PRIMARY KEY(`emailId`,
        // `folderName`); swapping those positions would fail validation against the stored table.
        _columnsEmail.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 1, null, 1));
        _columnsEmail.put("isUnRead", new TableInfo.Column("isUnRead", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("isContainAttachment", new TableInfo.Column("isContainAttachment", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, 1));
        _columnsEmail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsEmail.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsEmail.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsEmail.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
        _columnsEmail.put("snoozedTime", new TableInfo.Column("snoozedTime", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("isSnoozedDone", new TableInfo.Column("isSnoozedDone", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("subjectRemoveAccent", new TableInfo.Column("subjectRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromNameRemoveAccent", new TableInfo.Column("fromNameRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("snippetRemoveAccent", new TableInfo.Column("snippetRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 2, null, 1));
        _columnsEmail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("toAddress", new TableInfo.Column("toAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("ccAddress", new TableInfo.Column("ccAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("bccAddress", new TableInfo.Column("bccAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("attachFiles", new TableInfo.Column("attachFiles", "TEXT", false, 0, null, 1));
        _columnsEmail.put("inlineFiles", new TableInfo.Column("inlineFiles", "TEXT", false, 0, null, 1));
        _columnsEmail.put("emailServerId", new TableInfo.Column("emailServerId", "TEXT", false, 0, null, 1));
        _columnsEmail.put("syncWithServerState", new TableInfo.Column("syncWithServerState", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmail = new TableInfo("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail);
        final TableInfo _existingEmail = TableInfo.read(_db, "Email");
        if (!_infoEmail.equals(_existingEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "Email(com.email.outlookmail.hotmail.data.object.Email).\n"
                  + " Expected:\n" + _infoEmail + "\n"
                  + " Found:\n" + _existingEmail);
        }
        // Contact has two columns with email as its only key column, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(2);
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "Contact(com.email.outlookmail.hotmail.data.object.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // BlackContact is keyed by a separate primaryKey text column, so blackEmail and
        // accountEmail are nullable and may repeat across rows.
        final HashMap<String, TableInfo.Column> _columnsBlackContact = new HashMap<String, TableInfo.Column>(4);
        _columnsBlackContact.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsBlackContact.put("blackEmail", new TableInfo.Column("blackEmail", "TEXT", false, 0, null, 1));
        _columnsBlackContact.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsBlackContact.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlackContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlackContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlackContact = new TableInfo("BlackContact", _columnsBlackContact, _foreignKeysBlackContact, _indicesBlackContact);
        final TableInfo _existingBlackContact = TableInfo.read(_db, "BlackContact");
        if (!_infoBlackContact.equals(_existingBlackContact)) {
          return new RoomOpenHelper.ValidationResult(false, "BlackContact(com.email.outlookmail.hotmail.data.object.BlackContact).\n"
                  + " Expected:\n" + _infoBlackContact + "\n"
                  + " Found:\n" + _existingBlackContact);
        }
        final HashMap<String, TableInfo.Column> _columnsEmailDelete = new HashMap<String, TableInfo.Column>(5);
        // emailDeleteID is described only as an INTEGER key column at position 1 and notNull.
        _columnsEmailDelete.put("emailDeleteID", new TableInfo.Column("emailDeleteID", "INTEGER", true, 1, null, 1));
        _columnsEmailDelete.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("apiFolder", new TableInfo.Column("apiFolder", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailDelete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailDelete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailDelete = new TableInfo("EmailDelete", _columnsEmailDelete, _foreignKeysEmailDelete, _indicesEmailDelete);
        final TableInfo _existingEmailDelete = TableInfo.read(_db, "EmailDelete");
        if (!_infoEmailDelete.equals(_existingEmailDelete)) {
          return new RoomOpenHelper.ValidationResult(false, "EmailDelete(com.email.outlookmail.hotmail.data.object.EmailDelete).\n"
                  + " Expected:\n" + _infoEmailDelete + "\n"
                  + " Found:\n" + _existingEmailDelete);
        }
        final HashMap<String, TableInfo.Column> _columnsEmailAction = new HashMap<String, TableInfo.Column>(9);
        _columnsEmailAction.put("emailActionID", new TableInfo.Column("emailActionID", "INTEGER", true, 1, null, 1));
        // EmailAction.emailId is notNull here while EmailDelete.emailId is nullable; each must
        // keep matching its own CREATE statement.
        _columnsEmailAction.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
        _columnsEmailAction.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("fromFolder", new TableInfo.Column("fromFolder", "TEXT", false, 0, null, 1));
        _columnsEmailAction.put("toFolder", new TableInfo.Column("toFolder", "TEXT", false, 0, null, 1));
        _columnsEmailAction.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailAction = new TableInfo("EmailAction", _columnsEmailAction, _foreignKeysEmailAction, _indicesEmailAction);
        final TableInfo _existingEmailAction = TableInfo.read(_db, "EmailAction");
        if (!_infoEmailAction.equals(_existingEmailAction)) {
          return new RoomOpenHelper.ValidationResult(false, "EmailAction(com.email.outlookmail.hotmail.data.object.EmailAction).\n"
                  + " Expected:\n" + _infoEmailAction + "\n"
                  + " Found:\n" + _existingEmailAction);
        }
        // Signature is keyed by accountEmail, so there is at most one signature row per account
        // address.
        final HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(2);
        _columnsSignature.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1, null, 1));
        _columnsSignature.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignature = new TableInfo("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        final TableInfo _existingSignature = TableInfo.read(_db, "Signature");
        if (!_infoSignature.equals(_existingSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "Signature(com.email.outlookmail.hotmail.data.object.Signature).\n"
                  + " Expected:\n" + _infoSignature + "\n"
                  + " Found:\n" + _existingSignature);
        }
        // searchString is the key and time is NOT NULL, matching the RecentSearch CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearch.put("searchString", new TableInfo.Column("searchString", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.email.outlookmail.hotmail.data.object.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Event column names are compared exactly as written, including the capitalised DateFrom
        // and DateTo.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsEvent.put("mID", new TableInfo.Column("mID", "TEXT", true, 1, null, 1));
        _columnsEvent.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsEvent.put("mTitle", new TableInfo.Column("mTitle", "TEXT", false, 0, null, 1));
        _columnsEvent.put("DateFrom", new TableInfo.Column("DateFrom", "TEXT", false, 0, null, 1));
        _columnsEvent.put("DateTo", new TableInfo.Column("DateTo", "TEXT", false, 0, null, 1));
        _columnsEvent.put("mColor", new TableInfo.Column("mColor", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.email.outlookmail.hotmail.data.object.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Reached only when all nine tables matched, which lets the open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ec413a695f86c7da30ffec7304acab0", "59dc4217969ecd00f8cb7abc4f30e4b7");
    // The file name comes from the Room configuration and the open callback is the RoomOpenHelper
    // above, so every create, upgrade and open of that file goes through this class's delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual SQLite helper, so a custom factory
    // supplied when building the database is used in place of the default.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so any version change has to be handled by migrations
    // supplied when the database is built, or by destructive fallback.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec object, so none has to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation uses, so the base
    // class can check that every required converter was supplied before any DAO runs a query.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EmailDao.class, EmailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlackContactDao.class, BlackContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailDeleteDao.class, EmailDeleteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EmailActionDao.class, EmailActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignatureDao.class, SignatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
