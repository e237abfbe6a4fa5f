/*
 * Supplies a ripple theme that makes touch ripples invisible by returning a transparent default
 * color and an all-zero RippleAlpha. It is a stateless singleton reached through INSTANCE, with a
 * private constructor.
 */
package com.velritra.jianao.compose.screen;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

final class NoRippleTheme implements RippleTheme {

    public static final NoRippleTheme INSTANCE = new NoRippleTheme();

    private NoRippleTheme() {
    }

    @Override
    @Composable
    public long defaultColor_WaAFU9c(Composer composer, int changed) {
        // Each startReplaceableGroup and endReplaceableGroup pair must use the same key and stay
        // balanced on every path, or the Composer's group tracking breaks; trace events are
        // emitted only while a trace is in progress.
        composer.startReplaceableGroup(1898573899);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1898573899, changed, -1, "com.velritra.jianao.compose.screen.NoRippleTheme.defaultColor (MainScreen.kt:781)");
        }
        long transparent = Color.Companion.getTransparent_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return transparent;
    }

    @Override
    @Composable
    public RippleAlpha rippleAlpha(Composer composer, int changed) {
        composer.startReplaceableGroup(1099517840);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1099517840, changed, -1, "com.velritra.jianao.compose.screen.NoRippleTheme.rippleAlpha (MainScreen.kt:784)");
        }
        // All four alpha values are 0, so pressed, focused, dragged and hovered states draw no
        // visible ripple.
        RippleAlpha rippleAlpha = new RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return rippleAlpha;
    }
}
