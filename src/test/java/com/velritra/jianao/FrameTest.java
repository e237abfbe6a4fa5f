package com.velritra.jianao;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    @Test
    public void appNameResolves() {
        Context ctx = ApplicationProvider.getApplicationContext();
        assertEquals("健奥", ctx.getString(R.string.app_name));
    }
}
