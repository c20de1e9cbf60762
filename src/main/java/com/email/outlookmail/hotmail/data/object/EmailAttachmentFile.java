/*
 * Describes one email attachment by id, name, size and file paths, serialized to JSON through its
 * exposed fields and passed between Android components as a Parcelable. getPathDownloaded prefers
 * the downloaded copy's path, and getSize fills in a missing size from the file on disk the first
 * time it is asked.
 */
package com.email.outlookmail.hotmail.data.object;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.email.outlookmail.hotmail.utils.StringHelper;

import com.google.gson.annotations.Expose;

import java.io.File;

public class EmailAttachmentFile implements Parcelable {
    @Expose
    public String id = "0";
    /**
     * Transient, so Gson skips it, and writeToParcel leaves it out too: a copy rebuilt from JSON
     * or a Parcel has a null thumbnail.
     */
    public transient Bitmap thumbnail;

    @Expose
    public String name = "";
    @Expose
    public long size;
    @Expose
    public String path;
    @Expose
    private String pathDownloaded;

    public EmailAttachmentFile() {
    }

    public String getName() {
        return this.name;
    }

    /**
     * Gives the downloaded path when it is non-empty, else the source path, so callers get a
     * location even before any download is recorded.
     */
    public String getPathDownloaded() {
        if (!TextUtils.isEmpty(this.pathDownloaded)) {
            return this.pathDownloaded;
        }
        return this.path;
    }

    /**
     * A positive stored size wins. Otherwise, when path names an existing file, its length is read
     * and cached, so the next call skips the disk check; e.g. size 0 and a 2048-byte file returns
     * and stores 2048. A blank or missing path returns 0.
     */
    public long getSize() {
        long size = this.size;
        if (size > 0) {
            return size;
        }
        if (!StringHelper.isBlank(this.path) && new File(this.path).exists()) {
            this.size = new File(this.path).length();
            return this.size;
        }
        return 0;
    }

    public void setPathDownloaded(String pathDownloaded) {
        this.pathDownloaded = pathDownloaded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (id, name, path, size, pathDownloaded) must match the reads in the
        // Parcel constructor, or fields come back swapped.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeString(this.pathDownloaded);
    }

    protected EmailAttachmentFile(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.pathDownloaded = in.readString();
    }

    public static final Creator<EmailAttachmentFile> CREATOR = new Creator<EmailAttachmentFile>() {
        @Override
        public EmailAttachmentFile createFromParcel(Parcel source) {
            return new EmailAttachmentFile(source);
        }

        @Override
        public EmailAttachmentFile[] newArray(int size) {
            return new EmailAttachmentFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
