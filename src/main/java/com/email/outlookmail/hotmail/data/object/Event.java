/*
 * Calendar event that Room stores by a string ID and that also travels as a Parcelable. It holds a
 * title, start and end Calendars, a color, a completed flag and the owning account. The Parcel
 * writer and the Parcel constructor must keep the same field order.
 */
package com.email.outlookmail.hotmail.data.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

@Entity(tableName = "Event")
public class Event implements Parcelable {

    /**
     * This key is not generated, so an ID must be set before the row is inserted.
     */
    @NonNull
    @PrimaryKey
    private String mID;
    private String mTitle;
    private Calendar DateFrom;
    private Calendar DateTo;
    private int mColor;
    private boolean isCompleted;
    private String accountEmail;


    public Event() {

    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public int getColor() {
        return mColor;
    }

    public Calendar getDateFrom() {
        return DateFrom;
    }

    public Calendar getDateTo() {
        return DateTo;
    }

    @NonNull
    public String getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setDateFrom(Calendar dateFrom) {
        DateFrom = dateFrom;
    }

    public void setDateTo(Calendar dateTo) {
        DateTo = dateTo;
    }

    public void setID(@NonNull String ID) {
        mID = ID;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (id, account, title, color, from, to, completed) is the one the Parcel
        // constructor reads back.
        dest.writeString(mID);
        dest.writeString(accountEmail);
        dest.writeString(mTitle);
        dest.writeInt(mColor);
        // Calendars go through Java serialization, so the receiver gets new Calendar objects, not
        // the sender's instances.
        dest.writeSerializable(DateFrom);
        dest.writeSerializable(DateTo);
        // Stored as a byte of 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isCompleted ? 1 : 0));
    }


    /**
     * Unlike the field order, the account email comes second among the arguments.
     */
    public Event(String ID, String accountEmail, String title, Calendar dateFrom, Calendar dateTo, int color, boolean isCompleted) {
        mID = ID;
        mTitle = title;
        DateFrom = dateFrom;
        DateTo = dateTo;
        mColor = color;
        this.isCompleted = isCompleted;
        this.accountEmail = accountEmail;
    }

    protected Event(Parcel in) {
        mID = in.readString();
        accountEmail = in.readString();
        mTitle = in.readString();
        mColor = in.readInt();
        // readSerializable returns Object, hence the cast; a null Calendar that was written comes
        // back null.
        DateFrom = (Calendar) in.readSerializable();
        DateTo = (Calendar) in.readSerializable();
        isCompleted = in.readByte() != 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
