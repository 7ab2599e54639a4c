/*
 * Plays short UI sound effects through one SoundPool. The constructor loads seven raw resources
 * and maps each resource id to the sample id that SoundPool returns; the play methods look that id
 * up, and release frees the pool. Playback is skipped when the isPlaySound preference is 0 or the
 * ringer is not in normal mode.
 */
package com.jalvitro.doiap.main.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.util.HashMap;
import java.util.Random;

public class SoundPoolPlayer {

    public Context context;
    public SoundPool mShortPlayer = null;
    /**
     * Raw map from raw resource id to SoundPool sample id; only the seven ids loaded in the
     * constructor are present.
     */
    public HashMap mSounds = new HashMap();

    public SoundPoolPlayer(Context context) {
        this.context = context;

        //AudioAttributes 빌드
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)//미디어 유형
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)//사운드 컨텐츠 유형
                .build();

        // At most eight sounds can play at the same time from this pool.
        mShortPlayer = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)//오디오 속성
                .setMaxStreams(8)//동시에 재생할 최대 스트림 개수
                .build();

        //미리 사운드 등록
        mSounds.put(R.raw.erase_sound, mShortPlayer.load(context, R.raw.erase_sound, 1));
        // SoundPool loads asynchronously, so a play right after construction can be silent until
        // the sample has finished loading.
        mSounds.put(R.raw.pen_sound1, mShortPlayer.load(context, R.raw.pen_sound1, 1));
        mSounds.put(R.raw.pen_sound2, mShortPlayer.load(context, R.raw.pen_sound2, 1));
        mSounds.put(R.raw.pen_sound3, mShortPlayer.load(context, R.raw.pen_sound3, 1));
        mSounds.put(R.raw.pen_sound4, mShortPlayer.load(context, R.raw.pen_sound4, 1));
        mSounds.put(R.raw.pen_sound5, mShortPlayer.load(context, R.raw.pen_sound5, 1));
        mSounds.put(R.raw.recycle, mShortPlayer.load(context, R.raw.recycle, 1));
    }

    public void playShortResource(int piResource) {
        if(PreferencesManager.sharedInstance().getInt("isPlaySound") == 0) return;

        AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if(audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) return;

        // Unboxing throws a NullPointerException for a resource not loaded in the constructor, and
        // release must not have run yet. The call plays at volume 0.99 on both channels, priority
        // 0, no loop, at normal rate 1.
        int iSoundId = (Integer) mSounds.get(piResource);
        mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);
    }

    public void release() {
        // Cleanup
        if(mShortPlayer != null) {
            mShortPlayer.release();
            mShortPlayer = null;
        }
    }

    /**
     * Picks one of the five pen sounds with equal chance.
     */
    public void playRandomPenSound() {
        int[] arrayOfInt = new int[5];
        arrayOfInt[0] = R.raw.pen_sound1;
        arrayOfInt[1] = R.raw.pen_sound2;
        arrayOfInt[2] = R.raw.pen_sound3;
        arrayOfInt[3] = R.raw.pen_sound4;
        arrayOfInt[4] = R.raw.pen_sound5;
        Random rand = new Random();
        int  n = rand.nextInt(arrayOfInt.length);

        playShortResource(arrayOfInt[n]);
    }
    /**
     * With a single element n is always 0, so this always plays recycle; playRandomEraseSound does
     * the same with erase_sound.
     */
    public void playRandomRemoveSound() {
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = R.raw.recycle;
        Random rand = new Random();
        int  n = rand.nextInt(arrayOfInt.length);

        playShortResource(arrayOfInt[n]);
    }
    public void playRandomEraseSound() {
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = R.raw.erase_sound;
        Random rand = new Random();
        int  n = rand.nextInt(arrayOfInt.length);

        playShortResource(arrayOfInt[n]);
    }
}
