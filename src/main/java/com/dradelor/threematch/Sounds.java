/*
 * Single shared holder for the game's music and sound effects, with their two volume levels. init
 * stores the volumes and loads every clip on a new thread, which sets the volatile initialized
 * flag when it finishes. playBackgroundMusic is meant to be called repeatedly with the frame
 * delta; it rotates between random tracks with a pause between them. The Sound and Music fields
 * are assigned only by initializeSounds.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public enum Sounds {
	INSTANCE;
	
	Music [] backgroundMusic=new Music[5];
	int musicIndexPlaying=0;
	/**
	 * time starts equal to waitTime, so the first track starts as soon as loading finishes, with
	 * no 5-second pause.
	 */
	float bgVolume,soundVolume,waitTime=5,time=waitTime;
	Sound youMatched,youMatchedWrong,enemyMatched;
	/**
	 * Volatile, so a check on the calling thread sees the flag set by the loading thread.
	 */
	volatile boolean initialized=false;
	
	Runnable initializeSounds =new Runnable(){
		public void run(){
			enemyMatched=Gdx.audio.newSound(Gdx.files.internal("sounds/soundeffect1.mp3"));
			youMatched=Gdx.audio.newSound(Gdx.files.internal("sounds/soundeffect2.mp3"));
			youMatchedWrong=Gdx.audio.newSound(Gdx.files.internal("sounds/soundeffect5.mp3"));
			
			backgroundMusic[0]=Gdx.audio.newMusic(Gdx.files.internal("sounds/music1.mp3"));
			backgroundMusic[1]=Gdx.audio.newMusic(Gdx.files.internal("sounds/music2.mp3"));
			backgroundMusic[2]=Gdx.audio.newMusic(Gdx.files.internal("sounds/music3.mp3"));
			backgroundMusic[3]=Gdx.audio.newMusic(Gdx.files.internal("sounds/intron.mp3"));
			backgroundMusic[4]=Gdx.audio.newMusic(Gdx.files.internal("sounds/hope.mp3"));
			initialized=true;
		}
	};
	
	public void playBackgroundMusic(){
		if(initialized==true){
			if(backgroundMusic[musicIndexPlaying].isPlaying()==false && backgroundMusic.length>1){
				// After a track ends, waitTime seconds of frame deltas must add up before the next
				// track starts.
				if(time>=waitTime){
					// Draws from 0..length-2 and skips over the current index, so the same track
					// never repeats. For example, with 5 tracks and track 2 playing, draws of 0
					// and 1 stay as they are, while 2 becomes 3 and 3 becomes 4.
					int newIndexPlaying=(int)(Math.random()*(backgroundMusic.length-1));
					if(newIndexPlaying>=musicIndexPlaying){
						newIndexPlaying++;
					}
					musicIndexPlaying=newIndexPlaying;
					backgroundMusic[musicIndexPlaying].setVolume(bgVolume);
					backgroundMusic[musicIndexPlaying].play();
					time=0;
				}
				else{
					time+=Gdx.graphics.getDeltaTime();
				}
			}
		}
	}
	
	public void playSound(int sound){
		// Codes 0 to 2 play one effect; any other code besides 3 is ignored.
		switch (sound){
		case 0:
			youMatched.play(soundVolume);
			break;
		case 1:
			youMatchedWrong.play(soundVolume);
			break;
		case 2:
			enemyMatched.play(soundVolume);
			break;
		case 3:
			// Code 3 stops the current track and switches to track 1 along with the match sound.
			backgroundMusic[musicIndexPlaying].stop();
			musicIndexPlaying=1;
			youMatched.play(soundVolume);
			backgroundMusic[1].setVolume(bgVolume);
			backgroundMusic[1].play();
			break;
		}
	}
	
	public void setBgVolume(float value){
		bgVolume=value;
		// Only the track now playing changes at once; later tracks pick up bgVolume when they
		// start.
		backgroundMusic[musicIndexPlaying].setVolume(value);
	}
	
	public void setSoundVolume(float value){
		soundVolume=value;
		// Plays the match sound at the new volume as a sample.
		youMatched.play(value);
	}
	
	public void init(float bgVolume,float soundVolume){
		this.bgVolume=bgVolume;
		this.soundVolume=soundVolume;
		new Thread(initializeSounds).start();
	}
	
	public void dispose(){
		backgroundMusic[musicIndexPlaying].stop();
		for(int i=0;i<backgroundMusic.length;i++){
			backgroundMusic[i].dispose();
		}
		enemyMatched.dispose();
		youMatched.dispose();
		youMatchedWrong.dispose();
	}
}
