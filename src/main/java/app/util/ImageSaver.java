/*
 * Writes a bitmap as a JPEG into the shared Pictures collection through the MediaStore. A row is
 * first inserted with the name and type, then the bitmap is compressed into the stream opened on
 * that row's URI. Any failure is printed and swallowed, so callers learn nothing of it.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalsaren.orbit.ZenithCore;

import java.io.File;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * Saves the bitmap as a JPEG named name into the shared Pictures collection, where the
     * gallery lists it.
     */
    public static void saveToGallery(Bitmap bitmap, int quality, String name) {
        ContentResolver resolver = ZenithCore.getInstance().getAppContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 on, the relative path places the file under Pictures, and the MediaStore
            // creates the folder itself.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            // Before API 29 the row names the file in the public Pictures dir itself.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getPath());
        }
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = resolver.openOutputStream(uri);
            // quality runs from 0 to 100 as Bitmap.compress takes it, and the JPEG format drops
            // any alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
