package com.alsadex.modules.lns.fieldobject;

/**
 * Object value of an "i18nurl" field: the text shown, in the user's language, and the address it
 * opens. JSON: {"text": "...", "url": "..."}.
 */
public class UrlI18n {

    private String text;
    private String url;

    public UrlI18n() {
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
