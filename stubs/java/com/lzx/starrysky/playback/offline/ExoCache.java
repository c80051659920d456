// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky.playback.offline;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The on-disk audio cache: one file per song URL under the app's cache directory. */
public class ExoCache {
    private final File dir;

    public ExoCache(Context context) {
        dir = new File(context.getCacheDir(), "starrysky");
    }

    /** The file the audio at this URL is cached in (it need not exist). */
    public File getCacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        File file = getCacheFile(url);
        return file.isFile() && file.length() > 0;
    }
}
