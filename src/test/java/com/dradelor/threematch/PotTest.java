/*
 * Tests the Pot rules on hand-built grids: three blocks match when each of background, shape and
 * colour is all the same or all different, a match scores and refills from the deck, a miss costs
 * a point, an empty deck shrinks the grid, searchMatch finds a triple or returns -1s, and the
 * computer plays nextMatch after its difficulty in seconds.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PotTest
{
	/** A pot whose grid holds blocks of the given (background, shape, colour). */
	static Pot potWith(Pot pot, int[]... blocks)
	{
		pot.ingameBlocks.clear();
		for (int[] b : blocks)
		{
			pot.ingameBlocks.add(new Block(b[0], b[1], b[2]));
		}
		return pot;
	}

	/** Background 0, shape index / 4 and colour index % 4: rows of one shape in four colours. */
	static int[][] rows(int count)
	{
		int[][] blocks = new int[count][];
		for (int i = 0; i < count; i++)
		{
			blocks[i] = new int[] { 0, i / 4, i % 4 };
		}
		return blocks;
	}

	@Test
	public void eachPropertyMatchesWhenAllSameOrAllDifferent()
	{
		HeadlessGame.init();
		Pot pot = new Pot(new Player[] { new Player() }, 1, 0);
		int[][] values = { { 1, 1, 1 }, { 0, 1, 2 }, { 1, 1, 2 }, { 1, 2, 1 }, { 2, 1, 1 } };
		boolean[] matches = { true, true, false, false, false };
		for (int property = 0; property < 3; property++)
		{
			for (int v = 0; v < values.length; v++)
			{
				// The two other properties stay at 3 on all three blocks, so only the tested
				// property decides the match.
				int[][] blocks = { { 3, 3, 3 }, { 3, 3, 3 }, { 3, 3, 3 } };
				for (int b = 0; b < 3; b++)
				{
					blocks[b][property] = values[v][b];
				}
				assertEquals("property " + property + " " + Arrays.toString(values[v]), matches[v], potWith(pot, blocks).matchBlocks(0, 1, 2));
			}
		}
	}

	@Test
	public void aMatchScoresAndRefillsAMissLosesAPointAndAnEmptyDeckShrinksTheGrid() throws Exception
	{
		HeadlessGame.start();
		Player[] players = { new Player(), new Player() };
		Pot pot = potWith(new ComputerPot(players, 12), rows(12));
		new Engine(pot);
		List<Block> deck = new ArrayList<Block>(pot.blocks);
		List<Block> played = new ArrayList<Block>(pot.ingameBlocks.subList(0, 3));

		// Blocks 2, 0 and 1 share background and shape and have colours 2, 0 and 1, so player 0
		// scores a match.
		pot.play(0, 2, 0, 1);
		assertEquals(1, pot.lastMove);
		// After these two ticks of 0.5 s the point and the refill have been applied.
		pot.tick(0.5f);
		pot.tick(0.5f);
		assertEquals(1, players[0].points);
		assertEquals(12, pot.ingameBlocks.size());
		// The three new blocks came out of the deck, which held 52 before the refill and 49 after.
		assertEquals(49, pot.blocks.size());
		for (int i = 0; i < 3; i++)
		{
			assertFalse(played.contains(pot.ingameBlocks.get(i)));
			assertTrue(deck.contains(pot.ingameBlocks.get(i)) && !pot.blocks.contains(pot.ingameBlocks.get(i)));
		}

		List<Block> grid = new ArrayList<Block>(pot.ingameBlocks);
		// Slots 3, 4 and 8 still hold rows(12) blocks with shapes 0, 1 and 2 but colours 3, 0 and
		// 0, neither all the same nor all different, so this is a miss.
		pot.play(0, 3, 4, 8);
		assertEquals(2, pot.lastMove);
		pot.tick(0.5f);
		pot.tick(0.5f);
		// The miss takes the point back from 1 to 0 and leaves the grid as it was.
		assertEquals(0, players[0].points);
		assertEquals(grid, pot.ingameBlocks);

		pot.blocks.clear();
		played = new ArrayList<Block>(pot.ingameBlocks.subList(4, 7));
		// With the deck empty, matching slots 4, 5 and 6 (shape 1, colours 0 to 2) still scores,
		// but nothing refills, so the grid drops from 12 to 9.
		pot.play(0, 4, 5, 6);
		pot.tick(0.5f);
		pot.tick(0.5f);
		assertEquals(1, players[0].points);
		assertEquals(9, pot.ingameBlocks.size());
		for (Block block : played)
		{
			assertFalse(pot.ingameBlocks.contains(block));
		}
	}

	@Test
	public void searchMatchFindsNoneWithoutAMatchOrWithFewerThanThreeBlocks()
	{
		HeadlessGame.init();
		Pot pot = new Pot(new Player[] { new Player() }, 1, 0);
		int[] none = { -1, -1, -1 };
		// Every triple here mixes either backgrounds 0, 0 and 1 or shapes 0, 0 and 1, so none
		// matches.
		assertArrayEquals(none, potWith(pot, new int[] { 0, 0, 0 }, new int[] { 0, 0, 1 }, new int[] { 0, 1, 0 }, new int[] { 1, 0, 0 }).searchMatch());
		// Two blocks are too few for a triple, even identical ones.
		assertArrayEquals(none, potWith(pot, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }).searchMatch());
		assertArrayEquals(new int[] { 0, 1, 2 }, potWith(pot, rows(3)).searchMatch());
	}

	@Test
	public void theComputerPlaysTheNextMatchEveryDifficultySeconds()
	{
		HeadlessGame.init();
		int[] difficulties = { 12, 7, 5, 4, 3 };
		String[] names = { "Easy Computer", "Medium Computer", "Hard Computer", "Very Hard Computer", "Extreme Computer" };
		for (int i = 0; i < difficulties.length; i++)
		{
			Player[] players = { new Player(), new Player() };
			Pot pot = potWith(new ComputerPot(players, difficulties[i]), rows(12));
			// nextMatch is set by hand so the computer's move is known: slots 4 to 6 of rows(12).
			pot.nextMatch = new int[] { 4, 5, 6 };
			assertEquals(names[i], players[1].name);
			// For Extreme, 3 seconds: 2.9 s pass with no move, and the next 0.2 s pass 3, so the
			// computer (id 1) plays and its blocks blink.
			pot.tick(difficulties[i] - 0.1f);
			assertEquals(-1, pot.id);
			pot.tick(0.2f);
			assertEquals(1, pot.id);
			assertEquals(3, pot.lastMove);
			assertArrayEquals(new int[] { 4, 5, 6 }, Blinker.INSTANCE.blinkers);
		}
	}
}
