package com.email.outlookmail.hotmail.data.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An address with an optional display name; the Contact table caches the ones seen, keyed by
 * address. Parcelable, as it travels as an intent extra.
 */
@Entity(tableName = "Contact")
public class Contact implements Parcelable {
    @NonNull
    @PrimaryKey
    public String email;
    public String name;

    public Contact(@NonNull String email) {
        this.email = email;
    }

    public Contact(@NonNull String email, String name) {
        this.email = email;
        this.name = name;
    }

    /**
     * The name when there is one, else the address.
     */
    public String getDisplayInfo() {
        return TextUtils.isEmpty(name) ? email : name;
    }

    protected Contact(Parcel in) {
        email = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
