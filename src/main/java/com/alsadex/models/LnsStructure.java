/*
 * Pairs a Long id and a name with the string id of the module it belongs to. Its only behaviour is
 * getters and setters, and Jackson drops unknown JSON keys when filling it.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The field layout of an LNS module's detail sheet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsStructure {

    private Long id;
    /**
     * Held as a String, the same type as idModule in LnsSort and MvLns, so values from these
     * classes can be matched directly.
     */
    private String idModule;
    private String name;

    public LnsStructure() {
    }

    public LnsStructure(Long id) {
        this.id = id;
    }

    public LnsStructure(Long id, String idModule, String name) {
        this.id = id;
        this.idModule = idModule;
        this.name = name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
