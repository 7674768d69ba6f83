/*
 * Reads update details as JSON, from the inline literal when AppFlags.debug is set and otherwise
 * from the "setNewVersionInfo" preference. It parses them into an Update with Gson and asks
 * MainActivity to show the update dialog when the parsed version is above a fixed threshold.
 */
package co.bravatra.commonlib.firebase.update;

import co.bravatra.commonlib.AppFlags;
import co.bravatra.commonlib.firebase.models.Update;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.UpdateCheckListener;

import java.lang.reflect.Type;

import prefs.Prefs;

public abstract class UpdateChecker {

  public static void checkUpdate(UpdateCheckListener activity) {
    String newVersionInfo = "{\"text\":\"\",\"force\":\"\",\"version\":\"1003091\",\"url\":\"\"}";
    if (!AppFlags.debug) newVersionInfo = Prefs.getString("setNewVersionInfo", "");
    // An empty preference means nothing was stored, so the method returns before Gson could
    // produce a null Update.
    if (newVersionInfo.isEmpty()) return;

    String newVersionValue = "{\"text\":\"\",\"force\":\"\",\"version\":\"1003091\",\"url\":\"\"}";
    if (!AppFlags.debug) newVersionValue = Prefs.getString("setNewVersionInfo", "");

    Type newVersionValueType = new TypeToken<Update>() {}.getType();
    // The TypeToken gives Gson the Update class, so the JSON fields are bound straight onto it.
    Update update = new Gson().fromJson(newVersionValue, newVersionValueType);
    if (update.getVersion() > 1004237) MainActivity.showUpdateDialog(activity.mainActivity, update);
  }
}
