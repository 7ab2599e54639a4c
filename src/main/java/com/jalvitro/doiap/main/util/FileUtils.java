/*
 * Copies files and content URIs into local files, and derives file names and paths from URIs.
 * getFilePathFromURI chains getFileName, a cache-directory containment check and copy to turn a
 * content URI into an absolute path under the app cache, and returns null when any of those steps
 * fails.
 */
package com.jalvitro.doiap.main.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;
import com.jalvitro.doiap.main.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies one byte per read/write call until read returns -1. Any exception while opening or
     * copying makes it return false, but a partial output file is left in place; errors while
     * closing the streams are ignored and do not change the result.
     */
    public static boolean fileCopy(String inFileName, String outFileName) {
        boolean isSuccess = true;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File inputFile = new File(inFileName);
        try {
            fis = new FileInputStream(inputFile);
            fos = new FileOutputStream(outFileName);
            int data = 0;
            while((data = fis.read())!=-1) {
                fos.write(data);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException | NullPointerException e) {
                // 닫기 실패는 복사 결과에 영향을 주지 않음
            }
        }
        return isSuccess;
    }

    public static String getFilePathFromURI(Context context, Uri uri){
        // The name is the last segment of the URI path, so the copy overwrites any cached file
        // with the same name.
        String fileName = getFileName(uri); // 예 : newImage.png
        if (!TextUtils.isEmpty(fileName)){
            File cacheDir = BaseApp.sharedInstance().getCacheDir();
            File copyFile = new File(cacheDir + File.separator + fileName);
            // Rejects names that resolve outside the cache; for example, a last segment of ".."
            // makes copyFile the cache's parent, which fails the prefix test.
            if (!isInsideDirectory(cacheDir, copyFile)) {
                return null;
            }
            // copy reports no result; a failed copy removes the file, so a missing file returns
            // null.
            copy(context, uri, copyFile);
            if (!copyFile.exists()) {
                return null;
            }
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The separator is appended so that a sibling such as "/data/cache2" does not count as
            // inside "/data/cache".
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the "_data" column of the first row. Any failure, including a null cursor or an empty
     * result, leaves the empty string as the result.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String filePath = "";
        String path = "_data";
        String[] proj = { path };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

            int column_index = cursor.getColumnIndexOrThrow(path);

            cursor.moveToFirst();
            filePath  = cursor.getString(column_index);

        } catch (Exception e) {
            // 경로를 얻지 못하면 빈 문자열 반환
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Returns the text after the last '/' of the URI path. A null URI or a path without '/' gives
     * null, and a path ending in '/' gives an empty string.
     */
    public static String getFileName(Uri uri) {
        String result = null;
        if (uri != null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                result = path.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Streams the content into dstFile. A null input stream returns without creating the file, and
     * an IOException deletes dstFile, so callers can detect failure by the file's absence.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(srcUri)) {
            if (inputStream == null) return;
            try (OutputStream outputStream = new FileOutputStream(dstFile)) {
                IOUtils.copyStream(inputStream, outputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dstFile.delete();
        }
    }

}
