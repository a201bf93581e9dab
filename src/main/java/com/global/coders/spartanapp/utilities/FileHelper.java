package com.global.coders.spartanapp.utilities;

import android.content.Context;
import android.net.Uri;

/**
 * Path of a picked image on the oldest platforms, read from the media store's DATA column.
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        return AppUtils.INSTANCE.getRealPathFromURI(contentUri.toString(), context);
    }
}
