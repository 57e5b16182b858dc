/*
 * Content provider serving read-only descriptors for files in the app's cache directory; insert,
 * query, update, delete and getType do nothing and return null or 0. openFile accepts only URIs
 * matched by the one pattern registered in onCreate. It maps the last path segment to a file under
 * getCacheDir and refuses any path whose canonical form lies outside that directory.
 */
package com.jalrovo.toa;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CachedFileProvider extends ContentProvider {
	
	private UriMatcher uriMatcher;
	public boolean onCreate() {	
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH); 
		// "*" matches a single path segment of any text, reported as code 1.
		uriMatcher.addURI("com.example.toa", "*", 1);
		return true;
	}
	
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
	public String getType(Uri uri) {
		
		return null;
	}
	public Uri insert(Uri uri, ContentValues values) {
		
		return null;
	}
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		
		return null;
	}
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
			throws FileNotFoundException {
		
		switch(uriMatcher.match(uri)) {
		case 1 : {
			File cacheDir = this.getContext().getCacheDir();
			String path = cacheDir+File.separator+uri.getLastPathSegment();
			File file = new File(path);
			// A segment such as .. resolves to the cache directory's parent and fails this test.
			if(!isInsideDirectory(cacheDir, file)) {
				throw new FileNotFoundException("Unsupported uri: " + uri.toString());
			}
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		}
		
		default : 
			throw new FileNotFoundException("Unsupported uri: " + uri.toString());
		}
			
	}

	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String target = file.getCanonicalPath();
			// Appending the separator stops a sibling like cache2 from passing as inside cache,
			// and the directory itself fails too; an IOException counts as outside.
			return target.startsWith(base + File.separator);
		} catch(IOException e) {
			return false;
		}
	}

}
