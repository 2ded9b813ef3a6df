// Stands in for the B4A runtime: the File keyword, over the app's assets and its internal folder.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
        return new java.io.File(dir, fileName).exists();
    }

    public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
        try (InputStream in = openStream(dir1, fileName1);
                OutputStream out = new FileOutputStream(new java.io.File(dir2, fileName2))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        }
    }

    /** Opens a file of the assets or of a folder for reading. */
    public static InputStream openStream(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }
}
