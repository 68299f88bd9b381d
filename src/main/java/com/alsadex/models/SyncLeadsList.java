package com.alsadex.models;

import java.util.List;

/**
 * Body of a leads synchronisation: the scanned leads and the qualifiers to send. Sent with
 * Jackson and, when sending fails, kept in the preferences with Gson.
 */
public class SyncLeadsList {

    private List<LeadsEncounter> syncLeadsList;
    private List<LeadsQualifierQualifiers> syncLeadsQualifiersList;

    public SyncLeadsList() {
    }

    public SyncLeadsList(List<LeadsEncounter> syncLeadsList, List<LeadsQualifierQualifiers> syncLeadsQualifiersList) {
        this.syncLeadsList = syncLeadsList;
        this.syncLeadsQualifiersList = syncLeadsQualifiersList;
    }

    public List<LeadsEncounter> getSyncLeadsList() {
        return syncLeadsList;
    }

    public void setSyncLeadsList(List<LeadsEncounter> syncLeadsList) {
        this.syncLeadsList = syncLeadsList;
    }

    public List<LeadsQualifierQualifiers> getSyncLeadsQualifiersList() {
        return syncLeadsQualifiersList;
    }

    public void setSyncLeadsQualifiersList(List<LeadsQualifierQualifiers> syncLeadsQualifiersList) {
        this.syncLeadsQualifiersList = syncLeadsQualifiersList;
    }
}
