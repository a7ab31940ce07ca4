/*
 * Builds the app's Material color scheme from stored preferences and wraps UI content in it,
 * animating the switch whenever the scheme changes. AppTheme reads the custom seed color, color
 * style, color mode and pure-dark flags as flows from DataStoreManager. It then picks a seeded
 * scheme, the platform's dynamic colors or the library's default scheme, and passes the result
 * through rememberAnimatedColorScheme. Whenever the stored color mode changes, setNightMode pushes
 * that choice to the platform through UiModeManager or AppCompatDelegate. DefaultAppTheme is a
 * simpler variant that takes its dark and dynamic flags as parameters, uses fixed fallback
 * palettes, does not animate and ignores stored preferences.
 */
package com.taltato.schedule.ui.theme

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.model.ColorStyle
import com.taltato.schedule.ui.model.choice.ColorMode
import com.taltato.schedule.ui.util.deepen
import com.materialkolor.rememberDynamicColorScheme
import com.talvevo.common.ui.style.color.TransparentSystemBars

/**
 * Maps a stored style code back to its ColorStyle entry; the lookup in AppTheme falls back to
 * ColorStyle.DEFAULT when no entry has a matching code.
 */
private val list = ColorStyle.entries

/**
 * Used only by DefaultAppTheme; AppTheme's non-dynamic branches call darkColorScheme() and
 * lightColorScheme() with the library defaults instead.
 */
private val DarkColorScheme = darkColorScheme(
    primary = purple80,
    secondary = purpleGrey80,
    tertiary = pink80
)

private val LightColorScheme = lightColorScheme(
    primary = purple40,
    secondary = purpleGrey40,
    tertiary = pink40
)

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // -1L is the "no custom color" sentinel and also the initial value, so until the flow emits,
    // customColorSet is false and the first frame takes the dynamic or default branch.
    val customColor by DataStoreManager.customColor.collectAsState(initial = -1L)
    val customColorSet = customColor != -1L
    // Holds a ColorMode code, or null before the first emission; null and any unmatched code
    // (including AUTO) follow the system dark setting.
    val colorMode by DataStoreManager.colorMode.collectAsState(initial = null)
    val darkTheme = when (colorMode) {
        ColorMode.DARK.code -> true
        ColorMode.LIGHT.code -> false
        else -> isSystemInDarkTheme()
    }
    // Restarts only when colorMode changes. The null initial value and unknown codes do nothing,
    // so the platform night mode is not touched before the stored value has been read.
    LaunchedEffect(colorMode) {
        when (colorMode) {
            ColorMode.DARK.code -> {
                setNightMode(context, ColorMode.DARK)
            }
            ColorMode.LIGHT.code -> {
                setNightMode(context, ColorMode.LIGHT)
            }
            ColorMode.AUTO.code -> {
                setNightMode(context, ColorMode.AUTO)
            }
            else -> {

            }
        }
    }
    val pureDark by DataStoreManager.enablePureDark.collectAsState(initial = false)
    // Priority order: a custom seed color wins even on devices that support dynamic color, then
    // platform dynamic color, then the default schemes.
    val colorScheme = when {
        customColorSet -> {
            // This state is collected only while a custom color is set; the initial DEFAULT code
            // keeps the first frame on the default style.
            val customColorStyle by DataStoreManager.customColorStyle.collectAsState(initial = ColorStyle.DEFAULT.code)
            // Generates the whole scheme from the seed color. pureDark is passed as the AMOLED
            // flag, and a stored style code with no matching entry falls back to the DEFAULT
            // style.
            val rememberDynamicColorScheme = rememberDynamicColorScheme(
                seedColor = Color(customColor),
                isDark = darkTheme,
                isAmoled = pureDark,
                style = list.firstOrNull { it.code == customColorStyle }?.style ?: ColorStyle.DEFAULT.style
            )

            when {
            // The BLACK style keeps the seeded scheme but re-derives four roles with deepen,
            // passing darkTheme along. primary uses -0.2 in both modes. primaryContainer is taken
            // from secondaryContainer with 0.3 in dark mode and 0.2 in light mode.
            // onPrimaryContainer and surfaceVariant come from onSecondaryContainer and surface
            // with 0.1. All other roles stay as seeded.
            customColorStyle == ColorStyle.BLACK.code -> {
                rememberDynamicColorScheme.copy(
                    primary = rememberDynamicColorScheme.primary.deepen(if (darkTheme) -0.2f else -0.2f, darkTheme),
                    primaryContainer = rememberDynamicColorScheme.secondaryContainer.deepen(if (darkTheme) 0.3f else 0.2f, darkTheme),
                    onPrimaryContainer = rememberDynamicColorScheme.onSecondaryContainer.deepen(if (darkTheme) 0.1f else 0.1f, darkTheme),
                    surfaceVariant = rememberDynamicColorScheme.surface.deepen(if (darkTheme) 0.1f else 0.1f, darkTheme),
                )
            }
            else -> rememberDynamicColorScheme

            }
        }

        AppVersion.CAN_DYNAMIC_COLOR -> {
            if (darkTheme) {
                val scheme = dynamicDarkColorScheme(context)
                // Pure dark replaces only background and surface with black; the surface container
                // roles keep their dynamic colors, and light mode ignores the flag.
                if (pureDark) scheme.copy(background = Color.Black, surface = Color.Black)
                else scheme
            } else {
                dynamicLightColorScheme(context)
            }
        }

        // Without a custom color or dynamic color support, dark mode uses the library's default
        // dark scheme, with the same black background and surface override when pure dark is on.
        darkTheme -> {
            val scheme = darkColorScheme()
            if (pureDark) scheme.copy(background = Color.Black, surface = Color.Black)
            else scheme
        }

        else -> lightColorScheme()
    }

    // Every role is animated here, so changing the mode, seed or style cross-fades over the
    // default 400 ms instead of jumping.
    MaterialExpressiveTheme(
        colorScheme = rememberAnimatedColorScheme(colorScheme),
        typography = typography,
        content = content
    )

    // Receives the same darkTheme as the scheme, so the system bars follow a forced dark or light
    // mode rather than only the system setting.
    TransparentSystemBars(inDark = darkTheme)
}

