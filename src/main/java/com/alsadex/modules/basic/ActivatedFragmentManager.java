package com.alsadex.modules.basic;

/**
 * Held by Application for the whole process, for the screens that are active.
 */
public class ActivatedFragmentManager {

    public ActivatedFragmentManager() {
    }
}
