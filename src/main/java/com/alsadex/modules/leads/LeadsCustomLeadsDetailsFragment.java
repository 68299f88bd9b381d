/*
 * Builds an editable lead-detail screen from a QR-code field scheme. bindViews loads the scheme's
 * fields and the encounter for the badge, and it must run before fillFields, which reads both.
 * fillFields adds one row per field into llFields: a section header, a spinner list or an edit
 * text. setComments and setQualifiers add comment and qualifier rows. Each row's tag carries its
 * key, and saveValues and addToContacts read it back to write an encounter or build a contact
 * intent. shouldDisplay decides which rows show, and setEditable attaches a FieldTextWatcher that
 * flags edits and refreshes link icons.
 */
package com.alsadex.modules.leads;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.views.layouts.LeadsCheckableLinearLayout;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.models.LeadsSettings;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class LeadsCustomLeadsDetailsFragment extends LeadsLeadsDetailsFragment {

    /**
     * getArguments is non-null here because setArguments was called on the line before, so the
     * show-buttons flag can be added to the same bundle.
     */
    public static LeadsCustomLeadsDetailsFragment newInstance(String moduleId, String encounterId, boolean showButtons) {
        LeadsCustomLeadsDetailsFragment fragment = new LeadsCustomLeadsDetailsFragment();
        fragment.setArguments(LeadsBasicFragment.buildBundle(moduleId, encounterId));
        fragment.getArguments().putBoolean("bundle_show_buttons", showButtons);
        return fragment;
    }

    /* Views */
    private LinearLayout container;
    /**
     * Holds one row per scheme field. A section row is tagged with "section" plus its
     * orderDisplay, and any other row is tagged with its field type.
     */
    private LinearLayout llFields;
    /**
     * The wrapper hidden when settings ask for zero comments, while llComments holds the comment
     * rows themselves.
     */
    private LinearLayout llCommentsSection;
    private TextView tvComments;
    private LinearLayout llComments;
    /**
     * The wrapper hidden when the database holds no qualifiers. llQualifiers holds one checkable
     * row per qualifier, tagged "<id>_<checked>".
     */
    private LinearLayout llQualifiersSection;
    private TextView tvQualifiers;
    private LinearLayout llQualifiers;

    /**
     * fillFields walks this list in order, so row order on screen follows it.
     */
    private List<LeadsQRCodeFields> fieldsList;

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.leads_custom_details_layout;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Read once per bind. shouldDisplay uses it to hide rows that are non-editable and absent
        // from the QR code while offline.
        mIsOnline = LeadsSettings.getLeadsIsOnline();

        Bundle args = getArguments();

        /* Get the fields by ascending orderDisplay of the current qrcode scheme */
        fieldsList = getLeadsQRCode().getLeadsQRCodeFieldsList();
        getLeadsQRCode().sortByOrderDisplay(fieldsList);

        // encounterId is only replaced when the argument is present. Otherwise it keeps the value
        // it already had.
        if (args.getString("bundle_encounter_id") != null) {
            encounterId = args.getString("bundle_encounter_id");
        }

        /* Get the current leads encounter */
        leadsEnc = getProvider().getLeadsEncounterByBadge(encounterId);

        /* Views */
        container = (LinearLayout) view.findViewById(R.id.linearlayout_fields_container);

        // Every field row is appended here, hidden or not. saveValues and addToContacts iterate
        // its children directly.
        llFields = (LinearLayout) view.findViewById(R.id.container_fields);

        llCommentsSection = (LinearLayout) view.findViewById(R.id.comments_section);
        tvComments = (TextView) view.findViewById(R.id.leads_comments);
        llComments = (LinearLayout) view.findViewById(R.id.container_comments);

        llQualifiersSection = (LinearLayout) view.findViewById(R.id.qualifiers_section);
        tvQualifiers = (TextView) view.findViewById(R.id.leads_qualifiers);
        llQualifiers = (LinearLayout) view.findViewById(R.id.container_qualifiers);
    }

    /**
     * Picks one of three layouts per field, in this order: type "section" first, then any field
     * with a non-empty list id, then a plain edit text. For example, an "email" field with list id
     * "L1" becomes a spinner row and skips the input-type setup below.
     */
    @Override
    protected void fillFields() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Reassigned on every pass. Each row is handed to inflateView before the next field is
        // read.
        LinearLayout fieldView = null;

        /* For each field */
        for (LeadsQRCodeFields field : fieldsList) {
            String fieldType = field.getType();
            boolean isList = false;

            /* Is the field a list or not */
            if (!TextUtils.isEmpty(field.getList_id())) {
                isList = true;
            }

            /* Inflate the view */
            if (fieldType.equals("section")) {
                fieldView = (LinearLayout) inflater.inflate(R.layout.leads_details_list_section, null, false);
            } else if (isList) {
                fieldView = (LinearLayout) inflater.inflate(R.layout.leads_details_list_item_list, null, false);
            } else {
                fieldView = (LinearLayout) inflater.inflate(R.layout.leads_details_list_item_edittext, null, false);
            }

            // Section rows without a list id also enter here. getEditText and getImageView return
            // detached views when a layout lacks those ids, so the settings below are harmless for
            // them.
            if (!isList) {
                /* Is it a multiline field or the regular one ? */
                EditText editText = getEditText(fieldView);
                ImageView imageView = getImageView(fieldView);
                // Address-like and entity fields get the multiline style instead of an input type,
                // and they get no icon.
                if (fieldType.equals("address") || fieldType.equals("address1") || fieldType.equals("address2") || fieldType.equals("elected_id") || fieldType.equals("entity_type")) {
                    editText.setTextAppearance(getActivity(), R.style.LeadsDetails_EditText_Field_Vertical_MultiLine);
                } else {
                    /* Set the appropriate input type */
                    if (fieldType.equals("email") || fieldType.equals("email_ce") || fieldType.equals("elected_email")) {
                        // Input types only choose the keyboard, email or phone here. They don't
                        // validate the text.
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    } else if (fieldType.equals("phone") || fieldType.equals("phone_mobile") || fieldType.equals("phone_ce") || fieldType.equals("phone_fax") || fieldType.equals("fax_ce")) {
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    } else if (fieldType.equals("website")) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        // The icon shows only if the stored value is a valid URL. getResourceIcon
                        // maps the same type name to its drawable.
                        displayIcon(imageView, leadsEnc.getData(fieldType), getResourceIcon("website"));
                    } else if (fieldType.equals("social_twitter")) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        displayIcon(imageView, leadsEnc.getData(fieldType), getResourceIcon("social_twitter"));
                    } else if (fieldType.equals("social_linkedin")) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        displayIcon(imageView, leadsEnc.getData(fieldType), getResourceIcon("social_linkedin"));
                    } else if (fieldType.equals("social_facebook")) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        displayIcon(imageView, leadsEnc.getData(fieldType), getResourceIcon("social_facebook"));
                    }
                }
            }

            // The stored value is looked up by field type, so the row's tag and its data key are
            // the same string.
            inflateView(fieldView, leadsEnc.getData(fieldType), field, isList);
        }
    }

    /**
     * Collects each field row into a map keyed by the row tag, plus numbered comment strings. It
     * then hands both to the contact intent.
     */
    @Override
    protected void addToContacts() {
        if (leadsEnc == null) {
            Timber.e(new RuntimeException(), "Cannot find leads encounter");
            return;
        }

        // Create a temporary map to create a contact
        HashMap<String, LabelData> fields = new HashMap<>();

        // For each views, get their texts
        LinearLayout linearLayout;
        for (int i = 0; i < llFields.getChildCount(); i++) {
            linearLayout = (LinearLayout) llFields.getChildAt(i);

            // Tag associated to this view
            String fieldType = String.valueOf(linearLayout.getTag());

            // Remove the section as it has no EditText content
            if (fieldType.equals("section")) continue;

            // Empty label or text becomes "". A row without a label or edit text yields "" through
            // the detached views the helpers return.
            String label = TextUtils.isEmpty(getTextView(linearLayout).getText()) ? "" : getTextView(linearLayout).getText().toString();
            String data = TextUtils.isEmpty(getEditText(linearLayout).getText()) ? "" : getEditText(linearLayout).getText().toString();
            // Rows with the same tag overwrite earlier entries, since the map holds one value per
            // key.
            fields.put(fieldType, new LabelData(label, data));
        }

        // Comments
        ArrayList<String> comments = new ArrayList<>();
        EditText edittext;
        String data;
        // Numbering follows the row position even when earlier rows are empty. With comment 2
        // empty and comment 3 "hello", the list gets the comment_x label formatted with 3, then "
        // : hello", and no entry for 2.
        for (int i = 0; i < llComments.getChildCount(); i++) {
            linearLayout = (LinearLayout) llComments.getChildAt(i);

            // Get the EditText text
            edittext = getEditText(linearLayout);
            data = edittext.getText().toString();

            if (!TextUtils.isEmpty(data)) {
                String dataWitLabel = String.format(getString(R.string.comment_x), i + 1) + " : " + data;
                comments.add(dataWitLabel);
            }
        }

        Intent intent;

        // Android contacts
        intent = IntentUtils.makeAddCustomLeadsContactIntent(fields, comments);

        // Don't save the values
        mCanSaveValues = false;
        // The save flag is cleared just before leaving for the contacts app. IconClickListener
        // does the same before opening a link.
        startActivity(intent);
    }

    /**
     * These lifecycle overrides only delegate to the parent.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * values has exactly five entries and the loop reads values.get(i) up to the configured count.
     * The count must therefore be at most five, or the loop throws IndexOutOfBoundsException.
     */
    @Override
    protected void setComments() {
        final List<String> values = Arrays.asList(leadsEnc.getComment1(), leadsEnc.getComment2(), leadsEnc.getComment3(), leadsEnc.getComment4(), leadsEnc.getComment5());

        // We want no comments ? Hide the view and don't do anything else
        if (getLeadsSettings().getComments() == 0) {
            // Only the wrapper is hidden. Rows from an earlier call stay in llComments, and
            // saveValues skips them only if they are not visible.
            llCommentsSection.setVisibility(View.GONE);
        }
        // At least one comment
        else {
            // Clearing first keeps repeated calls from stacking duplicate comment rows.
            llComments.removeAllViews();

            // For each comments
            LinearLayout commentView;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < getLeadsSettings().getComments(); i++) {

                // Each comment is tagged "comment1" to "commentN". saveValues passes that tag to
                // setData as the key.
                commentView = (LinearLayout) inflater.inflate(R.layout.leads_details_list_item_edittext, null, false);

                // Set the comment tag associated to the field
                commentView.setTag("comment" + (i + 1));

                // Hide the label
                getTextView(commentView).setVisibility(View.GONE);

                // Get the data
                EditText editText = getEditText(commentView);
                // A null stored comment shows as empty text, because TextView.setText treats null
                // as "".
                editText.setText(values.get(i));
                editText.setHint(R.string.comment_hint);

                // Comment rows are always shown. They are editable unless setEditable's isSync
                // check turns them read-only.
                displayEditText(commentView, true, true);

                llComments.addView(commentView);
            }
        }
    }

    @Override
    protected void setQualifiers() {
        // Clearing first keeps rows from piling up across repeated calls.
        llQualifiers.removeAllViews();

        // Get all qualifiers from the db
        List<LeadsQualifierQualifiers> qualifiers = Application.getInstance().getDaoSession(getEventID()).getLeadsQualifierQualifiersDao().queryBuilder().build().list();

        // Qualifier checkbox surrounded by a LinearLayout
        if (qualifiers.size() == 0) {
            // The section is hidden when the database has no qualifiers, and the loop below then
            // adds nothing.
            llQualifiersSection.setVisibility(View.GONE);
        }

        LeadsCheckableLinearLayout checkableLayout;
        TextView text;
        for (int i = 0; i < qualifiers.size(); i++) {
            LeadsQualifierQualifiers qualifier = qualifiers.get(i);
            // Passing llQualifiers as parent with attachToRoot false gives the row correct layout
            // params. addView attaches it later.
            checkableLayout = (LeadsCheckableLinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.leads_include_checkable_linearlayout, llQualifiers, false);

            // Set the qualifier's name
            text = (TextView) checkableLayout.findViewById(R.id.checkable_linearlayout_text);
            text.setText(qualifier.getValue());

            // The stored ids are one string joined by arrayFieldsSeparator, and each part is
            // compared to the qualifier id as decimal text. If the stored parts are "3" and "7",
            // the qualifier with id 7 starts checked.
            if (leadsEnc.getQualifiersId() != null) {
                String[] ids = leadsEnc.getQualifiersId().split(arrayFieldsSeparator);
                for (String id : ids) {
                    if (id.equals(String.valueOf(qualifier.get_id()))) {
                        checkableLayout.setChecked(true);
                        break;
                    }
                }
            }

            // The tag records the id and the starting state, for example "7_true". saveValues
            // splits it on "_" and keeps only the id.
            checkableLayout.setTag(qualifier.get_id() + "_" + String.valueOf(checkableLayout.isChecked()));
            checkableLayout.setOnClickListener(mOnQualifierClickListener);

            llQualifiers.addView(checkableLayout);
        }
    }

    /**
     * Section tags append orderDisplay, as in "section4", so two sections never share a tag. Other
     * rows use the bare type, which saveValues passes to setData as the key.
     */
    public void inflateView(LinearLayout view, String fieldData, LeadsQRCodeFields field, boolean isList) {
        if (field.getType().equals("section")) {
            view.setTag(field.getType() + field.getOrderDisplay());
            displaySection(view, field);
        } else if (isList) {
            view.setTag(field.getType());
            displaySpinner(view, fieldData, field);
        } else {
            view.setTag(field.getType());
            displayEditText(view, fieldData, field);
        }

        // The row is added even when hidden. Visibility, not presence, later decides whether it is
        // saved.
        llFields.addView(view);
    }

    public void displaySection(LinearLayout view, LeadsQRCodeFields field) {
        // A null isDisplayed counts as false, so the section stays hidden.
        if (BooleanUtils.falseIfNull(field.getIsDisplayed())) {
            view.setVisibility(View.VISIBLE);

            // An empty label leaves the layout's default header text in place.
            if (!TextUtils.isEmpty(field.getLabel())) {
                TextView tvSection = getTextView(view);
                tvSection.setText(field.getLabel());
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Overload used for comment rows. It applies no data or scheme checks, only visibility and
     * editability.
     */
    public void displayEditText(LinearLayout view, boolean isDisplayed, boolean isEditable) {
        if (isDisplayed) {
            view.setVisibility(View.VISIBLE);
            setEditable(view, isEditable);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility comes from shouldDisplay. Text and editability are applied in a posted Runnable,
     * so they run after this method and after inflateView has added the row.
     */
    public void displayEditText(final LinearLayout linearLayout, final String data, final String fieldType, final String label, final boolean isDisplayed, final boolean isEditable, final boolean isInQrCode) {
        TextView textView = getTextView(linearLayout);
        final EditText editText = getEditText(linearLayout);
        if (!shouldDisplay(data, fieldType, isDisplayed, isEditable, isInQrCode)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(label)) {
                textView.setText(label);
            }
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // Null data becomes "", so the field never keeps leftover text.
                    editText.setText((data == null) ? "" : data);
                    setEditable(linearLayout, isEditable);
                }
            });
        }
    }

    public void displayEditText(LinearLayout editTextView, String data, LeadsQRCodeFields field) {
        displayEditText(editTextView, data, field.getType(), field.getLabel(), field.getIsDisplayed(), field.getIsEditable(), field.getIsInQrcode());
    }

    /**
     * Returns early when the row has no Spinner under field_list_data, leaving the row as
     * inflated.
     */
    public void displaySpinner(final LinearLayout linearLayout, final String data, final LeadsQRCodeFields field) {
        TextView textView = getTextView(linearLayout);
        final Spinner spinner = getSpinner(linearLayout);
        final EditText editText = getEditText(linearLayout);

        if (spinner == null) {
            return;
        }

        if (!shouldDisplay(data, field.getType(), field.getIsDisplayed(), field.getIsEditable(), field.getIsInQrcode())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(field.getLabel())) {
                textView.setText(field.getLabel());
            }

            final FrameLayout listContainer = (FrameLayout) linearLayout.findViewById(R.id.field_list_container);

            // The provider supplies the options for the field's list id, and the stored key is
            // passed in as the current value.
            initFieldDataSpinner(spinner, getProvider().getFieldDataList(field.getList_id()), data);

            // The listener is attached in a posted Runnable. On each selection it writes the
            // adapter's value for that position into the edit text and marks the fragment
            // modified.
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            editText.setText(((LeadsBasicFragment.FieldDataAdapter) parent.getAdapter()).getValue(pos));
                            setWasModified(true);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            });

            // Populate the edittext but keep the usual display mode
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // The read-only text shows the provider's mapping of the stored key, not the
                    // raw key. setEditable(false) then makes it unfocusable.
                    editText.setText((data == null) ? "" : getProvider().getFieldType(field.getType(), data));
                    setEditable(linearLayout, false);
                }
            });

            // Editable list fields show the spinner, the others show the read-only text
            if (field.getIsEditable()) {
                // Editable list fields show the spinner and hide the text. saveValues still reads
                // the spinner whenever it has an adapter, whichever view is visible.
                editText.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
            } else {
                listContainer.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checked in order. A hidden field is never shown. Tracker fields are always shown, even when
     * empty. Offline, a field that is neither editable nor in the QR code is hidden. Otherwise it
     * shows when it has data or is editable, so an online read-only field with "" is hidden and
     * one with "Paris" is shown.
     */
    private boolean shouldDisplay(String data, String fieldType, boolean isDisplayed, boolean isEditable, boolean isInQrCode) {
        if (!isDisplayed) return false;

        // Particular case for tracker field
        if ("name_tracker".equals(fieldType) || "city_tracker".equals(fieldType)) {
            return true;
        }

        if (!isInQrCode && !isEditable && !mIsOnline) {
            return false;
        }

        return !TextUtils.isEmpty(data) || isEditable;
    }

    /**
     * A field in two modes could be editable or not. When it is editable, its background changes,
     * otherwise no. The edittext could also be listened for changes
     */
    public void setEditable(LinearLayout view, boolean editable) {
        // Skipped when the fragment is not added, since the drawable lookup needs getActivity.
        if (!isAdded()) return;

        EditText editText = getEditText(view);

        // A row becomes editable only when editing is requested and isSync is false. Otherwise it
        // falls to the grey read-only style below.
        if (editable && !isSync) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                editText.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), com.facebook.react.R.drawable.abc_edit_text_material));
            } else {
                editText.setBackground(ContextCompat.getDrawable(getActivity(), com.facebook.react.R.drawable.abc_edit_text_material));
            }
            editText.setTextColor(Color.parseColor("#000000"));
            // This watcher is added after the posted setText in displayEditText, so filling in the
            // stored value does not mark the screen modified. The row tag tells it which icon to
            // refresh.
            editText.addTextChangedListener(new FieldTextWatcher(String.valueOf(view.getTag()), getImageView(view)));
        } else {
            editText.setBackgroundColor(Color.parseColor("#ffffff"));
            editText.setTextColor(Color.parseColor("#757575"));
            // Clearing clickable and focusable stops the keyboard from opening on read-only rows.
            editText.setClickable(false);
            editText.setFocusable(false);
        }
    }

    /**
     * Reloads the encounter from the provider by encounterId and copies each visible row, comment
     * and qualifier into that fresh copy. It then saves it as unsynchronized and refreshes the
     * list.
     */
    @Override
    protected void saveValues() {
        mStatus = STATUS.SAVE_VALUES;

        // Update the data for each views
        LinearLayout linearLayout;
        EditText editText;
        Spinner spinner;
        String data;

        LeadsEncounter tmp = getProvider().getLeadsEncounterByBadge(encounterId);

        // If we are not viewing the field, its content wasn't changed. We just want to save
        // the ones which are displayed
        for (int i = 0; i < llFields.getChildCount(); i++) {
            linearLayout = (LinearLayout) llFields.getChildAt(i);
            spinner = getSpinner(linearLayout);
            // List rows save the adapter key for the selected position, not the display value
            // shown in the edit text.
            if (spinner != null && spinner.getAdapter() != null) {
                LeadsBasicFragment.FieldDataAdapter adapter = (LeadsBasicFragment.FieldDataAdapter) spinner.getAdapter();
                data = adapter.getKey(spinner.getSelectedItemPosition());
            } else {
                editText = getEditText(linearLayout);
                data = TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString();
            }

            // Skip the hidden fields
            if (linearLayout.getVisibility() != View.VISIBLE) {
                // Hidden rows are skipped after their data is read. A field that is not shown
                // keeps its stored value.
                continue;
            }

            // Remove the unused fields
            if (TextUtils.isEmpty(String.valueOf(linearLayout.getTag()))) {
                // String.valueOf turns a null tag into "null", which is not empty, so this skip
                // only matches a tag that is exactly "".
                continue;
            }

            tmp.setData(String.valueOf(linearLayout.getTag()), data);
        }

        // Comments
        for (int i = 0; i < llComments.getChildCount(); i++) {
            linearLayout = (LinearLayout) llComments.getChildAt(i);

            // Get the EditText text
            editText = getEditText(linearLayout);
            data = TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString();

            // Check visibility
            if (linearLayout.getVisibility() != View.VISIBLE) {
                continue;
            }

            // Remove the unused comments
            if (TextUtils.isEmpty(String.valueOf(linearLayout.getTag()))) {
                continue;
            }

            tmp.setData(String.valueOf(linearLayout.getTag()), data);
        }

        // Qualifiers
        ArrayList<String> qualifiersId = new ArrayList<>();
        LeadsCheckableLinearLayout checkableLayout;
        String[] splitted;
        String id;
        for (int i = 0; i < llQualifiers.getChildCount(); i++) {
            checkableLayout = (LeadsCheckableLinearLayout) llQualifiers.getChildAt(i);

            // A tag such as "7_true" splits into "7" and "true", and only the id part is kept.
            splitted = ((String) checkableLayout.getTag()).split("_");
            id = splitted[0];

            // Update the tag
            checkableLayout.setTag(id + "_" + String.valueOf(checkableLayout.isChecked()));

            // Called for every qualifier row, checked or not.
            getProvider().updateQualifier(id);

            if (checkableLayout.isChecked()) {
                qualifiersId.add(id);
            }
        }

        // The new qualifier id list replaces the encounter's previous selection.
        tmp.setQualifiersIdArray(qualifiersId);
        // Tracker values are taken from leadsEnc, loaded at bind time, rather than from the
        // freshly loaded tmp.
        tmp.setTracker(leadsEnc.getTracker());
        tmp.setCity_tracker(leadsEnc.getCity_tracker());
        // Setting this to false leaves the encounter marked as not yet synchronized after the
        // update.
        tmp.setIsSynchronized(false);

        // Update object
        getProvider().updateLeadsEncounter(tmp);

        // Update adapter
        updateLeadsList();
    }

    private TextView getTextView(LinearLayout linearLayout) {
        // Falls back to a new detached view when the id is missing or has another type, so callers
        // can call setters without null checks.
        return linearLayout.findViewById(R.id.field_label) instanceof TextView ? (TextView) linearLayout.findViewById(R.id.field_label) : new TextView(getActivity());
    }

    private ImageView getImageView(LinearLayout linearLayout) {
        return linearLayout.findViewById(R.id.field_icon) instanceof ImageView ? (ImageView) linearLayout.findViewById(R.id.field_icon) : new ImageView(getActivity());
    }

    private EditText getEditText(LinearLayout linearLayout) {
        return linearLayout.findViewById(R.id.field_data) instanceof EditText ? (EditText) linearLayout.findViewById(R.id.field_data) : new EditText(getActivity());
    }

    private Spinner getSpinner(LinearLayout linearLayout) {
        // Unlike the other helpers it returns null, which displaySpinner and saveValues test to
        // tell list rows apart.
        return linearLayout.findViewById(R.id.field_list_data) instanceof Spinner ? (Spinner) linearLayout.findViewById(R.id.field_list_data) : null;
    }

    /**
     * Opens the link only when it is non-empty and a valid URL. It clears the save flag first, as
     * addToContacts does.
     */
    private class IconClickListener implements View.OnClickListener {
        private String link;

        public IconClickListener(String link) {
            this.link = link;
        }

        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(link) && URLUtil.isValidUrl(link)) {
                mCanSaveValues = false;
                IntentUtils.launchWebIntent(getActivity(), link);
            }
        }
    }

    /**
     * The icon is hidden when the text is not a valid URL, including null or empty text, or when
     * no drawable exists for the type. The click listener is set only on the visible path.
     */
    private void displayIcon(ImageView imageView, String data, Integer resourceIcon) {
        if (!URLUtil.isValidUrl(data) || resourceIcon == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), resourceIcon));
            imageView.setVisibility(View.VISIBLE);
            // We want the click listener only if the url is valid
            imageView.setOnClickListener(new IconClickListener(data));
        }
    }

    /**
     * Any type other than the four link types returns null, which makes displayIcon hide the icon.
     */
    private Integer getResourceIcon(String fieldType) {
        Integer resourceId = null;
        switch (fieldType) {
            case "website":
                resourceId = R.drawable.ic_action_globe_holo_light;
                break;
            case "social_twitter":
                resourceId = R.drawable.ic_action_twitter_holo_light;
                break;
            case "social_linkedin":
                resourceId = R.drawable.ic_action_linkedin_holo_light;
                break;
            case "social_facebook":
                resourceId = R.drawable.ic_action_facebook_holo_light;
                break;
        }

        return resourceId;
    }

    /**
     * Marks the screen modified on the first real edit and refreshes the link icon on every
     * change. For example, going from "" to "a" sets the flag once, and later edits only refresh
     * the icon.
     */
    public class FieldTextWatcher implements TextWatcher {

        String fieldType;
        ImageView icon;
        String previousText = "";

        public FieldTextWatcher(String fieldType, ImageView imageView) {
            this.fieldType = fieldType;
            this.icon = imageView;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot of the text before the change, compared in onTextChanged.
            previousText = String.valueOf(s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs only until the fragment is marked modified. A change from empty to empty does
            // not count.
            if (!wasModified() && !String.valueOf(s).equals(previousText)) {
                if (!(TextUtils.isEmpty(s) && TextUtils.isEmpty(previousText))) {
                    setWasModified(true);
                    previousText = "";
                }
            }

            // Runs on every change. Non-link fields get a null drawable, so their icon stays
            // hidden.
            displayIcon(icon, String.valueOf(s), getResourceIcon(fieldType));
        }
    }

    /**
     * A label and value pair per field row, keyed by row tag in the map addToContacts passes to
     * the contact intent.
     */
    public static class LabelData {
        public String label;
        public String data;

        public LabelData(String label, String data) {
            this.label = label;
            this.data = data;
        }
    }

}
