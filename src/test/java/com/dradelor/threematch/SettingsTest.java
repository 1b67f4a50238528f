/*
 * Checks that the two volume sliders take effect on the next frame, are saved when leaving
 * Settings and are read again at the next start, and that each missing or unreadable value in the
 * settings file falls back to full volume; the file holds the background volume, then the sound
 * volume.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class SettingsTest
{
	@Test
	public void volumesAreSavedOnBackAndReadAtTheNextStart() throws Exception
	{
		HeadlessGame.start();
		((Menu) HeadlessGame.screen()).miscellaneous.setChecked(true);
		((Miscellaneous) HeadlessGame.screen()).settings.setChecked(true);
		Settings settings = (Settings) HeadlessGame.screen();
		settings.backgroundVolume.setValue(0.25f);
		settings.soundVolume.setValue(0);
		// The frame moves the slider values into Sounds and picks the icons: 0 for the background
		// at 0.25 and 1 for sound at 0.
		HeadlessGame.render(0.02f);
		assertEquals(0.25f, Sounds.INSTANCE.bgVolume, 0);
		assertEquals(0f, Sounds.INSTANCE.soundVolume, 0);
		assertEquals(0, settings.bgVolumeIcon);
		assertEquals(1, settings.soundVolumeIcon);
		settings.back.setChecked(true);
		assertTrue(HeadlessGame.screen() instanceof Miscellaneous);

		// Volumes are set to full before restarting, so 0.25 and 0 can only come from the saved
		// file.
		Sounds.INSTANCE.bgVolume = Sounds.INSTANCE.soundVolume = 1;
		HeadlessGame.create();
		assertEquals(0.25f, Sounds.INSTANCE.bgVolume, 0);
		assertEquals(0f, Sounds.INSTANCE.soundVolume, 0);
	}

	@Test
	public void missingOrMalformedVolumesReadAsFull() throws Exception
	{
		HeadlessGame.start();
		String[] files = { "0.5f", "abc, 0.3", "" };
		// Each value reads on its own: "abc, 0.3" still keeps the second.
		float[][] volumes = { { 0.5f, 1 }, { 1, 0.3f }, { 1, 1 } };
		for (int i = 0; i < files.length; i++)
		{
			Gdx.files.local("data/settings").writeString(files[i], false);
			ThreeMatch.INSTANCE.loadSettings();
			assertEquals(files[i], volumes[i][0], Sounds.INSTANCE.bgVolume, 0);
			assertEquals(files[i], volumes[i][1], Sounds.INSTANCE.soundVolume, 0);
		}
	}
}
