/*
 * Static helpers. readFileData reads a whole file into memory; on any failure it prints the stack
 * trace and returns null. isExistsInAssets tests for an asset by opening it and closing it
 * straight away.
 */
package com.justwayward.reader.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * File reading of the reader.
 */
public class FileUtils {
    private FileUtils() {
    }

    /** The whole file, or null when it cannot be read. */
    public static byte[] readFileData(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer starts at the file's length, so most reads need no regrowth. The minimum
            // of 16 covers files that report a length of 0.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 16));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isExistsInAssets(AssetManager assetManager, String fileName) {
        try {
            InputStream in = assetManager.open(fileName);
            in.close();
            return true;
        } catch (Exception e) {
            // Any exception, a missing asset included, counts as not present.
            return false;
        }
    }
}
