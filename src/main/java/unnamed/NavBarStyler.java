package unnamed;

import android.view.View;

/** The styling of the screens' bottom navigation bar: they keep the theme's look, so it changes nothing. */
public final class NavBarStyler {

    public static void apply(View bottomNav) {}

    public static void style(View bottomNav) {}
}
