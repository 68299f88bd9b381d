/*
 * A nullable data holder that Jackson fills through the empty constructor and setters, ignoring
 * unknown keys. It carries no DAO session and no relation methods, so the owning module is known
 * only by the String idModule.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "LNS_MARKER".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsMarker {

    private Long id;
    private String idModule;
    private String code;
    /**
     * code and url are kept as received, and neither is parsed or checked here.
     */
    private String url;

    public LnsMarker() {
    }

    public LnsMarker(Long id) {
        this.id = id;
    }

    public LnsMarker(Long id, String idModule, String code, String url) {
        this.id = id;
        this.idModule = idModule;
        this.code = code;
        this.url = url;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
