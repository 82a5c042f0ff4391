package app.livraria.catolica.util;

import android.os.Environment;
import android.util.Log;

import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Chapter;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class FileUtil {
    /**
     * Only logs the names of the entries directly under folderName on external storage. It returns
     * nothing.
     */
    public static void getFilesFromFolder(String folderName) {
        String path = Environment.getExternalStorageDirectory().toString() + "/" + folderName;

        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        // listFiles() returns null when the folder does not exist or cannot be read
        if (files == null) {
            return;
        }
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
        }
    }

    /**
     * Builds one chapter per entry, PDF folder first, then EPUB. Entries are not filtered by
     * extension or type; an entry with no recorded chapter (a download cancelled or failed) is
     * left out. A missing folder adds nothing, and the result is never null.
     */
    public static ArrayList<Chapter> getAllFilesDownloaded() {
        String pathPdf = Environment.getExternalStorageDirectory().toString() + "/ebook_app/pdf/";
        String pathEpub = Environment.getExternalStorageDirectory().toString() + "/ebook_app/epub/";

        ArrayList<String> arrFiles = new ArrayList<>();
        ArrayList<Chapter> allChapters = new ArrayList<>();
        Log.e("Files", "Path: " + pathPdf);

        File directoryPdf = new File(pathPdf);
        File directoryEpub = new File(pathEpub);

        File[] listPdfFiles = directoryPdf.listFiles();
        File[] listEbupFiles = directoryEpub.listFiles();
        // listFiles() is null when the folder is missing or unreadable.
        if (listPdfFiles != null) {
            Log.e("Files", "Size: " + listPdfFiles.length);
            for (int i = 0; i < listPdfFiles.length; i++) {
                Log.e("Files", "FileName:" + listPdfFiles[i].getName());
                Log.e("Files", "getPath:" + listPdfFiles[i].getPath());
                // Chapter info is looked up by full file path.
                allChapters.add(DataStoreManager.getInfoChapterInPath(listPdfFiles[i].getPath()));
            }
        }
        if (listEbupFiles != null) {
            for (int i = 0; i < listEbupFiles.length; i++) {
                Log.e("Files", "FileName:" + listEbupFiles[i].getName());
                Log.e("Files", "getPath:" + listEbupFiles[i].getPath());
                allChapters.add(DataStoreManager.getInfoChapterInPath(listEbupFiles[i].getPath()));
            }
        }
        allChapters.removeAll(Collections.singleton(null));
        Log.e("Files", "chapters:" + allChapters.size());
        return allChapters;
    }

    /**
     * Closes each stream that was opened (non-null), as a download ends or fails.
     */
    public static void close(Closeable... streams) {
        for (Closeable stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
