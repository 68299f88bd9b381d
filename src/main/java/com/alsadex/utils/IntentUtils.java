package com.alsadex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alsadex.modules.leads.LeadsCustomLeadsDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Intents to other applications.
 */
public class IntentUtils {

    /**
     * Shares the picture as a JPEG, written to the cache and handed out through the app's
     * FileProvider (authority "<package>.provider").
     */
    public static Intent makeShareImageIntent(Activity activity, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        try {
            File dir = new File(activity.getCacheDir(), "shared");
            dir.mkdirs();
            File file = new File(dir, "picture.jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IOException e) {
            Timber.e(e, "Cannot write the picture to share");
        }
        return intent;
    }

    /**
     * A new contact of the phone from the fields of a lead, keyed by field type: firstname and
     * lastname make the name, company, title (job), email, phone, phone_mobile, phone_fax,
     * address and website their fields. The comments go to the notes, one per line.
     */
    public static Intent makeAddCustomLeadsContactIntent(HashMap<String, LeadsCustomLeadsDetailsFragment.LabelData> fields, ArrayList<String> comments) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        String name = (data(fields, "firstname") + " " + data(fields, "lastname")).trim();
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, data(fields, "company"));
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, data(fields, "title"));
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, data(fields, "email"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, data(fields, "phone"));
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, data(fields, "phone_mobile"));
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, data(fields, "phone_fax"));
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, data(fields, "address"));
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, TextUtils.join("\n", comments));

        // The web site has no extra of its own: it goes as a data row.
        String website = data(fields, "website");
        if (!TextUtils.isEmpty(website)) {
            ArrayList<android.content.ContentValues> rows = new ArrayList<>();
            android.content.ContentValues row = new android.content.ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Website.URL, website);
            rows.add(row);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, rows);
        }
        return intent;
    }

    private static String data(HashMap<String, LeadsCustomLeadsDetailsFragment.LabelData> fields, String fieldType) {
        LeadsCustomLeadsDetailsFragment.LabelData labelData = fields.get(fieldType);
        return labelData == null || labelData.data == null ? "" : labelData.data;
    }

    /**
     * Opens the address in the browser.
     */
    public static void launchWebIntent(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No application opens %s", url);
        }
    }
}
