package com.alsadex.utils;

import android.os.Environment;

import com.alsadex.Application;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.MyAgendaV4Module;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit.client.Response;
import timber.log.Timber;

public class DownloadUtils {

    /**
     * The folder that holds the downloaded web application of a module, the one whose index.html
     * the module providers open.
     */
    private static File getModuleFolder(String moduleId) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + Application.getInstance().getPackageName() + "/cache/" + moduleId);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Deletes the downloaded attendee directory of the module, so that it is downloaded again.
     */
    public static void deleteAttendeeDirectoryFiles(String profileId, String moduleId) {
        delete(getModuleFolder(moduleId));
    }

    /**
     * Deletes the downloaded agenda of the module, so that it is downloaded again.
     */
    public static void deleteMyAgendaDirectoryFiles(String profileId, String moduleId) {
        delete(getModuleFolder(moduleId));
    }

    // ------------------------------------------------------------------------------------------
    // Web-app bundles of My Agenda and the attendee directory: a zip served by the events API
    // (GET /events/<eventId>/webapps/<moduleId>, with the user's token), unpacked into the
    // module's folder.

    public static boolean shouldDownloadMyAgendaDirectory(LnsEntity profile, MyAgendaV4Module module) {
        return module != null && shouldDownload(module.getId());
    }

    /**
     * True when the agenda's web app is on the device, downloaded now if it was not.
     */
    public static boolean downloadMyAgenda(LnsEntity profile, MyAgendaV4Module module) {
        return module != null && download(module.getId());
    }

    public static boolean shouldDownloadAttendeeDirectory(LnsEntity profile, AttendeeDirectoryModule module) {
        return module != null && shouldDownload(module.getId());
    }

    /**
     * True when the directory's web app is on the device, downloaded now if it was not.
     */
    public static boolean downloadAttendeeDirectory(LnsEntity profile, AttendeeDirectoryModule module) {
        return module != null && download(module.getId());
    }

    private static boolean shouldDownload(String moduleId) {
        return !new File(getModuleFolder(moduleId), "index.html").exists();
    }

    private static boolean download(String moduleId) {
        if (!shouldDownload(moduleId)) {
            return true;
        }
        long eventId = Application.getInstance().getEventId();
        File folder = getModuleFolder(moduleId);
        try {
            Response response = Application.getInstance().getJacksonV4Service(eventId)
                    .getProtectedResource("events/" + eventId + "/webapps/" + moduleId);
            delete(folder);
            folder.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(response.getBody().in())) {
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    File file = new File(folder, entry.getName());
                    if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside the bundle: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            if (!StreamUtils.copyStream(zip, out)) {
                                throw new IOException("Cannot write " + file);
                            }
                        }
                    }
                }
            }
            return !shouldDownload(moduleId);
        } catch (Exception e) {
            Timber.e(e, "Cannot download the web app of module %s", moduleId);
            delete(folder);
            return false;
        }
    }
}
