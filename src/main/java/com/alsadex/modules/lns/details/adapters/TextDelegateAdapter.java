/*
 * Binds the text-like field types into a reused text view holder. Each bind first clears what the
 * previous row left behind: the old watcher, the "more" tags and height caps, and the bar offset.
 * It then binds one of two modes. Editable, in preview, gives a multi-line input with the
 * adapter's keyboard-hiding focus listener. Otherwise it shows selectable text with highlight and
 * underline spans built from the field's annotations, a long-press action callback and a layout
 * listener that may cut tall text. A new EditTextWatcher for this position is attached last, and
 * it reports changes to the dispatcher.
 */
package com.alsadex.modules.lns.details.adapters;

import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.europaorganisation.medtech.R;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.libs.delegateadapter.DelegateAdapter;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.libs.delegateadapter.DelegateAdapterType;
import com.alsadex.libs.delegateadapter.ViewType;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.models.MvLnsAnnotationNote;
import com.alsadex.modules.lns.details.actionbarmodes.LongPressModeCallbackICS;
import com.alsadex.modules.lns.list.LnsListCursorHelper;
import com.alsadex.utils.BooleanUtils;

/**
 * Bound for text fields. Read-only, the text can be selected: the selection bar offers Annotate
 * and Highlight (LongPressModeCallbackICS), the user's highlights show on a coloured background and
 * annotated passages underlined, and a text taller than half the screen is cut with a "more" bar
 * (OnTextViewMoreGlobalLayoutListener). Editable (own profile in preview), it is a plain
 * multi-line input.
 */
@DelegateAdapterType(
        type = {
                LnsFieldDescription.TYPE_TEXT,
                LnsFieldDescription.TYPE_TEXTAREA,
                LnsFieldDescription.TYPE_TEXTI18N,
                LnsFieldDescription.TYPE_TEXTAREAI18N,
                LnsFieldDescription.TYPE_ADDRESS},
        viewType = ViewType.TEXT)
public class TextDelegateAdapter implements DelegateAdapter<LnsField> {

    @Override
    public View getView(DelegateAdapterDispatcher data, View convertView, ViewGroup parent, LayoutInflater inflater,
                        LnsField field, String type, int position, boolean isPreview, Integer lastChecked) {
        // The view may last have shown another row. Every property set below must therefore be set
        // in both branches or reset here.
        AbstractViewHolder.EditTextViewHolder holder = (AbstractViewHolder.EditTextViewHolder) ViewType.TEXT.getViewHolder(convertView);
        // The old watcher must go before setText. Otherwise setting this row's text would report a
        // change for the previous row's position, overwriting that field and marking it edited.
        holder.textView.removeTextChangedListener(holder.watcher);
        holder.position = position;
        holder.itemType = type;

        data.setLabelVisiblity(holder.label, field);

        // Back to the full wrapped text: the "more" listener of a previous bind may have capped or
        // animated the height and moved the bar, and keeps its state in these tags.
        holder.textView.setTag(null);
        holder.moreLayout.setTag(null);
        holder.moreLayout.setVisibility(View.GONE);
        holder.moreLayout.setTranslationY(0);
        holder.textView.setMinHeight(0);
        holder.textView.setMaxHeight(Integer.MAX_VALUE);
        ViewGroup.LayoutParams layoutParams = holder.textView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.textView.setLayoutParams(layoutParams);

        LnsFieldDescription description = field.getLnsFieldDescription();
        // Three conditions must all hold: a description exists, its editable flag is true (null
        // counts as false) and the sheet is in preview.
        if (description != null && BooleanUtils.falseIfNull(description.getEditable()) && isPreview) {
            // This drops the Annotate/Highlight callback a read-only bind may have left on the
            // recycled view.
            holder.textView.setCustomSelectionActionModeCallback(null);
            holder.textView.setText(field.getStringValue());
            holder.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.textView.setFocusable(true);
            holder.textView.setFocusableInTouchMode(true);
            ((LnsBaseAdapter) data).setFocusChangeListener(holder.textView);
        } else {
            // The text carries the annotation spans, unlike the editable branch, which shows the
            // raw string.
            holder.textView.setText(getAnnotatedText(field, inflater));
            // Removing the key listener makes the view non-editable again after an earlier
            // editable bind.
            holder.textView.setKeyListener(null);
            holder.textView.setSingleLine(false);
            holder.textView.setTextIsSelectable(true);
            holder.textView.setCustomSelectionActionModeCallback(new LongPressModeCallbackICS(holder.textView, field));
            // A new layout listener is registered on every read-only bind; it measures the text
            // and decides on the "more" bar.
            holder.textView.getViewTreeObserver().addOnGlobalLayoutListener(new OnTextViewMoreGlobalLayoutListener(position, holder));
        }

        // The watcher is attached only after setText, so only later changes to the text reach
        // onValueChanged.
        EditTextWatcher watcher = new EditTextWatcher(position, data);
        holder.textView.addTextChangedListener(watcher);
        holder.watcher = watcher;
        return convertView;
    }

    private CharSequence getAnnotatedText(LnsField field, LayoutInflater inflater) {
        String value = field.getStringValue();
        // Null or empty values are returned unchanged, without spans.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        SpannableString text = new SpannableString(value);
        int highlightColor = ContextCompat.getColor(inflater.getContext(), R.color.lns_highlighted_text);
        for (MvLnsAnnotationNote note : field.getAnnotations()) {
            // Notes with a missing bound, a range outside the text, or an empty or reversed range
            // are skipped. For a 10-character value, 4..12 and 5..5 are both skipped, while 2..6
            // is kept.
            if (note.getStart() == null || note.getEnd() == null || note.getStart() < 0 || note.getEnd() > value.length()
                    || note.getStart() >= note.getEnd()) {
                continue;
            }
            // Comparing through Integer.valueOf avoids unboxing, so a null type does not throw.
            // Type 1 gives a coloured background; any other type, or null, gives an underline.
            Object span = Integer.valueOf(LnsListCursorHelper.ANNOTATION_TYPE_HIGHLIGHT).equals(note.getType())
                    ? new BackgroundColorSpan(highlightColor) : new UnderlineSpan();
            // The span covers characters from start up to end minus one.
            text.setSpan(span, note.getStart(), note.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
