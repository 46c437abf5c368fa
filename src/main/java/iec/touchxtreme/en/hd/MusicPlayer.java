/*
 * Plays one raw music resource through a MediaPlayer, with volume as the main control. The play
 * and stop methods route through setlevel: a zero level mutes, and any other level is scaled
 * against maxVol before playback starts. The last level is kept in static curVol, which all
 * instances share. onCompletion replays the track at full level while that value is nonzero.
 */
package iec.touchxtreme.en.hd;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {
public static final int UNREALIZED = 1;
public static final int REALIZED = 2;
public static final int PREFETCHED = 3;
public static final int STARTED = 4;
public static final int CLOSED = 5;
static int curVol = 0;
public int playCount;
private MediaPlayer mpl;
boolean hide = false;
int maxVol = 100;
boolean looping = false;
public static final int IMMENSITY = -1;

boolean notActive;
Context context;
public MusicPlayer(Context cont){
context = cont;
}
public MusicPlayer(Context cont,int resID){
	context = cont;
	load(resID);

}
public void load(int resID) {
	mpl = MediaPlayer.create(context, resID);
	mpl.setOnCompletionListener(this);
	// Reads xtremeApp.gm, so the activity must already be set; the hardware volume keys then
	// adjust the music stream.
	xtremeApp.gm.setVolumeControlStream(AudioManager.STREAM_MUSIC);
}
public void setlevel(int level) {
	
// Muting only sets the volume to zero and does not pause, so playback keeps running silently.
if( level == 0 || hide){
	mpl.setVolume(0, 0);
}else{
	try {
		// restart from the beginning when coming back from silence
		if( curVol == 0 )
	    mpl.seekTo(0);
	    // Scales the level to the 0..1 range MediaPlayer takes; with maxVol 100, level 40 gives
	    // 0.4 per channel.
	    float vol =	(float)level/maxVol;
	    mpl.setVolume(vol, vol);
	    mpl.setLooping(looping);
	mpl.start();
    } catch (Exception e) {
		e.printStackTrace();
	}
}
// Stored even when muting, so the next nonzero level sees 0 and rewinds first.
curVol = level;
}
public void destroyAt(){
	if( mpl != null){
		mpl.release();
		mpl=null;
	}
	
}
public void destroyAll(){
	if( mpl != null){
		mpl.release();
		mpl=null;
	}	
}
public void play(int times, int level){
	if( mpl != null ){
	playCount = times;
	setlevel(level);	
    
	}
}

public void play(int level){
	if( mpl != null ){
		mpl.setLooping(looping);
		setlevel( level);
		
	}
}
public void play(){
	if( mpl != null ){
		mpl.setLooping(looping);
		setlevel( curVol);
		
	}
}
public void setPlayCount(int count){
	playCount = count;
}
public int getPlayState(){
	// Null gives IMMENSITY (-1), playing gives STARTED, anything else PREFETCHED.
	return (mpl==null)?IMMENSITY:mpl.isPlaying()?STARTED:PREFETCHED;
}
public void stop(){
	if( mpl != null )
		setlevel(0);
}
@Override
public void onCompletion(MediaPlayer mpl) {
	System.out.println("************end************");
	// A muted player is left finished; otherwise, if it has stopped, it is started again at level
	// 100.
	if( curVol != 0){
		if(getPlayState()!=STARTED){
			 setlevel(100);
			 System.out.println("play");
			 if( !looping )
				 playCount--;
		}
	}
}

}
