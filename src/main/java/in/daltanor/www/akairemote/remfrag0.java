/*
 * Shows a TV remote screen whose buttons send infrared codes through the device's
 * ConsumerIrManager, under a banner ad, with an options menu for sharing, rating, vibration and
 * links to other screens. In onCreate, every remote button's hex code string goes through
 * buildPattern into an IrPattern, which an IrClickListener holds for the life of the screen. A
 * click then gives haptic feedback and either transmits that pattern or shows NoIrEmitterDialog.
 * The vibrateEnabled field is the shared state: onCreate loads it from SharedPreferences, the
 * vibrate menu item flips and saves it, and every listener reads it on each click. onPause records
 * this activity as the last one shown.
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

public class remfrag0 extends Activity
{
    /**
     * Banner created and loaded in onCreate and destroyed in onDestroy; the null check there
     * covers an onDestroy that runs before onCreate reached the assignment.
     */
    public AdView adView;
    /**
     * Assigned in onCreate before any IrClickListener is attached, so clicks can look it up
     * through the outer instance at click time.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MenuItem vibrateItem;
    /**
     * Read on every button click and written by the vibrate menu item, so a toggle affects
     * listeners created earlier without rebuilding them.
     */
    public boolean vibrateEnabled;
    /**
     * Holds this activity itself; the purchase dialogs in onOptionsItemSelected are built on it.
     */
    public Context context;

    // Decodes strings 161 to 199 once when the class is loaded.
    static {
        for (int index = 161; index <= 199; index++) {
            StringDecoder.decode(index);
        }
    }

    @Override // android.app.Activity
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating here means the menu exists only after onCreate has run, so vibrateEnabled
        // already holds the stored preference when the checkbox is set below.
        getMenuInflater().inflate(R.menu.main, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The check mark is the only visible state of the vibrate toggle; onOptionsItemSelected
        // reads isChecked() back to decide which way to flip it.
        this.vibrateItem = menu.findItem(R.id.action_vibrate);
        this.vibrateItem.setChecked(this.vibrateEnabled);
        return true;
    }
    /**
     * Immutable pair passed straight to ConsumerIrManager.transmit: the carrier frequency in hertz
     * and the alternating on and off durations in microseconds.
     */
    public class IrPattern
    {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int i, int[] n) {
            this.frequency = i;
            this.timings = n;
        }
    }
    /**
     * One instance per button, each holding its own pre-parsed pattern, so a click does no parsing
     * and only vibrates and transmits.
     */
    public class IrClickListener implements View.OnClickListener
    {
        public final IrPattern irPattern;

        @Override
        public void onClick(View view) {
            // Gives a 50 ms buzz when feedback is on; otherwise cancels any vibration still
            // running, so the choice follows the current menu setting on each click.
            if (remfrag0.this.vibrateEnabled) {
                remfrag0.this.vibrator.vibrate(50L);
            }
            else {
                remfrag0.this.vibrator.cancel();
            }
            // transmit is only reached when an emitter exists, so devices without one never try to
            // send.
            if (remfrag0.this.irManager.hasIrEmitter()) {
                remfrag0.this.irManager.transmit(this.irPattern.frequency, this.irPattern.timings);
            }
            // The second check is the complement of the first, so exactly one of transmit or the
            // explanatory dialog happens per click.
            if (!remfrag0.this.irManager.hasIrEmitter()) {
                new NoIrEmitterDialog().show(remfrag0.this.getFragmentManager(), StringDecoder.decode(89));
            }
        }

        public IrClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }
    }
    // Parses a hex IR code into a carrier frequency and pulse timings.
    public final IrPattern buildPattern(String s) {
        // The list is a mutable copy because the steps below take elements off its front; a list
        // with fewer than two elements makes those removals throw IndexOutOfBoundsException.
        ArrayList list = new ArrayList(IntentHelper.splitDecoded(158, s));

        // The first token is dropped and is not part of the frequency or the timings.
        list.remove(0);
        // The second token, read in base 16, gives the value from which the carrier frequency is
        // derived; after this call the list holds only the burst counts.
        double d = IntentHelper.parseHexSkipping((String) list.remove(0), 16, list, 0, 0);

        // The result is cast to an int number of hertz; transmit needs it in that unit.
        int frequency = (int) IntentHelper.scaleFrequency(d, d, 0.241246, 1E06);
        // Microseconds per carrier cycle, using integer division; for example 38000 Hz gives
        // 1000000 / 38000 = 26. A frequency of zero would throw ArithmeticException here.
        int d4 = 1000000 / frequency;
        int[] array = new int[list.size()];
        for (int n = 0; n < list.size(); ++n) {
            // Each remaining token is a hex count of carrier cycles, turned into microseconds; for
            // example "0010" is 16 cycles, and 16 × 26 = 416 µs at 38000 Hz. A token that is not
            // hex throws NumberFormatException, which would fail onCreate because patterns are
            // built there.
            array[n] = Integer.parseInt((String) list.get(n), 16) * d4;
        }
        // The array keeps the token order, so the entries alternate between on and off periods as
        // transmit expects.
        return new IrPattern(frequency, array);
    }
    @SuppressLint({ "WrongViewCast" })
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The content view must be set before any findViewById below, or those lookups return
        // null.
        this.setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The vibrator is fetched before any listener exists; IrClickListener calls it
        // unconditionally, either to vibrate or to cancel.
        this.vibrator = (Vibrator)this.getSystemService(StringDecoder.decode(90));
        this.context = (Context)this;
        // Vibration defaults to on when no value has been saved yet.
        this.vibrateEnabled = this.getSharedPreferences(StringDecoder.decode(91), 0).getBoolean(StringDecoder.decode(92), true);
        // The power button has both a long-click and a normal click listener; a long press brings
        // back the action bar that the action_no menu item hides.
        this.findViewById(R.id.powerButton).setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener() {
            public boolean onLongClick(final View view) {
                remfrag0.this.getActionBar().show();
                // Returning true consumes the long press, so releasing the button does not also
                // deliver the normal click and send the power code.
                return true;
            }
        });

        // The ad is requested before the IR buttons are wired, so a slow or failed load does not
        // stop the remote from being set up.
        adView = new AdView(this, StringDecoder.decode(93), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Fetched before the listeners below are attached; their click handlers read this field.
        this.irManager = (ConsumerIrManager)this.getSystemService(StringDecoder.decode(94));
        // Each button's pattern is parsed once here rather than on every click, so a malformed
        // code string fails at screen creation instead of at press time.
        this.findViewById(R.id.audio_button).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(95))));
        this.findViewById(R.id.powerButton).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(96))));
        this.findViewById(R.id.epg_button).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(97))));
        this.findViewById(R.id.volume_up_button).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(98))));
        this.findViewById(R.id.video_button).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(99))));
        this.findViewById(R.id.buttonVolUP).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(100))));
        this.findViewById(R.id.buttonVolDN).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(101))));
        this.findViewById(R.id.buttonInfo).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(102))));
        this.findViewById(R.id.buttonReply).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(103))));
        this.findViewById(R.id.buttonChUp).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(104))));
        this.findViewById(R.id.buttonHome).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(105))));
        this.findViewById(R.id.button0).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(106))));
        this.findViewById(R.id.buttonPlay).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(107))));
        this.findViewById(R.id.Button01).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(108))));
        this.findViewById(R.id.buttonStop).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(109))));
        this.findViewById(R.id.buttonBookmark).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(110))));
        this.findViewById(R.id.buttonPause).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(111))));
        this.findViewById(R.id.buttonEsc).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(112))));
        this.findViewById(R.id.buttonAutoSubTiming).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(113))));
        this.findViewById(R.id.buttonBlankScreen).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(114))));
        this.findViewById(R.id.buttonSubtitle).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(115))));
        this.findViewById(R.id.buttonUp).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(116))));
        this.findViewById(R.id.buttonAangle).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(117))));
        this.findViewById(R.id.buttonLeft).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(118))));
        this.findViewById(R.id.buttonDn).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(119))));
        this.findViewById(R.id.buttonRight).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(120))));
        this.findViewById(R.id.buttonEnter).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(121))));
        this.findViewById(R.id.buttonBack).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(122))));
        this.findViewById(R.id.buttonMenu).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(123))));
        this.findViewById(R.id.buttonExit).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(124))));
        this.findViewById(R.id.buttonSlow).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(125))));
        this.findViewById(R.id.buttonFast).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(126))));
        this.findViewById(R.id.button9).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(127))));
        this.findViewById(R.id.buttonMuteOrUnMute).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(128))));
        this.findViewById(R.id.button5).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(129))));
        this.findViewById(R.id.buttonRew).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(130))));
        this.findViewById(R.id.button1).setOnClickListener((View.OnClickListener)new IrClickListener(this.buildPattern(StringDecoder.decode(131))));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // The banner is released before super.onDestroy() so it stops work while the activity is
        // still being torn down.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Dialog dialog = null;
    Intent intent2;
    // Every handled case returns true to mark the selection as consumed; unknown ids fall through
    // to the default and go to the framework.
    switch (menuItem.getItemId()) {
            case R.id.email:
                // Builds an email intent with a single recipient in a String array, since that
                // extra takes an array, and lets the user pick the mail app through a chooser.
                intent2 = new Intent(StringDecoder.decode(140));
                IntentHelper.setDecodedType(141, intent2);
                String[] array = new String[1];
                int n2 = 0;
                array[n2] = StringDecoder.decode(142);
                intent2.putExtra(StringDecoder.decode(143), array);
                IntentHelper.putDecodedExtra(145, intent2, StringDecoder.decode(144), 146);
                startActivity(Intent.createChooser(intent2, StringDecoder.decode(147)));
                return true;
            case  R.id.action_share:
                intent2 = new Intent(StringDecoder.decode(148));
                // The package name is put into the shared text so the message identifies this app.
                String packageName = getApplicationContext().getPackageName();
                StringDecoder.decode(149);
                try {
                    packageName = StringDecoder.decode(150) + packageName;
                }
    catch (ActivityNotFoundException ex6) {
                    packageName = IntentHelper.appendDecoded(151, new StringBuilder(), packageName);
                }
                // The share text is built from the intent and the prefixed package name, then
                // attached with the subject through putShareExtras.
                String s4 = IntentHelper.appendDecoded(153, IntentHelper.textBuilder(152, intent2), packageName);
                String s5 = StringDecoder.decode(157);
                String s7 = StringDecoder.decode(154);
                IntentHelper.putShareExtras(155, intent2, s7, 156, s4);
                // A chooser lets the user pick the target app, with s5 as its title.
                startActivity(Intent.createChooser(intent2, s5));
                return true;
            case R.id.action_patch_notes:
                // Opens MainActivity on top of this screen; this activity stays on the back stack.
                intent2 = new Intent(this, (MainActivity.class));
                startActivity(intent2);
                return true;
            case R.id.action_exit:
                this.finish();
                return true;
            case R.id.add_user:
                intent2 = new Intent(this, AddUser.class);
                startActivity(intent2);
                return true;
            case R.id.buybonus:
                Intent intent4 = new Intent(this, buycoffee.class);
                startActivity(intent4);
                return true;
            case R.id.rate_us:
                try {
                    // The first intent is tried; if no activity can handle it, the catch sends a
                    // second intent built on the same package name instead.
                    final Intent viewIntent = new Intent(StringDecoder.decode(135), Uri.parse(StringDecoder.decode(136) + this.getPackageName()));
                    this.startActivity(viewIntent);
                }
                catch (ActivityNotFoundException ex) {
                    this.startActivity(new Intent(StringDecoder.decode(137), Uri.parse(StringDecoder.decode(138) + this.getPackageName())));
                }
                return true;
            case R.id.action_vibrate:
                // The toggle reads the current check mark and writes its opposite to the menu
                // item, the field and the preferences together so the three stay in step.
                final SharedPreferences.Editor edit = this.getSharedPreferences(StringDecoder.decode(132), 0).edit();
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                    this.vibrateEnabled = false;
                    edit.putBoolean(StringDecoder.decode(133), false);
                }
                else {
                    menuItem.setChecked(true);
                    this.vibrateEnabled = true;
                    edit.putBoolean(StringDecoder.decode(134), true);
                }
                // apply() writes the change to disk in the background, so the menu responds
                // without waiting for storage.
                edit.apply();
                return true;
            case R.id.action_no:
                // Shows a long toast, then hides the action bar; a long press on the power button
                // brings it back.
                Toast.makeText((Context)this, StringDecoder.decode(139), 1).show();
                this.getActionBar().hide();
                return true;
            case R.id.rem1buy:
                // A new dialog is built on each selection, and each of its three buttons starts
                // its own purchase activity.
                dialog = new Dialog(this.context);
                dialog.setContentView(R.layout.comprem);
                ((Button) dialog.findViewById(R.id.premiumremote)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buyremote.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                ((Button) dialog.findViewById(R.id.fullpack)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buyftabox.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                ((Button) dialog.findViewById(R.id.fremoteshop)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buyshop.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                // The dialog stays on screen after a button starts its activity; nothing in these
                // handlers closes it.
                dialog.show();
                return true;
                case R.id.cmov1:
                // Same pattern as the previous dialog, with three buttons leading to the movie,
                // show and guide purchase screens.
                dialog = new Dialog(this.context);
                dialog.setContentView(R.layout.compmovie);
                ((Button) dialog.findViewById(R.id.stream)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buymovies.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                ((Button) dialog.findViewById(R.id.shows)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buytvshows.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                ((Button) dialog.findViewById(R.id.tvguide)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        final Intent intent = new Intent(remfrag0.this.getApplicationContext(), buytvguide.class);
                        remfrag0.this.startActivity(intent);
                    }
                });
                dialog.show();
                return true;
            default:
                // Ids not handled here, such as the home-up arrow enabled in onCreate, go to the
                // default Activity handling.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs every time the screen leaves the foreground, so the saved value is updated even if
        // the process is later killed.
        final SharedPreferences.Editor edit = this.getSharedPreferences(StringDecoder.decode(159), 0).edit();
        // The class object is passed so the helper can store which activity was shown last under
        // the given key.
        IntentHelper.saveLastActivity(remfrag0.class, edit, StringDecoder.decode(160));
    }
}
