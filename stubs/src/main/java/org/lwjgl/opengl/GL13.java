package org.lwjgl.opengl;

/**
 * Stand-in for LWJGL's GL13: the active texture unit, which draws nothing.
 */
public class GL13 {
    public static final int GL_ACTIVE_TEXTURE = 34016;

    public static void glActiveTexture(int texture) {
    }
}
