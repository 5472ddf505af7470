package com.applovin.exoplayer2.b;

import java.io.File;

import app.home.LauncherUtils;

/** kind 3: removes what a failed download left at the path (and the folder itself when whole). */
public final class d0_2 implements Runnable {
    public final int kind;
    public final String path;
    public final boolean whole;

    public d0_2(int kind, String path, boolean whole) {
        this.kind = kind;
        this.path = path;
        this.whole = whole;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                LauncherUtils.deleteRecursively(path);
                if (whole) new File(path).delete();
                return;
            default:
                return;
        }
    }
}
