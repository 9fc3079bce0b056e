/*
 * Checks under Robolectric that the manifest's application class is CApplication, and that its
 * onCreate ran far enough to set the static sInstance to that same object.
 */
package com.galbetor.anquanmanager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CApplicationTest {

    @Test
    public void manifestNamesCApplicationAndItsOnCreateRunsThrough() {
        Object app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof CApplication);
        assertSame(app, CApplication.sInstance);
    }
}
