package com.global.coders.spartanapp.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Path of a picked image on the oldest platforms, read from the media store's DATA column.
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(column) : contentUri.getPath();
        } finally {
            cursor.close();
        }
    }
}
