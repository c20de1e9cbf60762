/*
 * Locates storage folders on the device. getExternalSdCardPath first tries
 * findSecondaryStoragePath, which reads the SECONDARY_STORAGE environment variable and then probes
 * a fixed list of mount points. If nothing is found, it falls back to the app's external files
 * directories. The last path segment of whatever it returns is saved as the SD card name in
 * EmailSharedPreference. findFolderRoot walks up to the nearest directory holding a .nomedia
 * entry, and stripDiacritics reduces text to plain ASCII.
 */
package com.email.outlookmail.hotmail.utils;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;

import java.io.File;
import java.io.FilenameFilter;
import java.text.Normalizer;

public class StorageUtils {
    public static boolean hasNoMediaFile(File folder) {
        // Matches any entry whose name begins with .nomedia; listFiles returns null when folder is
        // not a readable directory, which counts as no match.
        File[] listFile = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(".nomedia");
            }
        });

        return listFile != null && listFile.length > 0;
    }

    public static String getDownloadFolder() {
        // Uses primary external storage when mounted; otherwise /mnt/emmc if it exists, else the
        // primary path anyway; /Download is appended in every case.
        String path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() :
                (new File("/mnt/emmc")).exists()
                        ? "/mnt/emmc" : Environment.getExternalStorageDirectory().getAbsolutePath();

        path += "/Download";
        return path;
    }

    public static String getExternalSdCardPath(Context context) {
        String path;
        try {
            path = findSecondaryStoragePath(context);

            if (path.isEmpty()) {
                File[] files = ContextCompat.getExternalFilesDirs(context, null);
                for (int j = 0; j < files.length; j++) {
                }

                // Index 0 of getExternalFilesDirs is primary storage, so only later entries are
                // tried as cards; entries can be null when a volume is unavailable.
                if (files.length >= 2) {
                    for (int i = 1; i < files.length; i++) {
                        File file = files[i];
                        if (file != null) {
                            path = file.getPath();
                            // Cuts off the app-specific suffix to get the volume root, e.g.
                            // /storage/ABCD-1234/Android/data/pkg/files becomes
                            // /storage/ABCD-1234. Without that marker, indexOf gives -1, substring
                            // throws, and the outer catch returns null.
                            path = path.substring(0, path.indexOf("/Android/data/"));
                            File file1 = new File(path);
                            if (file1.length() != 0) {
                                try {
                                    String[] tmpPaths = path.split("\\/");
                                    // Stores the final segment, ABCD-1234 in the example above, as
                                    // the card name; a failure here is swallowed and the path is
                                    // still returned.
                                    EmailSharedPreference.instance.setSdcardName(tmpPaths[tmpPaths.length - 1]);
                                } catch (Exception ex) {

                                }
                                return path;
                            }
                        }
                    }
                }

                return null;
            } else {
                File file1 = new File(path);
                if (file1.length() == 0)
                    return null;
            }
        } catch (Exception pe) {
            return null;
        }

        try {
            String[] tmpPaths = path.split("\\/");
            EmailSharedPreference.instance.setSdcardName(tmpPaths[tmpPaths.length - 1]);
        } catch (Exception ex) {

        }

        return path;
    }

    private static String findSecondaryStoragePath(Context context) {
        String path = "";

        try {
            String strSDCardPath = System.getenv("SECONDARY_STORAGE");

            // An unset or empty variable becomes an empty path, which File reports as not
            // existing, so the fixed probe list runs instead.
            if ((strSDCardPath == null) || (strSDCardPath.length() == 0)) {
                strSDCardPath = "";
            }

            File internal = new File(strSDCardPath);
            if (internal.exists()) {
                path = internal.getAbsolutePath();
            } else {
                String[] locations = new String[]{"/storage/sdcard1",
                        "/storage/extsdcard", "/storage/sdcard0/external_sdcard",
                        "/mnt/extsdcard", "/mnt/sdcard/external_sd",
                        "/mnt/external_sd", "/mnt/media_rw/sdcard1",
                        "/removable/microsd", "/mnt/emmc",
                        "/storage/external_SD", "/storage/ext_sd",
                        "/storage/removable/sdcard1", "/data/sdext",
                        "/data/sdext2", "/data/sdext3", "/data/sdext4",
                        "/sdcard1", "/sdcard2","/storage/microsd"
                };

                for (String location : locations) {
                    try {
                        File sdCard = new File(location);
                        if (sdCard.exists()) {
                            // The first existing location wins, except that /storage/sdcard1 is
                            // skipped when the device info string contains P01Y.
                            if (EmailUtils.buildDeviceInfo(context).contains("P01Y") && sdCard.getPath().contains("/storage/sdcard1")) {
                                // do not insert
                            } else {
                                path = sdCard.getAbsolutePath();
                                break;
                            }
                        }
                    } catch (Exception e1) {
                    }

                }
            }

        } catch (Exception e) {

        }

        // Returns an empty string rather than null when nothing is found, which
        // getExternalSdCardPath takes as its cue to try the files-dirs fallback.
        return path;
    }

    public static String findFolderRoot(String pathFolder) {
        try {
            // A path with a hidden segment is cut just after the slash before it, e.g. /a/b/.c/d
            // gives /a/b/.
            if (pathFolder.contains("/.")) {
                return pathFolder.substring(0, pathFolder.indexOf("/.") + 1);
            }

            File file = new File(pathFolder);

            if (hasNoMediaFile(file)) {
                return pathFolder;
            } else {
                while (file.getParentFile() != null) {
                    file = file.getParentFile();
                    if (hasNoMediaFile(file)) {
                        return file.getAbsolutePath();
                    }
                }
            }
        } catch (Exception ex) {

        }

        return null;
    }

    /*Loai bo dau Tieng Viet*/
    public static String stripDiacritics(String str) {
        try {
            str = Normalizer.normalize(str, Normalizer.Form.NFD);
            // These two stroke letters have no NFD decomposition, so they are mapped to d and D by
            // hand before marks are removed.
            str = str.replaceAll("\u0111", "d");
            str = str.replaceAll("\u0110", "D");
            str = str.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
            // After combining marks are dropped, any remaining non-ASCII character is deleted
            // outright rather than transliterated.
            str = str.replaceAll("[^\\p{ASCII}]", "");
            str = str.replaceAll("\\p{M}", "");

        } catch (Exception e) {

        }

        return str;
    }
}
