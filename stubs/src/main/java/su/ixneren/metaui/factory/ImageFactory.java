package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ImageElement;

/** Stand-in for metaui's ImageFactory: images. */
public final class ImageFactory {

    public static ImageElement image(String texture, int size) { return image(texture, size, size); }
    public static ImageElement image(String texture, int width, int height) { return new ImageElement(texture, width, height); }
}
