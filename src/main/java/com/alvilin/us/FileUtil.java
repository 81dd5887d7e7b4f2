/*
 * Turns a Uri into a filesystem path. A file Uri yields its path, and a content Uri is queried
 * through the ContentResolver for the MediaStore DATA column of the first row. A null Uri, any
 * other scheme, an empty result or a failed query all give null.
 */
package com.alvilin.us;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
	
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		if (_uri == null) return null;
		if (ContentResolver.SCHEME_FILE.equals(_uri.getScheme())) {
			return _uri.getPath();
		}
		if (ContentResolver.SCHEME_CONTENT.equals(_uri.getScheme())) {
			try (Cursor _cursor = _context.getContentResolver().query(_uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
				if (_cursor != null && _cursor.moveToFirst()) {
					return _cursor.getString(_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				}
			} catch (Exception _e) {
				return null;
			}
		}
		return null;
	}
}
