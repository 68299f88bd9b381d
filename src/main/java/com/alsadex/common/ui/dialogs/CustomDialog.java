/*
 * DialogFragment that builds an AlertDialog of one of four kinds chosen by a type code: a message,
 * an inflated layout resource, a view from a subclass's getContentView, or a list from an adapter.
 * The factory methods put type, title, icon, layout, content and the cancel flag into the
 * arguments bundle. Labels, listeners and the adapter are held in fields and must be set before
 * showing. onCreateDialog reads both to build the dialog, and onResume then swaps the button click
 * handlers so clicks reach this class's listeners without closing the dialog. Field-held state is
 * not in the bundle and is lost if the fragment is recreated.
 */
package com.alsadex.common.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.europaorganisation.medtech.R;
import com.alsadex.modules.basic.GEBasicFragmentActivity;

public class CustomDialog extends DialogFragment {

    private DialogInterface.OnClickListener mListListener;
    private BaseAdapter mAdapter;
    private int mIconTitle;

    private String mTitle;
    private String mContent;

    private String mPositiveLabel;
    private String mNegativeLabel;

    private OnClickListener mPositiveListener;
    private OnClickListener mNegativeListener;

    private OnClickListener mNeutralListener;
    private String mNeutralLabel;

    /**
     * Set from the arguments in onCreateDialog; type 3 skips all button handling.
     */
    private int mType;
    /**
     * Content view for types 1 and 2; it stays null for the others, which show mContent as a
     * message.
     */
    private View mView;
    private boolean mRemovePadding = false;

    private OnDismissListener mOnDismissListener;
    private OnCancelListener mOnCancelListener;
    private OnResumeListener mResumeListener;
    private OnShowListener mShowListener;

    /**
     * When true, onResume forces the soft keyboard open.
     */
    private boolean mKeyboard = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setKeyboardVisible(boolean visible) {
        mKeyboard = visible;
    }

    /**
     * Keys shared with onCreateDialog and subclasses such as BadgeDialog. Layout matters only for
     * type 1 and content only for type 0, and -1 marks an unused icon or layout.
     */
    protected static Bundle initArguments(int type, String title, int icon, int layout, String content, boolean cancelable) {
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        args.putString("key_title", title);
        args.putInt("key_icontitle", icon);
        args.putInt("key_layout", layout);
        args.putString("key_content", content);
        args.putBoolean("key_cancelable", cancelable);

        return args;
    }

    /**
     * A layout-resource dialog, not cancelable.
     */
    public static CustomDialog newInstance(String title, int layout) {
        return CustomDialog.newInstance(1, title, -1, layout, null);
    }

    /**
     * Not cancelable unless the six-argument form is used.
     */
    public static CustomDialog newInstance(int type, String title, int icon, int layout, String content) {
        return CustomDialog.newInstance(type, title, icon, layout, content, false);
    }

    public static CustomDialog newInstance(int type, String title, int icon, int layout, String content, boolean cancelable) {
        CustomDialog f = new CustomDialog();
        Bundle args = initArguments(type, title, icon, layout, content, cancelable);
        f.setArguments(args);
        return f;
    }

    /**
     * A message dialog, not cancelable.
     */
    public static CustomDialog newInstance(String title, String content) {
        return CustomDialog.newInstance(0, title, -1, -1, content);
    }

    public static CustomDialog newInstance(String title, String content, boolean cancelable) {
        return CustomDialog.newInstance(0, title, -1, -1, content, cancelable);
    }


    /**
     * Labels and listeners are read in onCreateDialog and onResume, so they must be set before the
     * dialog is shown.
     */
    public void setPositiveLabel(String label) {
        mPositiveLabel = label;
    }

    public void setNegativeLabel(String label) {
        mNegativeLabel = label;
    }

    public void setPositiveListener(OnClickListener listener) {
        mPositiveListener = listener;

    }

    public void setNegativeListener(OnClickListener listener) {
        mNegativeListener = listener;
    }

    public void setPositiveButton(String label, OnClickListener listener) {
        mPositiveLabel = label;
        mPositiveListener = listener;
    }

    public void setNegativeButton(String label, OnClickListener listener) {
        mNegativeLabel = label;
        mNegativeListener = listener;
    }

    /**
     * The neutral button appears only when a listener is given here; a label alone is not enough.
     */
    public void setNeutralButton(String label, OnClickListener listener) {
        mNeutralListener = listener;
        mNeutralLabel = label;
    }

    protected View getContentView() {
        return null;
    }

    /**
     * Must be called before a type 3 dialog is shown; the list listener is a plain DialogInterface
     * listener, not this class's OnClickListener.
     */
    public void setAdapterAndListener(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        mAdapter = adapter;
        mListListener = listener;
    }

