/*
 * Link rows between an LnsEntity and an LnsCategory. Jackson builds each one from the
 * "ALnsEntityCategory" array of the entities payload, using the no-argument constructor and the
 * setters, and skips unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Links an LnsEntity to one of its LnsCategory rows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ALnsEntityCategory {

    private Long id;
    /**
     * The entity and category ids are Strings, while the row's own id is a Long.
     */
    private String idEntity;
    private String idCategory;

    public ALnsEntityCategory() {
    }

    public ALnsEntityCategory(Long id) {
        this.id = id;
    }

    public ALnsEntityCategory(Long id, String idEntity, String idCategory) {
        this.id = id;
        this.idEntity = idEntity;
        this.idCategory = idCategory;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdEntity() {
        return idEntity;
    }

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

}
