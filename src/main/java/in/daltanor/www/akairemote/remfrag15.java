/*
 * Turns a fixed set of on-screen remote buttons into infrared transmissions and hosts the app's
 * options menu. onCreate reads the vibration preference and places a banner ad. For each button it
 * decodes a stored code string, and buildSignal parses that string into an IrSignal holding a
 * carrier frequency and a pattern in microseconds. A SignalClickListener bound to that signal
 * vibrates and sends the pattern through the ConsumerIrManager. The vibrateEnabled flag is shared
 * by the listeners, the menu checkbox and the preference toggle, so a change in the menu takes
 * effect on the next press, while onPause hands this class to IntentHelper and onDestroy releases
 * the ad view.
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

import app.remote.ads.NoIrEmitterDialog;
import app.text.StringDecoder;

import androidx.appcompat.view.menu.MenuBuilder;

import app.util.intent.helper.IntentHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class remfrag15 extends Activity {
    /**
     * Set to this activity in onCreate and used as the Dialog context for the premium menu items.
     */
    public Context context;
    // Microseconds per pronto clock tick: a frequency word w gives a carrier of 1E06 / (w x this) Hz.
    private static final double PRONTO_CLOCK_UNIT = 0.241246;
    public AdView adView;
    /**
     * Assigned in onCreate before any listener is attached; every press checks hasIrEmitter on it
     * before transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Set only when the options menu is created, so it stays null until then.
     */
    public MenuItem vibrateItem;
    /**
     * Loaded in onCreate from preferences, flipped by the vibtor menu item, and read on every
     * button press.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;

    static {
        StringDecoder.decode(943);
        StringDecoder.decode(944);
        StringDecoder.decode(945);
        StringDecoder.decode(946);
        StringDecoder.decode(947);
        StringDecoder.decode(948);
        StringDecoder.decode(949);
        StringDecoder.decode(950);
        StringDecoder.decode(951);
        StringDecoder.decode(952);
        StringDecoder.decode(953);
        StringDecoder.decode(954);
        StringDecoder.decode(955);
        StringDecoder.decode(956);
        StringDecoder.decode(957);
        StringDecoder.decode(958);
        StringDecoder.decode(959);
        StringDecoder.decode(960);
        StringDecoder.decode(961);
        StringDecoder.decode(962);
        StringDecoder.decode(963);
        StringDecoder.decode(964);
        StringDecoder.decode(965);
        StringDecoder.decode(966);
        StringDecoder.decode(967);
        StringDecoder.decode(968);
        StringDecoder.decode(969);
        StringDecoder.decode(970);
        StringDecoder.decode(971);
        StringDecoder.decode(972);
        StringDecoder.decode(973);
    }

    /**
     * RestrictedApi is suppressed because setOptionalIconsVisible belongs to the library's
     * internal MenuBuilder; the instanceof check lets other Menu implementations pass through
     * without icons.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crum, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // Assumes menu_crum contains the vibtor item, since findItem would return null otherwise
        // and setChecked would throw. Android builds the menu after onCreate, so vibrateEnabled
        // already holds the stored value here.
        vibrateItem = menu.findItem(R.id.vibtor);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * One instance is created per button, each bound to the signal parsed for it when the activity
     * was created, so a press does no parsing.
     */
    public class SignalClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public SignalClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // The vibration lasts 50 ms; when vibration is disabled, cancel stops any vibration
            // still running.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // transmit takes the carrier in hertz and alternating on and off durations in
            // microseconds, which is the form buildSignal produces.
            if (irManager.hasIrEmitter())
                irManager.transmit(signal.frequency, signal.pattern);
            // Without an emitter nothing is sent, and a new dialog is shown on each press instead.
            if (!irManager.hasIrEmitter()) {
                NoIrEmitterDialog frag = new NoIrEmitterDialog();
                frag.show(getFragmentManager(), StringDecoder.decode(879));
            }
        }
    }

    /**
     * Immutable holder pairing a carrier frequency in hertz with its on/off pattern in
     * microseconds; the array is stored as passed, not copied.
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
     * Splits the decoded code into hex words, drops the first unread, and turns the second into
     * the carrier frequency; every word still in the list becomes one pattern entry. Each entry is
     * its word counted in carrier periods, and the period is first rounded down to whole
     * microseconds. For example, a frequency word 006D gives about 38028 Hz by the formula above,
     * a period of 1000000 / 38028 = 26 µs, and an entry word 0016 (22) gives 22 × 26 = 572 µs.
     */
    public final IrSignal buildSignal(String decode) {
        List<String> signal = new ArrayList<String>(IntentHelper.splitDecoded(940, decode));
        signal.remove(0);
        double pulseFreqCode = IntentHelper.parseHexSkipping(signal.remove(0), 16, signal, 0, 0);
        int frequency = (int) IntentHelper.scaleFrequency(pulseFreqCode, pulseFreqCode, PRONTO_CLOCK_UNIT, 1E06);
        // A frequency that comes out as 0 makes this integer division throw ArithmeticException.
        // The truncated period, 26 µs rather than about 26.3 µs at 38 kHz, is the one used for
        // every entry.
        int pulseLength = (int) (1000000 / frequency);
        int[] pattern = new int[signal.size()];
        for (int i = 0; i < signal.size(); i++) {
            // A word that is not valid hex makes parseInt throw NumberFormatException.
            pattern[i] = pulseLength * Integer.parseInt(signal.get(i), 16);
        }
        return new IrSignal(frequency, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem15);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The vibrator must be set before any button can be pressed, since every press calls
        // vibrate or cancel on it.
        vibrator = (Vibrator) this.getSystemService(StringDecoder.decode(880));
        context = this;
        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(881), MODE_PRIVATE);
        // When the preference has never been written, vibration defaults to on.
        vibrateEnabled = preferences.getBoolean(StringDecoder.decode(882), true);

        // The power button has both a long-press and a click listener. A long press shows the
        // action bar again after the removeads item hides it.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so releasing the button does not also
                // run the power click listener below and send the power signal.
                getActionBar().show();
                return true;
            }
        });

        // The banner is created, added to ad_container and loaded here, and destroyed in
        // onDestroy.
        adView = new AdView(this,StringDecoder.decode(883), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // irManager must be assigned before the listeners below can be clicked. All signals are
        // parsed now, during onCreate, so a malformed code string fails the activity's start
        // rather than a later press.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(884));
        findViewById(R.id.power).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(885))));

        findViewById(R.id._1key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(886))));

        findViewById(R.id._2key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(887))));

        findViewById(R.id._3key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(888))));

        findViewById(R.id._4key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(889))));

        findViewById(R.id._5key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(890))));

        findViewById(R.id._6key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(891))));

        findViewById(R.id._7key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(892))));

        findViewById(R.id._8key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(893))));

        findViewById(R.id._9key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(894))));

        findViewById(R.id._0key).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(895))));

        findViewById(R.id.cancelbutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(896))));

        findViewById(R.id.keyok).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(897))));

        findViewById(R.id.infobutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(898))));

        findViewById(R.id.keyo).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(899))));

        findViewById(R.id.keyv).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(900))));

        findViewById(R.id.selectlistbutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(901))));

        findViewById(R.id.recbutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(902))));

        findViewById(R.id.playbutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(903))));

        findViewById(R.id.mutebutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(904))));

        findViewById(R.id.closebutton).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(905))));

        findViewById(R.id.selectkey).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(906))));

        findViewById(R.id.keylist).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(907))));

        findViewById(R.id.scrollup).setOnClickListener(new SignalClickListener(

                buildSignal(StringDecoder.decode(908))));

        findViewById(R.id.volup).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(909))));

        findViewById(R.id.chup).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(910))));

        findViewById(R.id.scrolleft).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(911))));

        findViewById(R.id.voldown).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(912))));

        findViewById(R.id.chdown).setOnClickListener(new SignalClickListener(
                buildSignal(StringDecoder.decode(913))));
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that threw before the ad view was created; the ad is
        // destroyed before super.onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final Dialog dialog;
        Button gold, deluxe;
        // Each handled item returns true to mark the selection consumed; any other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.addnewremote:
                startActivity(new Intent(this, AddUser.class));
                return true;
            case R.id.rateapp:
                // If no activity handles the first intent, ActivityNotFoundException leads to a
                // second intent built from other decoded strings and the same package name; a
                // failure of that second start is not caught.
                try {
                    startActivity(new Intent(StringDecoder.decode(917),
                            Uri.parse(StringDecoder.decode(918) + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(StringDecoder.decode(919),
                            Uri.parse(StringDecoder.decode(920) + getPackageName())));
                }
                return true;
            case R.id.removeads:
                Toast.makeText(this, StringDecoder.decode(921), Toast.LENGTH_LONG).show();
                // The action bar is hidden here and shown again by a long press on the power
                // button.
                getActionBar().hide();
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.vibtor:
                SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(914), MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The checked state is flipped by hand because Android does not toggle checkable
                // menu items on its own. vibrateEnabled changes at once, so the next button press
                // follows it.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(StringDecoder.decode(915), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(StringDecoder.decode(916), true);
                }
                // apply writes the preference asynchronously, while the in-memory flag already
                // holds the new value.
                editor.apply();
                return true;
            case R.id.sendfriend:
                // The link is a decoded prefix plus this app's package name. IntentHelper builds
                // the body text from it and puts it on the intent, which is then offered through a
                // chooser.
                Intent Send = new Intent(StringDecoder.decode(930));
                String packageName = getApplicationContext().getPackageName();
                String urla = StringDecoder.decode(931);
                try {
                    urla = StringDecoder.decode(932) + packageName;
                } catch (android.content.ActivityNotFoundException anfe) {
                    urla = IntentHelper.appendDecoded(933, new StringBuilder(), packageName);
                }
                String Body = IntentHelper.appendDecoded(935, IntentHelper.textBuilder(934, Send), urla);
                IntentHelper.putShareExtras(937, Send, StringDecoder.decode(936), 938, Body);
                startActivity(Intent.createChooser(Send, StringDecoder.decode(939)));
                return true;
            case R.id.reportproblem:
                // The intent gets a decoded type, a one-element string array extra and a further
                // decoded extra, and is offered through a chooser so the user picks the app that
                // handles it.
                Intent i = new Intent(StringDecoder.decode(922));
                IntentHelper.setDecodedType(923, i);
                String[] recipients = {StringDecoder.decode(924)};
                i.putExtra(StringDecoder.decode(925), recipients);
                IntentHelper.putDecodedExtra(927, i, StringDecoder.decode(926), 928);
                startActivity(Intent.createChooser(i, StringDecoder.decode(929)));
                return true;
            case R.id.buentrytv:
                Intent ab = new Intent(this, MainActivity.class);
                startActivity(ab);
                return true;

            case R.id.buncoffee:
                Intent thank = new Intent(this, buycoffee.class);
                startActivity(thank);
                return true;

            case R.id.bumovies:
                // The dialog uses the activity context. Each of its three buttons starts a
                // different activity without dismissing the dialog, so the dialog is still open
                // when the user comes back.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.buymovies);
                gold = (Button) dialog.findViewById(R.id.premiummovies);
                gold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(go);
                    }
                });
                deluxe = (Button) dialog.findViewById(R.id.premiumshows);
                deluxe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(go);
                    }
                });

                // deluxe is reused for the third button; the listener already attached to the
                // second button is unaffected.
                deluxe = (Button) dialog.findViewById(R.id.premiumguide);
                deluxe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(go);
                    }
                });

                dialog.show();
                return true;


            case R.id.bumanually:
                // Same pattern as the bumovies case, with the buypremium layout and three other
                // target activities.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.buypremium);
                gold = (Button) dialog.findViewById(R.id.premiumgold);
                gold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(go);
                    }
                });
                deluxe = (Button) dialog.findViewById(R.id.premiumdelux);
                deluxe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(go);
                    }
                });

                deluxe = (Button) dialog.findViewById(R.id.premiumfir);
                deluxe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(go);
                    }
                });

                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // IntentHelper.saveLastActivity receives this class, the editor and a decoded key on every
        // pause, so whatever it stores is refreshed each time the user leaves this screen.
        SharedPreferences sp = getSharedPreferences(StringDecoder.decode(941), MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        IntentHelper.saveLastActivity(remfrag15.class, spEditor, StringDecoder.decode(942));
    }
}
