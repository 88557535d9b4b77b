/*
 * Shows a list of strings, one e-mail address per row, in a RecyclerView built on the shared
 * RecyclerViewAdapter base, which supplies the context and the item lookup used here.
 */
package com.valsatix.android.features.reference.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsatix.android.R;
import com.valsatix.android.features.common.adapter.RecyclerViewAdapter;

public class SentReferenceAdapter extends RecyclerViewAdapter<String> {

    public SentReferenceAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new SentReferenceViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String item = getItem(position);
        SentReferenceViewHolder holder = (SentReferenceViewHolder) viewHolder;
        holder.emailText.setText(item);
    }

    /**
     * Inflates the row without attaching it to the parent and keeps its e-mail text view so
     * binding needs no further lookups.
     */
    static class SentReferenceViewHolder extends RecyclerView.ViewHolder {

        private final TextView emailText;

        public SentReferenceViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_reference_sent, parent, false));
            emailText = this.itemView.findViewById(R.id.email);
        }
    }
}
