/*
 * An activity screen with six buttons that change a shared image and a single shared MediaPlayer.
 * On creation it loads the layout, looks up the buttons and image, and prepares a player for the
 * default track without starting it. Buttons one to five each release the current player, then
 * create and start one for their own track, so this field only ever holds one live player. Button
 * six stops any playing sound and shows the same picture as button five without replacing the
 * player. The last player is released when the activity is destroyed.
 */
package com.talsavo.chat32;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talsavo.karad.R;

public class Main extends Activity {

Button btnone,btntwo,btnthree,btnfour,btnfive,btnsix;
ImageView image;
/**
 * Shared by every click handler; each track change releases it before reassigning, otherwise the
 * previous player would stay allocated and could keep playing.
 */
MediaPlayer crackers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		btnone = (Button)findViewById(R.id.button1);
		btntwo = (Button)findViewById(R.id.button2);
		btnthree = (Button)findViewById(R.id.button3);
		btnfour = (Button)findViewById(R.id.button4);
		btnfive = (Button)findViewById(R.id.button5);
		btnsix = (Button)findViewById(R.id.button6);
		image=(ImageView)findViewById(R.id.imageView1);
		
		//initialising default audio
		crackers = MediaPlayer.create(this,R.raw.mahalakshmitotram);
		
		btnone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				 image.setBackgroundResource(R.drawable.diya);
				 image.setImageResource(R.drawable.diya);
				
				//firecrackers sound
				 crackers.release();
				 crackers = MediaPlayer.create(Main.this,R.raw.firecrackers);
				 
				 // MediaPlayer.create returns an already prepared player, so start can be called
				 // straight away.
				 crackers.start();
				
			}
		});
		
		btntwo.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				 image.setBackgroundResource(R.drawable.lamp);
				 image.setImageResource(R.drawable.lamp);
				 crackers.release();
				 crackers = MediaPlayer.create(Main.this,R.raw.mix);
				crackers.start();
				
			}
		});
		
		
		btnthree.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				 image.setBackgroundResource(R.drawable.panti);
				 image.setImageResource(R.drawable.panti);
				 crackers.release();
				 crackers = MediaPlayer.create(Main.this,R.raw.rocket);
				 
				crackers.start();
				
			}
		});
		
		btnfour.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				 
				 image.setBackgroundResource(R.drawable.pot);
				 image.setImageResource(R.drawable.pot);
				 crackers.release();
				 crackers = MediaPlayer.create(Main.this,R.raw.bomb);
				crackers.start();
				
			}
		});
		
		btnfive.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				
				if (crackers.isPlaying()) {

					crackers.stop();
				}
				
				 image.setBackgroundResource(R.drawable.god);
				 image.setImageResource(R.drawable.god);
				 crackers.release();
				 crackers = MediaPlayer.create(Main.this,R.raw.mahalakshmitotram);
				crackers.start();
				
			}
		});
		
		
		btnsix.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				
				// The stopped player is kept rather than released; the other buttons release it
				// before creating a new one, and onDestroy still frees it.
				if (crackers.isPlaying()) {

					crackers.stop();
				}
				
				 image.setBackgroundResource(R.drawable.god);
				 image.setImageResource(R.drawable.god);
				
			}
		});
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees whichever player the last button press created.
		crackers.release();
	}

}
