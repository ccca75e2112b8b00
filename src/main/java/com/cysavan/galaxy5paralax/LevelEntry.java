/*
 * Holds one rectangle read by LevelTable; setValue maps column indexes 0 to 3 onto x, y, width and
 * height and ignores any other index.
 */
package com.cysavan.galaxy5paralax;

public class LevelEntry {
	int x;
	int y;
	int width;
	int height;
	
	final LevelTable owner;
	
	public LevelEntry(LevelTable owner){
		this.owner = owner;
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}
	
	public void setValue(int index, int value){
		if(index == 0)this.x = value;
		if(index == 1)this.y = value;
		if(index == 2)this.width = value;
		if(index == 3)this.height = value;
	}
}
