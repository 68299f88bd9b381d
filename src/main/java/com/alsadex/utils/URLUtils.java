/*
 * Builds URLs in two ways: it wraps office document links in an online viewer, and it appends an
 * encrypted identity parameter to a scan URL. The identity comes from the event's profile when one
 * exists and from the device otherwise. It then passes through encryption, Base64 and URL encoding
 * before it is appended.
 */
package com.alsadex.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.net.URLEncoder;

import timber.log.Timber;

public class URLUtils {

    /**
     * Method to create a correct google doc viewing url.
     *
     * @param url the url to be converted to a google doc viewing url.
     *
     */
    public static String buildGoogleDocURL(String url) {
        // Null or empty input gives null; any other URL without a matching suffix is returned
        // unchanged, e.g. one ending in '.pdf'.
        if (!TextUtils.isEmpty(url)) {
            for (GoogleDocType googleDocType : GoogleDocType.values()) {
                // Suffix matching is case-sensitive, so '.DOC' is not wrapped; '.docx' does not
                // end with '.doc', so only DOCX matches it.
                if (googleDocType.isTypeOf(url)) {
                    // The address is encoded, as it travels as a query parameter of the viewer.
                    url = String.format("https://docs.google.com/viewer?url=%s", Uri.encode(url));
                    break;
                }
            }
            return url;
        }
        return null;
    }


    private enum GoogleDocType {

        DOC(".doc"),
        XLS(".xls"),
        DOCX(".docx"),
        XLSX(".xlsx");

        private String mSuffix;

        private GoogleDocType(String suffix) {
            mSuffix = suffix;
        }

        private boolean isTypeOf(String url) {
            return url.endsWith(mSuffix);
        }
    }


    public static String setScanGoomeoParams(long eventId, String url) {
        String mail = "";
        String name = "";
        String firstname = "";
        String unik = "";
        LnsEntity profile = ProfileModuleProvider.getInstance(eventId).getProfile();

        if (profile != null) {
            unik = profile.getUnik();

            firstname = profile.getName2();
            name = profile.getName();

            if (!CollectionsUtils.isEmpty(profile.getLnsFieldList())) {
                // Takes the first field typed 'email'; if there is none, mail stays empty.
                for (LnsField field : profile.getLnsFieldList()) {
                    LnsFieldDescription lnsFieldDescription = field.getLnsFieldDescription();
                    if (lnsFieldDescription != null) {
                        if ("email".equals(lnsFieldDescription.getType())) {
                            mail = field.getStringValue();
                            break;
                        }
                    }
                }
            }
        }

        String idPhone;
        if (profile != null) {
            idPhone = String.format("%s||%s %s||%s", unik, firstname, name, mail);
        } else {
            idPhone = String.format("%s||%s", "android", InformationsContent.getPhoneId());
        }

        try {
            String idPhoneEnc = Encrypt.encryptSpecifMO(idPhone, "SCAN_KEY_PLACEHOLDER");
            idPhoneEnc = Encrypt.convertToBase64(idPhoneEnc);

            // The URL must already carry a query string, since the parameter is appended with '&';
            // 'u' marks profile data and 'd' marks device data. On any failure the URL is returned
            // without the parameter.
            url += profile != null ? "&u=" + URLEncoder.encode(idPhoneEnc, "UTF-8") : "&d=" + URLEncoder.encode(idPhoneEnc, "UTF-8");
        } catch (Exception e) {
            Timber.e(e, "Error while trying to encrypt url");
        }
        return url;
    }

}
