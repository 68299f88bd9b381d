/*
 * Plain bean for an export format with a separator and a prefix, plus a static reader that loads
 * every stored format from the current session.
 */
package com.alsadex.models;

import com.alsadex.Application;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Entity mapped to table "LEADS_EXPORT_FORMAT".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsExportFormat {

    private Long id;
    private String separator;
    private String prefix;

    public LeadsExportFormat() {
    }

    public LeadsExportFormat(Long id) {
        this.id = id;
    }

    /**
     * Stores the values as given; a null separator or prefix is kept.
     */
    public LeadsExportFormat(Long id, String separator, String prefix) {
        this.id = id;
        this.separator = separator;
        this.prefix = prefix;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    // KEEP METHODS - put your custom methods here
    /** The export formats of the current event. */
    public static List<LeadsExportFormat> getLeadsExportFormatList() {
        // Loads every row through whichever DaoSession Application returns at call time, so the
        // result follows the active session; no filter or order is applied here.
        return Application.getInstance().getCurrentDaoSession().getLeadsExportFormatDao().loadAll();
    }
    // KEEP METHODS END

}
