package com.velritra.jianao.help;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * JOS 辅助
 */
@StabilityInferred(parameters = 1)
public final class JosHelp {
}
