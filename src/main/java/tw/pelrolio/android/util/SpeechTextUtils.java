/*
 * Joins the first candidate word of every segment in a dictation JSON result into one string.
 */
package tw.pelrolio.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text of a dictation result: the first candidate word of each segment, in order.
 */
public class SpeechTextUtils {

    /**
     * The result is JSON like {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"下雨"}]}]}; this gives
     * "今天下雨". Text that is not such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only candidate 0 of each cw array is used; any other candidates are ignored.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
