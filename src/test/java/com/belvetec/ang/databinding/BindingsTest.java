/*
 * For each binding class, calls inflate by reflection and checks that every public field holds the
 * root or a direct child of it. It then removes one required view and expects bind to fail with a
 * message that names that view's resource.
 */
package com.belvetec.ang.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvetec.ang.R;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void inflateBindsEveryViewAndNamesAMissingOne() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Object[][] cases = {
            {ItemConfigNewBinding.class, R.id.txtUsage},
            {MorePlansBinding.class, R.id.textView49},
            {MyToolbarBinding.class, R.id.toolbarTitle},
            {NavToolbarBinding.class, R.id.toolbar},
            {ActivityLogcatBinding.class, R.id.sv_logcat},
        };
        for (Object[] c : cases) {
            Class<?> cls = (Class<?>) c[0];
            // inflate and bind are static, so they are invoked with a null receiver.
            Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = (View) cls.getMethod("getRoot").invoke(binding);
            for (Field f : cls.getFields()) {
                View v = (View) f.get(binding);
                // The message names the class and field that failed.
                assertTrue(cls + "." + f.getName(), v == root || v.getParent() == root);
            }

            View missing = root.findViewById((int) c[1]);
            ((ViewGroup) root).removeView(missing);
            // Reflection wraps the binding's exception, so the message is read from getCause.
            InvocationTargetException e = assertThrows(InvocationTargetException.class,
                    () -> cls.getMethod("bind", View.class).invoke(null, root));
            assertEquals("Missing required view with ID: "
                    + root.getResources().getResourceName((int) c[1]), e.getCause().getMessage());
        }
    }
}
