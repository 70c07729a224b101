/*
 * Downloads wallpaper images into an app-private directory and remembers, per wallpaper id, the
 * path of the saved file. The id-to-path map lives in memory and is mirrored to an index file as a
 * JSON array. That file is read once when the shared instance is built and rewritten after every
 * change. download answers from this cache on the caller's thread when the file still exists.
 * Otherwise downloadFile runs on one background thread, streams the response to disk, records the
 * path and posts the result to the main thread through DownloadSuccess or DownloadFailure.
 */
package com.rentera.app.details.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.promo.UrlUtils;

import com.rentera.app.details.DownloadCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringLookup;

public class WallpaperDownloader {
    /** Keys of one entry of the index file: the wallpaper id and the path of its file. */
    public static final String idKey = StringLookup.lookup("", "");
    public static final String pathKey = StringLookup.lookup("", "");
    /**
     * Shared instance, built by getInstance on its first call with the context passed then.
     */
    private static WallpaperDownloader instance;
    public final OkHttpClient httpClient;
    public final File imageDir;
    public final File indexFile;
    /**
     * Single-thread executor, so queued downloads run one after another.
     */
    public final ExecutorService executor;
    /**
     * Handler on the main looper, used to deliver callbacks on the UI thread.
     */
    public Handler mainHandler;

    // Map: wallpaper id -> saved file path
    public Map<String, String> pathById = new ConcurrentHashMap<String, String>();

    /**
     * Field initializers run before this body, so pathById already exists when loadIndex fills it.
     */
    public WallpaperDownloader(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.httpClient = new OkHttpClient();
        this.executor = Executors.newSingleThreadExecutor();

        this.imageDir = new File(context.getFilesDir(), StringLookup.lookup("", ""));
        if (!this.imageDir.exists()) this.imageDir.mkdir();
        this.indexFile = new File(context.getFilesDir(), StringLookup.lookup("", ""));
        loadIndex();
    }

    public static WallpaperDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperDownloader(context);
        }
        return instance;
    }

    /**
     * Every change to the map is written through to the index file.
     */
    public final void putPath(String wallpaperId, String absolutePath) {
        this.pathById.put(wallpaperId, absolutePath);
        saveIndex();
    }

    /**
     * A cached file is reported synchronously, before this method returns; otherwise the work is
     * queued and the callback arrives later on the main thread.
     */
    public void download(String wallpaperId, String url, final DownloadCallback callback) {
        String filePath = getCachedPath(wallpaperId);
        if (!TextUtils.isEmpty(filePath)) {
            if (callback != null) callback.onDownloadComplete(new File(filePath));
            return;
        }
        executor.execute(() -> downloadFile(url, wallpaperId, callback));
    }

    /**
     * Returns the saved path only if the map has one and that file still exists; a stale entry is
     * removed and the index rewritten, and an unknown or stale id yields an empty string.
     */
    public String getCachedPath(String wallpaperId) {
        String result = "";
        if (pathById.containsKey(wallpaperId)) {
            String path = pathById.get(wallpaperId);
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                result = path;
            } else {
                pathById.remove(wallpaperId);
                saveIndex();
            }
        }
        return result;
    }

    /**
     * Downloads the file from URL and calls back with the File object or error.
     */
    public final void downloadFile(String url, String wallpaperId, final DownloadCallback callback) {
        // The file is named from the URL, not the id, and is created or truncated before the
        // request is sent, so a later failure leaves a file that the catch block deletes.
        String fileName = UrlUtils.getFileNameFromUrl(url);
        File file = new File(imageDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(file, false)) {
            Log.d(StringLookup.lookup("", ""), StringLookup.lookup("", ""));

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try (Response response = httpClient.newCall(request).execute()) {
                // A non-success status becomes an IOException so it takes the same cleanup path as
                // network errors.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }

                if (response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    byte[] buffer = new byte[4096];
                    int bytesRead;

                    // read returns -1 at end of stream, which ends the loop.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    inputStream.close();
                }
            }

            // The path is recorded only after the body has been written out.
            putPath(wallpaperId, file.getAbsolutePath());
            Log.d(StringLookup.lookup("", ""), StringLookup.lookup("", "") + file.getAbsolutePath());

            // Post success result back to the main thread
            mainHandler.post(new DownloadSuccess(callback, file));

        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the partial or empty file before reporting the error.
            file.delete();
            // Post failure result back to the main thread
            mainHandler.post(new DownloadFailure(callback, e));
        }
    }

    /**
     * Loads the index file to track which wallpaper id maps to which downloaded file.
     */
    public final void loadIndex() {
        // Without an index file the map stays empty.
        if (!indexFile.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(indexFile))) {
            StringBuilder content = new StringBuilder();
            String line;
            // Lines are joined without separators, which JSON parsing does not need.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            JSONArray array = new JSONArray(content.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String wallpaperId = obj.getString(idKey);
                String path = obj.getString(pathKey);
                File savedFile = new File(path);
                // Entries whose file has vanished are dropped while loading; a parse error ends
                // the loop but keeps the entries read before it.
                if (savedFile.exists()) pathById.put(wallpaperId, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the index file to track the current state of downloaded wallpapers.
     */
    public final synchronized void saveIndex() {
        // Synchronized because both the download thread through putPath and the main thread
        // through getCachedPath call it; each call rewrites the whole file from the current map.
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, String> entry : pathById.entrySet()) {
                JSONObject obj = new JSONObject();
                obj.put(idKey, entry.getKey());
                obj.put(pathKey, entry.getValue());
                array.put(obj);
            }
            // FileWriter replaces the earlier contents rather than appending.
            try (FileWriter writer = new FileWriter(indexFile)) {
                writer.write(array.toString());
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runnable to handle the successful download result on the main thread.
     */
    private class DownloadSuccess implements Runnable {
        private final DownloadCallback callback;
        private final File file;

        DownloadSuccess(DownloadCallback callback, File file) {
            this.callback = callback;
            this.file = file;
        }

        @Override
        public void run() {
            // A null callback is allowed; the result is then dropped.
            if (callback != null) {
                callback.onDownloadComplete(file);
            }
        }
    }

    /**
     * Runnable to handle the download failure result on the main thread.
     */
    private class DownloadFailure implements Runnable {
        private final DownloadCallback callback;
        private final Exception error;

        DownloadFailure(DownloadCallback callback, Exception error) {
            this.callback = callback;
            this.error = error;
        }

        @Override
        public void run() {
            if (callback != null) {
                callback.onDownloadError(error);
            }
        }
    }
}
