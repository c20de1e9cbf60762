package com.email.outlookmail.hotmail.data.object;

import android.os.Parcel;
import android.os.Parcelable;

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
public class Email implements Parcelable {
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

    /** Parcelable, as it travels as a fragment argument (the AI summary and translate sheets). */
    protected Email(Parcel in) {
        emailId = in.readString();
        isUnRead = in.readByte() != 0;
        isFlagged = in.readByte() != 0;
        isContainAttachment = in.readByte() != 0;
        dateLong = in.readLong();
        snippet = in.readString();
        subject = in.readString();
        accountEmail = in.readString();
        body = in.readString();
        date = in.readString();
        fromAddress = in.readString();
        fromName = in.readString();
        snoozedTime = in.readLong();
        isSnoozedDone = in.readByte() != 0;
        subjectRemoveAccent = in.readString();
        fromNameRemoveAccent = in.readString();
        snippetRemoveAccent = in.readString();
        folderName = in.readString();
        type = in.readInt();
        toAddress = in.createTypedArrayList(Contact.CREATOR);
        ccAddress = in.createTypedArrayList(Contact.CREATOR);
        bccAddress = in.createTypedArrayList(Contact.CREATOR);
        attachFiles = in.createTypedArrayList(EmailAttachmentFile.CREATOR);
        inlineFiles = in.createTypedArrayList(EmailAttachmentFile.CREATOR);
        emailServerId = in.readString();
        syncWithServerState = in.readInt();
        folderType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailId);
        dest.writeByte((byte) (isUnRead ? 1 : 0));
        dest.writeByte((byte) (isFlagged ? 1 : 0));
        dest.writeByte((byte) (isContainAttachment ? 1 : 0));
        dest.writeLong(dateLong);
        dest.writeString(snippet);
        dest.writeString(subject);
        dest.writeString(accountEmail);
        dest.writeString(body);
        dest.writeString(date);
        dest.writeString(fromAddress);
        dest.writeString(fromName);
        dest.writeLong(snoozedTime);
        dest.writeByte((byte) (isSnoozedDone ? 1 : 0));
        dest.writeString(subjectRemoveAccent);
        dest.writeString(fromNameRemoveAccent);
        dest.writeString(snippetRemoveAccent);
        dest.writeString(folderName);
        dest.writeInt(type);
        dest.writeTypedList(toAddress);
        dest.writeTypedList(ccAddress);
        dest.writeTypedList(bccAddress);
        dest.writeTypedList(attachFiles);
        dest.writeTypedList(inlineFiles);
        dest.writeString(emailServerId);
        dest.writeInt(syncWithServerState);
        dest.writeInt(folderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };
}
