/*
 * Supplies e-mail suggestions from the phone's contacts to an auto-complete text field. As the
 * user types, the Filter asks PhoneContactResource for contacts whose address matches the typed
 * text, but only while the contact-permission flag is set. A non-empty match replaces the
 * adapter's list and the rows are redrawn. Each row shows a name, an address and a circular photo
 * loaded through Glide, and choosing a row inserts that contact's e-mail address. The permission
 * flag is shared between the filtering thread and the UI thread.
 */
package com.valsatix.android.features.reference.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valsatix.android.R;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.model.PhoneContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom adapter for an auto complete array
 */
public class AutoCompletePhoneContactAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * Replaced as a whole by publishResults; it starts empty, so getCount is 0 until the first
     * non-empty filter result.
     */
    private List<PhoneContact> contacts;
    PhoneContactResource phoneContactResource;
    RequestManager requestManager;
    /**
     * Guarded by the synchronized accessors because performFiltering reads it on the Filter's
     * worker thread while the UI side sets it.
     */
    private boolean contactPermission = false;

    public AutoCompletePhoneContactAdapter(@NonNull Context context, PhoneContactResource phoneContactResource, RequestManager requestManager) {
        this.context = context;
        this.phoneContactResource = phoneContactResource;
        this.requestManager = requestManager;

        contacts = new ArrayList(10);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public PhoneContact getItem(int index) {
        return contacts.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Every row reports the same id, so item ids carry no identity for this list.
        return -1;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        AutoCompleteViewHolder holder;
        View itemView;

        // Rows are recycled: a newly inflated view stores its holder as its tag, and a reused view
        // gets the holder back from that tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_phone_contact, parent, false);
            holder = new AutoCompleteViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (AutoCompleteViewHolder) itemView.getTag();
        }

        final PhoneContact contact = getItem(index);
        holder.bind(contact, requestManager, context);

        return itemView;
    }

    public synchronized boolean hasContactPermission() {
        return contactPermission;
    }

    public synchronized void setHasContactPermission(boolean contactPermission) {
        this.contactPermission = contactPermission;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((PhoneContact) resultValue).getEmail();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // With a null constraint or without permission the results stay empty with count 0
                // and no lookup happens; the lookup itself runs on the Filter's background thread,
                // as the worker-thread rule on findByEmail requires.
                if (constraint != null && hasContactPermission()) {
                    List<PhoneContact> foundContacts = phoneContactResource.findByEmail(constraint.toString());
                    results.values = foundContacts;
                    results.count = foundContacts.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result swaps in the new list; otherwise the current list is
                // left in place and the data set is marked invalid.
                if (results != null && results.count > 0) {
                    contacts = (List<PhoneContact>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private static class AutoCompleteViewHolder {
        final TextView nameView;
        final TextView emailView;
        final ImageView photoView;

        AutoCompleteViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.name);
            emailView = itemView.findViewById(R.id.email);
            photoView = itemView.findViewById(R.id.photo);
        }


        /**
         * Glide decodes the photo URI as a bitmap, center-crops it and falls back to the face icon
         * if loading fails; the custom target wraps the bitmap in a circular drawable before
         * showing it.
         */
        void bind(PhoneContact phoneContact, RequestManager requestManager, Context context) {
            nameView.setText(phoneContact.getDisplayName());
            emailView.setText(phoneContact.getEmail());
            requestManager.asBitmap()
                    .load(phoneContact.getPhotoUri())
                    .centerCrop()
                    .error(R.drawable.ic_face_24dp)
                    .into(new BitmapImageViewTarget(photoView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            photoView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }
}
