/*
 * Builds the rows of an entity sheet and keeps the user's edits to them. The constructor registers
 * the five delegate types, copies in the fields that pass isShown and sorts them by description
 * position. The dispatcher's delegates then read each row's type through getItemType. They also
 * call back for labels, icons, focus handling and onValueChanged. onValueChanged writes the new
 * string into the field and records it in an ordered set. The screen reads that set with
 * getEditedFields and empties it with clearEditedFields once the fields are saved.
 */
package com.alsadex.modules.lns.details.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.MeasuresUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of an entity sheet: one per field that has a delegate for its type, is visible and has
 * a value (in preview, the editable fields are shown empty too), in the order of the field
 * descriptions' positions. Edited values are written into the fields and remembered until saved.
 */
public class LnsBaseAdapter extends DelegateAdapterDispatcher {

    private final List<LnsField> mFields;
    private final Set<LnsField> mEditedFields = new LinkedHashSet<>();
    private final int mIconSize;

    public LnsBaseAdapter(Context context, List<LnsField> fields, boolean isPreview) {
        // A fresh empty list goes to the private constructor so that the dispatcher and mFields
        // hold the same list object. Filling mFields after super therefore fills the rows the
        // dispatcher shows.
        this(context, new ArrayList<LnsField>(), fields, isPreview);
    }

    private LnsBaseAdapter(Context context, List<LnsField> shownFields, List<LnsField> fields, boolean isPreview) {
        super(context, shownFields, isPreview);
        mFields = shownFields;
        // The icons are 24dp, converted once to pixels. getLeftIcon and getChevron use this size
        // as the drawable bounds.
        mIconSize = MeasuresUtils.DpToPx(24);

        // Registration must come before the filter loop, because isShown drops any field whose
        // type has no registered delegate.
        register(TextDelegateAdapter.class);
        register(MailDelegateAdapter.class);
        register(TelDelegateAdapter.class);
        register(WebDelegateAdapter.class);
        register(MapViewDelegateAdapter.class);

        for (LnsField field : fields) {
            if (isShown(field)) {
                mFields.add(field);
            }
        }
        // Fields without a position sort last, as Integer.MAX_VALUE. The sort is stable, so equal
        // positions keep their input order. For example, positions 3, null, 1 become 1, 3, null.
        Collections.sort(mFields, new Comparator<LnsField>() {
            @Override
            public int compare(LnsField field1, LnsField field2) {
                return Integer.compare(getPosition(field1), getPosition(field2));
            }
        });
    }

    private boolean isShown(LnsField field) {
        LnsFieldDescription description = field.getLnsFieldDescription();
        // A null visible flag counts as visible; only an explicit FALSE hides the field. A field
        // without a description is never shown, which lets getPosition and getItemType dereference
        // it later.
        if (description == null || Boolean.FALSE.equals(description.getVisible()) || !hasDelegate(description.getType())) {
            return false;
        }
        // In preview, an editable field is kept even when empty so the user can fill it. Otherwise
        // the field needs a non-empty string, object or string-array value. A null editable flag
        // counts as false.
        return (mIsPreview && BooleanUtils.falseIfNull(description.getEditable()))
                || !TextUtils.isEmpty(field.getStringValue())
                || !TextUtils.isEmpty(field.getObjectValue())
                || !TextUtils.isEmpty(field.getStringArrayValue());
    }

    private static int getPosition(LnsField field) {
        // The description is non-null here, because isShown filtered out fields without one before
        // sorting.
        Integer position = field.getLnsFieldDescription().getPosition();
        return position != null ? position : Integer.MAX_VALUE;
    }

    @Override
    protected String getItemType(int position) {
        // The type string picks the registered delegate that binds this row.
        return mFields.get(position).getLnsFieldDescription().getType();
    }

    /**
     * The label is the field description's name.
     */
    @Override
    public void setLabelVisiblity(View label, Object item) {
        String name = ((LnsField) item).getLnsFieldDescription().getName();
        // A null or empty name hides the label view entirely instead of leaving an empty line.
        if (TextUtils.isEmpty(name)) {
            label.setVisibility(View.GONE);
        } else {
            ((TextView) label).setText(name);
            label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Drawable getLeftIcon(int drawableRes) {
        // mutate gives this drawable its own state, so later changes to it do not reach other
        // drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableRes).mutate();
        drawable.setBounds(0, 0, mIconSize, mIconSize);
        return drawable;
    }

    @Override
    public Drawable getChevron() {
        // The chevron gets the same 24dp bounds as a left icon.
        return getLeftIcon(R.drawable.lns_chevron);
    }

    @Override
    public void onValueChanged(int position, String value) {
        LnsField field = mFields.get(position);
        // TextUtils.equals treats only two nulls or equal strings as the same. An empty edit over
        // a null value therefore counts as a change, and the field is marked as edited.
        if (!TextUtils.equals(value, field.getStringValue())) {
            field.setStringValue(value);
            // The set is a LinkedHashSet: a field edited several times appears once, in the order
            // of its first edit.
            mEditedFields.add(field);
        }
    }

    /**
     * The fields edited since the last call of clearEditedFields.
     */
    public Set<LnsField> getEditedFields() {
        // The live set is returned, not a copy, so clearEditedFields also empties what a caller
        // holds.
        return mEditedFields;
    }

    public void clearEditedFields() {
        mEditedFields.clear();
    }

    /**
     * The keyboard goes away when an edited value loses the focus.
     */
    public void setFocusChangeListener(TextView textView) {
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The keyboard is hidden only on losing focus; gaining focus leaves it alone.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }
}
