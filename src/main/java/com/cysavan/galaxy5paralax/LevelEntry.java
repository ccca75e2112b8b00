package com.cysavan.galaxy5paralax;

public class LevelEntry {
	int slot0;
	int slot1;
	int slot2;
	int slot3;
	
	final LevelTable owner;
	
	public LevelEntry(LevelTable owner){
		this.owner = owner;
		slot0 = 0;
		slot1 = 0;
		slot2 = 0;
		slot3 = 0;
	}
	
	/**
	 * Indexes outside 0–3 are ignored.
	 */
	public void setValue(int index, int value){
		if(index == 0)this.slot0 = value;
		if(index == 1)this.slot1 = value;
		if(index == 2)this.slot2 = value;
		if(index == 3)this.slot3 = value;
	}
}
