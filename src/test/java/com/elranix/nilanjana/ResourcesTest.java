/*
 * Checks under Robolectric that the app's manifest and compiled resources resolve together. It
 * covers the application label, icon, banner and theme, the Play services version meta-data, a
 * Play services message string, and how the LoadingImageView styleable parses attribute values.
 * Each test reads from the single Application that Robolectric provides.
 */
package com.elranix.nilanjana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ApplicationInfo info() throws Exception {
        // GET_META_DATA is needed because without it metaData stays null and the version test
        // would throw instead of comparing.
        return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
    }

    @Test
    public void manifestGivesAppIdentity() throws Exception {
        ApplicationInfo info = info();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void manifestGivesPlayServicesVersion() throws Exception {
        // Passes only if the manifest meta-data resolves to the same number as the integer
        // resource.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info().metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void playServicesMessageLoads() {
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue).length() > 0);
    }

    @Test
    public void loadingImageViewReadsItsAttributes() {
        // Builds a synthetic attribute set, as if from layout XML, and resolves it against the
        // LoadingImageView styleable indices.
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The test expects the enum name adjust_height to map to 2, and an unparsed value would
        // return the fallback 0.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        // A delta of 0 demands exact equality, which works because 1.5 is exactly representable as
        // a float.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
