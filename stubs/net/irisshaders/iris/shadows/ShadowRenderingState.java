// Iris の代役(スタブ)。本物の Iris ではない。テストと例でのみ使う。
package net.irisshaders.iris.shadows;

public final class ShadowRenderingState {

    /** Iris がシャドウパスに入ると true、出ると false。 */
    public static boolean rendering = false;

    public static boolean areShadowsCurrentlyBeingRendered() {
        return rendering;
    }
}
