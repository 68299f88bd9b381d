/*
 * Offers the available CSV export formats, writes every lead encounter not marked deleted to a
 * timestamped CSV file in the external Download folder using the chosen separator, and passes that
 * file to a share chooser. onClick maps the tapped index back to the static format list that
 * onCreateDialog labelled, and generateFileWithLeads asks isVCard about the layout for the header
 * and for each row. A failed write shows an error toast, and an empty lead table shows its own
 * toast.
 */
package com.alsadex.modules.leads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.LeadsEncounterDao;
import com.alsadex.dao.LeadsQRCodeDao;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsExportFormat;
import com.alsadex.models.LeadsQRCode;
import com.alsadex.modules.leads.exceptions.NoLeadsFoundException;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class LeadsExportDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Static; newInstance fills it and onCreateDialog reloads it, so a dialog that the system
     * recreates through the default constructor lists the formats too.
     */
    private static List<LeadsExportFormat> mFormats;

    public static LeadsExportDialogFragment newInstance() {
        mFormats = LeadsExportFormat.getLeadsExportFormatList();
        return new LeadsExportDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mFormats = LeadsExportFormat.getLeadsExportFormatList();
        CharSequence[] items = new CharSequence[mFormats.size()];
        for (int i = 0; i < items.length; i++) {
            // Each label is the format string with the separator wrapped in double quotes, so a
            // separator of ; is shown as ";". Item position i matches mFormats index i, which
            // onClick relies on.
            items[i] = String.format(getString(R.string.export_leads_format), "\"" + mFormats.get(i).getSeparator() + "\"");
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.export_leads_format_help)
                .setItems(items, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // A null result means writing failed or an existing file of that name could not be
            // deleted.
            File file = generateFileWithLeads(mFormats.get(i));
            if (file == null || !file.exists()) {
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("plain/text");
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.report));
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                getActivity().startActivity(Intent.createChooser(sendIntent, ""));
            }
        } catch (NoLeadsFoundException ignored) {
            Toast.makeText(getActivity(), R.string.export_alert_empty, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the written file, returns null when writing fails, and throws NoLeadsFoundException
     * when no non-deleted encounter exists; leads whose IsDeleted is false or null both count as
     * not deleted.
     */
    private File generateFileWithLeads(final LeadsExportFormat leadsExportFormat) throws NoLeadsFoundException {
        PrintStream out = null;
        try {
            long eventId = Application.getInstance().getEventId();
            final List<LeadsEncounter> leadsEncounters = Application.getInstance().getDaoSession(eventId)
                    .getLeadsEncounterDao().queryBuilder()
                    .whereOr(LeadsEncounterDao.Properties.IsDeleted.eq(false), LeadsEncounterDao.Properties.IsDeleted.isNull())
                    .build()
                    .list();
            leadsExportFormat.getPrefix();
            String separator = leadsExportFormat.getSeparator();
            if (leadsEncounters.size() == 0) throw new NoLeadsFoundException();

            File downloadFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Download");
            if (downloadFolder == null || !downloadFolder.exists()) {
                downloadFolder.mkdirs();
            }
            Date currentTime = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy_HHmmss");
            // The name is Leads_ plus day, month, year, an underscore, then hour, minute and
            // second, two digits each, so two exports within one second share a name.
            File file = new File(downloadFolder, "Leads_" + sdf.format(currentTime) + ".csv");
            // An existing file with the same name is deleted first; if that delete fails nothing
            // is written and null is returned.
            if (!file.exists() || file.delete()) {
                String leadsCSVHeader;
                LeadsEncounter leadsEncounter = leadsEncounters.get(0);
                out = new PrintStream(file);
                // A byte order mark is written first so spreadsheet programs can detect the
                // Unicode encoding.
                out.print('\ufeff');
                // The header is built from the first encounter; isVCard runs its query here and
                // again for every row.
                leadsCSVHeader = leadsEncounter.generateCSVHeader(separator, isVCard());
                out.append(leadsCSVHeader);
                for (LeadsEncounter leads : leadsEncounters) {
                    // Rows are separated by a CRLF placed before each row, so the file has no
                    // trailing line break.
                    out.append("\r\n");
                    out.append(leads.generateCSVString(separator, isVCard()));
                }
                return file;
            }
        } catch (IOException e) {
            Timber.e(e, "Cannot write on the file");
        } finally {
            // Runs before the return above takes effect, so the file is flushed and closed before
            // the caller shares it.
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return null;
    }

    // FIXME find better way for that
    private boolean isVCard() {
        // Reads all stored QR codes and uses the last one: type vcard gives true, while custom or
        // any other type gives false.
        final long eventId = Application.getInstance().getEventId();
        final LeadsQRCodeDao leadsQRCodeDao = Application.getInstance().getDaoSession(eventId).getLeadsQRCodeDao();
        LeadsQRCode qrCode = leadsQRCodeDao.loadAll().get(leadsQRCodeDao.loadAll().size() - 1);
        if (qrCode.getType().equals("vcard")) return true;
        else if (qrCode.getType().equals("custom")) return false;
        return false;
    }
}
