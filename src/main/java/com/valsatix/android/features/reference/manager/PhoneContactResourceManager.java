/*
 * Queries the device's e-mail contact data through a ContentResolver and turns each row into a
 * PhoneContact. findByEmail runs the blocking query and must be called off the main thread.
 * findByEmailAsObservable wraps the same call so the query runs only when the Observable is
 * subscribed. The resolver is the only state, and it is set once at construction.
 */
package com.valsatix.android.features.reference.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.WorkerThread;

import com.valsatix.android.features.reference.model.PhoneContact;
import com.valsatix.android.utils.Strings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager/access/stuff for retrieving contacts and whatnots.
 */
@Singleton
public class PhoneContactResourceManager implements PhoneContactResource {
    private final ContentResolver contentResolver;

    @Inject
    public PhoneContactResourceManager(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @WorkerThread
    @Override
    public List<PhoneContact> findByEmail(String term) {
        List<PhoneContact> contactList = new ArrayList<>();

        // A null or empty term returns an empty list without querying the provider.
        if (Strings.isNullOrEmpty(term)) return contactList;

        // First, let as set the projection (all the columns we want to retrieve/join)
        String[] projection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.Data.DISPLAY_NAME_PRIMARY,
                ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS
        };

        // Next, we set the condition, "data1 LIKE ?". the question mark being the word to be searched
        String selection = ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?";

        // Now we set the value to be matched for the selected joins. Avoid SQL injection too
        String[] selectionArgs = new String[]{"%" + term + "%"};

        // Let's order the result, with name included
        String sortOrder = "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE LIMIT 50";

        // The term is bound as a LIKE argument wrapped in %, so any address containing it matches.
        // The sort order puts rows whose display name has no @ first, then orders by display name
        // and by address case-insensitively. The LIMIT appended to the sort order caps the result
        // at 50 rows. For example, a contact named Ann sorts ahead of a contact whose display name
        // is an address.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        try {
            // A null cursor or an empty result skips the loop and yields an empty list; the
            // finally block closes the cursor even if reading a row throws.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column indexes are looked up by name, so each column read here must also
                    // appear in the projection above.
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME_PRIMARY));
                    String photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI));
                    String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));

                    contactList.add(new PhoneContact(contactId, displayName, photoUri, email));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactList;
    }

    @Override
    public Observable<List<PhoneContact>> findByEmailAsObservable(String email) {
        // fromCallable defers the query until subscription, so the subscriber's scheduler decides
        // which thread the blocking lookup runs on; an empty term emits an empty list.
        return Observable.fromCallable(() -> findByEmail(email));
    }
}
