package telegram.proxy.list;

import app.proxylist.dialog.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app at its launcher with the saved source set by -Dsource, and prints what the
 * main screen shows once the list and its pings are in. Not part of the test suite: README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        AppPreferences.Holder.instance.prefs.edit().putString("source", System.getProperty("source")).commit();
        MainActivity main = AppTestBase.startLoadedMain();
        System.out.println("Source: " + main.currentSourceView.getText());
        System.out.println(main.updateTimeView.getText());
        System.out.print(AppTestBase.rows(main));
    }
}
