/*
 * Runs a remote-control screen that sends infrared codes through the device's ConsumerIrManager.
 * onCreate loads the vibration setting and adds a banner ad. It then parses one decoded code
 * string per button with parseSignal and attaches a SignalClickListener holding the resulting
 * IrSignal, so each code is parsed once, up front. On a click the listener reads the shared
 * vibrationEnabled, vibrator and consumerIrManager fields, then either transmits or shows a dialog
 * when no emitter exists. The options menu toggles and stores vibration and opens store, mail,
 * share and other screens, and onPause passes this class to a preferences helper.
 */
package in.daltanor.www.akairemote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.NoIrEmitterDialog;
import app.text.StringDecoder;
import app.util.intent.helper.IntentHelper;

import java.util.ArrayList;
import java.util.List;

public class remfrag10 extends Activity {
	/**
	 * Created in onCreate and released in onDestroy, where the null check covers the case that it
	 * was never assigned.
	 */
	public AdView adView;
	/**
	 * Obtained in onCreate and used by every SignalClickListener, both to test for an emitter and
	 * to transmit.
	 */
	public ConsumerIrManager consumerIrManager;
	/**
	 * Loaded in onCreate with a default of true, flipped by the vibration menu item, and read on
	 * every button click.
	 */
	public boolean vibrationEnabled;
	public Vibrator vibrator;
	public Context context;
	/**
	 * Set in onCreateOptionsMenu, so it stays null until the menu is first created.
	 */
	public MenuItem menuItem;

	// Decode string table entries 390 to 420 up front
	static {
		// Each call's result is discarded, and the block runs once, when the class is first
		// loaded.
		StringDecoder.decode(390);
		StringDecoder.decode(391);
		StringDecoder.decode(392);
		StringDecoder.decode(393);
		StringDecoder.decode(394);
		StringDecoder.decode(395);
		StringDecoder.decode(396);
		StringDecoder.decode(397);
		StringDecoder.decode(398);
		StringDecoder.decode(399);
		StringDecoder.decode(400);
		StringDecoder.decode(401);
		StringDecoder.decode(402);
		StringDecoder.decode(403);
		StringDecoder.decode(404);
		StringDecoder.decode(405);
		StringDecoder.decode(406);
		StringDecoder.decode(407);
		StringDecoder.decode(408);
		StringDecoder.decode(409);
		StringDecoder.decode(410);
		StringDecoder.decode(411);
		StringDecoder.decode(412);
		StringDecoder.decode(413);
		StringDecoder.decode(414);
		StringDecoder.decode(415);
		StringDecoder.decode(416);
		StringDecoder.decode(417);
		StringDecoder.decode(418);
		StringDecoder.decode(419);
		StringDecoder.decode(420);
	}

	@SuppressLint("RestrictedApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.digital_remote_nav, menu);

		// Only the support MenuBuilder exposes setOptionalIconsVisible, which lets items in the
		// overflow show their icons; this is why the method carries the RestrictedApi suppression.
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
		}

		// findItem returns null if the inflated menu lacks this id, and setChecked would then
		// throw; the check mark starts out mirroring the flag read in onCreate.
		menuItem = menu.findItem(R.id.vibration);
		menuItem.setChecked(vibrationEnabled);

