/*
 * Each start runs one download on its own thread: the URL is streamed into the archive file while
 * whole-percent progress is reported, then every file entry is unpacked into the target folder and
 * the archive is deleted. The receiver gets code 100 bundles as the work advances, and one empty
 * code 200 bundle if any IOException or RuntimeException stops it. state counts threads that have
 * started and not yet finished.
 */
package com.ralsarix.ilauncher.lite.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.ItemParcel;

/**
 * Downloads an icon theme archive and unpacks it. The start intent carries a ResultReceiver under
 * "downloader_receiver" and an ItemParcel under "download_details": primary is the URL, secondary
 * the archive file and extra the folder the icons go to. Results: 100 with download_started,
 * download_progress (percent) or download_completed, 200 on failure.
 */
public final class FileDownloadService extends Service {
    // Number of downloads running.
    public static int state;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: binding returns no binder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no download details, so this start id is stopped at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ResultReceiver receiver = intent.getParcelableExtra("downloader_receiver");
        ItemParcel item = intent.getParcelableExtra("download_details");
        // The counter is static and is also decremented from worker threads, so both sides take
        // the class lock.
        synchronized (FileDownloadService.class) {
            state++;
        }
        new Thread(() -> {
            download(receiver, item);
            synchronized (FileDownloadService.class) {
                state--;
            }
            // stopSelf with a start id does nothing once a newer start id has been delivered, so
            // the service stops when the latest start's thread finishes.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    public static void download(ResultReceiver receiver, ItemParcel item) {
        try {
            send(receiver, 100, "download_started", true);
            File archive = new File(item.secondary);
            URLConnection connection = new URL(item.primary).openConnection();
            // This is -1 when the server sends no length; the file still downloads but no progress
            // is reported.
            long length = connection.getContentLengthLong();
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(archive)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Progress is sent only when the whole percent changes, so at most 101 bundles
                    // go out. For example, a length of 200000 with 8192 bytes done gives 819200 /
                    // 200000 = 4. The product is a long, so large files do not overflow.
                    if (length > 0 && (int) (done * 100 / length) != lastPercent) {
                        lastPercent = (int) (done * 100 / length);
                        Bundle bundle = new Bundle();
                        bundle.putInt("download_progress", lastPercent);
                        if (receiver != null) receiver.send(100, bundle);
                    }
                }
            }
            // Without an extra folder, the icons land next to the archive.
            File folder = new File(item.extra != null ? item.extra : archive.getParent());
            folder.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new java.io.FileInputStream(archive)))) {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // Directory entries are skipped; the files inside them still arrive as their
                    // own entries.
                    if (entry.isDirectory()) continue;
                    // Entries are flattened into the theme folder, where the icon list reads them.
                    File file = new File(folder, new File(entry.getName()).getName());
                    try (OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
            }
            // The archive is deleted only after a full unpack; on failure it stays on disk.
            archive.delete();
            send(receiver, 100, "download_completed", true);
        } catch (IOException | RuntimeException e) {
            // The bundle is empty, so the receiver can tell a failure only by code 200.
            if (receiver != null) receiver.send(200, new Bundle());
        }
    }

    /**
     * A null receiver is allowed; the download then runs silently.
     */
    public static void send(ResultReceiver receiver, int code, String key, boolean value) {
        if (receiver == null) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        receiver.send(code, bundle);
    }
}
