/*
 * Pairs a module's string id with its name and does nothing else. Unlike most neighbouring models,
 * its id is a String, so the one-argument constructor also takes a String.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "MY_AGENDA_V4_MODULE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyAgendaV4Module {

    private String id;
    private String name;

    public MyAgendaV4Module() {
    }

    public MyAgendaV4Module(String id) {
        this.id = id;
    }

    public MyAgendaV4Module(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