		return true;
	}

	// Turns a hex code string into a carrier frequency and a timing pattern
	public final IrSignal parseSignal(String irSignal) {
		// Copied into an ArrayList because remove is called on it below; the split needs at least
		// two tokens, or remove(0) throws IndexOutOfBoundsException.
		List<String> signalSplitList = new ArrayList<>(
								IntentHelper.splitDecoded(387, irSignal)
		);
		// The first token is dropped and the second is taken as the carrier word, so after these
		// two removals only timing tokens remain.
		signalSplitList.remove(0);

		String carrierString = signalSplitList.remove(0);

		double carrierValue = IntentHelper.parseHexSkipping(carrierString, 16, signalSplitList, 0, 0);

		int carrier = (int) IntentHelper.scaleFrequency(carrierValue, carrierValue, 0.241246, 1E06);

		// Length of one carrier cycle in whole microseconds, truncated by integer division: a
		// carrier of 38000 gives 1000000 / 38000 = 26. A carrier of 0 throws ArithmeticException,
		// and one above 1000000 yields 0, which makes every duration 0.
		int carrierMicroSeconds = 1000000 / carrier;

		int[] dataPattern = new int[signalSplitList.size()];

		// Each token is a hex count of carrier cycles, turned into microseconds: with a 26 µs
		// cycle, token "0010" (16) becomes 416. A non-hex token throws NumberFormatException, and
		// because onCreate parses every code, that would abort creating the screen.
		for (int i = 0; i < signalSplitList.size(); i++) {
			dataPattern[i] = carrierMicroSeconds *
								Integer.parseInt(
											signalSplitList.get(i),
												16
											);
		}

		return new IrSignal(carrier, dataPattern);
	}

	@SuppressLint("WrongViewCast")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
		window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.digital_remote);

		// getActionBar returns null when the theme has no action bar, so this and the other action
		// bar calls depend on one being present.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		vibrator = (Vibrator)
				getSystemService(StringDecoder.decode(327));

		context = this;

		SharedPreferences settings = getSharedPreferences(StringDecoder.decode(328), 0);
		vibrationEnabled = settings.getBoolean(StringDecoder.decode(329), true);

		// Long-pressing Power shows the action bar again after the report menu item has hidden it.
		findViewById(R.id.Power).setOnLongClickListener(
				new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						getActionBar().show();
						// Returning true consumes the long press, so releasing the Power button
						// does not also fire its click listener and transmit the power code.
						return true;
					}
				}
		);

		// Banner Ad Start
		adView = new AdView(this, StringDecoder.decode(330), AdSize.BANNER_HEIGHT_50);

		// The layout must hold a LinearLayout with this id, or the cast fails.
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

		adContainer.addView(adView);

		adView.loadAd();
		// Banner Ad End

		consumerIrManager =
				(ConsumerIrManager) getSystemService(StringDecoder.decode(331));

		// Each button below follows the same pattern: its code is parsed now and the IrSignal is
		// captured by its own listener, so clicks never parse again. Power keeps this click
		// listener alongside its long-click listener.
		findViewById(R.id.Power).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(332))));

		findViewById(R.id.Mute).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(333))));

		findViewById(R.id.Input).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(334))));

		findViewById(R.id.Up).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(335))));

		findViewById(R.id.Down).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(336))));

		findViewById(R.id.Channel_up).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(337))));

		findViewById(R.id.Channel_Down).
				setOnClickListener(
						new SignalClickListener(
							parseSignal(StringDecoder.decode(338))));

		findViewById(R.id.Volume_Up).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(339))));

		findViewById(R.id.Volume_Down).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(340))));

		findViewById(R.id.Enter).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(341))));

		findViewById(R.id.Return).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(342))));

		findViewById(R.id.Exit).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(343))));

		findViewById(R.id.Subtitle).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(344))));

		findViewById(R.id.Time).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(345))));

		findViewById(R.id.Info).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(346))));

		findViewById(R.id.Zoom).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(347))));

		findViewById(R.id.Menu).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(348))));

		findViewById(R.id.Wide).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(349))));

		findViewById(R.id.Home).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(350))));

		findViewById(R.id.Cc).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(351))));

		findViewById(R.id.Display).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(352))));

		findViewById(R.id.Music).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(353))));

		findViewById(R.id.Menu2).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(354))));

		findViewById(R.id.One).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(355))));

		findViewById(R.id.Jump).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(356))));

		findViewById(R.id.Two).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(357))));

		findViewById(R.id.Edit).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(358))));

		findViewById(R.id.Month_details).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(359))));

		findViewById(R.id.Blank).
				setOnClickListener(
						new SignalClickListener(
								parseSignal(StringDecoder.decode(360))));
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			// Releases the banner before the activity's own teardown runs.
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Cases that end in break only build myIntent and rely on the shared startActivity after
		// the switch, while cases that return start their own activity or need none.
		Intent myIntent;

		int id = item.getItemId();

		switch (id) {
			case R.id.vibration:
				SharedPreferences settings = getSharedPreferences(StringDecoder.decode(361), 0);
				SharedPreferences.Editor editor = settings.edit();
				// Toggles from the item's current check state rather than from vibrationEnabled,
				// then brings the field, the check mark and the stored value into step; apply
				// writes in the background.
				if (item.isChecked()) {
					item.setChecked(false);
					vibrationEnabled = false;
					editor.putBoolean(StringDecoder.decode(362), false);
				} else {
					item.setChecked(true);
					vibrationEnabled = true;
					editor.putBoolean(StringDecoder.decode(363), true);
				}
				editor.apply();
				return true;

			case R.id.market:
				// If no activity handles the first intent, the second one is tried; an
				// ActivityNotFoundException from that fallback is not caught.
				try {
					myIntent = new Intent (StringDecoder.decode(364), Uri.parse(StringDecoder.decode(365) + getPackageName()));
					startActivity(myIntent);
				} catch (ActivityNotFoundException anfe) {
					myIntent = new Intent(StringDecoder.decode(366), Uri.parse(StringDecoder.decode(367) + getPackageName()));
					startActivity(myIntent);
				}
				return true;

			case R.id.report:
				// After this, long-pressing Power is the way to bring the action bar back.
				Toast.makeText(this, StringDecoder.decode(368), Toast.LENGTH_LONG).show();
				getActionBar().hide();
				return true;

			case R.id.email:
				// Builds a chooser that is launched by the shared startActivity after the switch.
				myIntent = new Intent(StringDecoder.decode(369));
				IntentHelper.setDecodedType(370, myIntent);
				String[] to = {StringDecoder.decode(371)};
				myIntent.putExtra(StringDecoder.decode(372), to);
				IntentHelper.putDecodedExtra(374, myIntent, StringDecoder.decode(373), 375);
				myIntent = Intent.createChooser(myIntent, StringDecoder.decode(376));
				break;

			case R.id.share:
				// Unlike email, the share case starts its chooser itself and returns.
				myIntent = new Intent(StringDecoder.decode(377));
				String packageName = getApplicationContext().getPackageName();
				StringDecoder.decode(378);
				try {
					packageName = StringDecoder.decode(379) + packageName;
				} catch (ActivityNotFoundException anfr) {
					packageName = IntentHelper.appendDecoded(380, new StringBuilder(), packageName);
				}
				String sAux = IntentHelper.appendDecoded(382, IntentHelper.textBuilder(381, myIntent), packageName);
				IntentHelper.putShareExtras(384, myIntent, StringDecoder.decode(383), 385, sAux);
				myIntent = Intent.createChooser(myIntent, StringDecoder.decode(386));

				startActivity(myIntent);
				return true;

			case R.id.exit:
				finish();
				return true;

			case R.id.remotes:
				myIntent = new Intent (this, MainActivity.class);
				break;

			case R.id.adduser:
				myIntent = new Intent (this, AddUser.class);
				break;

			case R.id.buycoffee:
				myIntent = new Intent (this, buycoffee.class);
				break;

			case R.id.additionalremotes:
				// Each dialog button starts its screen through the application context, and
				// nothing dismisses the dialog, so it is still showing when the user comes back.
				final Dialog d = new Dialog(context);
				d.setContentView(R.layout.custom);
				Button b1 = (Button) d.findViewById(R.id.buy2);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buyremote.class);
						startActivity(myIntent);
					}
				});
				Button dialogButton1 = (Button) d.findViewById(R.id.buy);
				dialogButton1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buyftabox.class);
						startActivity(myIntent);
					}
				});
				Button dialogButton2 = (Button) d.findViewById(R.id.buy3);
				dialogButton2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buyshop.class);
						startActivity(myIntent);
					}
				});
				d.show();
				return true;

			case R.id.watch:
				// Built like the additional-remotes dialog, with three buttons that each open a
				// different screen.
				final Dialog watchDialog = new Dialog(context);
				watchDialog.setContentView(R.layout.watch_dialog);
				Button movieButton = (Button) watchDialog.findViewById(R.id.buy_movies);
				movieButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buymovies.class);
						startActivity(myIntent);
					}
				});
				Button showsButton = (Button) watchDialog.findViewById(R.id.buy_tvshows);
				showsButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buytvshows.class);
						startActivity(myIntent);
					}
				});
				Button guideButton = (Button) watchDialog.findViewById(R.id.buy_tvguide);
				guideButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(getApplicationContext(), buytvguide.class);
						startActivity(myIntent);
					}
				});
				watchDialog.show();
				return true;

			default:
				// Ids not listed here, including the home-as-up item, go to the superclass.
				return super.onOptionsItemSelected(item);
		}

		// Reached only by the email, remotes, adduser and buycoffee cases; every other case
		// returns inside the switch, so myIntent is always assigned here.
		startActivity(myIntent);

		return true;
	}

	/**
	 * Holds a carrier frequency and a timing pattern as built by parseSignal; the constructor
	 * keeps the array reference it is given. As an inner class, each instance also holds a
	 * reference to its activity.
	 */
	public class IrSignal {
		public final int frequency;
		public final int[] pattern;

		public IrSignal(int frequency, int[] pattern) {
			this.frequency = frequency;
			this.pattern = pattern;
		}
	}

	/**
	 * One listener per button, each holding the IrSignal parsed for it in onCreate; it reads the
	 * activity's vibration and IR fields at click time, so a vibration toggle takes effect on the
	 * next press.
	 */
	public class SignalClickListener implements View.OnClickListener {
		public final IrSignal signal;

		public SignalClickListener(IrSignal signal) {
			this.signal = signal;
		}

		@Override
		public void onClick(View view) {
			// Buzzes for 50 ms when enabled; otherwise cancel stops any vibration still running.
			if (vibrationEnabled) {
				vibrator.vibrate(50);
			} else {
				vibrator.cancel();
			}

			if (consumerIrManager.hasIrEmitter()) {
				consumerIrManager.transmit(signal.frequency, signal.pattern);
			}

			// Without an emitter nothing is transmitted, and this dialog is shown instead on each
			// click.
			if (!consumerIrManager.hasIrEmitter()) {
				new NoIrEmitterDialog().show(getFragmentManager(), StringDecoder.decode(326));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// On every pause, passes this class, a new editor and a decoded key to
		// IntentHelper.saveLastActivity.
		SharedPreferences settings = getSharedPreferences(StringDecoder.decode(388), 0);
		IntentHelper.saveLastActivity(remfrag10.class, settings.edit(), StringDecoder.decode(389));
	}
}
