/*
 * Shares one lazily created player holder whose pause and play act on the MediaPlayer only when
 * one has been assigned to player.
 */
package app.core;

import android.media.MediaPlayer;

import strings.StringLookup;
import util.Logger;

public class MusicPlayer {

    public static MusicPlayer instance;
    public MediaPlayer player;

    /**
     * When true, play returns without starting playback; callers set it directly.
     */
    public boolean paused;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public void pause() {
        Logger.error(StringLookup.lookup("", ""));
        if (player != null) {
            player.pause();
        }
    }

    public void play() {
        Logger.error(StringLookup.lookup("", ""));
        // The log call runs before this check, so it is written even when playback is skipped.
        if (paused) {
            return;
        }
        if (player != null) {
            player.start();
        }
    }
}
