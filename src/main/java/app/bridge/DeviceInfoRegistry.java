/*
 * Registers thirteen value providers with pblb under the consecutive keys 0x10000001 to
 * 0x1000000D, each an anonymous pblb.pgla whose b method ignores all four arguments and returns
 * one value. Most providers fetch the application Context from pgla.b().a() and pass it to a
 * helper in p0_2, r0_2 or t0_2, returning its result unchanged. Others compute their value inline
 * or return a fixed result. registerProviders has to run before pblb is asked for any of these
 * keys, since nothing else in this class registers them.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import ms.bz.bd.c.Pgl.j1_2;
import ms.bz.bd.c.Pgl.p0_2;
import ms.bz.bd.c.Pgl.p1_2;
import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pbly;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.q0_2;
import ms.bz.bd.c.Pgl.r0_2;
import ms.bz.bd.c.Pgl.t0_2;

public abstract class DeviceInfoRegistry {

    /**
     * Calling it again passes the same keys to pblb.d once more with new instances; what happens
     * to the earlier ones depends on pblb.
     */
    public static void registerProviders() {
        pblb.d(0x10000001, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                Context ctx = pgla.b().a();
                try {
                    WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point point = new Point();
                    // getRealSize reports the full display size, including areas covered by system
                    // bars.
                    display.getRealSize(point);
                    // The measured size is cached in q0_2's static fields, so if any step above
                    // throws, the values cached by an earlier call are returned instead.
                    q0_2.a = point.x;
                    q0_2.b = point.y;
                } catch (Throwable ignored) {
                }
                // Read after the try, so a failed measurement still yields a string built from
                // whatever q0_2 holds.
                return q0_2.a + "" + q0_2.b;
            }
        });

        // Keys 0x10000002 and 0x10000003 return the same literal every time and read no device
        // state.
        pblb.d(0x10000002, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                return "";
            }
        });

        pblb.d(0x10000003, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                return "";
            }
        });

        pblb.d(0x10000004, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // Keys 0x10000004 and 0x10000005 call two different p0_2 helpers with the
                // application context.
                return p0_2.b(pgla.b().a());
            }
        });

        pblb.d(0x10000005, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                return p0_2.a(pgla.b().a());
            }
        });

        pblb.d(0x10000006, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // Unlike its neighbours, this provider needs no context.
                return j1_2.b();
            }
        });

        pblb.d(0x10000007, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // Keys 0x10000007, 0x10000009 and 0x1000000D each call a different r0_2 helper
                // with the application context.
                return r0_2.c(pgla.b().a());
            }
        });

        pblb.d(0x10000008, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                Context ctx = pgla.b().a();
                // Each value starts as null, so when a getter throws, it and every later value
                // stay null and are handled by the formatting below.
                String firstValue = null;
                String secondValue = null;
                String numberValue = null;
                try {
                    WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wm.getConnectionInfo();

                    // Each getter is looked up by a name that pbly.c produces and made accessible,
                    // because getDeclaredMethod also finds non-public methods, which invoke would
                    // otherwise refuse.
                    Method firstGetter = info.getClass().getDeclaredMethod(new String(pbly.c("")));
                    firstGetter.setAccessible(true);
                    firstValue = (String) firstGetter.invoke(info);

                    Method secondGetter = info.getClass().getDeclaredMethod(new String(pbly.c("")));
                    secondGetter.setAccessible(true);
                    secondValue = (String) secondGetter.invoke(info);

                    Method numberGetter = info.getClass().getDeclaredMethod(new String(pbly.c("")));
                    numberGetter.setAccessible(true);
                    Object number = numberGetter.invoke(info);
                    // The result is cast to Integer, so a null or non-Integer value throws here,
                    // is caught, and leaves numberValue null.
                    numberValue = Integer.toString((Integer) number);
                } catch (Throwable ignored) {
                    // values read before the failure are still reported
                }

                // p1_2.a is applied to all three values after the try, whether or not a getter
                // failed.
                secondValue = p1_2.a(secondValue);
                firstValue = p1_2.a(firstValue);
                numberValue = p1_2.a(numberValue);
                // A null or empty first or second value becomes the text null, while a null or
                // empty third value contributes nothing; the pieces are joined with literals
                // between them and the whole is trimmed once more.
                return (((firstValue != null && firstValue.length() > 0) ? firstValue.trim() : "null") +
                        "" +
                        ((secondValue != null && secondValue.length() > 0) ? secondValue.trim() : "null") +
                        "" +
                        ((numberValue != null && numberValue.length() > 0) ? numberValue.trim() : "") +
                        "").trim();
            }
        });

        pblb.d(0x10000009, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                return r0_2.b(pgla.b().a());
            }
        });

        pblb.d(0x1000000A, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // Reports null for this key without reading anything.
                return null;
            }
        });

        pblb.d(0x1000000B, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // Calls t0_2.c only for its effect and reports null; key 0x1000000C calls it again
                // and reads a() from its result.
                t0_2.c(pgla.b().a());
                return null;
            }
        });

        pblb.d(0x1000000C, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                // If t0_2.c returns null, the call to a() throws out of b.
                return t0_2.c(pgla.b().a()).a();
            }
        });

        pblb.d(0x1000000D, new pblb.pgla() {
            @Override
            public Object b(int what, long when, String label, Object extra) {
                return r0_2.a(pgla.b().a());
            }
        });
    }
}
