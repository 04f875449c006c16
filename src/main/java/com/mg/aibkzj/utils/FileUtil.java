package com.mg.aibkzj.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    private FileUtil() {
    }

    /** The text of an asset file, or "" if it can't be read. */
    public static String readJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return readAll(in);
        } catch (IOException e) {
            Logger.e("readJson " + assetName + ": " + e.getMessage());
            return "";
        }
    }

    /** The text of a file, or "" if it can't be read. */
    public static String readTxt(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            Logger.e("readTxt " + path + ": " + e.getMessage());
            return "";
        }
    }

    public static String readFileData(String path) {
        return readTxt(path);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Writes the text as UTF-8, creating the parent folders; append adds to the end. */
    public static void saveFile(String path, String text, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            Logger.e("saveFile " + path + ": " + e.getMessage());
        }
    }

    /** Saves the text as a .docx, one paragraph a line, with the app named as its creator. */
    public static void saveDocxWithMetadata(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (XWPFDocument document = new XWPFDocument();
             OutputStream out = new FileOutputStream(file)) {
            for (String line : text.split("\n", -1)) {
                document.createParagraph().createRun().setText(line);
            }
            document.getProperties().getCoreProperties().setCreator(CommonConfig.toolName);
            document.write(out);
        } catch (IOException e) {
            Logger.e("saveDocxWithMetadata " + path + ": " + e.getMessage());
        }
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }

    public static boolean isExistFolder(String path) {
        return new File(path).isDirectory();
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }

    public static void delFile(String path) {
        new File(path).delete();
    }

    /** The files (not folders) directly in the folder. */
    public static List<File> readfile(String folderPath) throws IOException {
        File[] files = new File(folderPath).listFiles();
        if (files == null) {
            throw new FileNotFoundException(folderPath);
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                list.add(file);
            }
        }
        return list;
    }

    /** The part of a path or URL before its file name, e.g. "a/b/c.txt" gives "a/b/". */
    public static String getPath(String url) {
        return url.substring(0, url.lastIndexOf('/') + 1);
    }

    /** The last segment of a path or URL, e.g. "a/b/c.mp3" gives "c.mp3". */
    public static String extractFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file name without its extension, e.g. "c.mp3" gives "c". */
    public static String getFileNameNoEx(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** Copies a raw resource to folder/fileName, creating the folder. */
    public static void copyFilesFromRaw(Context context, int rawId, String fileName, String folder) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.e("copyFilesFromRaw " + fileName + ": " + e.getMessage());
        }
    }

    /** Adds the bitmap to the gallery (Pictures) as a JPEG through MediaStore. */
    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Logger.e("saveImageToGallery2: insert failed");
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.e("saveImageToGallery2: " + e.getMessage());
        }
    }
}
