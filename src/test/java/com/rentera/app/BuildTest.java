/*
 * Robolectric test of the main layout and its generated view binding. It runs under a plain
 * Application, so the app's own startup does not execute.
 */
package com.rentera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import com.rentera.app.databinding.ActivityMainBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void mainLayoutBindsItsViewsUnderTheFirstCommitsIds() {
        // Asserting fixed id values makes any resource change that renumbers these ids fail here.
        assertEquals(0x7f0d0023, R.layout.activity_main);
        assertEquals(0x7f0a0019, R.id.ViewPage);
        // A themed context lets attributes the layout takes from AppTheme resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        // View binding names fields after the ids in camelCase, so R.id.ViewPage becomes viewPage.
        assertNotNull(binding.viewPage);
        assertNotNull(binding.line);
        assertNotNull(binding.tabLayout);
        assertEquals(R.id.tabLayout, binding.tabLayout.getId());
    }
}
