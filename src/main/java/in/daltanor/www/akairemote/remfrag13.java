/*
 * Runs an IR remote-control screen. On creation it turns each encoded code string into a carrier
 * frequency and a pulse pattern, then gives each button its own click listener. Each click
 * vibrates if that is enabled and sends the pattern through the consumer IR service; when the
 * device has no emitter, it shows a dialog instead. The vibrate flag is shared state: onCreate
 * reads it from preferences, the options-menu check box mirrors it, the menu toggles it, and every
 * listener reads it at click time. The options menu also opens other screens, mail and share
 * choosers, a store page and two dialogs, and a banner ad lives as long as the activity does.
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

/**
 * Activity that owns the IR and vibrator services, the ad banner and the vibrate setting. Its
 * inner listeners read these fields through the outer instance when a click happens, not when the
 * listener is built.
 */
public class remfrag13 extends Activity {

    /**
     * Set in onCreate and used by every click listener to give a short buzz or to cancel one.
     */
    public Vibrator vibrator;
    /**
     * Can stay null when the IR service is not available, so the listener checks for null before
     * each use.
     */
    public ConsumerIrManager irManager;
    /**
     * Created in onCreate and destroyed in onDestroy. It stays null if onCreate stops before the
     * banner is built.
     */
    public AdView adView;
    /**
     * True means clicks vibrate. onCreate loads it with a default of true, onCreateOptionsMenu
     * copies it into the check box, and the vibrate menu item flips it.
     */
    public boolean vibrateEnabled;
    /**
     * Holds the vibrate item so its checked state can be set when the menu is built.
     */
    public MenuItem menuItem;
    /**
     * Points at this activity itself. The menu handlers pass it as the context for the dialogs
     * they build.
     */
    public Context context;

    static {
        // Runs once, when the class loads and before any instance exists. Each return value is
        // discarded.
        StringDecoder.decode(701);
        StringDecoder.decode(702);
        StringDecoder.decode(703);
        StringDecoder.decode(704);
        StringDecoder.decode(705);
        StringDecoder.decode(706);
        StringDecoder.decode(707);
        StringDecoder.decode(708);
        StringDecoder.decode(709);
        StringDecoder.decode(710);
        StringDecoder.decode(711);
        StringDecoder.decode(712);
        StringDecoder.decode(713);
        StringDecoder.decode(714);
        StringDecoder.decode(715);
        StringDecoder.decode(716);
        StringDecoder.decode(717);
        StringDecoder.decode(718);
        StringDecoder.decode(719);
        StringDecoder.decode(720);
        StringDecoder.decode(721);
        StringDecoder.decode(722);
        StringDecoder.decode(723);
        StringDecoder.decode(724);
        StringDecoder.decode(725);
        StringDecoder.decode(726);
        StringDecoder.decode(727);
        StringDecoder.decode(728);
        StringDecoder.decode(729);
        StringDecoder.decode(730);
        StringDecoder.decode(731);
        StringDecoder.decode(732);
        StringDecoder.decode(733);
        StringDecoder.decode(734);
        StringDecoder.decode(735);
        StringDecoder.decode(736);
        StringDecoder.decode(737);
        StringDecoder.decode(738);
        StringDecoder.decode(739);
        StringDecoder.decode(740);
        StringDecoder.decode(741);
    }

