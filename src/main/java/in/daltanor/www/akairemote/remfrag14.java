/*
 * Drives an infrared remote screen: onCreate turns each button's encoded code string into a
 * carrier frequency and a microsecond pulse pattern through buildIrCode, then binds it to an
 * IrClickListener. On each press the listener vibrates or cancels vibration according to the saved
 * preference, then sends the pattern through ConsumerIrManager, or shows a dialog when the device
 * has no emitter. The vibrateEnabled flag is loaded from preferences in onCreate, mirrored into
 * the options menu check box, flipped by that menu item and read on every press. The options menu
 * also opens other activities, share and email choosers and purchase dialogs, and can hide the
 * action bar, which a long press on the power button shows again. A banner ad is loaded at
 * creation and destroyed in onDestroy.
 */
package in.daltanor.www.akairemote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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

import app.util.intent.helper.IntentHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.NoIrEmitterDialog;
import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class remfrag14 extends Activity {
    /**
     * Obtained in onCreate and used by every IrClickListener, so the listeners depend on onCreate
     * having run first.
     */
    public Vibrator vibrator;
    /**
     * Assigned in onCreate before any press can arrive; each click checks it for an emitter and
     * transmits through it.
     */
    public ConsumerIrManager irManager;
    public MenuItem menuItem;
    /**
     * Read on each button press, so toggling it from the menu takes effect at once without
     * restarting the activity.
     */
    public boolean vibrateEnabled;
    /**
     * Holds this activity; used as the owner context for the purchase dialogs built in
     * onOptionsItemSelected.
     */
    public Context context;
    /**
     * Kept as a field so onDestroy can release it.
     */
    public AdView adView;

    static {
        // decode string entries 827 to 878 once when the class loads
        for (int index = 827; index <= 878; index++) {
            StringDecoder.decode(index);
        }
    }

    /**
     * Immutable pair handed to ConsumerIrManager.transmit: the carrier in hertz and alternating
     * on/off durations in microseconds, starting with an on burst.
     */
    public  class IrCode {
        public final int frequency;
        public final int[] pulses;

        public IrCode(int frequency, int[] pulses) {
            this.frequency = frequency;
            this.pulses = pulses;
        }
    }

    /**
     * Binds one prebuilt IrCode to a view, so a press does no parsing and only sends the stored
     * pattern.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode code;
        public IrClickListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View view) {

            // A 50 ms pulse gives touch feedback; when feedback is off, cancel stops any vibration
            // still running from an earlier press.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else vibrator.cancel();

            // Two separate checks rather than if/else, so hasIrEmitter is queried twice per press:
            // with an emitter the pattern is sent, and without one the user gets the dialog
            // instead.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(code.frequency, code.pulses);
            }
            if (!irManager.hasIrEmitter()) {
                NoIrEmitterDialog dialog= new NoIrEmitterDialog();
                dialog.show(getFragmentManager(), StringDecoder.decode(742));
            }
        }
    }

    /**
     * Parses one encoded key string. The helper splits it into tokens and the first token is
     * dropped. The next token goes to parseHexSkipping along with the remaining list, and the
     * scaled result becomes the carrier frequency in hertz. Every token still left after that call
     * is read as a hexadecimal count of carrier periods. Malformed input fails here, during
     * onCreate: too few tokens throw IndexOutOfBoundsException, and a token that is not hex throws
     * NumberFormatException.
     */
    public final IrCode buildIrCode(String carrierFreqStr) {
        List<String> solution = new ArrayList<>(IntentHelper.splitDecoded(824, carrierFreqStr));
        solution.remove(0);
        double carrierTimePeriod = IntentHelper.parseHexSkipping(solution.remove(0), 16,solution, 0, 0);
        // The int cast drops any fractional hertz from the scaled value.
        int carrierFreq = (int) IntentHelper.scaleFrequency(carrierTimePeriod, carrierTimePeriod, 0.241246, 1E06);
        // Integer division truncates: at 38000 Hz this gives 1000000 / 38000 = 26, not 26.3, so
        // every pulse is rounded down per period. A carrier of 0 throws ArithmeticException, and
        // one above 1000000 makes every pulse 0.
        int timeUnitMicros = 1000000 / carrierFreq;
        int[] pulses = new int[solution.size()];
        for (int i = 0; i < solution.size(); i++) {
            // Example: token "0016" is 22 in hex, so with a 26 µs period the burst lasts 22 * 26 =
            // 572 µs.
            pulses[i] = Integer.parseInt(solution.get(i), 16) * timeUnitMicros;
        }
        return new IrCode(carrierFreq, pulses);
    }
    //redefine the method onCreate() to fire when the activity is created
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings, and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //set content view AFTER ABOVE lines
        setContentView(R.layout.sony_tv);
        // Shows an up arrow in the action bar; its item id has no case in onOptionsItemSelected,
        // so it falls through to the default branch.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator= (Vibrator) getSystemService(StringDecoder.decode(743));
        context=this;

        final SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(744), MODE_PRIVATE);
        // Vibration defaults to on when no value has been stored yet.
        vibrateEnabled=prefs.getBoolean(StringDecoder.decode(745),true);

        View quit=findViewById(R.id.power);
        // Returning true consumes the long press, so releasing it does not also fire the click
        // listener set on this same view below.
        quit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Reverses the quit menu action, which hides the action bar; this long press is
                // the only way shown here to bring the menu back.
                getActionBar().show();
                return true;
            }
        });
        // The ad view is created in code and added to the layout's banner container before it
        // starts loading.
        adView = new AdView(this, StringDecoder.decode(746), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Must be assigned before any press, since IrClickListener reads it without a null check.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(747));


        // Every code is parsed once here rather than on each press, so each listener holds a ready
        // IrCode, and a bad code string stops the activity from starting. The power view gets this
        // click listener in addition to the long-press listener set above.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(748))));
        findViewById(R.id.key_416).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(749))));
        findViewById(R.id.key_422).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(750))));
        findViewById(R.id.key_500).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(751))));
        findViewById(R.id.key_492).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(752))));
        findViewById(R.id.key_385).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(753))));
        findViewById(R.id.key_383).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(754))));
        findViewById(R.id.key_471).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(755))));
        findViewById(R.id.key_469).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(756))));
        findViewById(R.id.key_371).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(757))));
        findViewById(R.id.key_420).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(758))));
        findViewById(R.id.key_455).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(759))));
        findViewById(R.id.key_512).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(760))));
        findViewById(R.id.key_360).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(761))));
        findViewById(R.id.key_386).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(762))));
        findViewById(R.id.key_473).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(763))));
        findViewById(R.id.key_443).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(764))));
        findViewById(R.id.key_400).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(765))));
        findViewById(R.id.key_423).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(766))));
        findViewById(R.id.key_451).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(767))));
        findViewById(R.id.key_470).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(768))));
        findViewById(R.id.key_444).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(769))));
        findViewById(R.id.key_507).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(770))));
        findViewById(R.id.key_504).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(771))));
        findViewById(R.id.key_401).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(772))));
        findViewById(R.id.key_352).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(773))));
        findViewById(R.id.key_349).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(774))));
        findViewById(R.id.key_373).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(775))));
        findViewById(R.id.key_409).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(776))));
        findViewById(R.id.key_501).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(777))));
        findViewById(R.id.key_364).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(778))));
        findViewById(R.id.key_403).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(779))));
        findViewById(R.id.key_460).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(780))));
        findViewById(R.id.key_421).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(781))));
        findViewById(R.id.key_475).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(782))));
        findViewById(R.id.key_433).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(783))));
        findViewById(R.id.key_485).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(784))));
        findViewById(R.id.key_391).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(785))));
        findViewById(R.id.key_378).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(786))));
        findViewById(R.id.key_379).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(787))));
        findViewById(R.id.key_381).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(788))));
        findViewById(R.id.key_343).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(789))));
        findViewById(R.id.key_439).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(790))));
        findViewById(R.id.key_458).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(791))));
        findViewById(R.id.key_382).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(792))));
        findViewById(R.id.key_418).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(793))));
        findViewById(R.id.key_453).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(794))));
        findViewById(R.id.key_390).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(795))));
        findViewById(R.id.key_510).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(796))));
        findViewById(R.id.key_342).setOnClickListener(new IrClickListener(buildIrCode(StringDecoder.decode(797))));
        
        
    }

    @Override
    public void onPause() {
        // Runs on every pause, not only on exit, so the saved state is refreshed each time the
        // user leaves this screen.
        super.onPause();
        SharedPreferences.Editor editor= getSharedPreferences(StringDecoder.decode(825), MODE_PRIVATE).edit();
        // The editor is handed to the helper along with this class, and committing it is left to
        // that helper.
        IntentHelper.saveLastActivity(remfrag14.class, editor, StringDecoder.decode(826));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled case returns true so the item is not dispatched further; unhandled ids
            // go to the superclass.
            case R.id.about:
                Intent helpIntent= new Intent(this, AddUser.class);
                startActivity(helpIntent);
                return true;


            case R.id.how:
                // If no installed activity handles this intent, the ActivityNotFoundException is
                // caught and a second intent, built from other decoded parts and the same package
                // name, is started instead.
                Intent to_ = new Intent(StringDecoder.decode(801), Uri.parse(StringDecoder.decode(802) + getPackageName()));
                try {
                    startActivity(to_);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(StringDecoder.decode(803), Uri.parse(StringDecoder.decode(804) + getPackageName())));
                }
                return true;
            case R.id.viewtogglemenu:
                Intent keypad_= new Intent(this, MainActivity.class);
                startActivity(keypad_);
                return true;



            case R.id.share:
                Intent shareintent = new Intent(StringDecoder.decode(814));
                String pkgname = getApplicationContext().getPackageName();
                String url = StringDecoder.decode(815);
                try {
                    pkgname = StringDecoder.decode(816) + pkgname;
                } catch (android.content.ActivityNotFoundException anfe) {
                    pkgname = IntentHelper.appendDecoded(817, new StringBuilder(), pkgname);
                }
                // The share text is assembled by the helpers from decoded parts and the prefixed
                // package name, then stored as extras on the share intent before the chooser wraps
                // it.
                url = IntentHelper.appendDecoded(819, IntentHelper.textBuilder(818, shareintent), pkgname);
                IntentHelper.putShareExtras(821, shareintent, StringDecoder.decode(820), 822, url);
                String tit = StringDecoder.decode(823);
                Intent mock = Intent.createChooser(shareintent, tit);
                startActivity(mock);
                return true;

            case R.id.email:
                // The recipient extra is given as a one-element String array, and the chooser lets
                // the user pick the app that sends the message.
                Intent chooserIntent = new Intent(StringDecoder.decode(806));
                IntentHelper.setDecodedType(807, chooserIntent);
                String[] extraValues = {StringDecoder.decode(808)};
                chooserIntent.putExtra(StringDecoder.decode(809), extraValues);
                IntentHelper.putDecodedExtra(811, chooserIntent, StringDecoder.decode(810), 812);
                startActivity(Intent.createChooser(chooserIntent, StringDecoder.decode(813)));
                return true;

            case R.id.remotecharge:
                Intent keypad = new Intent(this, buycoffee.class);
                startActivity(keypad);
                return true;

            case R.id.movies:
                // Each of the three buttons starts its own activity through the application
                // context; pressing a button does not dismiss the dialog.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.buybuttons3);
                Button b1 = dialog.findViewById(R.id.buy_movies);
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                Button b2 = dialog.findViewById(R.id.buy_tvshow);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                Button b3 = dialog.findViewById(R.id.buy_tvguide);
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view ) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return true;

            case R.id.remotes:
                // Same pattern as the movies dialog, with a different layout and three other
                // target activities.
                Dialog dialog1 = new Dialog(context);
                dialog1.setContentView(R.layout.buybuttons);
                Button b_1 = dialog1.findViewById(R.id.buy_remote);
                b_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                Button b_2 = dialog1.findViewById(R.id.buy_ftabox);
                b_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                Button b_3 = dialog1.findViewById(R.id.buy_shop);
                b_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                dialog1.show();
                return true;
            case R.id.quit:
                Toast.makeText(this, StringDecoder.decode(805), Toast.LENGTH_LONG).show();
                // Hiding the action bar also hides this menu; a long press on the power button
                // restores it.
                getActionBar().hide();
                return true;

            case R.id.close:
                finish();
                return true;
           case R.id.vibrateoptionsmenu:
                // Flips the check mark and the live flag together, then stores the new value.
                // apply writes in the background, so this returns without waiting for the disk.
                SharedPreferences.Editor editor1= getSharedPreferences(StringDecoder.decode(798),MODE_PRIVATE).edit();

                if (item.isChecked()) {

                    item.setChecked(false);
                    vibrateEnabled=false;
                    editor1.putBoolean(StringDecoder.decode(799), false);


                } else {
                    item.setChecked(true);
                    vibrateEnabled=true;
                    editor1.putBoolean(StringDecoder.decode(800), true);

                }
                editor1.apply();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vertical_megasony, menu);
        // setOptionalIconsVisible is a restricted support-library call, hence the lint
        // suppression; it applies only when the menu is a MenuBuilder.
        if(menu instanceof MenuBuilder)
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
        menuItem = menu.findItem(R.id.vibrateoptionsmenu);
        // Syncs the check box with the flag loaded in onCreate, which has already run by the time
        // the menu is built.
        menuItem.setChecked(vibrateEnabled);
        return true;
    }

     @Override
    public void onDestroy() {
        // The null check covers destruction before onCreate assigned the view. Destroying the ad
        // before super.onDestroy lets it release its resources while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
