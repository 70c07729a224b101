/*
 * Holds one page's player life cycle. bindVideo sets the video and shows its cover, and
 * startPlayback builds an ExoPlayer on its first call and plays. pause and resume toggle playback
 * and the play icon, while stopPlayback or release free the player. The player takes the video URL
 * at creation, so a new video must go through bindVideo, which stops the old player first. The
 * cover stays on top until the first frame renders and returns whenever playback stops.
 */
package com.rentera.app.details.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.rentera.app.bean.VideoBean;
import com.rentera.app.databinding.ItemVideoDetailBinding;

import util.Logger;

/**
 * One page of the video detail pager: the video's cover until its first frame shows, and the video itself,
 * played in a loop through the media cache while the page is the current one.
 */
public class VideoDetailHolder {
    private static final String TAG = "VideoDetailHolder";

    private final ItemVideoDetailBinding binding;
    private final Context context;
    private VideoBean video;
    private ExoPlayer player;

    public VideoDetailHolder(ItemVideoDetailBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    public View getView() {
        return binding.getRoot();
    }

    public void bindVideo(VideoBean video) {
        // Rebinding the same video keeps its running player and cover as they are.
        if (video.equals(this.video)) {
            return;
        }
        // Releases the old player so startPlayback builds a new one for this video's URL.
        stopPlayback();
        this.video = video;
        Glide.with(context).load(video.getCoverUrl()).into(binding.coverImageView);
    }

    public void startPlayback() {
        if (video == null) {
            return;
        }
        // Built once per bound video; later calls only resume play on the existing player.
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.setVideoTextureView(binding.videoPreviewContent);
            // REPEAT_MODE_ONE loops the single item endlessly.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    binding.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onRenderedFirstFrame() {
                    binding.coverImageView.setVisibility(View.GONE);
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    binding.progressBar.setVisibility(View.GONE);
                    Logger.debug(TAG, "cannot play " + video.getUrl() + ": " + error.getMessage());
                }
            });
            // Uses the cached file if present, otherwise the network URL while the cache fills in
            // the background.
            String url = VideoCacheManager.getInstance().getProxyServer().getProxyUrl(video.getUrl());
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
        }
        player.play();
        binding.ivPlay.setVisibility(View.GONE);
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The cover comes back, so the page shows it again until a new first frame renders.
        binding.coverImageView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.GONE);
    }

    public void resumePlayback() {
        if (player != null) {
            player.play();
            binding.ivPlay.setVisibility(View.GONE);
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
            binding.ivPlay.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        stopPlayback();
        // Cleared so that a later bindVideo of the same video does not return early and reloads
        // the cover.
        video = null;
        Glide.with(context.getApplicationContext()).clear(binding.coverImageView);
    }
}
