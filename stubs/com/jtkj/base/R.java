package com.jtkj.base;

/**
 * Stand-in for the maker's base library's R class: the library's own view of the app resources the app
 * reads through it (the app's final ids, as a library R class has them).
 */
public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = com.rentera.app.R.mipmap.ic_launcher;
    }

    public static final class string {
        public static final int app_name = com.rentera.app.R.string.app_name;
    }
}
