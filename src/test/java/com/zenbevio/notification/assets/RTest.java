/*
 * Reads each public field of R.drawable by reflection and expects exactly nine. For every field,
 * the int value must resolve through the app's resources to an entry whose name equals the field's
 * name.
 */
package com.zenbevio.notification.assets;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void drawableIdsNameDrawablesOfTheSameNames() throws IllegalAccessException {
        Context context = RuntimeEnvironment.getApplication();
        Field[] fields = R.drawable.class.getFields();
        assertEquals(9, fields.length);
        for (Field field : fields) {
            // getInt(null) reads the static field without an instance.
            assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)));
        }
    }
}
