package org.lwjgl.opengl;

/**
 * Stand-in for LWJGL's GL11: the constants and calls the mod makes; nothing is drawn and every
 * queried integer is 0.
 */
public class GL11 {
    public static final int GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929, GL_ALPHA_TEST = 3008, GL_BLEND = 3042;
    public static final int GL_MATRIX_MODE = 2976, GL_MODELVIEW = 5888, GL_TEXTURE_2D = 3553;
    public static final int GL_TEXTURE_BINDING_2D = 32873, GL_ALL_ATTRIB_BITS = 1048575;

    public static int glGetInteger(int name) {
        return 0;
    }

    public static void glMatrixMode(int mode) {
    }

    /**
     * No matrix stack is kept, so unbalanced pushes and pops raise none of OpenGL's stack errors.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glBindTexture(int target, int texture) {
    }
}
