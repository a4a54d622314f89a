/*
 * Inflates every generated view binding found under app/binding on the test classpath. Each class
 * is loaded by name and its static inflate(LayoutInflater) is called through reflection. The root
 * must be non-null, and so must every public instance field, which holds a bound view. Failures
 * from all bindings are collected before a single assert, so one run lists every broken layout.
 * The class count is pinned last.
 */
package com.welnevia.sticker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.welnevia.sticker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding in app/binding inflates its own layout through inflate(LayoutInflater), and every
 * view it binds is there with the class it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // getResource finds the compiled package directory. Turning it into a File only works
        // while the classes sit in a directory, not inside a jar.
        File dir = new File(BindingsInflateTest.class.getClassLoader().getResource("app/binding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String file : dir.list()) {
            // Names containing $ are nested or anonymous classes, which have no inflate method of
            // their own.
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            count++;
            // Six characters is the length of ".class".
            Class<?> type = Class.forName("app.binding." + file.substring(0, file.length() - 6));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
                // getFields returns only public fields. Static ones are skipped because they are
                // not views of this binding.
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Pinning the count at 82 keeps an empty or wrong directory from passing with no failures.
        assertEquals(82, count);
    }
}
