/*
 * Static helpers shared by the app's screens. They build lists of bundled asset image URLs and
 * Glide placeholder options, make file URIs, check the network, set the wallpaper, show toasts and
 * save a downloaded image into the device's public Pictures folder. Saving takes one of two paths
 * by API level. On Android 10 and later it inserts a pending MediaStore row, streams the bytes
 * into it, then clears the pending flag. Below Android 10 it copies the file into a folder under
 * public Pictures and returns a URI from getFileUri. The static fields are mutable state shared by
 * all callers, and permissionGranted gates the share and save buttons.
 */
package com.fentefen.hair;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.RequestOptions;
import com.fentefen.hairstyle.images.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AppUtils
{
    /**
     * Starts false, and the share and save buttons refuse to act while it stays false.
     */
    public static boolean permissionGranted = false;
    /**
     * Begins with a slash because it is appended straight after the Pictures directory path with
     * no separator of its own.
     */
    public static String folderName = "/Girls Hair Styles";

    public static  String newHairStyleKey = "newHairStyle",
                    mainCategoryKey = "MainCategory",
                    subMainCategoryKey = "SubMainCategory";

    /**
     * Prefix that points a URL at files packaged in the app's assets folder; the list builders
     * below put it in front of each relative path.
     */
    private static String assetPrefix = "file:///android_asset/";

    /**
     * Creates the folder and any missing parents under public Pictures; the mkdirs result is not
     * checked, so the returned File may name a folder that does not exist.
     */
    public static File getSaveDirectory() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + folderName);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    public static ArrayList<String> getImageAssets()
    {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= 110; i++) {
            list.add(assetPrefix + "images/a" + i + ".jpg");
        }
        return list;
    }

    public static ArrayList<String> getKidsAssets()
    {
        ArrayList<String> list = new ArrayList<String>();
        // Same pattern with p1.png to p57.png under assets/kids.
        for (int i = 1; i <= 57; i++) {
            list.add(assetPrefix + "kids/p" + i + ".png");
        }
        return list;
    }

    /**
     * Builds a new RequestOptions on each call, so changes a caller makes to it do not leak into
     * other loads.
     */
    public static RequestOptions getPlaceholderOptions()
    {
        RequestOptions placeholderOptions = new RequestOptions();
        placeholderOptions.placeholder(R.drawable.placeholder);
        return placeholderOptions;
    }


    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, "com.fentefen.hairstyle.images.provider", file);
    }

    /**
     * Returns true only when there is an active network and it reports itself connected; with no
     * active network, networkInfo is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when the copy fails, which can leave a partial target file.
     */
    private static boolean copyFile(File source, File target) {
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream fileOutputStream = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; a read of 0 bytes just loops again.
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a gallery URI for the copied image, or null when the image cannot be saved.
     */
    public static Uri saveImageToGallery(Activity activity, File file, String name, String extension) {
        // Example: name "x" and extension "jpg" give "x.jpg", which serves as both title and
        // display name.
        String fullName = name + "." + extension;
        // Android 10 and later write through MediaStore, older versions copy into the public folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            Uri uri;
            ContentValues contentValues = new ContentValues();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String folder = Environment.DIRECTORY_PICTURES + folderName;
                File folderFile = new File(folder);
                if (folderFile.exists()) {
                    folderFile.mkdir();
                }
                // The relative path places the new entry in the app's subfolder of Pictures on
                // shared storage.
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + folderName);
                contentValues.put("title", fullName);
                contentValues.put("_display_name", fullName);
                // getMimeTypeFromExtension returns null for an unknown extension, which leaves the
                // row without a MIME type.
                contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                // Pending hides the entry from other apps until the copy is done.
                contentValues.put("is_pending", 1);
                // The insert can return null, and then nothing is saved.
                uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
            } else {
                File saveDirectory = getSaveDirectory();
                File imageFile = new File(saveDirectory.getAbsolutePath(), fullName);
                contentValues.put("title", fullName);
                contentValues.put("_display_name", fullName);
                contentValues.put("mime_type", "image/" + extension);
                contentValues.put("_data", imageFile.getAbsolutePath());
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            if (uri == null) {
                return null;
            }
            // The descriptor is opened for writing, and try-with-resources closes it and both
            // streams before the pending flag is cleared below.
            try (ParcelFileDescriptor descriptorSaveFile = activity.getContentResolver().openFileDescriptor(uri, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(descriptorSaveFile.getFileDescriptor());
                 FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                while (true) {
                    int sz = fileInputStream.read(buf);
                    // Stops on -1 at end of stream, and also on a read of 0.
                    if (sz <= 0) {
                        break;
                    }
                    fileOutputStream.write(buf, 0, sz);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed copy leaves no entry behind.
                activity.getContentResolver().delete(uri, null, null);
                return null;
            }
            // Clearing first makes the update change only is_pending, so the entry appears to
            // other apps only after the copy has finished.
            contentValues.clear();
            contentValues.put("is_pending", 0);
            activity.getContentResolver().update(uri, contentValues, null, null);
            return uri;
        }
        // Path for Android below 10: returns null when the folder can be neither found nor
        // created, or when copyFile fails.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + folderName);
        if (directory.exists() || directory.mkdirs()) {
            File imageFile = new File(directory, fullName);
            if (copyFile(file, imageFile)) {
                return getFileUri(activity, imageFile);
            }
        }
        return null;
    }

    /**
     * Returns true only when setBitmap finishes without a NullPointerException or IOException; any
     * other exception reaches the caller.
     */
    public static boolean setAsWallpaper(Activity activity, Bitmap bitmap) {
        boolean status = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The home screen only; allowBackup is true.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                status = true;
            } else {
                wallpaperManager.setBitmap(bitmap);
                status = true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Uses the long duration.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
