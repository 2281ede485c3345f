/*
 * Draws a 48x48 button for one pattern and sends mouse buttons to three callbacks: button 1 calls
 * onToggle, button 2 calls onIcon, and any other accepted button calls onSelect. Every draw reads
 * pattern.enabled and pattern.color again, so a change made through a callback shows on the next
 * frame without building a new button. When ClientPatternConfig.iconStack returns an item, that
 * item is drawn scaled in place of the pattern's texture icon.
 */
package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.PatternConfig
import net.minecraft.class_10799
import net.minecraft.class_11909
import net.minecraft.class_11910
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_6382
import net.minecraft.class_7919

/**
 * The square pattern button. Left click selects the pattern, right click toggles it,
 * middle click changes its icon.
 */
internal class PatternIconButton(
    private val pattern: PatternConfig,
    private val onSelect: () -> Unit,
    private val onIcon: () -> Unit,
    private val onToggle: () -> Unit,
) : class_339(0, 0, 48, 48, class_2561.method_43470("Select pattern")) {

    init {
        method_47400(class_7919.method_47407(
            class_2561.method_43470("Left click - select\nRight click - enable/disable\nMiddle click - change icon")
        ))
    }

    override fun method_25351(buttonInfo: class_11910): Boolean {
        // Only buttons 0, 1 and 2 count as valid clicks, so with this check the else branch of the
        // click handler below handles button 0.
        return buttonInfo.comp_4801() == 0 || buttonInfo.comp_4801() == 1 || buttonInfo.comp_4801() == 2
    }

    override fun method_48579(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        val bg = if (method_25367()) 0xB0505050.toInt() else 0xB0404040.toInt()
        // An enabled pattern keeps its own RGB with alpha forced to opaque, so color 0x3312AB34
        // gives 0xFF12AB34. A disabled pattern gets a fixed grey.
        val tint = if (pattern.enabled) 0xFF000000.toInt() or (pattern.color and 0x00FFFFFF) else 0xFF7A7A7A.toInt()
        // The background comes first, then four 1 px edges: light on the top and left, dark on the
        // bottom and right.
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, bg)
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + 1, 0xFFB8B8B8.toInt())
        graphics.method_25294(method_46426(), method_46427() + field_22759 - 1, method_46426() + field_22758, method_46427() + field_22759, 0xFF222222.toInt())
        graphics.method_25294(method_46426(), method_46427(), method_46426() + 1, method_46427() + field_22759, 0xFFB8B8B8.toInt())
        graphics.method_25294(method_46426() + field_22758 - 1, method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF222222.toInt())
        val customIcon = ClientPatternConfig.iconStack(pattern)
        if (customIcon == null) {
            // The 16x16 texture is stretched to 36x36 at a 2 px inset and drawn with the tint.
            // This is how a disabled pattern turns grey on this path.
            graphics.method_25293(
                class_10799.field_56883,
                pattern.icon(),
                method_46426() + 2,
                method_46427() + 2,
                0f,
                0f,
                36,
                36,
                16,
                16,
                16,
                16,
                tint,
            )
        } else {
            // The item path passes no tint, so a disabled pattern instead gets a translucent dark
            // fill over everything inside the 1 px edges.
            scaledItem(graphics, customIcon, method_46426() + 2, method_46427() + 2, 36)
            if (!pattern.enabled) {
                // A new draw layer starts before the overlay so that the overlay lands on top of
                // the item drawn just before it.
                graphics.method_71048()
                graphics.method_25294(
                    method_46426() + 1,
                    method_46427() + 1,
                    method_46426() + field_22758 - 1,
                    method_46427() + field_22759 - 1,
                    0xA0303030.toInt(),
                )
            }
        }
        method_76256(graphics)
    }

    override fun method_25348(event: class_11909, doubleClick: Boolean) {
        // Button numbers match the check in the valid-click method above: 1 toggles, 2 changes the
        // icon, and the rest select.
        when (event.method_74245()) {
            1 -> onToggle.invoke()
            2 -> onIcon.invoke()
            else -> onSelect.invoke()
        }
    }

    protected override fun method_47399(output: class_6382) { method_37021(output) }
}
