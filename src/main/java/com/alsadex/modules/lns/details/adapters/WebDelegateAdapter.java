/*
 * Binds web and social link fields into a recycled edit-text holder; one adapter serves nine field
 * types and the type string picks the icon and the prefill. A field holds either a plain string
 * URL, shown on one line, or a JSON object parsed into UrlI18n, shown on several lines with its
 * text while taps open its url. Editable rows get a multi-line input type only in the object form
 * and start with a site prefix when empty. Read-only rows open the link through WebAction. As in
 * the sibling adapters, the old watcher is detached before any text is set and a new one is
 * attached last.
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
import com.google.gson.Gson;
import com.alsadex.Application;
import com.alsadex.common.actions.WebAction;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.libs.delegateadapter.DelegateAdapter;
import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;
import com.alsadex.libs.delegateadapter.DelegateAdapterType;
import com.alsadex.libs.delegateadapter.ViewType;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.modules.lns.fieldobject.UrlI18n;
import com.alsadex.utils.BooleanUtils;

@DelegateAdapterType(
        type = {
                "url",
                "i18nurl",
                "facebook",
                "twitter",
                "googleplus",
                "instagram",
                "linkedin",
                "youtube",
                "vimeo"},
        viewType = ViewType.EDIT_TEXT)
public class WebDelegateAdapter implements DelegateAdapter< LnsField > {

    // Prefixes written into an empty editable field so the user types only the account part; "url"
    // and "i18nurl" have none.
    final static String FACEBOOK_PREFIX = "https://www.facebook.com/";
    final static String TWITTER_PREFIX = "https://www.twitter.com/";
    final static String GOOGLE_PREFIX = "https://plus.google.com/";
    final static String INSTAGRAM_PREFIX = "https://www.instagram.com/";
    final static String LINKEDIN_PREFIX = "https://www.linkedin.com/in/";
    final static String YOUTUBE_PREFIX = "https://www.youtube.com/";
    final static String VIMEO_PREFIX = "https://vimeo.com/";


    DelegateAdapterDispatcher mData;
    private WebAction mAction;

    @Override
    public View getView(DelegateAdapterDispatcher data,
                        View convertView, ViewGroup parent, LayoutInflater inflater,
                        LnsField field, final String type, int position, boolean isPreview, Integer lastChecked) {

        mData = data;
        final LnsField lnsField = (LnsField) data.getItem(position);
        final LnsFieldDescription lnsFieldDescription = lnsField.getLnsFieldDescription();

        holder = (AbstractViewHolder.EditTextViewHolder) ViewType.EDIT_TEXT.getViewHolder(convertView);
        // Detaching first keeps the text set below, and any prefill, from reaching the watcher of
        // the row this view showed before.
        holder.textView.removeTextChangedListener(holder.watcher);
        holder.position = position;

        data.setLabelVisiblity(holder.label, lnsField);

        holder.textView.setCompoundDrawablesWithIntrinsicBounds(getWebDelegateIcon(type), 0, 0, 0);

        // prefillEditText reads the type from the holder, so it must be stored before the editable
        // branch runs.
        holder.itemType = type;
        // Baseline input type; the editable branch replaces it, and the read-only string form
        // replaces it with TYPE_NULL.
        holder.textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // Three forms: a plain string on one line; otherwise the JSON object value shown without a
        // line limit; otherwise an empty single line. The max-lines value chosen here later
        // decides the multi-line input flag.
        if (!TextUtils.isEmpty(lnsField.getStringValue())) {
            holder.textView.setMaxLines(1);
            holder.textView.setSingleLine(true);
            holder.textView.setText(lnsField.getStringValue());
            holder.textView.setHint(lnsField.getStringValue());
        } else if(!TextUtils.isEmpty(lnsField.getObjectValue())){
            holder.textView.setMaxLines(Integer.MAX_VALUE);
            holder.textView.setSingleLine(false);
            // The object is parsed once for the text and again for the hint; a parse failure
            // yields an empty UrlI18n.
            holder.textView.setText(getUrlI18n(lnsField).getText());
            holder.textView.setHint(getUrlI18n(lnsField).getText());
        } else {
            holder.textView.setSingleLine(true);
            holder.textView.setMaxLines(1);
            holder.textView.setText(null);
            holder.textView.setHint(null);
        }
        // A recycled row drops the tap action of the row it showed before.
        holder.textView.setOnClickListener(null);
        if (lnsFieldDescription != null && BooleanUtils.falseIfNull(lnsFieldDescription.getEditable())
                && BooleanUtils.falseIfNull(isPreview)) {
            holder.textView.setClickable(true);
            holder.textView.setFocusable(true);
            holder.textView.setFocusableInTouchMode(true);
            // The multi-line object form stays multi-line while it is edited.
            holder.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    | (holder.textView.getMaxLines() == 1 ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE));
            if(TextUtils.isEmpty(holder.textView.getText().toString())){
                prefillEditText();
            }
            ((LnsBaseAdapter) data).setFocusChangeListener(holder.textView);
        } else {

            // In read-only mode a tap opens the URL with launchInternal true, the entity title and
            // the current event id. With neither value the row has no listener.
            if (!TextUtils.isEmpty(lnsField.getStringValue())) {
                // launchInternal is always true here, and the title comes from the entity of the
                // field passed in.
                setOnclick(holder.textView, inflater.getContext(), lnsField.getStringValue(), true, field.getLnsEntity().getTitle(), Application.getInstance().getEventId());
                holder.textView.setInputType(InputType.TYPE_NULL);
            } else if(!TextUtils.isEmpty(lnsField.getObjectValue())){
                UrlI18n urlI18n = getUrlI18n(lnsField);
                // The tap opens the parsed url while the row shows its text; this form keeps the
                // multi-line input type set above.
                setOnclick(holder.textView, inflater.getContext(), urlI18n.getUrl(), true, field.getLnsEntity().getTitle(), Application.getInstance().getEventId());
            }
            holder.textView.setCompoundDrawables(
                    mData.getLeftIcon(getWebDelegateIcon(type)),
                    null,
                    mData.getChevron(),
                    null
            );
            // Focus is turned off after the listeners are set, so the row opens the link instead
            // of taking input.
            holder.textView.setFocusable(false);
        }

        // The watcher holds this row's position and is kept on the holder so the next bind can
        // detach it.
        EditTextWatcher watcher = new EditTextWatcher(position, mData);
        holder.textView.addTextChangedListener(watcher);
        holder.watcher = watcher;
        return convertView;
    }

    // Shared by all calls and overwritten by each getView; prefillEditText reads it, so it must
    // run within the same bind.
    AbstractViewHolder.EditTextViewHolder holder;

    private void prefillEditText(){
        // There is no default case, so "url", "i18nurl" or any other type leaves the field empty.
        switch(holder.itemType){
            case "facebook":
                holder.textView.setText(FACEBOOK_PREFIX);
                break;
            case "twitter":
                holder.textView.setText(TWITTER_PREFIX);
                break;
            case "googleplus":
                holder.textView.setText(GOOGLE_PREFIX);
                break;
            case "instagram":
                holder.textView.setText(INSTAGRAM_PREFIX);
                break;
            case "linkedin":
                holder.textView.setText(LINKEDIN_PREFIX);
                break;
            case "youtube":
                holder.textView.setText(YOUTUBE_PREFIX);
                break;
            case "vimeo":
                holder.textView.setText(VIMEO_PREFIX);
                break;
        }
    }

    /**
     * This methods is used to define the on click action of the value
     * @param et the textview
     * @param context context
     * @param value the string used to launch the action
     * @param launchInternal a boolean to indicate it's launched in a webview or not
     */
    private void setOnclick( TextView et, final Context context, final String value, final boolean launchInternal,  final String title, final long eventId){
        // Values are captured at bind time; each tap builds a fresh WebAction from them.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAction = new WebAction(context, value,launchInternal, title, eventId);
                mAction.performClick();
            }
        });
    }

    // For example "linkedin" gives the LinkedIn icon, while "url" and "i18nurl" fall through to
    // the globe.
    private int getWebDelegateIcon(String type){
        switch(type){
            case "facebook":
                return R.drawable.ic_action_facebook_holo_light;
            case "twitter":
                return R.drawable.ic_action_twitter_holo_light;
            case "googleplus":
                return R.drawable.ic_action_googleplus_holo_light;
            case "instagram":
                return R.drawable.ic_action_instagram_holo_light;
            case "linkedin":
                return R.drawable.ic_action_linkedin_holo_light;
            case "youtube":
                return R.drawable.ic_action_youtube_holo_light;
            case "vimeo":
                return R.drawable.ic_action_vimeo_holo_light;
            default:
                return R.drawable.ic_action_globe_holo_light;
        }
    }
    private UrlI18n getUrlI18n(LnsField lnsField){
        UrlI18n urlI18n;
        // Any exception from parsing is caught and an empty UrlI18n is returned, so a malformed
        // object value does not stop the row from binding.
        try {
            urlI18n = new Gson().fromJson(lnsField.getObjectValue(), UrlI18n.class);
        } catch (Exception e) {
            urlI18n = new UrlI18n();
        }
        return urlI18n;
    }
}
