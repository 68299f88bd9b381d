/*
 * Stores one note a user placed on a field of an LNS entity: its kind, its text and the range of
 * characters it covers. The field is referenced by a Long id and the entity by a string id. Every
 * value is boxed and nothing here checks them, so any of them may be null after reading JSON.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A note on a field of an LNS entity: type 0 annotation, 1 highlight, over the text from start to end.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MvLnsAnnotationNote {

    private Long id;
    private Long idField;
    private String idEntity;
    /**
     * No check keeps this to the two values the class comment gives; any other integer is stored
     * unchanged.
     */
    private Integer type;
    private String text;
    /**
     * Positions in the field's text. Nothing here ensures that start is not greater than end or
     * that either one fits the text's length.
     */
    private Integer start;
    private Integer end;

    public MvLnsAnnotationNote() {
    }

    public MvLnsAnnotationNote(Long id) {
        this.id = id;
    }

    public MvLnsAnnotationNote(Long id, Long idField, String idEntity, Integer type, String text, Integer start, Integer end) {
        this.id = id;
        this.idField = idField;
        this.idEntity = idEntity;
        this.type = type;
        this.text = text;
        this.start = start;
        this.end = end;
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

    public String getIdEntity() {
        return idEntity;
    }

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

}
