package com.alsadex.dispatchers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.guri.GUri;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * What a scanned code leads to. Outside the leads, dispatch opens the app links (GUri, or the
 * NFC tag form scheme://host/eventId?gemodule=..&gedata=..) and offers to add a vCard or MeCard
 * to the contacts. For the leads, the dispatchXxxToLeadsDetails methods store the scanned lead
 * and leave its id in LeadsModuleProvider.getQrCodeDispatcherLeadsId(): the id of a vCard lead,
 * the badge of a custom one. Those return false on success.
 */
public class QrCodeDispatcher {

    /**
     * The N property of a vCard: family name, then given name.
     */
    private static final Pattern VCARD_NAME = Pattern.compile("^N(?:;[^:\\r\\n]*)?:([^\\r\\n]*)", Pattern.MULTILINE);

    private final Context mContext;
    private final long mEventId;

    public QrCodeDispatcher(Context context, long eventId) {
        mContext = context;
        mEventId = eventId;
    }

    /**
     * True when the code was handled.
     */
    public boolean dispatch(Result result) {
        String text = result.getText();
        ParsedResult parsedResult = ResultParser.parseResult(result);

        if (parsedResult.getType() == ParsedResultType.ADDRESSBOOK) {
            return addToContacts((AddressBookParsedResult) parsedResult);
        }

        GUri guri = GUri.from(mEventId, text);
        if (guri.isValid()) {
            return guri.fire(mContext);
        }

        Uri uri = Uri.parse(text);
        if (uri.isHierarchical() && uri.getQueryParameter("gemodule") != null) {
            return new NFCDispatcher(mContext).dispatch(text, NFCDispatcher.TypeDispatch.TYPE_URI);
        }

        return false;
    }

    private boolean addToContacts(AddressBookParsedResult contact) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, first(contact.getNames()));
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contact.getOrg());
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.getTitle());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, first(contact.getEmails()));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, first(contact.getPhoneNumbers()));
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, first(contact.getAddresses()));
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, contact.getNote());
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No contacts application");
            return false;
        }
    }

    /**
     * Stores the lead of a vCard badge: names, company, title, e-mail, phones, address and web
     * site under the field types firstname, lastname, company, title, email, phone,
     * phone_mobile, phone_fax, address and website. The badge is the vCard text; scanning the
     * same vCard again gives the same lead. False when stored.
     */
    public boolean dispatchVCardToLeadsDetails(Result result) {
        ParsedResult parsedResult = ResultParser.parseResult(result);
        if (parsedResult.getType() != ParsedResultType.ADDRESSBOOK) {
            return true;
        }
        AddressBookParsedResult contact = (AddressBookParsedResult) parsedResult;

        LeadsEncounter encounter = getEncounterByBadge(result.getText());
        if (encounter == null) {
            encounter = newEncounter(result.getText());

            Matcher name = VCARD_NAME.matcher(result.getText());
            if (name.find()) {
                String[] parts = name.group(1).split(";", -1);
                encounter.setData("lastname", parts[0]);
                encounter.setData("firstname", parts.length > 1 ? parts[1] : "");
            } else {
                encounter.setData("lastname", first(contact.getNames()));
            }
            encounter.setData("company", contact.getOrg());
            encounter.setData("title", contact.getTitle());
            encounter.setData("email", first(contact.getEmails()));
            encounter.setData("address", first(contact.getAddresses()));
            encounter.setData("website", first(contact.getURLs()));
            String[] phones = contact.getPhoneNumbers();
            String[] phoneTypes = contact.getPhoneTypes();
            for (int i = 0; phones != null && i < phones.length; i++) {
                String type = phoneTypes != null && i < phoneTypes.length && phoneTypes[i] != null ? phoneTypes[i].toUpperCase() : "";
                String fieldType = type.contains("CELL") ? "phone_mobile" : type.contains("FAX") ? "phone_fax" : "phone";
                if (TextUtils.isEmpty(encounter.getData(fieldType))) {
                    encounter.setData(fieldType, phones[i]);
                }
            }
            Application.getInstance().getDaoSession(mEventId).getLeadsEncounterDao().insert(encounter);
        }

        LeadsModuleProvider.setQrCodeDispatcherLeadsId(String.valueOf(encounter.getId()));
        return false;
    }

    /**
     * Stores the lead of a custom badge. content is the decoded and deciphered text: the values
     * of the QR code's fields that are in the badge (isInQrcode), in the order of their ids,
     * joined by the QR code's separator. The badge is the scanned text; scanning the same badge
     * again gives the same lead. The tracker and the city tracker of the user are kept with the
     * lead when asked. False when stored.
     */
    public boolean dispatchCustomToLeadsDetails(Result result, String content, boolean sendTracker, boolean sendCityTracker) {
        List<LeadsQRCodeFields> fields = new ArrayList<>();
        for (LeadsQRCodeFields field : LeadsQRCode.getLeadsQRCode().getLeadsQRCodeFieldsList()) {
            if (Boolean.TRUE.equals(field.getIsInQrcode())) {
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<LeadsQRCodeFields>() {
            @Override
            public int compare(LeadsQRCodeFields lhs, LeadsQRCodeFields rhs) {
                return lhs.getId().compareTo(rhs.getId());
            }
        });

        String[] values = content.split(LeadsQRCode.getQrCodeSeparator(), -1);
        if (values.length != fields.size()) {
            return true;
        }

        String badge = result.getText();
        LeadsEncounter encounter = getEncounterByBadge(badge);
        if (encounter == null) {
            encounter = newEncounter(badge);
            for (int i = 0; i < values.length; i++) {
                encounter.setData(fields.get(i).getType(), values[i]);
            }
            if (sendTracker) {
                encounter.setTracker(Application.getInstance().getLeadsTracker(mEventId));
            }
            if (sendCityTracker) {
                encounter.setCity_tracker(Application.getInstance().getLeadsCityTracker(mEventId));
            }
            Application.getInstance().getDaoSession(mEventId).getLeadsEncounterDao().insert(encounter);
        }

        LeadsModuleProvider.setQrCodeDispatcherLeadsId(badge);
        return false;
    }

    private LeadsEncounter getEncounterByBadge(String badge) {
        return Application.getInstance().getDaoSession(mEventId).getLeadsEncounterDao().queryBuilder()
                .where(LeadsEncounterDao.Properties.Badge.eq(badge)).limit(1).unique();
    }

    private static LeadsEncounter newEncounter(String badge) {
        LeadsEncounter encounter = new LeadsEncounter();
        encounter.setBadge(badge);
        encounter.setScan_date(new Date());
        encounter.setIsSynchronized(false);
        encounter.setIsDeleted(false);
        return encounter;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }
}
