/*
 * Carries one push notification: a title and message, the module and submodule it refers to, a
 * target, a status, a code and a date. It implements Serializable with a fixed serialVersionUID,
 * and every field type (String, Integer, Date) is itself serializable, so a whole instance can go
 * through Java serialization. Jackson fills it and skips unknown keys.
 */
package com.alsadex.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Entity mapped to table "PUSH_NOTIFICATION".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushNotification implements Serializable {

    /**
     * Fixed at 1 so that serialized instances stay readable after compatible changes to the class.
     * Changing the value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The meanings of status and pushCode are not defined here. Both are boxed Integers and can be
     * null.
     */
    private Integer status;
    private String target;
    private String module;
    private String message;
    private String submodule;
    /**
     * A mutable Date held by reference: getDate and setDate hand the same object back and forth
     * with no copy. Changing the Date outside this class therefore also changes this notification.
     */
    private java.util.Date date;
    private String title;
    private Integer pushCode;

    public PushNotification() {
    }

    public PushNotification(String id) {
        this.id = id;
    }

    public PushNotification(String id, Integer status, String target, String module, String message, String submodule, java.util.Date date, String title, Integer pushCode) {
        this.id = id;
        this.status = status;
        this.target = target;
        this.module = module;
        this.message = message;
        this.submodule = submodule;
        this.date = date;
        this.title = title;
        this.pushCode = pushCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubmodule() {
        return submodule;
    }

    public void setSubmodule(String submodule) {
        this.submodule = submodule;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPushCode() {
        return pushCode;
    }

    public void setPushCode(Integer pushCode) {
        this.pushCode = pushCode;
    }

}
