/*
 * Writes a text buffer to a named file in the app's cache directory, replacing any older file of
 * that name. Failures are printed and then swallowed, so a caller never learns whether the write
 * succeeded.
 */
package com.jalrovo.toa;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class CacheFileWriter {
    protected static void writeCacheFile(Context context, String filename, StringBuffer thisBuffer) {
        // Copies the buffer's contents, so the text written is what thisBuffer held at this
        // moment.
        StringBuffer sb = new StringBuffer();
        sb.append(thisBuffer);
        FileOutputStream out = null;
        OutputStreamWriter outw = null;
        try {
            String path = String.valueOf(context.getCacheDir().toString()) + "/" + filename;
            File cacheFile = new File(path);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            out = new FileOutputStream(path);
            outw = new OutputStreamWriter(out);
            outw.write(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The writer is flushed and closed before the stream beneath it, so characters still
            // buffered in the writer reach the file; errors while closing are ignored.
            if (outw != null) {
                try {
                    outw.flush();
                    outw.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