/**
 * 转化 [ColorScheme] 颜色渐变效果
 * @param target 目标配色
 * @param duration 动画持续时长
 * @param surfacesOnly 是否只处理容器 Surfaces 颜色渐变
 * @return 返回一套渐变色 [ColorScheme]
 */
@Composable
fun rememberAnimatedColorScheme(
    target: ColorScheme, duration: Int = 400, surfacesOnly: Boolean = false
): ColorScheme {
    // With surfacesOnly, only surface and surfaceContainer are animated; every other role switches
    // immediately to the target value.
    return if (surfacesOnly) ColorScheme(
        primary = target.primary,
        onPrimary = target.onPrimary,
        primaryContainer = target.primaryContainer,
        onPrimaryContainer = target.onPrimaryContainer,
        inversePrimary = target.inversePrimary,
        secondary = target.secondary,
        onSecondary = target.onSecondary,
        secondaryContainer = target.secondaryContainer,
        onSecondaryContainer = target.onSecondaryContainer,
        tertiary = target.tertiary,
        onTertiary = target.onTertiary,
        tertiaryContainer = target.tertiaryContainer,
        onTertiaryContainer = target.onTertiaryContainer,
        background = target.background,
        onBackground = target.onBackground,
        surface = animatedColor(target.surface, duration),
        onSurface = target.onSurface,
        surfaceVariant = target.surfaceVariant,
        onSurfaceVariant = target.onSurfaceVariant,
        surfaceTint = target.surfaceTint,
        inverseSurface = target.inverseSurface,
        inverseOnSurface = target.inverseOnSurface,
        error = target.error,
        onError = target.onError,
        errorContainer = target.errorContainer,
        onErrorContainer = target.onErrorContainer,
        outline = target.outline,
        outlineVariant = target.outlineVariant,
        scrim = target.scrim,
        surfaceBright = target.surfaceBright,
        surfaceDim = target.surfaceDim,
        surfaceContainer = animatedColor(target.surfaceContainer, duration),
        surfaceContainerHigh = target.surfaceContainerHigh,
        surfaceContainerHighest = target.surfaceContainerHighest,
        surfaceContainerLow = target.surfaceContainerLow,
        surfaceContainerLowest = target.surfaceContainerLowest
    ) else ColorScheme(
        primary = animatedColor(target.primary, duration),
        onPrimary = animatedColor(target.onPrimary, duration),
        primaryContainer = animatedColor(target.primaryContainer, duration),
        onPrimaryContainer = animatedColor(target.onPrimaryContainer, duration),
        inversePrimary = animatedColor(target.inversePrimary, duration),
        secondary = animatedColor(target.secondary, duration),
        onSecondary = animatedColor(target.onSecondary, duration),
        secondaryContainer = animatedColor(target.secondaryContainer, duration),
        onSecondaryContainer = animatedColor(target.onSecondaryContainer, duration),
        tertiary = animatedColor(target.tertiary, duration),
        onTertiary = animatedColor(target.onTertiary, duration),
        tertiaryContainer = animatedColor(target.tertiaryContainer, duration),
        onTertiaryContainer = animatedColor(target.onTertiaryContainer, duration),
        background = animatedColor(target.background, duration),
        onBackground = animatedColor(target.onBackground, duration),
        surface = animatedColor(target.surface, duration),
        onSurface = animatedColor(target.onSurface, duration),
        surfaceVariant = animatedColor(target.surfaceVariant, duration),
        onSurfaceVariant = animatedColor(target.onSurfaceVariant, duration),
        surfaceTint = animatedColor(target.surfaceTint, duration),
        inverseSurface = animatedColor(target.inverseSurface, duration),
        inverseOnSurface = animatedColor(target.inverseOnSurface, duration),
        error = animatedColor(target.error, duration),
        onError = animatedColor(target.onError, duration),
        errorContainer = animatedColor(target.errorContainer, duration),
        onErrorContainer = animatedColor(target.onErrorContainer, duration),
        outline = animatedColor(target.outline, duration),
        outlineVariant = animatedColor(target.outlineVariant, duration),
        scrim = animatedColor(target.scrim, duration),
        surfaceBright = animatedColor(target.surfaceBright, duration),
        surfaceDim = animatedColor(target.surfaceDim, duration),
        surfaceContainer = animatedColor(target.surfaceContainer, duration),
        surfaceContainerHigh = animatedColor(target.surfaceContainerHigh, duration),
        surfaceContainerHighest = animatedColor(target.surfaceContainerHighest, duration),
        surfaceContainerLow = animatedColor(target.surfaceContainerLow, duration),
        surfaceContainerLowest = animatedColor(target.surfaceContainerLowest, duration)
    )
}

