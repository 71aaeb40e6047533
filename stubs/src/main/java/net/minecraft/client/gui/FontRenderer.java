package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's FontRenderer: 6 units a character, and each drawn string is kept in
 * {@link #drawn} so the host can read it back.
 */
public class FontRenderer {

    public final List<String> drawn = new ArrayList<>();

    /** getStringWidth */
    public int func_78256_a(String text) {
        // Fixed 6 per character; the game measures each glyph.
        return text == null ? 0 : text.length() * 6;
    }

    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }
}
