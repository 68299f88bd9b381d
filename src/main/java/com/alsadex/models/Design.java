/*
 * Plain data holder for one design row, filled by Jackson or by the all-column constructor, with
 * no relations or DAO access. Unknown JSON properties are ignored on read.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "DESIGN".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Design {

    private Long id;
    /**
     * mod_id is an Integer, unlike the String idModule used by Component and DesignListCat, so
     * matching it against those needs a conversion.
     */
    private Integer mod_id;
    private Integer type;
    private String hbgColor;
    private String htxtColor;

    public Design() {
    }

    public Design(Long id) {
        this.id = id;
    }

    /**
     * Stores all five values as given, with no defaults or checks.
     */
    public Design(Long id, Integer mod_id, Integer type, String hbgColor, String htxtColor) {
        this.id = id;
        this.mod_id = mod_id;
        this.type = type;
        this.hbgColor = hbgColor;
        this.htxtColor = htxtColor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMod_id() {
        return mod_id;
    }

    public void setMod_id(Integer mod_id) {
        this.mod_id = mod_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHbgColor() {
        return hbgColor;
    }

    public void setHbgColor(String hbgColor) {
        this.hbgColor = hbgColor;
    }

    public String getHtxtColor() {
        return htxtColor;
    }

    public void setHtxtColor(String htxtColor) {
        this.htxtColor = htxtColor;
    }

}
