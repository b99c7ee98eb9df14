/*
 * An Android activity that works as a TV remote: each on-screen button sends one infrared pattern
 * through the device's consumer IR emitter, and an options menu adds navigation, purchase dialogs,
 * sharing, email and a vibration toggle. onCreate parses every button's code string once into an
 * IrCode and binds it to its own IrClickListener, so a press only replays a prebuilt pattern. The
 * vibrateEnabled field is loaded from shared preferences in onCreate, shown as the check state of
 * a menu item, flipped by that item, and read by the listeners on each press. onPause records this
 * activity through IntentHelper, and onDestroy releases the banner ad.
 */
package in.daltanor.www.akairemote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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

import app.text.StringDecoder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.NoIrEmitterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * irManager and vibrator are assigned in onCreate before any button listener is attached, and
 * every IrClickListener reads both on each click.
 */
public class remfrag11 extends Activity {
    public ConsumerIrManager irManager;
    /**
     * Set to the vibration check item when the options menu is built.
     */
    public MenuItem i;

    // Decode strings when the class is loaded; the results are not used here.
    static {
        StringDecoder.decode(488);
        StringDecoder.decode(489);
        StringDecoder.decode(490);
        StringDecoder.decode(491);
        StringDecoder.decode(492);
        StringDecoder.decode(493);
        StringDecoder.decode(494);
        StringDecoder.decode(495);
        StringDecoder.decode(496);
        StringDecoder.decode(497);
        StringDecoder.decode(498);
        StringDecoder.decode(499);
        StringDecoder.decode(500);
        StringDecoder.decode(501);
        StringDecoder.decode(502);
        StringDecoder.decode(503);
        StringDecoder.decode(504);
        StringDecoder.decode(505);
        StringDecoder.decode(506);
        StringDecoder.decode(507);
        StringDecoder.decode(508);
        StringDecoder.decode(509);
        StringDecoder.decode(510);
        StringDecoder.decode(511);
        StringDecoder.decode(512);
        StringDecoder.decode(513);
        StringDecoder.decode(514);
        StringDecoder.decode(515);
        StringDecoder.decode(516);
        StringDecoder.decode(517);
        StringDecoder.decode(518);
        StringDecoder.decode(519);
        StringDecoder.decode(520);
        StringDecoder.decode(521);
    }

