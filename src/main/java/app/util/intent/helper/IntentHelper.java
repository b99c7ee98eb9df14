/*
 * Static helpers that split IR code strings into words, read and strip header words, derive a
 * carrier frequency, and fill intents with decoded types and extras; textBuilder sets the type
 * before handing back a builder for appendDecoded.
 */
package app.util.intent.helper;

import android.content.Intent;
import android.content.SharedPreferences;

import app.text.StringDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * IR code parsing and intent building shared by the remote screens. Every int argument named
 * ...Id is a string number that goes through StringDecoder.decode.
 */
public final class IntentHelper {
    private IntentHelper() {
    }

    // The code's words, split on the decoded separator.
    public static List<String> splitDecoded(int sepId, String code) {
        // Pattern.quote makes the separator match literally; split drops trailing empty words, and
        // the returned list is fixed-size, rejecting add and remove.
        return Arrays.asList(code.split(Pattern.quote(StringDecoder.decode(sepId))));
    }

    /**
     * Reads a pronto header word: returns word parsed in radix, and removes list[first], then
     * list[second], the two sequence lengths, so that only the burst words stay as timings.
     */
    public static double parseHexSkipping(String word, int radix, List<?> list, int first, int second) {
        // With an int argument, List<?> resolves to remove(int index), and the second removal
        // counts in the already shortened list: [a,b,c,d,e] with first 2 and second 2 loses c,
        // then d.
        list.remove(first);
        list.remove(second);
        // Parsing runs after both removals, so a bad word throws NumberFormatException with the
        // list already changed.
        return Integer.parseInt(word, radix);
    }

    // Carrier frequency in Hz: scale / (word x unit). Word 0x6D, unit 0.241246 and scale 1E06 give 38028.87.
    public static double scaleFrequency(double word, double sameWord, double unit, double scale) {
        // This is floating-point division, so a word of 0 gives Infinity rather than an exception.
        return scale / (word * unit);
    }

    public static void setDecodedType(int typeId, Intent intent) {
        intent.setType(StringDecoder.decode(typeId));
    }

    // Puts the decoded value under key, then the mail's text under the decoded key, empty.
    public static void putDecodedExtra(int valueId, Intent intent, String key, int textKeyId) {
        putShareExtras(valueId, intent, key, textKeyId, "");
    }

    public static StringBuilder textBuilder(int typeId, Intent intent) {
        setDecodedType(typeId, intent);
        return new StringBuilder();
    }

    public static String appendDecoded(int id, StringBuilder sb, String text) {
        // Returns everything in sb, not only the piece just added.
        return sb.append(StringDecoder.decode(id)).append(text).toString();
    }

    public static void putShareExtras(int valueId, Intent intent, String key, int textKeyId, String text) {
        intent.putExtra(key, StringDecoder.decode(valueId));
        intent.putExtra(StringDecoder.decode(textKeyId), text);
    }

    // Stores the screen's class name under key.
    public static void saveLastActivity(Class<?> screen, SharedPreferences.Editor editor, String key) {
        // apply() also commits any other edits pending on this editor, and writes them in the
        // background.
        editor.putString(key, screen.getName()).apply();
    }
}
