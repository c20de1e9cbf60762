package com.email.outlookmail.hotmail.data.object;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of one folder: the Email table is keyed by (emailId, folderName), so the same
 * message stored in two folders is two rows.
 */
@Entity(tableName = "Email", primaryKeys = {"emailId", "folderName"})
public class Email {
    @NonNull
    public String emailId;
    public boolean isUnRead;
    public boolean isFlagged;
    public boolean isContainAttachment;
    public long dateLong;
    public String snippet;
    public String subject;
    public String accountEmail;
    public String body;
    public String date;
    public String fromAddress;
    public String fromName;
    public long snoozedTime;
    public boolean isSnoozedDone;
    public String subjectRemoveAccent;
    public String fromNameRemoveAccent;
    public String snippetRemoveAccent;
    @NonNull
    public String folderName = "";
    public int type;
    public List<Contact> toAddress = new ArrayList<>();
    public List<Contact> ccAddress = new ArrayList<>();
    public List<Contact> bccAddress = new ArrayList<>();
    public List<EmailAttachmentFile> attachFiles = new ArrayList<>();
    public List<EmailAttachmentFile> inlineFiles = new ArrayList<>();
    public String emailServerId;
    public int syncWithServerState;
    /**
     * The type of the folder the message is shown from (AccountManager's folder codes); not stored.
     */
    @Ignore
    public int folderType;

    /** Whether the mail lies in the spam folder (folder type 4, AccountManager's table). */
    public boolean isSpam() {
        return folderType == 4;
    }

    public Email(String emailId) {
        this.emailId = emailId;
    }

    /**
     * A copy with its own lists, so changing the copy's folder or recipients leaves the source as
     * it was.
     */
    public Email(Email other) {
        emailId = other.emailId;
        isUnRead = other.isUnRead;
        isFlagged = other.isFlagged;
        isContainAttachment = other.isContainAttachment;
        dateLong = other.dateLong;
        snippet = other.snippet;
        subject = other.subject;
        accountEmail = other.accountEmail;
        body = other.body;
        date = other.date;
        fromAddress = other.fromAddress;
        fromName = other.fromName;
        snoozedTime = other.snoozedTime;
        isSnoozedDone = other.isSnoozedDone;
        subjectRemoveAccent = other.subjectRemoveAccent;
        fromNameRemoveAccent = other.fromNameRemoveAccent;
        snippetRemoveAccent = other.snippetRemoveAccent;
        folderName = other.folderName;
        type = other.type;
        toAddress = other.toAddress == null ? null : new ArrayList<>(other.toAddress);
        ccAddress = other.ccAddress == null ? null : new ArrayList<>(other.ccAddress);
        bccAddress = other.bccAddress == null ? null : new ArrayList<>(other.bccAddress);
        attachFiles = other.attachFiles == null ? null : new ArrayList<>(other.attachFiles);
        inlineFiles = other.inlineFiles == null ? null : new ArrayList<>(other.inlineFiles);
        emailServerId = other.emailServerId;
        syncWithServerState = other.syncWithServerState;
        folderType = other.folderType;
    }

    /** How many addresses the mail went to: To, Cc and Bcc together. */
    public int numberOfReceiveMails() {
        return (toAddress == null ? 0 : toAddress.size()) + (ccAddress == null ? 0 : ccAddress.size())
                + (bccAddress == null ? 0 : bccAddress.size());
    }
}
