package app.proxylist;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import telegram.proxy.list.MainActivity;

public final class DrawerToggleClick implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawer = activity.drawer;
        // A closed start drawer is opened with animation; openDrawer throws
        // IllegalArgumentException naming the gravity when no drawer has it.
        if (!drawer.isDrawerOpen(Gravity.START)) {
            drawer.openDrawer(Gravity.START, true);
        } else {
            activity.drawer.closeDrawer(Gravity.START);
        }
    }
}
