/*
 * Plays one looping raw-resource track at a time through a single MediaPlayer on the music stream.
 * Each play or stop first resets the player and reloads the given resource, and playSound starts
 * only when the stored music switch is on. If loading fails, the player is set to null and every
 * later call does nothing, because init runs only from the constructor.
 */
package com.sollarix.vermin;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class SoundManager {

    private MediaPlayer mediaPlayer;
    private final MediaPlayer.OnCompletionListener mediaPlayerListener = new MediaPlayerListener();
    
    private Context context = null;
    /**
     * True after a successful start and false after stopSound; the activity reads it before
     * stopping the theme on pause.
     */
    public boolean isPlay = false;
    public SoundManager(Context context) {       
        this.context = context;        
        init();
    }
    

    private void init() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(mediaPlayerListener);
            // Full gain: the music stream volume the user sets scales the sound itself.
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(true);
        }
    }

    private void setSound(int id) {
        if (mediaPlayer != null) {
            // reset returns the player to its idle state, which setDataSource requires after an
            // earlier prepare or start.
            mediaPlayer.reset();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(id); 
            try {
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } finally {
                    file.close();
                }
                mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			} 
            
        }
    }

    public void playSound(int id) {    	
        if (mediaPlayer != null && Settings.getStateMusic()) {
            setSound(id);
            if (mediaPlayer != null) {
                isPlay = true;
                mediaPlayer.start();
            }
        }
    }

    public void stopSound(int id) {
        if (mediaPlayer != null) {
            setSound(id);
            isPlay = false;
            if (mediaPlayer != null)
                mediaPlayer.stop();
        }
    }
    
    private static class MediaPlayerListener implements
            MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    }
    
}
