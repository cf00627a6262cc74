/*
 * Plays short clips from a SoundPool, looked up by integer keys the caller chooses. initSounds
 * must be called first, since it creates the pool and both maps. addSound then loads a raw
 * resource under a key. The play methods start that sound at the music stream's current volume and
 * record the stream id, so stopSound can stop the latest play.
 */
package peltevo.game.jackorbetterAd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	private Context mContext;
	   
	 public void initSounds(Context theContext) { 
	  mContext = theContext;
	  mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	  mSoundPoolMap = new HashMap<Integer, Integer>();
	  mStreamMap = new HashMap<Integer, Integer>();
	  mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	 } 
	 
	 public void addSound(int Index,int SoundID) {
	  mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	 }
	 
	 public void playSound(int index) {
	  int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	  // A key that was never added makes get return null, which fails when unboxed to int.
	  mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f));
	 }

	 private HashMap<Integer, Integer> mSoundPoolMap;
	 // The stream of each key's last play, which stopSound stops.
	 private HashMap<Integer, Integer> mStreamMap;

	 public void stopSound(int index) {
	  Integer stream = mStreamMap.remove(index);
	  if (stream != null) mSoundPool.stop(stream);

	 }
	 
	 public void playLoopedSound(int index) {
	  int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	  // A loop count of -1 repeats until stopSound is called, where playSound's 0 plays once.
	  mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f));
	 }
	}
