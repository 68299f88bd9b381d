/*
 * Field description entity with string constants for type and display values, plus two helpers
 * that read names through the related section. Everything else, including the columns and
 * getLnsSection, comes from the base class.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsFieldDescription extends LnsFieldDescriptionBase {
    public LnsFieldDescription() {
        super();
    }

    public LnsFieldDescription(String id) {
        super(id);
    }

    public LnsFieldDescription(String id, String name, Long idSection, String type, Boolean required, String description, String hint, String defaultValue, String format, Integer position, String display, Boolean visible, Boolean editable, Boolean searchable, Boolean multiple, Integer minLength, Integer maxLength) {
        super(id, name, idSection, type, required, description, hint, defaultValue, format, position, display, visible, editable, searchable, multiple, minLength, maxLength);
    }

    /**
     * Type string constants; the literals are case-sensitive, and "subStructure" and "tagEntities"
     * keep an inner capital. Constant names do not always match their values, for example
     * TYPE_AUDIO holds "audioguide", so search by value when tracing data from the server.
     */
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_URL = "url";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_TEXTAREA = "textarea";
    public static final String TYPE_TEXTI18N = "texti18n";
    public static final String TYPE_TEXTAREAI18N = "textareai18n";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_GEOID = "geoid";
    public static final String TYPE_MAPVIEW = "mapview";
    public static final String TYPE_WEBVIEW = "webview";
    public static final String TYPE_WEBVIEW_I18N = "webviewi18n";
    public static final String TYPE_HIDDEN = "hidden";
    public static final String TYPE_LIST = "list";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_GOOGLEPLUS = "googleplus";
    public static final String TYPE_INSTAGRAM = "instagram";
    public static final String TYPE_LINKEDIN = "linkedin";
    public static final String TYPE_TWITTER = "twitter";
    public static final String TYPE_FAX = "fax";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_CATEGORIES = "categories";
    public static final String TYPE_TAGS = "tags";
    public static final String TYPE_ENTITIES = "entities";
    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_SUBSTRUCTURE = "subStructure";
    public static final String TYPE_GALLERY = "gallery";
    public static final String TYPE_GEOID_TOUR = "geoidtour";
    public static final String TYPE_HTML = "html";
    public static final String TYPE_HTMLI18N = "htmli18n";
    public static final String TYPE_I18N_URL = "i18nurl";
    public static final String TYPE_AUDIO = "audioguide";
    public static final String TYPE_YOUTUBE = "youtube";
    public static final String TYPE_VIMEO = "vimeo";
    public static final String TYPE_TAGENTITIES = "tagEntities";

    /**
     * Display constants, separate from the type constants above; their values are camel-case
     * strings that must be matched exactly.
     */
    public static final String DISPLAY_ENTITIES_DETAILED_LIST = "entitiesDetailedList";
    public static final String DISPLAY_ENTITIES_LIST = "entitiesList";
    public static final String DISPLAY_MODULE = "module";

    /**
     * Returns the related section's name, or null when there is no section.
     * LnsField.getSectionName treats that null, or an empty name, as a reason to fall back to the
     * entity title.
     */
    @SuppressWarnings("unused")
    public String getSectionName() {
        LnsSection section = getLnsSection();
        if (section == null) return null;
        return section.getName();
    }

    /**
     * Same lookup for the abbreviation; LnsField.getSectionAbbreviation passes this value through
     * unchanged, null included.
     */
    @SuppressWarnings("unused")
    public String getSectionAbbreviation() {
        LnsSection section = getLnsSection();
        if (section == null) return null;
        return section.getAbbreviationName();
    }
}
