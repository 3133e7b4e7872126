/*
 * Robolectric tests that drive the Main activity through its buttons and options menu and check
 * which picture it shows and which sounds play. start() records every media player the activity
 * creates into players before the activity is built. press clicks a view, then assertShows
 * inspects the image view and assertPlaying inspects the recorded players. Because assertPlaying
 * compares exact lists, a test proves both which sound plays and that no other does.
 */
package com.talsavo.chat32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.talsavo.karad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Filled in creation order by the create listener, so the order assertPlaying expects follows
	 * the order the players were made.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void start() {
		// Robolectric's media player plays only the media it is told of.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Registered before the activity is built, so players made during setup are recorded too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	private void press(int button) {
		main.findViewById(button).performClick();
	}

	/**
	 * Checks both the background and the foreground drawable, so a button must set both to the
	 * same resource to pass.
	 */
	private void assertShows(int picture) {
		ImageView image = main.findViewById(R.id.imageView1);
		assertEquals(picture, shadowOf(image.getBackground()).getCreatedFromResId());
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/**
	 * With no arguments it asserts that nothing plays. A stopped or paused player is skipped, and
	 * two players on one sound would both be listed.
	 */
	private void assertPlaying(Integer... sounds) {
		List<Integer> playing = new ArrayList<>();
		for (ShadowMediaPlayer player : players) {
			if (player.isReallyPlaying()) {
				playing.add(player.getSourceResId());
			}
		}
		assertEquals(Arrays.asList(sounds), playing);
	}

	@Test
	public void launcherStartsMainWithTitledActionBarAndLabelledButtons() {
		assertEquals(Main.class.getName(), main.getPackageManager()
				.getLaunchIntentForPackage(main.getPackageName()).getComponent().getClassName());
		assertEquals(main.getString(R.string.title_activity_main), main.getActionBar().getTitle());
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6 };
		int[] labels = { R.string.btn_1, R.string.btn_2, R.string.btn_3, R.string.btn_4, R.string.btn_5, R.string.btn_6 };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(main.getString(labels[i]), ((Button) main.findViewById(buttons[i])).getText().toString());
		}
		assertPlaying();
	}

	@Test
	public void buttonsOneToFourEachShowAPictureAndPlayOnlyTheirSoundUntilMainCloses() {
		// Each row holds a button, the picture it should show and the sound it should play. Each
		// check expects exactly one sound, so pressing the next button must stop the previous one.
		int[][] jobs = { { R.id.button1, R.drawable.diya, R.raw.firecrackers }, { R.id.button2, R.drawable.lamp, R.raw.mix },
				{ R.id.button3, R.drawable.panti, R.raw.rocket }, { R.id.button4, R.drawable.pot, R.raw.bomb } };
		for (int[] job : jobs) {
			press(job[0]);
			assertShows(job[1]);
			assertPlaying(job[2]);
		}
		// Destroying the activity must leave no player playing.
		controller.destroy();
		assertPlaying();
	}

	@Test
	public void buttonFiveStopsEverySoundShowsGodAndPlaysTheStotram() {
		press(R.id.button1);
		press(R.id.button3);
		press(R.id.button5);
		assertShows(R.drawable.god);
		assertPlaying(R.raw.mahalakshmitotram);
	}

	@Test
	public void buttonSixStopsEverySoundAndShowsGod() {
		press(R.id.button1);
		press(R.id.button3);
		press(R.id.button6);
		assertShows(R.drawable.god);
		assertPlaying();
	}

	@Test
	public void buttonSixWithNothingPlayingOnlyShowsGod() {
		press(R.id.button6);
		assertShows(R.drawable.god);
		assertPlaying();
	}

	@Test
	public void optionsMenuHoldsSettings() {
		// The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(main, main.findViewById(R.id.imageView1)).getMenu();
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(main.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
