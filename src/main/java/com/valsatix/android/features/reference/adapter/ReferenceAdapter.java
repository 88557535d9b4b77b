/*
 * Shows a list of professional references plus loading rows in a RecyclerView. Each Item either
 * wraps a reference or holds null to mark a progress row, and getItemViewType turns that null
 * check into one of two view types, which decides the holder class. A reference row shows the
 * name, the title at the employer, a formatted date and the endorsement. An endorsement longer
 * than 256 characters collapses to a truncated span and toggles between collapsed and full on tap
 * through the item's expand flag. Taps on the action button go to the listener set with
 * setOnItemClickListener.
 */
package com.valsatix.android.features.reference.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsatix.android.R;
import com.valsatix.android.features.common.adapter.RecyclerViewAdapter;
import com.valsatix.android.pojos.ProfessionalReference;
import com.valsatix.android.utils.TimestampFormatter;

public class ReferenceAdapter extends RecyclerViewAdapter<ReferenceAdapter.Item> {
    /**
     * Read by ReferenceItemViewHolder.bind to format each reference's create time.
     */
    TimestampFormatter dateFormatter;

    /**
     * Must be set before any action-button tap, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The expand flag lives on the item, not on the holder, so the expanded state follows the data
     * when views are recycled.
     */
    public static class Item {
        public ProfessionalReference reference;
        public boolean expand;

        private Item(ProfessionalReference reference) {
            this.reference = reference;
            this.expand = false;
        }

        /**
         * A null reference is the progress marker that getItemViewType tests for.
         */
        public static Item newProgress() {
            return new Item(null);
        }

        public static Item newReference(ProfessionalReference reference) {
            return new Item(reference);
        }
    }

    public ReferenceAdapter(Context context, TimestampFormatter dateFormatter) {
        super(context);
        this.dateFormatter = dateFormatter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than REFERENCE gets a progress holder.
        if (viewType == ItemType.REFERENCE)
            return new ReferenceItemViewHolder(LayoutInflater.from(context), parent, this);
        else
            return new ProgressViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position).reference != null ? ItemType.REFERENCE : ItemType.PROGRESS);
    }

    /**
     * Both holder classes created above extend ReferenceViewHolder, so the cast holds for every
     * holder this adapter produces.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReferenceViewHolder) holder).bind(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    static abstract class ReferenceViewHolder extends RecyclerView.ViewHolder {
        public ReferenceViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    static class ProgressViewHolder extends ReferenceViewHolder {
        private final ProgressBar progressBar;

        public ProgressViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_progress, parent, false));
            this.progressBar = itemView.findViewById(R.id.progressBar);
            // An indeterminate bar needs no progress values, which is why its bind does nothing.
            progressBar.setIndeterminate(true);
        }

        @Override
        public void bind(int position) {

        }
    }

    static class ReferenceItemViewHolder extends ReferenceViewHolder {

        /**
         * The color and the suffix text are resolved once per holder in the constructor, not on
         * every bind.
         */
        final int moreColor;
        final String showMoreText;

        final TextView nameView;
        final TextView titleView;
        final ImageView actionButton;
        final TextView dateView;
        final TextView endorsementView;
        final ReferenceAdapter adapter;

        public ReferenceItemViewHolder(LayoutInflater inflater, ViewGroup parent, ReferenceAdapter adapter) {
            super(inflater.inflate(R.layout.item_reference, parent, false));
            this.adapter = adapter;

            nameView = itemView.findViewById(R.id.name);
            titleView = itemView.findViewById(R.id.title);
            actionButton = itemView.findViewById(R.id.actionButton);
            dateView = itemView.findViewById(R.id.date);
            endorsementView = itemView.findViewById(R.id.endorsement);

            // The listeners are attached once and look up the row through getAdapterPosition at
            // tap time, because the holder is reused across positions.
            actionButton.setOnClickListener(v -> onActionButtonClick(adapter, v));
            endorsementView.setOnClickListener(v -> onEndorsementClick(adapter, v));

            moreColor = ContextCompat.getColor(adapter.getContext(), R.color.blue07);
            showMoreText = adapter.getContext().getResources().getString(R.string.reference_show_more);
        }

        private void onActionButtonClick(ReferenceAdapter adapter, View v) {
            int position = getAdapterPosition();
            // Taps on a row with no current adapter position, such as one that is being removed,
            // are ignored.
            if (position != RecyclerView.NO_POSITION)
                adapter.onItemClickListener.onActionButtonClick(v, position, adapter.getItem(position).reference);
        }

        private void onEndorsementClick(ReferenceAdapter adapter, View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Item item = adapter.getItem(position);
                String endorsement = item.reference.getEndorsement();
                // Endorsements of 256 characters or fewer never toggle. For a 300-character
                // endorsement, each tap flips expand, and notifyItemChanged rebinds the row in the
                // other state.
                if (endorsement.length() > 256) {
                    item.expand = !item.expand;
                    adapter.notifyItemChanged(position);
                }
            }
        }

        // Collapsed form shows the first 256 characters followed by a colored "show more" suffix.
        void setEndorsementText(String text, boolean expand) {
            if (expand)
                endorsementView.setText(text);
            else {
                // Keeps characters 0 to 255 and appends the suffix. Callers only reach this branch
                // with text longer than 256 characters, so the substring cannot run past the end.
                text = text.substring(0, 256) + showMoreText;
                // With a 10-character suffix the string is 266 long, so startMoreAtIndex is 266 -
                // 10 + 1 = 257. The grey span then covers indices 0 to 256, which includes the
                // suffix's first character, and moreColor covers the remaining 9.
                int startMoreAtIndex = text.length() - showMoreText.length() + 1;
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(0xff888888), 0, startMoreAtIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(moreColor), startMoreAtIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                endorsementView.setText(spannable);
            }
        }

        @Override
        void bind(int position) {
            Item item = adapter.getItem(position);
            ProfessionalReference reference = item.reference;
            String endorsement = reference.getEndorsement();
            // Short endorsements are set as plain text, and the expand flag has no effect on them.
            if (endorsement.length() > 256)
                setEndorsementText(endorsement, item.expand);
            else
                endorsementView.setText(endorsement);
            nameView.setText(reference.getFullName());
            titleView.setText(reference.getTitle() + " @ " + reference.getEmployer());
            // The create time is formatted on every bind, not cached on the item.
            dateView.setText(adapter.dateFormatter.format(reference.getCreateTime()));
        }
    }

    public interface OnItemClickListener {
        void onActionButtonClick(View view, int position, ProfessionalReference reference);
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static class ItemType {
        public static final int REFERENCE = 0;
        public static final int PROGRESS = 1;
    }
}
