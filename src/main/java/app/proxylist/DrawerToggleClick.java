package app.proxylist;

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
        if (!drawer.isDrawerOpen(8388611)) {
            drawer.openDrawer(8388611, true);
        } else {
            activity.drawer.closeDrawer(8388611);
        }
    }
}
