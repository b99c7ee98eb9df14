/*
 * Shows a remote-control screen whose buttons each send one infrared code, plus a menu of app
 * actions. In onCreate each button's code string comes from StringDecoder.decode by index and goes
 * through parsePattern, which builds an IrPattern holding a carrier frequency and an array of
 * durations. An IrClickListener holds that pattern and sends it through the shared irManager when
 * its button is clicked. The vibrateEnabled flag is loaded from shared preferences at startup,
 * shown as the check state of the vibrate menu item, and flipped and saved when that item is
 * chosen; every click reads it. The vibrator and irManager fields must be set in onCreate before
 * any listener runs.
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

public class remfrag12 extends Activity {

    // Decodes string entries 591 to 626 when the class loads
    static {
        // These calls run once, when the class is first loaded, before any instance exists.
        StringDecoder.decode(591);
        StringDecoder.decode(592);
        StringDecoder.decode(593);
        StringDecoder.decode(594);
        StringDecoder.decode(595);
        StringDecoder.decode(596);
        StringDecoder.decode(597);
        StringDecoder.decode(598);
        StringDecoder.decode(599);
        StringDecoder.decode(600);
        StringDecoder.decode(601);
        StringDecoder.decode(602);
        StringDecoder.decode(603);
        StringDecoder.decode(604);
        StringDecoder.decode(605);
        StringDecoder.decode(606);
        StringDecoder.decode(607);
        StringDecoder.decode(608);
        StringDecoder.decode(609);
        StringDecoder.decode(610);
        StringDecoder.decode(611);
        StringDecoder.decode(612);
        StringDecoder.decode(613);
        StringDecoder.decode(614);
        StringDecoder.decode(615);
        StringDecoder.decode(616);
        StringDecoder.decode(617);
        StringDecoder.decode(618);
        StringDecoder.decode(619);
        StringDecoder.decode(620);
        StringDecoder.decode(621);
        StringDecoder.decode(622);
        StringDecoder.decode(623);
        StringDecoder.decode(624);
        StringDecoder.decode(625);
        StringDecoder.decode(626);
    }

   // Vibrate Items
    public MenuItem vibrateItem;
    /**
     * Set in onCreate from the system service and used by every IrClickListener on each click.
     */
    public Vibrator vibrator;
    /**
     * Defaults to true when the preference is absent; the vibrate menu item toggles it at runtime,
     * and the next click picks up the new value.
     */
    public boolean vibrateEnabled;
    /**
     * Set to this activity in onCreate; the menu dialogs use it as their owning context.
     */
    public Context context;

    /**
     * Holds the carrier frequency in hertz and the on/off durations in microseconds, the two
     * arguments ConsumerIrManager.transmit takes. The fields are final, but the array itself is
     * whatever parsePattern passed in.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Each button gets its own listener and pattern, so every pattern is parsed once in onCreate
     * rather than on each click.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public void onClick(View v) {
            // When vibration is on, each click vibrates for 50 ms; otherwise any running vibration
            // is cancelled.
            if (vibrateEnabled) {
                    vibrator.vibrate(50);
                
                } else {
                
                vibrator.cancel();
                
            }
            // Sends only on hardware that reports an emitter; transmit blocks until the pattern
            // has been sent.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(irPattern.frequency, irPattern.pattern);
            }
            // No IR emitter: show a dialog instead
            if (!irManager.hasIrEmitter()) {
                // Uses the activity's fragment manager, with the tag taken from entry 522.
                new NoIrEmitterDialog().show(getFragmentManager(), StringDecoder.decode(522));
            }
        }
    }

    // ads items
    public AdView adView;
    //pronto
    public ConsumerIrManager irManager;
    /**
     * The code is split into tokens by IntentHelper.splitDecoded and copied into a mutable list.
     * Tokens are then consumed from the front. An empty list makes remove(0) throw
     * IndexOutOfBoundsException, and a non-hex token makes parseInt throw NumberFormatException.
     * Because onCreate calls this for every button, one malformed code stops the whole activity
     * from being created.
     */
    public final IrPattern parsePattern(String code) {
       final ArrayList<String> listString = new ArrayList<>(IntentHelper.splitDecoded(588, code));

        // Remove first meaningless element
        listString.remove(0);

        // NOTE: The format of a pronto hex code is <type> <frequency> <sequence1-length> <sequence2-length> <rest...>
        //
        // <frequency> -- Specifies where the carrier frequency lies within the constant 0.241246 MHz
        // <sequence1-length> -- Length of first sequence
        // <sequence2-length> -- Length of second sequence
        // <rest...> -- Pronto hex data, alternating sequence1 and sequence2

        final double frequencyCode = IntentHelper.parseHexSkipping(listString.remove(0), 16, listString, 0, 0);
        // The cast truncates the scaled result toward zero. A frequency of 0 would make the
        // division on the next lines throw ArithmeticException.
        final int frequency = (int) IntentHelper.scaleFrequency(frequencyCode, frequencyCode, 0.241246, 1E06);

        // The list is passed into the frequency call above, so its size is read only after that
        // call, and the array covers whatever tokens remain.
        final int[] pattern = new int[listString.size()];
        // This is the length of one carrier cycle in microseconds, using integer division. For
        // example, 38029 Hz gives 1000000 / 38029 = 26, truncated from about 26.3.
        final int period = 1000000 / frequency;

        for (int i = 0; i < listString.size(); i++) {
            // Each hex token counts carrier cycles, so multiplying by the period gives
            // microseconds. For example, with a period of 26, token "0016" (22 cycles) becomes 572
            // µs. The truncated period makes each duration a little short, and the error grows
            // with the count.
            pattern[i] = Integer.parseInt(listString.get(i), 16) * period;
        }

        return new IrPattern(frequency, pattern);
    }

    /**
     * Sets up the window, the vibration setting, the ad banner and the IR manager, then binds
     * every button to its parsed pattern.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and keeps its content off non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag12);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(523));
        context = this;
        final SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(524), Context.MODE_PRIVATE);
        // Entry 524 names the preference file and entry 525 the key; the default true turns
        // vibration on for first launches.
        vibrateEnabled = sharedPreferences.getBoolean(StringDecoder.decode(525), true);

        // This view also gets an IR click listener below. Because the long-click handler returns
        // true, the press is consumed, so a long press on it does not also send its IR code when
        // released.
        View singleView = findViewById(R.id.p);
        singleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This is the only shown way to bring the action bar back after the update menu
                // item hides it.
                getActionBar().show();

                return true;
            }
        });

        // A 50 dp banner whose placement id comes from entry 526.
        adView = new AdView(this, StringDecoder.decode(526), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.r);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Loads only after the view is attached to the container; onDestroy releases it.
        adView.loadAd();
        //pronto
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(527));

        // The p view gets this click listener as well as the long-click handler above. Entries 528
        // to 561 each feed one button, and all of them are parsed here, before the first click.
        findViewById(R.id.p).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(528))));

        findViewById(R.id.ch_p).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(529))));

        findViewById(R.id.ch_m).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(530))));

        findViewById(R.id.music).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(531))));

        findViewById(R.id.power).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(532))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(533))));
        findViewById(R.id.source).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(534))));
        findViewById(R.id.vol_p).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(535))));
        findViewById(R.id.info).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(536))));
        findViewById(R.id.netflix).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(537))));

        findViewById(R.id.prev).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(538))));
        findViewById(R.id.play).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(539))));
        findViewById(R.id.next).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(540))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(541))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(542))));
        findViewById(R.id.playstore).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(543))));
        findViewById(R.id.settings).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(544))));
        findViewById(R.id.top).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(545))));
        findViewById(R.id.browser).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(546))));
        findViewById(R.id.voice).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(547))));

        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(548))));
        findViewById(R.id.pause).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(549))));
        findViewById(R.id.vol_m).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(550))));
        findViewById(R.id.tv).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(551))));
        findViewById(R.id.subs).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(552))));
        findViewById(R.id.app).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(553))));

        findViewById(R.id.one).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(554))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(555))));
        findViewById(R.id.three).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(556))));
        findViewById(R.id.four).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(557))));
        findViewById(R.id.five).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(558))));
        findViewById(R.id.six).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(559))));

        findViewById(R.id.mic).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(560))));
        findViewById(R.id.search).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(561))));
    }

    /**
     * setOptionalIconsVisible belongs to a restricted support-library class, so the lint warning
     * is suppressed and the cast is guarded by instanceof.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.uniremote, menu);
        if(menu instanceof MenuBuilder){
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // Set Vibrate Check
        vibrateItem = menu.findItem(R.id.vibrate);
        // Syncs the check mark with the value loaded in onCreate, which has already run by the
        // time the menu is created. The handler below reads and updates the selected item directly
        // rather than this field.
        vibrateItem.setChecked(vibrateEnabled);

        return true;
    }

    /**
     * Destroys the ad view before the activity itself is torn down; the null check covers a
     * destroy before onCreate reached the banner.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every handled item returns true to consume the selection, and unknown ids go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent browserIntent;
        Intent i;
        switch (item.getItemId()){
            case R.id.mainmenu:
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;

            case R.id.buyapps:
                i = new Intent(this, AddUser.class);
                startActivity(i);
                return true;

            // Builds an intent from entry 570 with its type set, an array extra and one more extra
            // added through IntentHelper. It then starts the intent through a chooser titled by
            // entry 577.
            case R.id.share:
                Intent share = new Intent(StringDecoder.decode(570));
                IntentHelper.setDecodedType(571, share);
                share.putExtra(StringDecoder.decode(573), new String[]{ StringDecoder.decode(572) });
                IntentHelper.putDecodedExtra(575, share, StringDecoder.decode(574), 576);

                startActivity(Intent.createChooser(share, StringDecoder.decode(577)));
                return true;

            case R.id.update:
                Toast.makeText(this, StringDecoder.decode(569), Toast.LENGTH_LONG).show();
                // Hiding the bar leaves a long press on the p view as the way to reopen the menu.
                getActionBar().hide();

                return true;

            // Android does not toggle checkable menu items by itself, so the current check state
            // is flipped here by hand. The field and the stored preference are updated together.
            case R.id.vibrate:
                SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(562), Context.MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(StringDecoder.decode(563), false);
                }
                else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(StringDecoder.decode(564), true);
                }
                // apply writes the change in the background, so this handler does not wait on
                // disk.
                editor.apply();
                return true;

            // If no activity handles the first intent, the catch builds a second intent with the
            // package name appended and starts that instead.
            case R.id.star:
                try {
                    startActivity(new Intent(StringDecoder.decode(565),
                            Uri.parse(StringDecoder.decode(566) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    browserIntent = new Intent(StringDecoder.decode(567), Uri
                            .parse( StringDecoder.decode(568) +  getPackageName()));
                    startActivity(browserIntent);
                }

                return true;

            case R.id.exit:
                // Only this activity closes; any activities below it stay on the back stack.
                finish();

                return true;


            case R.id.buycoffe:
                i = new Intent(this, buycoffee.class);
                startActivity(i);
                return true;

            case R.id.buyremote:
                // A dialog with three buttons, each opening its own activity. No handler dismisses
                // the dialog, so it stays showing behind the started activity.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.remotecollection);

                Button buyready = (Button) dialog.findViewById(R.id.buyready);
                buyready.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(i);

                    }
                });
                Button buyftabox = (Button) dialog.findViewById(R.id.buyftabox);
                buyftabox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(i);

                    }
                });
                Button buyshop = (Button) dialog.findViewById(R.id.buyshop);
                buyshop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(i);

                    }
                });


                dialog.show();

                return true;

            case R.id.share_text:
                // The text is assembled by IntentHelper from entries 581 to 586 with the package
                // name appended, and the intent is started through a chooser titled by entry 587.
                Intent shareIntent = new Intent(StringDecoder.decode(578));
                String packageName = getApplicationContext().getPackageName();
                StringDecoder.decode(579);
                try {
                    packageName = StringDecoder.decode(580) + packageName;
                } catch(ActivityNotFoundException e) {
                    packageName = IntentHelper.appendDecoded(581, new StringBuilder(), packageName);
                }
                String shareMessage = IntentHelper.appendDecoded(583, IntentHelper.textBuilder(582, shareIntent), packageName);
                IntentHelper.putShareExtras(585, shareIntent, StringDecoder.decode(584), 586, shareMessage);
                startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(587)));
                return true;

            case R.id.buymovies:
                // Built the same way as the buyremote dialog, with its three buttons opening the
                // movies, TV-shows and guide activities.
                final Dialog movieDialog = new Dialog(context);
                movieDialog.setContentView(R.layout.movies_tvshows);

                Button moviesButton = (Button) movieDialog.findViewById(R.id.movies);
                moviesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(i);

                    }
                });
                Button tvshowsButton = (Button) movieDialog.findViewById(R.id.tvshows);
                tvshowsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(i);

                    }
                });
                Button guideButton = (Button) movieDialog.findViewById(R.id.guide);
                guideButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(i);

                    }
                });


                movieDialog.show();

                return true;
            default:
                // Ids not handled here, such as the home-as-up arrow enabled in onCreate, fall
                // through to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause. It passes this class and the editor to
        // IntentHelper.saveLastActivity under the key from entry 590, in the preference file named
        // by entry 589.
        SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(589), MODE_PRIVATE).edit();
        IntentHelper.saveLastActivity(remfrag12.class, editor, StringDecoder.decode(590));
    }

}
