/*
 * Texts and target of the forgotten-password link on the login screen. Each row is built by
 * Jackson from the "AuthLogin" array through the no-argument constructor and the setters, with
 * unknown keys skipped.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entity mapped to table "AUTH_LOGIN".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthLogin {

    private Long id;
    /**
     * The four forgotPwd columns are independent Strings; any of them stays null when its key is
     * missing from the JSON.
     */
    private String forgotPwdLabel;
    /**
     * forgotPwdType is stored as given; this class does not decide whether forgotPwdUrl or
     * forgotPwdDesc applies for a type.
     */
    private String forgotPwdType;
    private String forgotPwdUrl;
    private String forgotPwdDesc;

    public AuthLogin() {
    }

    public AuthLogin(Long id) {
        this.id = id;
    }

    /**
     * Sets all five columns in field order.
     */
    public AuthLogin(Long id, String forgotPwdLabel, String forgotPwdType, String forgotPwdUrl, String forgotPwdDesc) {
        this.id = id;
        this.forgotPwdLabel = forgotPwdLabel;
        this.forgotPwdType = forgotPwdType;
        this.forgotPwdUrl = forgotPwdUrl;
        this.forgotPwdDesc = forgotPwdDesc;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getForgotPwdLabel() {
        return forgotPwdLabel;
    }

    public void setForgotPwdLabel(String forgotPwdLabel) {
        this.forgotPwdLabel = forgotPwdLabel;
    }

    public String getForgotPwdType() {
        return forgotPwdType;
    }

    public void setForgotPwdType(String forgotPwdType) {
        this.forgotPwdType = forgotPwdType;
    }

    public String getForgotPwdUrl() {
        return forgotPwdUrl;
    }

    public void setForgotPwdUrl(String forgotPwdUrl) {
        this.forgotPwdUrl = forgotPwdUrl;
    }

    public String getForgotPwdDesc() {
        return forgotPwdDesc;
    }

    public void setForgotPwdDesc(String forgotPwdDesc) {
        this.forgotPwdDesc = forgotPwdDesc;
    }

}
