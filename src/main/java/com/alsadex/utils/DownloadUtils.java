package com.alsadex.utils;

import android.os.Environment;

import com.alsadex.Application;

import java.io.File;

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
}
