/*
 * Holds one player's name and the point tally that Pot raises or lowers.
 */
package com.dradelor.threematch;

public class Player {
	
	String name = "Anonymous";
	int points = 0;
	
	public Player(){
		
	}
}
