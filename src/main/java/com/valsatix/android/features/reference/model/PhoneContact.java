/*
 * Holds one e-mail contact row (id, display name, photo URI and address) and can be passed between
 * components inside a Parcel. Equality covers all four fields.
 */
package com.valsatix.android.features.reference.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneContact implements Parcelable {

    /**
     * Rebuilds contacts from a Parcel through the protected Parcel constructor and allocates typed
     * arrays for batches.
     */
    public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
        @Override
        public PhoneContact createFromParcel(Parcel in) {
            return new PhoneContact(in);
        }

        @Override
        public PhoneContact[] newArray(int size) {
            return new PhoneContact[size];
        }
    };
    private String id;
    private String displayName;
    private String photoUri;
    private String email;

    /**
     * Leaves every field null, so id has to be set before equals or hashCode is used.
     */
    public PhoneContact() {
    }

    public PhoneContact(String id, String displayName, String photoUri, String email) {
        this.id = id;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.email = email;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (id, displayName, photoUri,
     * email); changing one order without the other mixes up the fields.
     */
    protected PhoneContact(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        photoUri = in.readString();
        email = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneContact)) return false;

        PhoneContact contact = (PhoneContact) o;

        // id is compared without a null check, so it is treated as required; each of the other
        // three fields matches when both sides are null or equal.
        if (!id.equals(contact.id)) return false;
        if (displayName != null ? !displayName.equals(contact.displayName) : contact.displayName != null) return false;
        if (photoUri != null ? !photoUri.equals(contact.photoUri) : contact.photoUri != null) return false;
        return email != null ? email.equals(contact.email) : contact.email == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals using the usual multiplier of 31, with null
        // fields adding 0, so equal contacts produce equal hashes.
        int result = id.hashCode();
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (photoUri != null ? photoUri.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public int describeContents() {
        // Returns no special flags because the parcel carries only strings and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(photoUri);
        dest.writeString(email);
    }
}
