/*
 * Checks that IrisShadowState.isShadowPass follows the static ShadowRenderingState.rendering flag,
 * and returns false when Iris classes cannot be loaded.
 */
package com.melvalin.shadownametagfix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import net.irisshaders.iris.shadows.ShadowRenderingState;
import org.junit.Test;

public final class IrisShadowStateTest {

    @Test
    public void followsIrisShadowPass() {
        ShadowRenderingState.rendering = true;
        assertTrue(IrisShadowState.isShadowPass());
        ShadowRenderingState.rendering = false;
        assertFalse(IrisShadowState.isShadowPass());
    }

    @Test
    public void falseWithoutIris() throws Exception {
        // メインのクラスだけが見えるローダー(Iris 無し)
        URL main = IrisShadowState.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent delegates only to the bootstrap loader, so just the main code location is
        // visible and Iris classes are absent.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{main}, null)) {
            Class<?> cls = loader.loadClass(IrisShadowState.class.getName());
            // Reflection is needed because this class differs from the test's IrisShadowState;
            // null targets the static method.
            assertFalse((Boolean) cls.getMethod("isShadowPass").invoke(null));
        }
    }
}
