/*
 * Callback for the sort button, which LeadsLeadsFragment uses to toggle its sort popover.
 */
package com.alsadex.modules.leads;

public interface LeadsListSortClickListener {
    void onSortButtonClicked();
}
