/*
 * Binds one email field row into a recycled edit-text holder and makes it either edited in place
 * or opened as a mail action. getView reads the field at the given position from the dispatcher,
 * fills its text and hint, then sets up an editable or a read-only row. The old text watcher is
 * removed before any text is set, and a new one for this position is attached last, so binding
 * itself never reaches a watcher.
 */
package com.alsadex.modules.lns.details.adapters;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.actions.MailAction;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.libs.delegateadapter.DelegateAdapter;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.libs.delegateadapter.DelegateAdapterType;
import com.alsadex.libs.delegateadapter.ViewType;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.utils.BooleanUtils;

/**
 * The annotation ties the "email" type to the EDIT_TEXT view type; the cast to EditTextViewHolder
 * below relies on that holder kind.
 */
@DelegateAdapterType(
         type = "email",
         viewType = ViewType.EDIT_TEXT)
public class MailDelegateAdapter implements DelegateAdapter< LnsField > {

    /**
     * Dispatcher from the latest getView call; the read-only branch takes its left icon and
     * chevron from it.
     */
    DelegateAdapterDispatcher mData;
    private MailAction mAction;

    @Override
    public View getView(DelegateAdapterDispatcher data,
                        View convertView, ViewGroup parent, LayoutInflater inflater,
                        LnsField field, String type, int position, boolean isPreview, Integer lastChecked) {

        mData = data;
        final LnsField lnsField = (LnsField) data.getItem(position);
        final LnsFieldDescription lnsFieldDescription = lnsField.getLnsFieldDescription();

        holder = (AbstractViewHolder.EditTextViewHolder) ViewType.EDIT_TEXT.getViewHolder(convertView);

        if (BooleanUtils.falseIfNull(field.getLnsEntity().getIsmyprofile())) {
            holder.textView.setTag(field.getIdFieldDescription());
        }

        // Removing the watcher first keeps the setText calls below from reaching the watcher of
        // the row this view showed before.
        holder.textView.removeTextChangedListener(holder.watcher);
        holder.position = position;

        data.setLabelVisiblity(holder.label, lnsField);

        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_action_email_holo_light, 0, 0, 0);

        // The value doubles as hint, so an address cleared by the user stays visible in grey; an
        // empty or null value clears both.
        if (TextUtils.isEmpty(lnsField.getStringValue())) {
            holder.textView.setText(null);
            holder.textView.setHint(null);
        } else {
            holder.textView.setText(lnsField.getStringValue());
            holder.textView.setHint(lnsField.getStringValue());
        }
        // The field is editable only when the description exists, is marked editable, and
        // isPreview is true. Every other case takes the read-only branch. A recycled row drops
        // the tap action of the row it showed before.
        holder.textView.setOnClickListener(null);
        if (lnsFieldDescription != null && BooleanUtils.falseIfNull(lnsFieldDescription.getEditable())
                && BooleanUtils.falseIfNull(isPreview)) {
            holder.textView.setClickable(true);
            holder.textView.setFocusable(true);
            holder.textView.setFocusableInTouchMode(true);
            holder.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            ((LnsBaseAdapter) data).setFocusChangeListener(holder.textView);
        } else {
            // Read-only: focus is off so no keyboard opens, and a tap passes the field's string
            // value to a MailAction. setCompoundDrawables then replaces the intrinsic-bounds icon
            // set above with the dispatcher's left icon and a right chevron.
            holder.textView.setClickable(true);
            holder.textView.setFocusable(false);
            setOnClick(inflater.getContext(), field.getStringValue(), holder.textView);
            holder.textView.setInputType(InputType.TYPE_NULL);
            holder.textView.setCompoundDrawables(
                    mData.getLeftIcon(R.drawable.ic_action_email_holo_light),
                    null,
                    mData.getChevron(),
                    null
            );
        }

        // The watcher holds this row's position; attaching it after the text is set means it only
        // sees user edits.
        EditTextWatcher watcher = new EditTextWatcher(position, mData);
        holder.textView.addTextChangedListener(watcher);
        holder.watcher = watcher;
        return convertView;
    }

    /**
     * Shared by all calls and overwritten by each getView, so it points only at the row bound
     * last.
     */
    private AbstractViewHolder.EditTextViewHolder holder;

    /**
     * This methods is used to define the on click action of the value
     * @param context context
     * @param value the string used to launch the action
     * @param et the textview
     */
    private void setOnClick(final Context context, final String value, TextView et){
        // Context and value are captured at bind time, and each tap builds a new MailAction from
        // them.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAction = new MailAction(context, value);
                mAction.performClick();
            }
        });
    }

}
