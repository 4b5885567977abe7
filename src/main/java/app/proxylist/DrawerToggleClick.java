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
        View startDrawer = drawer.e(8388611);
        // Either no view matches this gravity or m returns false, so the p path is taken.
        if (startDrawer == null || !drawer.m(startDrawer)) {
            DrawerLayout drawerLayout = activity.drawer;
            View drawerView = drawerLayout.e(8388611);
            if (drawerView == null) {
                // Reached only when the lookup finds no view; the message names the gravity
                // through DrawerLayout.j.
                throw new IllegalArgumentException("No drawer view found with gravity "
                        + DrawerLayout.j(8388611));
            }
            drawerLayout.p(drawerView, true);
        } else {
            activity.drawer.b(8388613);
        }
    }
}
