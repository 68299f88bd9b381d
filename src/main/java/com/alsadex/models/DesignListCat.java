/*
 * Plain holder for one settings row keyed by idModule, filled by Jackson or by the all-column
 * constructor. It has no relations or DAO access, and unknown JSON properties are ignored on read.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Colours of an LNS module's category list (odd/even rows, titles, counters, favourites).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DesignListCat {

    private Long id;
    /**
     * A String key, the same type Component uses for its idModule.
     */
    private String idModule;
    /**
     * Most fields come in Odd/Even pairs: bgOddCol/bgEvenCol, tlOddCol/tlEvenCol,
     * ctBgOddCol/ctBgEvCol and ctTxtOdCol/ctTxtEvCol. The last two pairs use shortened suffixes,
     * so their accessors are getCtBgEvCol and getCtTxtOdCol rather than the full spelling.
     */
    private String bgOddCol;
    private String bgEvenCol;
    private String tlOddCol;
    private String tlEvenCol;
    private String ctBgOddCol;
    private String ctBgEvCol;
    private String ctTxtOdCol;
    private String ctTxtEvCol;
    private String favICol;
    private String favBgCol;
    /**
     * mlTitle is the only Integer field; all the others are Strings stored without parsing or
     * validation.
     */
    private Integer mlTitle;
    private String bgPlaceholder;

    public DesignListCat() {
    }

    public DesignListCat(Long id) {
        this.id = id;
    }

    /**
     * Takes all fourteen values in field order and stores each as given, null included, with no
     * defaults.
     */
    public DesignListCat(Long id, String idModule, String bgOddCol, String bgEvenCol, String tlOddCol, String tlEvenCol, String ctBgOddCol, String ctBgEvCol, String ctTxtOdCol, String ctTxtEvCol, String favICol, String favBgCol, Integer mlTitle, String bgPlaceholder) {
        this.id = id;
        this.idModule = idModule;
        this.bgOddCol = bgOddCol;
        this.bgEvenCol = bgEvenCol;
        this.tlOddCol = tlOddCol;
        this.tlEvenCol = tlEvenCol;
        this.ctBgOddCol = ctBgOddCol;
        this.ctBgEvCol = ctBgEvCol;
        this.ctTxtOdCol = ctTxtOdCol;
        this.ctTxtEvCol = ctTxtEvCol;
        this.favICol = favICol;
        this.favBgCol = favBgCol;
        this.mlTitle = mlTitle;
        this.bgPlaceholder = bgPlaceholder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public String getBgOddCol() {
        return bgOddCol;
    }

    public void setBgOddCol(String bgOddCol) {
        this.bgOddCol = bgOddCol;
    }

    public String getBgEvenCol() {
        return bgEvenCol;
    }

    public void setBgEvenCol(String bgEvenCol) {
        this.bgEvenCol = bgEvenCol;
    }

    public String getTlOddCol() {
        return tlOddCol;
    }

    public void setTlOddCol(String tlOddCol) {
        this.tlOddCol = tlOddCol;
    }

    public String getTlEvenCol() {
        return tlEvenCol;
    }

    public void setTlEvenCol(String tlEvenCol) {
        this.tlEvenCol = tlEvenCol;
    }

    public String getCtBgOddCol() {
        return ctBgOddCol;
    }

    public void setCtBgOddCol(String ctBgOddCol) {
        this.ctBgOddCol = ctBgOddCol;
    }

    public String getCtBgEvCol() {
        return ctBgEvCol;
    }

    public void setCtBgEvCol(String ctBgEvCol) {
        this.ctBgEvCol = ctBgEvCol;
    }

    public String getCtTxtOdCol() {
        return ctTxtOdCol;
    }

    public void setCtTxtOdCol(String ctTxtOdCol) {
        this.ctTxtOdCol = ctTxtOdCol;
    }

    public String getCtTxtEvCol() {
        return ctTxtEvCol;
    }

    public void setCtTxtEvCol(String ctTxtEvCol) {
        this.ctTxtEvCol = ctTxtEvCol;
    }

    public String getFavICol() {
        return favICol;
    }

    public void setFavICol(String favICol) {
        this.favICol = favICol;
    }

    public String getFavBgCol() {
        return favBgCol;
    }

    public void setFavBgCol(String favBgCol) {
        this.favBgCol = favBgCol;
    }

    public Integer getMlTitle() {
        return mlTitle;
    }

    public void setMlTitle(Integer mlTitle) {
        this.mlTitle = mlTitle;
    }

    public String getBgPlaceholder() {
        return bgPlaceholder;
    }

    public void setBgPlaceholder(String bgPlaceholder) {
        this.bgPlaceholder = bgPlaceholder;
    }

}
