/*
 * Downloads each media URL at most once at a time and keeps it as a file named by the URL's MD5 in
 * the cache directory. setContext has to run first, since every lookup needs that directory.
 * preload checks for the file, then registers the caller in pending. Only the first caller for a
 * URL starts download on the two-thread executor. download writes a .part file, renames it into
 * place and posts the result to every waiting callback on the main thread. ProxyServer returns the
 * cached file when present and otherwise triggers a background preload.
 */
package com.rentera.app.details.video;

import android.content.Context;
import android.net.Uri;

import com.rentera.app.details.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import handle.MainThreadPoster;
import http.HttpClientProvider;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Disk cache of the content server's media files (videos, ringtones): one file per URL under the app's
 * cache directory. preload downloads a file once; the players play the cached file when there is one.
 */
public class VideoCacheManager {
    private static VideoCacheManager instance;

    private Context context;
    private final ProxyServer proxyServer = new ProxyServer();
    /**
     * At most two downloads run at once; further ones wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /** Downloads under way: URL to the callbacks waiting for it. */
    private final Map<String, List<DownloadCallback>> pending = new HashMap<>();

    public static synchronized VideoCacheManager getInstance() {
        if (instance == null) {
            instance = new VideoCacheManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public ProxyServer getProxyServer() {
        return proxyServer;
    }

    /** Whether the whole file of this URL is in the cache. */
    public boolean isCached(String url) {
        return cacheFile(url).isFile();
    }

    /** Brings the file of this URL into the cache; the callback (may be null) runs on the main thread. */
    public void preload(String url, DownloadCallback callback) {
        File file = cacheFile(url);
        // Already cached: the callback is answered at once, still on the main thread, and no
        // download starts.
        if (file.isFile()) {
            if (callback != null) {
                MainThreadPoster.post(() -> callback.onDownloadComplete(file));
            }
            return;
        }
        synchronized (pending) {
            List<DownloadCallback> waiting = pending.get(url);
            // A download for this URL is already running, so the caller joins it instead of
            // starting another. A null callback is not added but still triggers no new download.
            if (waiting != null) {
                if (callback != null) {
                    waiting.add(callback);
                }
                return;
            }
            // First caller: the entry, even when empty, marks the URL as in progress until
            // download removes it.
            waiting = new ArrayList<>();
            if (callback != null) {
                waiting.add(callback);
            }
            pending.put(url, waiting);
        }
        executor.execute(() -> download(url, file));
    }

    private void download(String url, File file) {
        Exception error = null;
        // Writing to a separate .part file keeps isFile false until the whole body is in place, so
        // a broken download never looks cached.
        File part = new File(file.getPath() + ".part");
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status or a missing body counts as a failure and goes to the catch
                    // block.
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // A failed rename is treated like a failed download.
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
        } catch (Exception e) {
            error = e;
            // Removes any partial data so the next preload starts from scratch.
            part.delete();
        }
        List<DownloadCallback> waiting;
        synchronized (pending) {
            // Removing the entry under the lock means a later preload of this URL either finds the
            // file or starts a fresh download. The entry is always present here, because preload
            // put it before scheduling this task.
            waiting = pending.remove(url);
        }
        for (DownloadCallback callback : waiting) {
            // Copied into a local so the lambda captures an effectively final value.
            Exception failure = error;
            MainThreadPoster.post(() -> {
                if (failure == null) {
                    callback.onDownloadComplete(file);
                } else {
                    callback.onDownloadError(failure);
                }
            });
        }
    }

    /** The cache file of a URL: its MD5 plus the URL's file extension. */
    private File cacheFile(String url) {
        if (context == null) {
            throw new IllegalStateException("VideoCacheManager.setContext was not called");
        }
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        return new File(new File(context.getCacheDir(), "video-cache"), md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros, so %032x pads the result back to the full 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the players the URL to play: the cached file when there is one, else the URL (cached meanwhile). */
    public class ProxyServer {
        public String getProxyUrl(String url) {
            // Null and non-HTTP(S) values, such as local paths, are returned unchanged.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return url;
            }
            File file = cacheFile(url);
            if (file.isFile()) {
                return Uri.fromFile(file).toString();
            }
            // Not cached yet: caching starts in the background and this playback streams from the
            // network. Later calls find the file.
            preload(url, null);
            return url;
        }
    }
}
