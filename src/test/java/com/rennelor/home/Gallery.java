/*
 * Registers a content provider under the MediaStore authority that answers every image query with
 * rows for the JPEG files withPhotos wrote into the app's DCIM folder. withPhotos must run before
 * the app queries, because query reads the static list it fills. Inserts, deletes and updates
 * change nothing.
 */
package com.rennelor.home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's photo gallery (MediaStore images) with the pictures a test puts in it. */
public class Gallery extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric creates sees the files withPhotos added; each
     * call clears it first.
     */
    private static final List<File> photos = new ArrayList<>();

    /** Installs the gallery with count photos of one colour each; returns their files. */
    public static List<File> withPhotos(int count) throws IOException {
        photos.clear();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            // Each photo gets its own opaque colour: i=0 draws 0xff3355aa and i=1 draws
            // 0xff66ab54.
            new Canvas(bitmap).drawColor(0xff000000 | (0x3355aa * (i + 1)));
            File file = new File(dir, "IMG_" + i + ".jpg");
            try (FileOutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            photos.add(file);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Returns a copy, so callers cannot change what query lists.
        return new ArrayList<>(photos);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Rows are listed newest first: the last file written comes first and carries the largest
        // date value, 1700000000 plus its index.
        for (int i = photos.size() - 1; i >= 0; i--) {
            File f = photos.get(i);
            cursor.addRow(new Object[]{f.getName(), f.getAbsolutePath(), f.length(), 120, 90, "image/jpeg", 1700000000L + i});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
