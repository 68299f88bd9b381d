/*
 * Dialog with a text field for a badge id. CustomDialog builds it as a type 2 dialog whose view
 * comes from getContentView, and the caller reads the entry back with getText.
 */
package com.alsadex.common.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.europaorganisation.medtech.R;

public class BadgeDialog extends CustomDialog {

    private EditText mEditText;

    public static BadgeDialog newInstance(String title, String defaultBadgeId) {
        BadgeDialog dialog = new BadgeDialog();
        // Type 2 with no icon, layout or message, and cancelable; the default id travels in the
        // same arguments bundle.
        Bundle args = CustomDialog.initArguments(2, title, -1, -1, null, true);

        args.putString("key_badgeid", defaultBadgeId);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    protected View getContentView() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_badge, null);

        mEditText = (EditText) view.findViewById(R.id.editText_badge);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the cursor moves to the end of the text and the soft keyboard is forced
                // open.
                if (hasFocus) {
                    EditText text = (EditText) v;
                    text.setSelection(text.getText().length());
                    getDialog().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        String badgeId = getArguments().getString("key_badgeid");

        // A null or empty default leaves the field as the layout defines it.
        if (badgeId != null && badgeId.length() > 0) {
            mEditText.setText(badgeId);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public Editable getText() {
        // mEditText is set only when getContentView runs, so this must not be called before the
        // dialog is created.
        return mEditText.getText();
    }


}
