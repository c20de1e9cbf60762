/*
 * Defines the Room database file smartemail.db at schema version 4, with its nine entity tables,
 * the type converters Room applies to their fields, and one abstract accessor per DAO that Room
 * implements. getInstance lazily builds a single process-wide instance from the application
 * context and registers migrations that move an older file up one version at a time. Callers reach
 * every DAO through that shared instance.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.object.Event;
import com.email.outlookmail.hotmail.data.object.RecentSearch;
import com.email.outlookmail.hotmail.data.object.Signature;

@Database(entities = {Account.class, Email.class, Contact.class,
        BlackContact.class, EmailDelete.class, EmailAction.class,
        Signature.class, RecentSearch.class, Event.class}, version = 4)

@TypeConverters({EmailAttachmentConverter.class, EmailConverter.class,
        EmailFolderConverters.class, ContactConverter.class, EventDateConverter.class, Converters.class})
public abstract class EmailDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to other threads as soon as it is assigned,
    // which the unlocked first check in getInstance relies on.
    private static volatile EmailDatabase instance;

    public abstract AccountDao accountDao();

    public abstract EmailDao emailDao();

    public abstract ContactDao contactDao();

    public abstract BlackContactDao blackContactDao();

    public abstract EmailDeleteDao emailDeleteDao();

    public abstract EmailActionDao emailActionDao();

    public abstract SignatureDao signatureDao();

    public abstract RecentSearchDao recentSearchDao();

    public abstract EventDao eventDao();

    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops a thread that waited on the lock from building a second database.
    public static EmailDatabase getInstance() {
        if (instance == null) {
            synchronized (EmailDatabase.class) {
                if (instance == null) {
                    // Room chains migrations by version, so a version 1 file runs 1 to 2, then 2
                    // to 3, then 3 to 4, in that order. If no path exists from the stored version,
                    // opening the database fails.
                    instance = Room.databaseBuilder(EmailApplication.Companion.getContext(), EmailDatabase.class, "smartemail.db")
                            .addMigrations(migration1To2)
                            .addMigrations(migration2To3)
                            .addMigrations(migration3To4)
                            .build();
                }
            }
        }
        return instance;
    }

    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Account  ADD COLUMN imapHostName TEXT");
            database.execSQL("ALTER TABLE Account  ADD COLUMN imapUsername TEXT");
            database.execSQL("ALTER TABLE Account  ADD COLUMN imapPassword TEXT");
            // A NOT NULL column added by ALTER TABLE needs a DEFAULT, so existing Account rows
            // receive 0 instead of breaking the constraint.
            database.execSQL("ALTER TABLE Account  ADD COLUMN imapSecurity INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Account  ADD COLUMN imapPort INTEGER NOT NULL DEFAULT 0 ");

            database.execSQL("ALTER TABLE Account  ADD COLUMN smtpHostName TEXT");
            database.execSQL("ALTER TABLE Account  ADD COLUMN smtpUsername TEXT");
            database.execSQL("ALTER TABLE Account  ADD COLUMN smtpPassword TEXT");
            database.execSQL("ALTER TABLE Account  ADD COLUMN smtpPort INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Account  ADD COLUMN smtpSecurity INTEGER NOT NULL DEFAULT 0");
        }
    };


    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Account  ADD COLUMN accountId TEXT");

        }
    };


    private static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Account  ADD COLUMN expiryTime INTEGER DEFAULT 0");

        }
    };
}
