/*
 * Records whether the user marked one entity of one LNS module as favourite. Both the entity and
 * the module are named by strings, while the row has its own Long id. Jackson fills it and skips
 * unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * My Visit state of an LNS entity (favourite).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MvLns {

    private Long id;
    private String entId;
    private String idModule;
    /**
     * A boxed Boolean, so it can be null as well as true or false, for example when the JSON lacks
     * the key. Unboxing it without a null check throws NullPointerException.
     */
    private Boolean favorite;

    public MvLns() {
    }

    public MvLns(Long id) {
        this.id = id;
    }

    public MvLns(Long id, String entId, String idModule, Boolean favorite) {
        this.id = id;
        this.entId = entId;
        this.idModule = idModule;
        this.favorite = favorite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getIdModule() {
        return idModule;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

}