/**
 * 创建颜色渐变动画
 */
@Composable
private fun animatedColor(
    color: Color, duration: Int
) = animateColorAsState(
    targetValue = color,
    animationSpec = tween(
        durationMillis = duration,
        easing = FastOutSlowInEasing
    ),
    label = ""
).value

/**
 * Dark and dynamic choices come only from the parameters. Dynamic color is gated directly on API
 * 31 (S) and is applied without animation or a pure-dark option.
 */
@Composable
fun DefaultAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // Context is read only in this branch because only the dynamic scheme builders need
            // it.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )

    TransparentSystemBars(inDark = darkTheme)
}

/**
 * 支持动态取色的设备通过 [UiModeManager] 设置夜间模式，否则通过 [AppCompatDelegate] 设置夜间模式
 */
fun setNightMode(context: Context, mode: ColorMode) {
    // On devices where AppVersion.CAN_DYNAMIC_COLOR is true, the night mode is set at the system
    // level through UiModeManager; otherwise it is set in-process through AppCompatDelegate. In
    // both branches, AUTO and any other mode map to the automatic or follow-system value.
    if (AppVersion.CAN_DYNAMIC_COLOR) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val ui = when (mode) {
            ColorMode.DARK -> UiModeManager.MODE_NIGHT_YES
            ColorMode.LIGHT -> UiModeManager.MODE_NIGHT_NO
            else -> UiModeManager.MODE_NIGHT_AUTO
        }
        // Registers the app's night mode with the system service rather than only the current
        // process.
        uiModeManager.setApplicationNightMode(ui)
    } else {
        val app = when (mode) {
            ColorMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ColorMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Sets the process-wide default for AppCompat; started AppCompat activities may be
        // recreated to apply the new mode.
        AppCompatDelegate.setDefaultNightMode(app)
    }
}
