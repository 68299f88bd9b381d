/*
 * Binds one phone field row into a recycled edit-text holder and makes it either an editable phone
 * input or a tap target for a phone action. getView reads the field at the given position from the
 * dispatcher, fills text and hint, then picks the editable or read-only setup from the
 * description's editable flag and isPreview. The previous watcher is detached before text is set
 * and a new one for this position is attached at the end, so only user typing reaches it.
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
import com.alsadex.common.actions.PhoneAction;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.libs.delegateadapter.DelegateAdapter;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.libs.delegateadapter.DelegateAdapterType;
import com.alsadex.libs.delegateadapter.ViewType;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.utils.BooleanUtils;

/**
 * The annotation ties the "phone" type to the EDIT_TEXT view type; the cast to EditTextViewHolder
 * below relies on that holder kind.
 */
@DelegateAdapterType(
         type = "phone",
         viewType = ViewType.EDIT_TEXT)
public class TelDelegateAdapter implements DelegateAdapter< LnsField > {

    DelegateAdapterDispatcher mData;
    private PhoneAction mAction;

    @Override
    public View getView(DelegateAdapterDispatcher data,
                        View convertView, ViewGroup parent, LayoutInflater inflater,
                        LnsField field, String type, int position, boolean isPreview, Integer lastChecked) {

        mData = data;
        final LnsField lnsField = (LnsField) data.getItem(position);
        final LnsFieldDescription lnsFieldDescription = lnsField.getLnsFieldDescription();

        holder = (AbstractViewHolder.EditTextViewHolder) ViewType.EDIT_TEXT.getViewHolder(convertView);

        // For an entity flagged as the user's own profile, the text view is tagged with the field
        // description id.
        if (BooleanUtils.falseIfNull(field.getLnsEntity().getIsmyprofile())) {
            holder.textView.setTag(field.getIdFieldDescription());
        }

        // Detaching first stops the setText calls below from firing the watcher left by the row
        // this view showed before.
        holder.textView.removeTextChangedListener(holder.watcher);
        holder.position = position;

        data.setLabelVisiblity(holder.label, lnsField);

        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_action_phone_start_holo_light, 0, 0, 0);

        // Text and hint both take the number, so a cleared field still shows it in grey; an empty
        // value clears both.
        if (TextUtils.isEmpty(lnsField.getStringValue())) {
            holder.textView.setText(null);
            holder.textView.setHint(null);
        } else {
            holder.textView.setText(lnsField.getStringValue());
            holder.textView.setHint(lnsField.getStringValue());
        }
        // The field is editable only with a description marked editable and isPreview true. A
        // recycled row drops the tap action of the row it showed before.
        holder.textView.setOnClickListener(null);
        if (lnsFieldDescription != null && BooleanUtils.falseIfNull(lnsFieldDescription.getEditable())
                && BooleanUtils.falseIfNull(isPreview)) {
            holder.textView.setClickable(true);
            holder.textView.setFocusable(true);
            holder.textView.setFocusableInTouchMode(true);
            // This flag is set first; the later setInputType call replaces it, so the editable
            // field ends with TYPE_CLASS_PHONE alone.
            holder.textView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            ((LnsBaseAdapter) data).setFocusChangeListener(holder.textView);
            holder.textView.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            // Read-only: not focusable, no input, and the icon set above is replaced by the
            // dispatcher's left icon and a right chevron.
            holder.textView.setClickable(false);
            holder.textView.setFocusable(false);
            holder.textView.setInputType(InputType.TYPE_NULL);
            holder.textView.setCompoundDrawables(
                    mData.getLeftIcon(R.drawable.ic_action_phone_start_holo_light),
                    null,
                    mData.getChevron(),
                    null
            );
            // setOnClickListener makes the view clickable again, so despite setClickable(false)
            // above a tap still reaches the PhoneAction with the number.
            setOnClick(inflater.getContext(), lnsField.getStringValue(), holder.textView);
        }
        // The new watcher holds this row's position and is kept on the holder so the next bind of
        // this view can detach it.
        EditTextWatcher watcher = new EditTextWatcher(position, mData);
        holder.textView.addTextChangedListener(watcher);
        holder.watcher = watcher;
        return convertView;
    }

    /**
     * Shared by all calls and overwritten by each getView, so it refers only to the latest row
     * bound.
     */
    AbstractViewHolder.EditTextViewHolder holder;

    /**
     * This methods is used to define the on click action of the value
     * @param context context
     * @param value the string used to launch the action
     * @param et the textview
     */
    private void setOnClick(final Context context, final String value, TextView et){
        // Context and number are captured at bind time; each tap builds a fresh PhoneAction from
        // them.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAction = new PhoneAction(context, value);
                mAction.performClick();
            }
        });
    }
}
