/*
 * Holds one file record as a plain bean: a numeric id, a second numeric id in idField, a uri and a
 * type, each nullable. Jackson fills it through the no-arg constructor and setters and, by the
 * class annotation, skips JSON properties it has no setter for.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "FILE_OBJECT".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileObject {

    private Long id;
    private Long idField;
    private String uri;
    private String type;

    public FileObject() {
    }

    public FileObject(Long id) {
        this.id = id;
    }

    /**
     * Copies all four values as given, with no checks.
     */
    public FileObject(Long id, Long idField, String uri, String type) {
        this.id = id;
        this.idField = idField;
        this.uri = uri;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdField() {
        return idField;
    }

    public void setIdField(Long idField) {
        this.idField = idField;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
