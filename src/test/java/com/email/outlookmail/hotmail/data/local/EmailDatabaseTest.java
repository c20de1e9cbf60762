/*
 * Checks the app's Room database under Robolectric: a fresh open creates the nine entity tables in
 * a file named smartemail.db, clearAllTables empties them, and a file built by hand at version 1
 * is upgraded to version 4 with its rows kept. Each test starts and ends by closing and dropping
 * the shared EmailDatabase and RoomDbHelper singletons, so the next getInstance opens the file
 * again. Every query runs through onIo on a worker thread with a 20-second limit, because Room
 * rejects queries on the main thread.
 */
package com.email.outlookmail.hotmail.data.local;

import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.object.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmailDatabaseTest {
    @Before
    public void setUp() throws Exception {
        // Closes any instance an earlier test left open, so getInstance below opens its own
        // connection.
        DbTestSupport.resetDatabase();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the instance this test opened, so a later test that writes the file directly does
        // not share a live connection with Room.
        DbTestSupport.resetDatabase();
    }

    @Test
    public void opensSmartemailDbWithItsNineTablesAndClearAllTablesWipesThem() throws Exception {
        EmailDatabase db = EmailDatabase.getInstance();
        // Reads the table list from sqlite_master on the worker thread, skipping SQLite's internal
        // tables and the android_metadata and room_master_table bookkeeping tables, so only entity
        // tables remain.
        List<String> tables = onIo(() -> {
            List<String> names = new ArrayList<>();
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                    "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%'"
                            + " AND name NOT IN ('android_metadata', 'room_master_table') ORDER BY name")) {
                while (c.moveToNext()) names.add(c.getString(0));
            }
            // Sorted by name in the query, so the list comparison below does not depend on
            // creation order.
            return names;
        });
        assertEquals(List.of("Account", "BlackContact", "Contact", "Email", "EmailAction", "EmailDelete",
                "Event", "RecentSearch", "Signature"), tables);
        assertEquals("smartemail.db", db.getOpenHelper().getDatabaseName());

        Account account = new Account();
        account.setAccountEmail("a@localhost");
        // Stores one account and one INBOX email so clearAllTables has rows in two tables to
        // remove.
        onIo(() -> db.accountDao().insertAccount(account));
        onIo(() -> db.emailDao().insertEmails(Collections.singletonList(email("m1", "INBOX", "a@localhost", 1))));
        // clearAllTables returns nothing, so the lambda returns null to fit Callable.
        onIo(() -> {
            db.clearAllTables();
            return null;
        });
        assertEquals(0, (int) onIo(() -> db.accountDao().count()));
        // A missing (emailId, folderName) row comes back as null rather than an exception.
        assertNull(onIo(() -> db.emailDao().getEmail("m1", "INBOX")));
    }

    /**
     * A version 1 file (Account without the server, id and expiry columns) opens through the
     * three migrations and keeps its rows; the added columns take their defaults.
     */
    @Test
    public void upgradesAVersion1FileToVersion4() throws Exception {
        // The application context decides where getDatabasePath points, so the raw file lands
        // where Room will open it.
        Context context = RuntimeEnvironment.getApplication();
        // Creates the databases directory first, so the raw SQLite open below can create the file
        // inside it.
        context.getDatabasePath("smartemail.db").getParentFile().mkdirs();
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("smartemail.db"), null)) {
            // Account is created without the columns that later versions add; Room must add them
            // through the migrations.
            v1.execSQL("CREATE TABLE `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `isStartTls` INTEGER NOT NULL, `isImap` INTEGER NOT NULL, `listAnotherFolder` TEXT, PRIMARY KEY(`accountEmail`))");
            // Email already has the composite primary key (emailId, folderName) that the other
            // tests depend on.
            v1.execSQL("CREATE TABLE `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `snoozedTime` INTEGER NOT NULL, `isSnoozedDone` INTEGER NOT NULL, `subjectRemoveAccent` TEXT, `fromNameRemoveAccent` TEXT, `snippetRemoveAccent` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `inlineFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
            v1.execSQL("CREATE TABLE `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
            v1.execSQL("CREATE TABLE `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
            v1.execSQL("CREATE TABLE `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
            v1.execSQL("CREATE TABLE `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
            v1.execSQL("CREATE TABLE `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
            v1.execSQL("CREATE TABLE `RecentSearch` (`searchString` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`searchString`))");
            v1.execSQL("CREATE TABLE `Event` (`mID` TEXT NOT NULL, `accountEmail` TEXT, `mTitle` TEXT, `DateFrom` TEXT, `DateTo` TEXT, `mColor` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`mID`))");
            // Fills only the NOT NULL columns plus fullName, so every other column starts empty.
            v1.execSQL("INSERT INTO Account (accountEmail, accountType, signedInTime, fullName, isStartTls, isImap) VALUES ('old@localhost', 1, 5, 'Old', 0, 1)");
            // Stamps user_version 1 so Room sees an old file and runs its migrations;
            // try-with-resources closes this raw handle before Room opens the same file.
            v1.setVersion(1);
        }

        // The first getInstance opens the file through Room, which upgrades it before this read
        // returns.
        Account account = onIo(() -> RoomDbHelper.getInstance().getAccount("old@localhost"));
        assertEquals("Old", account.getFullName());
        // The added columns hold their defaults: port 0, a null account id, and an expiry time of
        // 0 milliseconds.
        assertEquals(0, account.imapPort);
        assertNull(account.accountId);
        assertEquals(0L, account.expiryTime.getTime());
        // Version 4 is version 1 plus the three migrations.
        assertEquals(4, (int) onIo(() -> EmailDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion()));
    }
}
