/*
 * Plays one short effect. load replaces the single stored sound id, and play fires that sound once
 * at full volume and normal rate on a pool of up to three streams.
 */
package com.elbedor.app.aphone.coinmarket.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPoolHelper {

    SoundPool soundPool;
    Context context;

    int soundId;

    public SoundPoolHelper(Context context) {
        this.context = context;
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    }

    public void load(int res) {
        soundId = soundPool.load(context, res, 1);
    }

    public void play() {
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

}
