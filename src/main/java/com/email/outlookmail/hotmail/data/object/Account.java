/*
 * Holds one account's identity, credentials, folder names and server settings as plain fields,
 * which Room reads and writes through the getters, setters and public fields. AccountManager reads
 * the folder fields and listAnotherFolder to map a server folder name to a folder type code, and
 * reads the whole object as the current account before a reconnect.
 */
package com.email.outlookmail.hotmail.data.object;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A signed-in mail account: who it is, its folder names on the server and how to reach its IMAP
 * and SMTP servers. Stored in the Account table and, as JSON, as the current account.
 */
@Entity(tableName = "Account")
public class Account {
    /**
     * The Room primary key; the initializer keeps it non-null for an Account built by the no-arg
     * constructor, before setAccountEmail runs.
     */
    @NonNull
    @PrimaryKey
    private String accountEmail = "";
    private int accountType;
    public long signedInTime;
    private String fullName;
    private String firstName;
    private String lastName;
    private String thumbnailUrl;
    private String password;
    private String signature;
    /**
     * AccountManager.getFolderTypeByFolderApiName matches these folder name fields ignoring case:
     * inbox gives 1, sent 2, spam 4, trash 5, draft 6. A null field matches only a null name.
     */
    private String folderNameInbox;
    private String folderNameSent;
    private String folderNameDraft;
    private String folderNameSpam;
    private String folderNameTrash;
    public int isStartTls;
    public int isImap;
    public String imapHostName;
    public int imapPort;
    private int imapSecurity;
    public String imapUsername;
    public String imapPassword;
    public String smtpHostName;
    public int smtpPort;
    private int smtpSecurity;
    public String smtpUsername;
    public String smtpPassword;
    public Date expiryTime;
    /**
     * That lookup searches this list first, by apiName ignoring case; a match returns its own
     * folderType before the name fields are tried, and a null list skips straight to them.
     */
    public List<EmailFolder> listAnotherFolder;
    public String accountId;

    /**
     * Room builds rows through this constructor, the only one, and then fills the fields through
     * the setters or directly.
     */
    public Account() {
    }

    /**
     * The full name when there is one, else the address.
     */
    public String getDisplayInfo() {
        // TextUtils.isEmpty is true for null as well as an empty string, so an account whose
        // fullName was never set shows its address.
        return TextUtils.isEmpty(fullName) ? accountEmail : fullName;
    }

    @NonNull
    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(@NonNull String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFolderNameInbox() {
        return folderNameInbox;
    }

    public void setFolderNameInbox(String folderNameInbox) {
        this.folderNameInbox = folderNameInbox;
    }

    public String getFolderNameSent() {
        return folderNameSent;
    }

    public void setFolderNameSent(String folderNameSent) {
        this.folderNameSent = folderNameSent;
    }

    public String getFolderNameDraft() {
        return folderNameDraft;
    }

    public void setFolderNameDraft(String folderNameDraft) {
        this.folderNameDraft = folderNameDraft;
    }

    public String getFolderNameSpam() {
        return folderNameSpam;
    }

    public void setFolderNameSpam(String folderNameSpam) {
        this.folderNameSpam = folderNameSpam;
    }

    public String getFolderNameTrash() {
        return folderNameTrash;
    }

    public void setFolderNameTrash(String folderNameTrash) {
        this.folderNameTrash = folderNameTrash;
    }

    public int getImapSecurity() {
        return imapSecurity;
    }

    public void setImapSecurity(int imapSecurity) {
        this.imapSecurity = imapSecurity;
    }

    public int getSmtpSecurity() {
        return smtpSecurity;
    }

    public void setSmtpSecurity(int smtpSecurity) {
        this.smtpSecurity = smtpSecurity;
    }
}
