/*
 * Plays a whole PCM file from memory. createAudioTrack reads the file into a byte array, builds a
 * static-mode AudioTrack sized to it and writes the samples in. start then plays the track,
 * reporting onStart at once and onStop when a marker at the last frame is reached.
 * createAudioTrack must run before start, stop or release, and a listener must be set before
 * start.
 */
package com.dradalor.yuexingbao.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a 16-bit mono 16 kHz PCM file (the spoken captcha) with an AudioTrack.
 */
public class AudioTrackPlay {
    /**
     * Playback rate in Hz. It must match the file's recording rate, or the clip plays at the wrong
     * speed and pitch.
     */
    private static final int SAMPLE_RATE = 16000;
    private AudioTrack audioTrack;
    private byte[] pcm;
    private AudioPlayListener listener;

    public void setAudioPlayListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public void createAudioTrack(String path) throws IOException {
        File file = new File(path);
        // The whole file is held in memory, and the int cast limits it to under 2 GB.
        pcm = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < pcm.length) {
                off += in.read(pcm, off, pcm.length - off);
            }
        }
        // MODE_STATIC takes the whole clip in one buffer, sized to the file length but at least
        // one 16-bit frame (2 bytes).
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 2), AudioTrack.MODE_STATIC);
        audioTrack.write(pcm, 0, pcm.length);
    }

    public void start() {
        listener.onStart();
        // The marker counts frames, and 16-bit mono uses 2 bytes per frame. A 32,000-byte file
        // therefore marks frame 16,000, one second at 16 kHz. Math.max keeps the marker at least
        // 1.
        audioTrack.setNotificationMarkerPosition(Math.max(pcm.length / 2, 1));
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                // Fires when playback reaches the marker, which is the end of the clip.
                listener.onStop();
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        });
        // play() throws IllegalStateException if the track is not initialised. That is reported
        // through onError, after onStart has already been sent.
        try {
            audioTrack.play();
        } catch (IllegalStateException e) {
            listener.onError(e.getLocalizedMessage());
        }
    }

    public void stop() {
        audioTrack.stop();
    }

    /**
     * After release the track cannot be played again; a new clip needs createAudioTrack first.
     */
    public void release() {
        audioTrack.release();
    }

    public interface AudioPlayListener {
        void onStart();

        void onStop();

        void onError(String errorInfo);
    }
}
