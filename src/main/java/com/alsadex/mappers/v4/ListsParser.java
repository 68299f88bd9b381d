/*
 * Reads one JSON object from the parser and syncs list data into the DAO session. Ids under
 * "delete" remove list items first. Entries under "list" are then stored as ListItem rows, plus
 * one ListElement row for each nested element. The inherited mUpdate flag switches every write
 * from plain insert to insert-or-replace, and in addList it also wipes existing rows before
 * writing. Because deletion runs before addition, an id named in both arrays ends up stored. parse
 * always returns null, so its only effect is on the database.
 */
package com.alsadex.mappers.v4;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.ListElementDao;
import com.alsadex.mappers.exception.MapperException;
import com.alsadex.models.ListElement;
import com.alsadex.models.ListItem;
import com.alsadex.utils.CollectionsUtils;

import java.io.IOException;

import timber.log.Timber;

public class ListsParser extends V4Parser {
    public ListsParser(long eventId, DaoSession daoSession, long revision, boolean update) {
        super(eventId, daoSession, revision, update);
    }

    /**
     * A null root tree is skipped without error. Any IOException from reading or mapping is logged
     * and rethrown wrapped in MapperException.
     */
    @Override
    public Object parse(JsonParser jsonParser) throws MapperException {
        try {
            JsonNode root = jsonParser.readValueAsTree();

            if (root != null) {
                /** check if we have delete list */
                if (root.hasNonNull("delete")) {
                    deleteLists(root.get("delete"));
                }
                /** check if we have list */
                if (root.hasNonNull("list")) {
                    addList(root.get("list"));
                }
            }
        } catch (IOException e) {
            Timber.e(e, "IOException");
            throw new MapperException(e);
        }
        return null;
    }

    private void addList(JsonNode nodes) throws IOException {

        // In update mode every ListItem row is removed, not only those present in this payload, so
        // the "list" array becomes the complete new set of items.
        if (mUpdate) {
            mDaoSession.getListItemDao().queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }

        ListItem[] listItems = mObjectMapper.treeToValue(nodes, ListItem[].class);

        if (!CollectionsUtils.isEmpty(listItems)) {

            if (mUpdate) {
                mDaoSession.getListItemDao().insertOrReplaceInTx(listItems);
            } else {
                mDaoSession.getListItemDao().insertInTx(listItems);
            }

            // The raw nodes are walked again to read each list's nested "elements" array, whose
            // rows are linked back to the list by the list's id as text.
            for (JsonNode jsonNode : CollectionsUtils.asIterable(nodes.elements())) {

                JsonNode elements = jsonNode.get("elements");

                // Old elements of this list are cleared before re-adding, so elements missing from
                // the new payload do not remain.
                if (mUpdate) {
                    mDaoSession.getListElementDao().queryBuilder()
                            .where(ListElementDao.Properties.ElementId.eq(jsonNode.get("id").asText()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }

                for (JsonNode node : CollectionsUtils.asIterable(elements.elements())) {

                    ListElement element = new ListElement();
                    element.setElementId(jsonNode.get("id").asText());
                    element.setKey(node.get("key").asText());
                    element.setS(node.get("s").asText());

                    if (mUpdate) {
                        mDaoSession.getListElementDao().insertOrReplace(element);
                    } else {
                        mDaoSession.getListElementDao().insert(element);
                    }
                }
            }
        }
    }

    /**
     * Maps the node to a String array of list ids and deletes each ListItem by key; an empty or
     * absent array deletes nothing. ListElement rows are not touched here.
     */
    private void deleteLists(JsonNode nodes) throws IOException {
        String[] listIdItems = mObjectMapper.treeToValue(nodes, String[].class);

        if (!CollectionsUtils.isEmpty(listIdItems)) {
            for (String listId : listIdItems) {
                mDaoSession.getListItemDao().deleteByKey(listId);
            }
        }
    }
}
