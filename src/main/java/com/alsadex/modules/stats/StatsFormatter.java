/*
 * Turns the values of one tracked action into a one-line JSON string: each method takes a new
 * object node from the shared factory, puts its fields in a fixed order and serialises it with
 * toString. The methods keep no state of their own and don't depend on each other, so they may be
 * called in any order. Numbers and booleans become JSON literals while String parameters become
 * quoted text, so an id passed as "12" is written "12", not 12.
 */
package com.alsadex.modules.stats;

import android.location.Location;

import com.alsadex.modules.map.gl.GLPosition;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/**
 * Builds the data string of a Statistic row: a compact JSON object whose keys are named after the
 * parameters (an "Id" suffix is dropped, an item id is "id"). A null value is written as null.
 */
public class StatsFormatter {

    /**
     * Jackson's shared node factory; every call builds its own ObjectNode from it, so no node is
     * reused between strings.
     */
    private static final JsonNodeFactory sNodes = JsonNodeFactory.instance;

    /**
     * The coordinates are doubles and come out as JSON numbers, e.g.
     * {"latitude":1.5,"longitude":2.25}; location must not be null, as its getters are called
     * directly.
     */
    public static String location(Location location) {
        return sNodes.objectNode().put("latitude", location.getLatitude()).put("longitude", location.getLongitude()).toString();
    }

    public static String updateMode(int mode) {
        return sNodes.objectNode().put("mode", mode).toString();
    }

    /**
     * Both bounds are written as given; no difference is computed, so the reader subtracts to get
     * the elapsed time.
     */
    public static String timeElapsed(long from, long to) {
        return sNodes.objectNode().put("from", from).put("to", to).toString();
    }

    public static String link(String type, String menuId, String subId) {
        return sNodes.objectNode().put("type", type).put("menu", menuId).put("sub", subId).toString();
    }

    public static String badge(String id) {
        return sNodes.objectNode().put("id", id).toString();
    }

    public static String module(String menuId) {
        return sNodes.objectNode().put("menu", menuId).toString();
    }

    /**
     * Keys keep the order of the put calls, e.g. module("home", "12") gives
     * {"menu":"home","id":"12"}, and a null itemId gives {"menu":"home","id":null}.
     */
    public static String module(String menuId, String itemId) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).toString();
    }

    /**
     * visit is a boolean, so it is written unquoted: {"menu":"m","id":"1","visit":true}.
     */
    public static String module(String menuId, String itemId, boolean visit) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).put("visit", visit).toString();
    }

    public static String module(String menuId, String itemId, String section) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).put("section", section).toString();
    }

    public static String details(String menuId, String itemId, String objectId) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).put("object", objectId).toString();
    }

    public static String noteScreen(String menuId, String action) {
        return sNodes.objectNode().put("menu", menuId).put("action", action).toString();
    }

    public static String noteNew(String menuId, String format, String kind) {
        return sNodes.objectNode().put("menu", menuId).put("format", format).put("kind", kind).toString();
    }

    public static String advertTap(String menuId, String clipId, String linkId) {
        return sNodes.objectNode().put("menu", menuId).put("clip", clipId).put("link", linkId).toString();
    }

    public static String advertDisplay(String menuId, String clipId, String type) {
        return sNodes.objectNode().put("menu", menuId).put("clip", clipId).put("type", type).toString();
    }

    public static String shareEntity(String menuId, String objectId) {
        return sNodes.objectNode().put("menu", menuId).put("object", objectId).toString();
    }

    /**
     * The item id comes first in the parameters but the JSON has the same key order as
     * module(menuId, itemId, section), so mediaLegacy(a, b, c) equals module(b, a, c).
     */
    public static String mediaLegacy(String itemId, String menuId, String section) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).put("section", section).toString();
    }

    /**
     * splashTap and splashDisplay build the same string, so the two can't be told apart by their
     * data alone.
     */
    public static String splashTap(String splashId) {
        return sNodes.objectNode().put("splash", splashId).toString();
    }

    public static String splashDisplay(String splashId) {
        return sNodes.objectNode().put("splash", splashId).toString();
    }

    public static String geolocation(GLPosition position, String menuId, String addrId, String stand) {
        return sNodes.objectNode().put("x", position.getX()).put("y", position.getY())
                .put("menu", menuId).put("addr", addrId).put("stand", stand).toString();
    }

    /**
     * nbElements is a String, so a count is written quoted, e.g. "nbElements":"5".
     */
    public static String list(String menuId, String itemId, String filterId, String filterValue, String nbElements) {
        return sNodes.objectNode().put("menu", menuId).put("id", itemId).put("filter", filterId)
                .put("filterValue", filterValue).put("nbElements", nbElements).toString();
    }

    /**
     * The three photobooth methods write identical objects; the data alone doesn't say whether the
     * picture was taken, shared or saved.
     */
    public static String photoboothTake(String moduleId, String pictureId, String templateId) {
        return sNodes.objectNode().put("module", moduleId).put("picture", pictureId).put("template", templateId).toString();
    }

    public static String photoboothShare(String moduleId, String pictureId, String templateId) {
        return sNodes.objectNode().put("module", moduleId).put("picture", pictureId).put("template", templateId).toString();
    }

    public static String photoboothSave(String moduleId, String pictureId, String templateId) {
        return sNodes.objectNode().put("module", moduleId).put("picture", pictureId).put("template", templateId).toString();
    }

    public static String photoboothCgu(String moduleId, boolean accept) {
        return sNodes.objectNode().put("module", moduleId).put("accept", accept).toString();
    }

    /**
     * success is a boolean, written as {"success":true} or {"success":false}.
     */
    public static String accountCreation(boolean success) {
        return sNodes.objectNode().put("success", success).toString();
    }

    public static String pathfinding(String addrId, String poiId) {
        return sNodes.objectNode().put("addr", addrId).put("poi", poiId).toString();
    }

    public static String beaconTriggered(String objectId) {
        return sNodes.objectNode().put("object", objectId).toString();
    }

    /**
     * Unlike location(Location), the coordinates here are Strings and come out quoted.
     */
    public static String mapLocate(String menuId, String objectId, String longitude, String latitude) {
        return sNodes.objectNode().put("menu", menuId).put("object", objectId)
                .put("longitude", longitude).put("latitude", latitude).toString();
    }

    public static String search(String text) {
        return sNodes.objectNode().put("text", text).toString();
    }

    public static String standClick(String menuId, String refId, String addrId) {
        return sNodes.objectNode().put("menu", menuId).put("ref", refId).put("addr", addrId).toString();
    }

    public static String poiClick(String menuId, String poiId, String addrId) {
        return sNodes.objectNode().put("menu", menuId).put("poi", poiId).put("addr", addrId).toString();
    }
}
