/*
 * Singleton helpers shared by the wallpaper code: random ranges and signs, linear interpolation,
 * mapping a value onto -1 to 1, and converting the stored touch into camera space. It also has
 * debug logging and a per-frame double-tap detector that reads and writes the shared AppState.
 */
package com.cysavan.galaxy5paralax;

import android.util.Log;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class GameUtils {

	private static GameUtils instance;
	
	private AppState gameState = AppState.getInstance();
	private Random random = new Random();
	
	int tapCount;
	long firstTapTime = 0;
	long secondTapTime = 0;
	
	private GameUtils() {	}
	
	public static synchronized GameUtils getInstance() {
		if (instance == null) {
			instance = new GameUtils();
		}
		return instance;
	}
	
	/**
	 * Uniform float from min up to max; e.g. min 0, max 800 and nextFloat 0.25 give 200.
	 */
	public float randomRange(float min, float max){
		return min + (max - min) * random.nextFloat();
	}
	
	public float normalize(float value, float minIn, float maxIn) {  
		// Maps minIn to -1 and maxIn to 1 linearly; e.g. value 5 in 0..10 gives 0.
		return -1 + (1 - -1) * ((value - minIn) / (maxIn - minIn));
	}
	
	/**
	 * Each frame whose touch state is "up" counts a tap. A second tap 10 to 300 ms after the first
	 * sets active, and the next call clears it, so active lasts one update. When more than 500 ms
	 * have passed since the first tap, the count and times reset.
	 */
	public void update(float delta){
		if(gameState.active){
			gameState.active = false;
			firstTapTime = 0;
			secondTapTime = 0;
		}
		if(gameState.touchState.equals("up")){
			tapCount++;
			if(tapCount == 1){
				firstTapTime = System.currentTimeMillis();
			}
			if(tapCount == 2){
				secondTapTime = System.currentTimeMillis();
				tapCount = 0;
			}
			
			long tapTime = secondTapTime - firstTapTime;
			if(tapTime > 10 && tapTime < 300){
				gameState.active = true;
			}
		}
		long tappingTimeout = System.currentTimeMillis() - firstTapTime;
		if(tappingTimeout > 500){
			tapCount = 0;
			firstTapTime = 0;
			secondTapTime = 0;
		}
	}

	/**
	 * Replaces the stored screen touch with camera coordinates, truncated to ints.
	 */
	public void unprojectTouch(OrthographicCamera cam) {		
		Vector3 coords = new Vector3();
		coords.set(gameState.touchX, gameState.touchY, 0);
		cam.unproject(coords);
		gameState.touchX = (int)coords.x; 
		gameState.touchY = (int)coords.y;
	}

	public void logDebug(String message) {
		Log.d("###############", message);
	}

	/**
	 * Moves start toward end by the fraction delta of the gap; e.g. start 0, end 100, delta 0.05
	 * give 5.
	 */
	public float lerp(float start, float end, float delta) {
		if(start > end){
			return start -(start - end) * delta;
		}else if(start < end){
			return start + (end - start) * delta;
		}else {
			return start;	
	}
	}

	/**
	 * nextInt(2) gives 0 or 1, and 0 becomes -1, so the result is -1 or 1 with equal odds.
	 */
	public int randomSign() {
		int i = random.nextInt(2);
		if(i == 0){
			i=-1;
		}
		return i;
	}
}
