/*
 * Finds a static no-argument boolean method on the first candidate class that loads, once and
 * lazily, then calls it on each query. isShadowPass runs init on first use, and any missing class,
 * missing method or failed call yields false.
 */
package com.melvalin.shadownametagfix;

import java.lang.reflect.Method;

/**
 * Iris が現在シャドウパスを実行しているかを、Iris のシャドウレンダリング状態クラスから
 * リフレクションで取得する。
 *
 * パッケージ名の異なる候補クラスを順番に試す。
 * Iris 未導入または該当メソッドが無ければ常に false を返す。
 */
public final class IrisShadowState {

    /**
     * Tried in array order, and the first class that loads and has the method wins.
     */
    private static final String[] CANDIDATE_CLASSES = new String[]{
            "net.irisshaders.iris.shadows.ShadowRenderingState",
            "net.coderbot.iris.shadows.ShadowRenderingState",
            "net.irisshaders.iris.pipeline.ShadowRenderingState",
    };

    private static volatile boolean initialized = false;
    /**
     * Written only inside synchronized init before the volatile flag is set, so a thread that
     * reads initialized as true also sees this value.
     */
    private static Method areShadowsBeingRendered = null;

    private IrisShadowState() {
    }

    /**
     * 現在 Iris がシャドウパスを実行中かを返す。Iris 未導入などで取得できない場合は false。
     */
    public static boolean isShadowPass() {
        if (!initialized) {
            init();
        }
        Method m = areShadowsBeingRendered;
        if (m == null) {
            return false;
        }
        try {
            // The receiver is null because the method is static, and a null result fails to unbox
            // and is caught here as false.
            return (Boolean) m.invoke(null);
        } catch (Throwable t) {
            return false;
        }
    }

    private static synchronized void init() {
        // Checked again because another thread may have finished init while this one waited for
        // the lock.
        if (initialized) {
            return;
        }
        for (String name : CANDIDATE_CLASSES) {
            try {
                Class<?> cls = Class.forName(name);
                areShadowsBeingRendered = cls.getMethod("areShadowsCurrentlyBeingRendered");
                break;
            } catch (Throwable ignored) {
                // 次の候補
            }
        }
        // Set even when no candidate matched, so the lookup is not retried and every later call
        // returns false.
        initialized = true;
    }
}
