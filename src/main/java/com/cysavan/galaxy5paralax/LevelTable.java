/*
 * Reads a text asset line by line and turns the integers after each '=' into LevelEntry
 * rectangles, four values per entry, kept in file order for size and getEntry. columnIndex
 * persists between lines, so one entry's four values may continue onto the next line.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;

import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class LevelTable {
	
	private Array<LevelEntry> records = new Array<LevelEntry>();
	private int loadedCount = 0;
	private int columnIndex = 0;
	private int spare = 0;
	
	// Splits space-separated integers; every four values form one entry
	private void parseLine(int stringStartIndex, int stringLenght, String string){
		
		int tokenStart = stringStartIndex;
		// A token is parsed only when a space ends it, which is why load appends a space to each
		// line; e.g. "5 10 20 30 " yields x 5, y 10, width 20, height 30. A non-numeric token
		// throws NumberFormatException.
		for(int i=stringStartIndex; i<stringLenght; i++){
			
			if(string.charAt(i) == ' '){
				
				// A new entry starts only at column 0; later columns fill the last entry.
				if(columnIndex == 0)records.add(new LevelEntry(this));
				
				records.get(records.size-1).setValue(columnIndex, Integer.parseInt((String) string.subSequence(tokenStart, i)));
				columnIndex++;
				if(columnIndex > 3)columnIndex = 0;
				tokenStart = i+1;
			}
		}
	}
	
	public int size(){
		return records.size;
	}
	
	public LevelEntry getEntry(int index){
		return records.get(index);
	}
	
	public void load(Context context, String path){	
		
		BufferedReader in = null;
    
		try
		  {    
		    in = new BufferedReader(new InputStreamReader(context.getAssets().open(path), "UTF-8"));
		    String line;
		    int strLenght;
		    while ((line = in.readLine()) != null) {
		      // The added space lets the last number on the line be parsed.
		      line+=" ";
		      strLenght=line.length();
		      for(int i = 0; i< strLenght; i++){
		            if(line.charAt(i) == '='){
		            	// Parsing starts two characters after '=' to skip it and one following
		            	// space; only the first '=' on a line is used.
		            	parseLine(i+2, strLenght, line);
		            	break; 
		            }
		      }     
		    }
		  }
		  catch (UnsupportedEncodingException e)
		  {
		    // On a read error the trace is printed and any entries already parsed stay in the
		    // table.
		    e.printStackTrace();
		  }
		  catch (IOException e)
		  {
		    e.printStackTrace();
		  }
		  finally
		  {
		    if (in != null) {
		      try {
		        in.close();
		      } catch (IOException e) {
		        e.printStackTrace();
		      }
		    }
		  }
	}
	public void clear(){
		records.clear();
	}
}
