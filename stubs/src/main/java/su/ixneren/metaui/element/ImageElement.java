package su.ixneren.metaui.element;

import lombok.RequiredArgsConstructor;

/** Stand-in for metaui's ImageElement: a texture at a size; tint and flips are ignored. */
@RequiredArgsConstructor
public class ImageElement extends AbstractElement<ImageElement> {

    private final String texture;
    private final float imageWidth;
    private final float imageHeight;

    public String texture() { return texture; }
    public ImageElement pixelated() { return this; }
    public ImageElement flipX(boolean flipX) { return this; }
    public ImageElement color(int color) { return this; }

    @Override public ImageElement copy() { return copyBaseTo(new ImageElement(texture, imageWidth, imageHeight)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return imageWidth; }
    @Override protected float h0() { return imageHeight; }

    /** "[image NAME]": the file name without folder and ".png". */
    @Override
    String describeLine() {
        String name = texture.substring(Math.max(texture.lastIndexOf('/'), texture.lastIndexOf(':')) + 1);
        return "[image " + name.replaceFirst("\\.png$", "") + "]";
    }
}
