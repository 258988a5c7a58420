/*
 * Plays one voice note from a path or address with a fresh MediaPlayer per start. start() always
 * stops and releases any earlier player first, so each call begins from the start. Completion, a
 * player error and a setup failure all go through ended(), which releases the player, clears
 * isPlaying and rewinds the note's animation to its first frame.
 */
package com.pelvenix.operation.utils.audiohelp;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.AppLog;

import java.util.List;

/**
 * Plays one voice note (a file path or an address). Each start plays it from the beginning; when it
 * ends, or fails, its animation goes back to the first frame.
 */
public class UPlayer {
    private final String path;
    private final Context context;
    private final TextView timeView;
    private final List<AnimationDrawable> animations;
    private final AnimationDrawable animation;
    /**
     * Null whenever nothing is loaded; stop() releases it and sets it back to null.
     */
    private MediaPlayer player;
    /**
     * True from a successful start() until stop(), including while the player is still preparing.
     */
    public boolean isPlaying;

    public UPlayer(String path, Context context, TextView timeView, List<AnimationDrawable> animations,
                   AnimationDrawable animation) {
        this.path = path;
        this.context = context;
        this.timeView = timeView;
        this.animations = animations;
        this.animation = animation;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean start() {
        // Releases any earlier player, so a second start does not leave two players sounding.
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> ended());
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                ended();
                return true;
            });
            player.setOnPreparedListener(MediaPlayer::start);
            // Preparation runs asynchronously; playback starts in the prepared listener above, not
            // in this call.
            player.prepareAsync();
            isPlaying = true;
            return true;
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.op_voice_play_failed);
            ended();
            return false;
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not prepared yet
            }
            // Set to null after release, so a repeated stop() or ended() skips this block.
            player.release();
            player = null;
        }
        isPlaying = false;
    }

    private void ended() {
        stop();
        // Frame 0 is selected after stopping so the icon rests in its idle state.
        if (animation != null) {
            animation.stop();
            animation.selectDrawable(0);
        }
        if (timeView != null) {
            timeView.invalidate();
        }
    }
}