    /**
     * Create the Dialog
     * Types: 0 message, 1 layout resource, 2 custom content view, 3 list
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Without arguments, the dialog is cancelable and keeps the current mType (0 on a fresh
        // instance), with no title or message.
        boolean cancelable = true;

        if (args != null) {
            mType = args.getInt("key_type", 0);
            mTitle = args.getString("key_title");
            mIconTitle = args.getInt("key_icontitle", -1);
            // A bundle without this key reads as not cancelable.
            cancelable = args.getBoolean("key_cancelable");
        } else {
            args = new Bundle();
        }

        AlertDialog.Builder dialog = null;

        // The type must be 0 to 3: any other value leaves the builder null and setTitle below
        // throws.
        switch (mType) {
            case 0:
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
                mContent = args.getString("key_content");
                break;

            case 1:
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Type 1 needs a real layout id in the arguments.
                mView = inflater.inflate(args.getInt("key_layout"), null);
                break;

            case 2:
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
                mView = getContentView();
                break;

            case 3:
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));

                dialog.setAdapter(mAdapter, mListListener);

                break;
        }


        // A listener without a label gets the submit string; the negative button gets the cancel
        // string the same way.
        if (mPositiveLabel == null && mPositiveListener != null) {
            mPositiveLabel = getActivity().getString(R.string.submit);

        }

        if (mNegativeLabel == null && mNegativeListener != null) {
            mNegativeLabel = getActivity().getString(R.string.cancel);

        }

        dialog.setTitle(mTitle);

        if (mType != 3) {
            // These placeholder handlers only make the builder create the buttons. onResume
            // replaces them, because the builder's own handling closes the dialog after every
            // click.
            dialog.setPositiveButton(mPositiveLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            dialog.setNegativeButton(mNegativeLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }

            });

            if (mNeutralListener != null) {
                dialog.setNeutralButton(mNeutralLabel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }
                );
            }
        }


        if (mView != null) {
            dialog.setView(mView);
        } else {
            dialog.setMessage(mContent);
        }

        // Only a positive id sets an icon, so the -1 default means none.
        if (mIconTitle > 0) {
            dialog.setIcon(mIconTitle);
        }

        // The cancel flag goes to the builder and again to the built dialog, including cancelling
        // on a touch outside.
        dialog.setCancelable(cancelable);
        AlertDialog ad = dialog.create();
        ad.setCanceledOnTouchOutside(cancelable);
        ad.setCancelable(cancelable);
        return ad;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mKeyboard) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // mView's parent is cast to ViewGroup and its padding cleared so the view fills the dialog
        // frame.
        if (mRemovePadding && mView != null) {
            ViewGroup vg = (ViewGroup) mView.getParent();
            vg.setPadding(0, 0, 0, 0);
            vg.invalidate();
        }


        if (mType != 3) {

            // Replace the button handlers so that clicks don't dismiss the dialog automatically
            final AlertDialog alertDialog = (AlertDialog) getDialog();
            // The buttons exist only once the dialog is shown, hence onResume. Listeners must
            // dismiss the dialog themselves; with no listener a click does nothing.
            Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

            if (b != null) {

                b.setText(mPositiveLabel);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPositiveListener != null) {
                            mPositiveListener.onClick(alertDialog);
                        } else {
                            performOkButtonAction();
                        }

                    }
                });
            }

            b = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (b != null) {
                b.setText(mNegativeLabel);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mNegativeListener != null) {
                            mNegativeListener.onClick(alertDialog);
                        } else {
                            performCancelButtonAction();
                        }

                    }
                });
            }
            Button neutralBtn = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (neutralBtn != null) {
                neutralBtn.setText(mNeutralLabel);
                neutralBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mNeutralListener != null) {
                            mNeutralListener.onClick(alertDialog);
                        } else {
                            performCancelButtonAction();
                        }

                    }
                });
            }


        }


        // Runs on every resume, after the button handlers are in place.
        if (mResumeListener != null) {
            mResumeListener.onResume(getDialog());
        }
    }

    @Override
    public void dismiss() {
        // The listener runs before super.dismiss, while getDialog still returns the dialog.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(getDialog());
        }
        super.dismiss();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The show listener runs before the fragment is added, and on a first show the dialog
        // doesn't exist yet, so it receives null.
        if (mShowListener != null) {
            mShowListener.onShow(getDialog());
        }
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (mShowListener != null) {
            mShowListener.onShow(getDialog());
        }
        return super.show(transaction, tag);
    }


    @Override
    public void onPause() {
        // Hides the keyboard when the host activity can do so; other hosts are left alone.
        if (getActivity() instanceof GEBasicFragmentActivity) {
            ((GEBasicFragmentActivity) getActivity()).closeKeyboard();
        }
        super.onPause();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel by back key or touch outside notifies the cancel listener and then the dismiss
        // listener, since it doesn't pass through dismiss() above.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(getDialog());
        }

        super.onCancel(dialog);
    }

    /**
     * The host activity must be a GEBasicFragmentActivity or the cast throws; unlockOrientation
     * has the same rule.
     */
    public void lockOrientation() {
        ((GEBasicFragmentActivity) getActivity()).lockOrientation();
    }

    public void unlockOrientation() {
        ((GEBasicFragmentActivity) getActivity()).unlockOrientation();
    }

    /* -------- ACTIONS  --------- */
    private void performCancelButtonAction() {
    }

    private void performOkButtonAction() {
    }


    /**
     * Receives the shown AlertDialog, so a listener can read its views and decide whether to
     * dismiss it.
     */
    public interface OnClickListener {
        public void onClick(Dialog dialog);
    }

    public interface OnResumeListener {
        public void onResume(Dialog dialog);
    }

    public interface OnDismissListener {
        public void onDismiss(Dialog dialog);
    }

    public interface OnCancelListener {

        public void onCancel(DialogInterface dialog);
    }

    public interface OnShowListener {
        public void onShow(Dialog dialog);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

}