    /**
     * One parsed button code: the carrier frequency in hertz and the on/off durations passed to
     * ConsumerIrManager.transmit, which parseCode builds in microseconds.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;
        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Inner class, so it reads the activity's vibrateEnabled, vibrator and irManager fields live;
     * the menu toggle therefore takes effect on the next press without rebinding any listener.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;
        public IrClickListener(IrCode irCode) { this.irCode = irCode; }
        @Override
        public void onClick(View v) {

            // A 50 ms buzz per press when enabled; when disabled, cancel stops any vibration still
            // running.
            if(vibrateEnabled){
                vibrator.vibrate(50);
            }else{
                vibrator.cancel();
            }

            // The two hasIrEmitter checks are complementary, so a click either transmits or shows
            // the dialog below, never both.
            if(irManager.hasIrEmitter())
                irManager.transmit(irCode.frequency, irCode.pattern);

            if(!irManager.hasIrEmitter()){
                new NoIrEmitterDialog().show(getFragmentManager(), StringDecoder.decode(421));
            }
        }
    }
    public final IrCode parseCode(String s) {
        // Copied into an ArrayList so the remove calls below can shrink it in place.
        List<String> l = new ArrayList<String>(IntentHelper.splitDecoded(485,s));
        // The first token is dropped, and the next one is passed to parseHexSkipping before the
        // frequency is worked out; the remaining tokens form the pattern.
        l.remove(0);
        double value = IntentHelper.parseHexSkipping(l.remove(0),16,l,0,0);
        // The int cast truncates the scaled value; freq must come out at least 1, since zero makes
        // the next line throw ArithmeticException.
        int freq = (int)IntentHelper.scaleFrequency(value,value,0.241246,1000000);
        // Length of one carrier cycle in whole microseconds, truncated by integer division: at
        // 38000 Hz this is 1000000 / 38000 = 26, not 26.3.
        int pe = 1000000/freq;
        int[] pattern = new int[l.size()];
        // Each remaining hex token counts carrier cycles and becomes a duration: with pe = 26,
        // token "0016" (22) gives 22 * 26 = 572 microseconds. A token that is not hex makes
        // parseInt throw NumberFormatException, which propagates out of onCreate.
        for (int i = 0; i < l.size(); ++i) {
            pattern[i] = pe * Integer.parseInt(l.get(i), 16);
        }
        return new IrCode(freq, pattern);
    }
    public AdView adView;
    /**
     * Read by every IrClickListener and written only by onCreate and the vibration menu item.
     */
    public boolean vibrateEnabled;
    public android.os.Vibrator vibrator;
    /**
     * Set to this activity in onCreate and used to build the menu dialogs.
     */
    public android.content.Context context ;

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag11);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator)getSystemService(StringDecoder.decode(422));

        context = this;
        // Vibration defaults to on when no flag is stored yet.
        SharedPreferences share = getSharedPreferences(StringDecoder.decode(423),MODE_PRIVATE);
        vibrateEnabled = share.getBoolean(StringDecoder.decode(424),true);

        (findViewById(R.id.numm)).setOnLongClickListener(new View.OnLongClickListener() {
            // A long press on numm brings back the action bar that the action_settings item hides.
            @Override
            public boolean onLongClick(View v) {
                getActionBar().show();
                // Returning true consumes the long press, so the click listener set on numm below
                // does not also fire when the press ends.
                return true;
            }
        });

        // The banner is added to its container before loadAd, and the reference is kept so
        // onDestroy can release it.
        adView = new AdView(this, StringDecoder.decode(425), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Must be assigned before the listeners below, since they call hasIrEmitter on it at click
        // time.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(426));
        // Each button gets its own listener with a code parsed here once per onCreate; a malformed
        // code string throws from parseCode and stops onCreate before later buttons are bound.
        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(427))));
        // numm gets this click listener as well as the long-press listener set above.
        findViewById(R.id.numm).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(428))));
        findViewById(R.id.exit).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(429))));
        findViewById(R.id.num1).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(430))));
        findViewById(R.id.num2).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(431))));
        findViewById(R.id.num3).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(432))));
        findViewById(R.id.num_info).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(433))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(434))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(435))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(436))));
        findViewById(R.id.volup).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(437))));
        findViewById(R.id.chanup).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(438))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(439))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(440))));
        findViewById(R.id.num0).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(441))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(442))));
        findViewById(R.id.num4).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(443))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(444))));
        findViewById(R.id.voldown).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(445))));
        findViewById(R.id.num9).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(446))));
        findViewById(R.id.fav).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(447))));
        findViewById(R.id.num_minus).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(448))));
        findViewById(R.id.num5).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(449))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(450))));
        findViewById(R.id.num_x).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(451))));
        findViewById(R.id.guide).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(452))));
        findViewById(R.id.freeze).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(453))));
        findViewById(R.id.num11).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(454))));
        findViewById(R.id.num6).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(455))));
        findViewById(R.id.num_priori).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(456))));
        findViewById(R.id.num7).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(457))));
        findViewById(R.id.num12).setOnClickListener(new IrClickListener(parseCode(StringDecoder.decode(458))));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.example11,menu);
        // setOptionalIconsVisible lets overflow items show their icons; it is a restricted
        // appcompat call, hence the RestrictedApi suppression.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
        }
        i = menu.findItem(R.id.itemsit);
        // Shows the current vibrateEnabled value as the check state, so the toggle case below
        // starts from the right state.
        i.setChecked(vibrateEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that return true or break have handled the item (break falls through to the final
        // return true); default hands unknown items to the superclass.
        switch (item.getItemId()){
            case R.id.home_menu:
                Intent i = new Intent(this,MainActivity.class);
                startActivity(i);
                return true;

            case R.id.buy_tv_remotes:
                // Each button in this dialog starts a different activity; the dialog itself is not
                // dismissed by them.
                final Dialog dialog2 = new Dialog(context);
                dialog2.setContentView(R.layout.popuprate);

                Button b1 = (Button) dialog2.findViewById(R.id.yess);
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(i);
                    }
                });

                Button b2 = (Button) dialog2.findViewById(R.id.later);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(i);
                    }
                });

                Button b3 = (Button) dialog2.findViewById(R.id.No);
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(i);
                    }
                });

                dialog2.show();

                return true;

            case R.id.buy_movies:
                // Same pattern as the previous dialog, with a media layout and three other target
                // activities.
                final Dialog dialog3 = new Dialog(context);
                dialog3.setContentView(R.layout.popupmedia);

                Button bn1 = (Button) dialog3.findViewById(R.id.movie);
                bn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(i);
                    }
                });

                Button bn2 = (Button) dialog3.findViewById(R.id.tvshow);
                bn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(i);
                    }
                });

                Button bn3 = (Button) dialog3.findViewById(R.id.ftv);
                bn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvguide.class);
                        startActivity(i);
                    }
                });

                dialog3.show();

                return true;

            case R.id.site:
                Intent intent2 = new Intent(StringDecoder.decode(462), Uri.parse(StringDecoder.decode(463)+getPackageName()));
                // If no activity can handle the first intent, a second one built from other
                // decoded strings and the package name is started instead; that second start is
                // outside the try.
                try {
                    startActivity(intent2);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent3 = new Intent(StringDecoder.decode(464), Uri.parse(StringDecoder.decode(465)+getPackageName()));
                    startActivity(intent3);
                }
                return true;

            case R.id.share:
                Intent intent1 = new Intent(StringDecoder.decode(475));
                String shareBody = getApplicationContext().getPackageName();
                StringDecoder.decode(476);
                try {
                    shareBody = StringDecoder.decode(477) + shareBody;
                } catch (ActivityNotFoundException e) {
                    shareBody = IntentHelper.appendDecoded(478, new StringBuilder(), shareBody);
                }
                // IntentHelper fills intent1 with text built from decoded strings and shareBody,
                // and the chooser below wraps it so the user picks the target app.
                String sub = IntentHelper.appendDecoded(480, IntentHelper.textBuilder(479, intent1), shareBody);
                IntentHelper.putShareExtras(482, intent1, StringDecoder.decode(481), 483, sub);
                Intent intent5 = Intent.createChooser(intent1, StringDecoder.decode(484));
                startActivity(intent5);
                return true;

            case R.id.email:
                // An email intent with a single decoded recipient and decoded type and extra,
                // wrapped in a chooser.
                Intent intent4 = new Intent(StringDecoder.decode(467));
                IntentHelper.setDecodedType(468, intent4);
                String[] recipients = {StringDecoder.decode(469)};
                intent4.putExtra(StringDecoder.decode(470), recipients);
                IntentHelper.putDecodedExtra(472, intent4, StringDecoder.decode(471), 473);
                Intent intent6 = Intent.createChooser(intent4, StringDecoder.decode(474));
                startActivity(intent6);
                return true;

            case R.id.menu_item_download:
                Intent buym1 = new Intent(this,buycoffee.class);
                startActivity(buym1);
                // break leads to the return true after the switch.
                break;

            case R.id.addusers:
                Intent i_1 = new Intent(this,AddUser.class);
                startActivity(i_1);
                break;

            case R.id.itemsit:

                // Flips the check item and vibrateEnabled together and stores the new value, so
                // the live listeners and the next onCreate both see it.
                SharedPreferences share_i = getSharedPreferences(StringDecoder.decode(459),MODE_PRIVATE);
                SharedPreferences.Editor editor_i = share_i.edit();

                if(item.isChecked()){
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor_i.putBoolean(StringDecoder.decode(460),false);
                }else{
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor_i.putBoolean(StringDecoder.decode(461),true);
                }

                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor_i.apply();

                break;


            case R.id.action_settings:
                Toast.makeText(this,StringDecoder.decode(466),Toast.LENGTH_LONG).show();
                // Only a long press on numm shows the action bar again after this.
                getActionBar().hide();
                return true;
            case R.id.exits:
                // Closes this activity only; nothing else is saved here beyond what onPause does.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only by the cases that break.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the stored entry is rewritten each time this screen leaves the
        // foreground.
        SharedPreferences p = getSharedPreferences(StringDecoder.decode(486), MODE_PRIVATE);
        IntentHelper.saveLastActivity(remfrag11.class, p.edit(), StringDecoder.decode(487));
    }

    @Override
    public void onDestroy() {
        // adView is only set part way through onCreate, so the null check covers a create that
        // failed earlier; it is destroyed before the superclass tears down the activity.
        if(adView!=null)
            adView.destroy();
        super.onDestroy();
    }
}
