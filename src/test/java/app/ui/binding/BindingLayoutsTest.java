/*
 * Robolectric test that loads each compiled class in app.ui.binding whose file name matches the
 * filter below, and calls its static inflate with an inflater themed by AppTheme. Exceptions
 * thrown inside inflate are collected with the class name and reported together in one assertion.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mg.aiassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Each binding inflates its layout and binds every view it names; a view the layout lacks fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Reads the compiled classes from a path relative to the working directory.
        String[] names = new File("target/classes/app/ui/binding").list();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // FooBinding.class and FooBinding2.class pass the filter, while FooBinding$1.class and
            // FooBindingImpl.class are skipped.
            if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d\\.class")) {
                continue;
            }
            Class<?> cls = Class.forName("app.ui.binding." + name.replace(".class", ""));
            try {
                Method inflate;
                try {
                    inflate = cls.getMethod("inflate", LayoutInflater.class);
                    inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Stops the test from passing when the listing finds only a few bindings.
        assertTrue(bound > 150);
    }
}