    /**
     * RestrictedApi is suppressed because setOptionalIconsVisible belongs to the support
     * MenuBuilder class, which is not public API.
     */
    @SuppressLint("RestrictedApi") @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remote,menu);
        // Only a MenuBuilder can be asked to show icons in the overflow list; any other Menu keeps
        // its default look.
        if(menu instanceof MenuBuilder) { ((MenuBuilder)menu).setOptionalIconsVisible(true); }
        menuItem = menu.findItem(R.id.vibrate);
        // onCreate has already loaded vibrateEnabled by the time the menu is built, so the check
        // box starts in step with the saved setting.
        menuItem.setChecked(vibrateEnabled);
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check covers a banner that was never built, so destruction cannot throw.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Turns one encoded code string into a frequency in Hz and a pattern of microsecond durations.
     * The first token is dropped and the second gives the frequency. Every token after that is a
     * hex count of carrier cycles, which is multiplied by the cycle length j. For example, if i is
     * 38000, then j is 1000000 / 38000 = 26 (integer division), so the token "0016" (22) becomes
     * 572 µs.
     */
    public final IrSignal parseSignal(String paramString)
    {
        ArrayList localArrayList = new ArrayList<>(IntentHelper.splitDecoded(698, paramString));
        // This drops the leading token. With fewer than two tokens, this removal or the next one
        // throws IndexOutOfBoundsException.
        localArrayList.remove(0);
        double d1;
        double d2 = d1 = IntentHelper.parseHexSkipping((String)localArrayList.remove(0), 16, localArrayList, 0, 0);
        int i = (int)IntentHelper.scaleFrequency(d1, d2, 0.241246D, 1.0E+006D);
        // j is the length of one carrier cycle in whole microseconds. If i is 0 this throws
        // ArithmeticException, and any i above 1000000 makes j 0, which turns every duration into
        // 0.
        int j = 1000000 / i;
        int[] arrayOfInt = new int[localArrayList.size()];
        // The loop has no condition in its header, so the size check inside it is the only exit.
        // It returns after every remaining token has been converted.
        for (int k = 0;; k++)
        {
            if (k >= localArrayList.size()) {
                return new IrSignal(i, arrayOfInt);
            }
            // A token that is not valid hex throws NumberFormatException. That failure reaches
            // onCreate, because every signal is parsed there.
            arrayOfInt[k] = (j * Integer.parseInt((String)localArrayList.get(k), 16));
        }
    }

    @SuppressLint("WrongViewCast") @Override
    public void onCreate(Bundle paramBundle){
        super.onCreate(paramBundle);
        // FLAG_SECURE blocks screenshots and keeps the window off displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag13);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.vibrator = ((Vibrator)getSystemService(StringDecoder.decode(628)));
        this.context = this;
        // When the key is absent, getBoolean returns true, so vibration is on until the user turns
        // it off.
        this.vibrateEnabled = (getSharedPreferences(StringDecoder.decode(629), 0).getBoolean(StringDecoder.decode(630), true));

        // Returning true consumes the long press, so releasing the button does not also fire its
        // click listener and send the power signal.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View paramView) {
                getActionBar().show();
                return true;
            }
        });
        // The banner is built in code and added to the layout's container. loadAd starts the
        // request, and onDestroy releases the banner.
        adView = new AdView(this, StringDecoder.decode(631), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout)findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();

        // irManager is assigned before any click can happen, and the listeners read it only when
        // clicked, so a null value simply leads to the dialog branch.
        this.irManager = (ConsumerIrManager)getSystemService(StringDecoder.decode(632));
        // Each signal is parsed once here and kept in its listener, so later clicks do no parsing.
        // A bad code string fails here, during onCreate, rather than on the click. Power gets both
        // this click listener and the long-click listener above.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(633))));
        findViewById(R.id.rew).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(634))));
        findViewById(R.id.info).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(635))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(636))));
        findViewById(R.id.f_fwd).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(637))));
        findViewById(R.id.pause).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(638))));
        findViewById(R.id.par_b).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(639))));
        findViewById(R.id.f_bkwd).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(640))));
        findViewById(R.id.nxt_canl).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(641))));
        findViewById(R.id.prev_can).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(642))));
        findViewById(R.id.blank).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(643))));
        findViewById(R.id.nwn).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(644))));
        findViewById(R.id.vol).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(645))));
        findViewById(R.id.chnl).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(646))));
        findViewById(R.id.mts).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(647))));
        findViewById(R.id.aspect).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(648))));
        findViewById(R.id.vud).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(649))));
        findViewById(R.id.displays).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(650))));
        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(651))));
        findViewById(R.id.refres).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(652))));
        findViewById(R.id.sets).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(653))));
        findViewById(R.id.device).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(654))));
        findViewById(R.id.guide).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(655))));
        findViewById(R.id.exit).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(656))));
        findViewById(R.id.inpt).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(657))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(658))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(659))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(660))));
        findViewById(R.id.tv).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(661))));
        findViewById(R.id.key_453).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(662))));
        findViewById(R.id.key_473).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(663))));
        findViewById(R.id.key_334).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(664))));
        findViewById(R.id.key_335).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(665))));
        findViewById(R.id.key_336).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(666))));
        findViewById(R.id.key_337).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(667))));
        findViewById(R.id.key_338).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(668))));
        findViewById(R.id.key_339).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(669))));
        findViewById(R.id.key_340).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(670))));
        findViewById(R.id.key_341).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(671))));
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // Each handled case returns true to mark the item as consumed. Any other id falls through
        // to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.addusers: {
                startActivity(new Intent(this, AddUser.class));
                return true;
            }
            case R.id.buycoffee: {
                startActivity(new Intent(this, buycoffee.class));
                return true;
            }
            case R.id.email: {
                Intent intent = new Intent(StringDecoder.decode(680));
                IntentHelper.setDecodedType(681, intent);
                String[] recipients = {StringDecoder.decode(682)};
                intent.putExtra(StringDecoder.decode(683), recipients);
                IntentHelper.putDecodedExtra(685, intent, StringDecoder.decode(684), 686);
                // Wrapping the intent in a chooser lets the user pick the mail app each time
                // instead of using a default.
                intent = Intent.createChooser(intent, StringDecoder.decode(687));
                startActivity(intent);
                return true;
            }
            case R.id.mretrn: {
                startActivity(new Intent(this, MainActivity.class));
                return true;
            }
            case R.id.mexit: {
                finish();
                return true;
            }
            case R.id.hide_bar: {
                Toast.makeText(this, StringDecoder.decode(679), Toast.LENGTH_LONG).show();
                getActionBar().hide();
                return true;
            }
            case R.id.vibrate: {
                // The check box's current state decides which way to flip. The menu item, the
                // field and the stored preference are all updated together, so listeners notice
                // the change on their next click.
                SharedPreferences.Editor editor = this.getSharedPreferences(StringDecoder.decode(672), 0).edit();
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(StringDecoder.decode(673), false);
                } else {
                    menuItem.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(StringDecoder.decode(674), true);
                }
                // apply() writes the change asynchronously, while the in-memory field already
                // holds the new value.
                editor.apply();
                return true;
            }
            case R.id.rate:{
                // The first intent is tried first. ActivityNotFoundException, raised when no app
                // handles it, switches to the second intent. A failure in the fallback is not
                // caught.
                try {
                    Intent intent = new Intent(StringDecoder.decode(675), Uri.parse(StringDecoder.decode(676) + this.getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(StringDecoder.decode(677), Uri.parse(StringDecoder.decode(678) + this.getPackageName()));
                    startActivity(intent);
                }
                return true;
            }
            case R.id.remote_register:{
                // Builds a dialog whose three buttons each start a separate activity through the
                // application context. The dialog itself is not dismissed by any of these
                // handlers.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.remote_registration);

                Button button = dialog.findViewById(R.id.imgrembtn);
                button.setOnClickListener(new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });

                Button button1 = dialog.findViewById(R.id.iembtn);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });

                Button button2 = dialog.findViewById(R.id.iwebbtn);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return true;
            }
            case R.id.tv_register:{

                // Same pattern as the dialog above, with its own layout and three different target
                // activities.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.movie_registration);

                Button button = dialog.findViewById(R.id.imob_btn);
                button.setOnClickListener(new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });

                Button button1 = dialog.findViewById(R.id.tvshows_btn);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });

                Button button2 = dialog.findViewById(R.id.itv_btn);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return true;
            }
            case R.id.saabun: {
                // Builds a share intent whose text combines a decoded prefix with the package
                // name, then opens a chooser for it.
                Intent intent = new Intent(StringDecoder.decode(688));
                String packageName = this.getApplicationContext().getPackageName();
                StringDecoder.decode(689);
                try {
                    // Joining strings does not start an activity, so this try block does not raise
                    // ActivityNotFoundException, and packageName always takes this value.
                    packageName = StringDecoder.decode(690) + packageName;
                } catch (android.content.ActivityNotFoundException anfe) {
                    packageName = IntentHelper.appendDecoded(691, new StringBuilder(), packageName);
                }
                String str = IntentHelper.appendDecoded(693, IntentHelper.textBuilder(692, intent), packageName);
                IntentHelper.putShareExtras(695, intent, StringDecoder.decode(694), 696, str);
                intent = Intent.createChooser(intent, StringDecoder.decode(697));
                startActivity(intent);
                return true;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause and gives the helper this class, an editor on the named preferences
        // file and a key.
        IntentHelper.saveLastActivity(remfrag13.class, getSharedPreferences(StringDecoder.decode(699), 0).edit(), StringDecoder.decode(700));
    }

    /**
     * Holds one pre-parsed signal per button. It reads the vibrate flag, the vibrator and the IR
     * manager from the outer activity each time it is clicked.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrClickListener(IrSignal signal){ this.signal = signal; }

        @Override
        public void onClick(View paramView){
            // Enabled means a 50 ms buzz. Disabled calls cancel instead, which stops any vibration
            // that is still running.
            if (remfrag13.this.vibrateEnabled) {
                remfrag13.this.vibrator.vibrate(50L);
            } else {
                remfrag13.this.vibrator.cancel();
            }

            // The IR service is absent on devices without an emitter
            if (remfrag13.this.irManager != null && remfrag13.this.irManager.hasIrEmitter()) {
                remfrag13.this.irManager.transmit(this.signal.frequency, this.signal.pattern);

            }
            // This condition is the exact opposite of the one above, so each click either
            // transmits or shows the dialog, never both and never neither.
            if (remfrag13.this.irManager == null || !remfrag13.this.irManager.hasIrEmitter()) {
                new NoIrEmitterDialog().show(remfrag13.this.getFragmentManager(), StringDecoder.decode(627));
            }
        }
    }

    /**
     * Pairs a frequency in Hz with an array of alternating on and off durations in microseconds,
     * as built by parseSignal and sent by transmit.
     */
    public class IrSignal{
        public final int frequency;
        public final int[] pattern;
        public IrSignal(int frequency, int[] pattern){
            this.frequency = frequency;
            // The array reference is stored as given, not copied, so the caller and the signal
            // share one array.
            this.pattern = pattern;
        }
    }
}
