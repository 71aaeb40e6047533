package su.ixneren.metaui.element;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.experimental.Accessors;

import su.ixneren.metaui.animation.Animation;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.RenderState;
import su.ixneren.metaui.misc.Tooltip;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.provider.MetaUiInputProvider;
import su.ixneren.metaui.scale.ScaleValue;

/**
 * Stand-in for metaui's AbstractElement: the fluent base of all elements, with the frame and the
 * host helpers. Nothing is drawn; margin, crop, scroll, z-level and highlights are ignored.
 */
public abstract class AbstractElement<T extends AbstractElement<T>> implements Element<T> {

    /** Content children, list or grid items, or a variant's current child. */
    final List<AbstractElement<?>> children = new ArrayList<>();
    private final List<Consumer<T>> miscHandlers = new ArrayList<>();
    private final List<RenderListener> renderListeners = new ArrayList<>();
    private final List<BiConsumer<T, Boolean>> hoverHandlers = new ArrayList<>();
    private final List<Runnable> clickHandlers = new ArrayList<>();
    boolean matchWidth;
    boolean matchHeight;
    int weight;
    /** Top, right, bottom, left. */
    private int[] padding = new int[4];
    private float opacity = 1;
    private boolean hoverDisabled;
    private boolean hovered;
    private AbstractElement<?> contextMenu;
    private boolean contextMenuOpen;
    private Tooltip tooltip;
    /** The area of the last frame. */
    @Getter
    @Accessors(fluent = true)
    private float x, y, width, height;

    /** Gets the element and its area on each frame. */
    public interface RenderListener {
        void render(AbstractElement<?> element, float x, float y, float width, float height);
    }

    @SuppressWarnings("unchecked")
    protected final T self() { return (T) this; }

    public abstract T copy();

    /** Copies the base settings, the handlers and copies of the children to the copy. */
    protected T copyBaseTo(T copy) {
        AbstractElement<T> base = copy;
        base.miscHandlers.addAll(miscHandlers);
        base.renderListeners.addAll(renderListeners);
        base.hoverHandlers.addAll(hoverHandlers);
        base.clickHandlers.addAll(clickHandlers);
        base.matchWidth = matchWidth;
        base.matchHeight = matchHeight;
        base.weight = weight;
        base.padding = padding.clone();
        base.opacity = opacity;
        base.hoverDisabled = hoverDisabled;
        base.contextMenu = contextMenu;
        base.tooltip = tooltip;
        children.forEach(child -> base.children.add(child.copy()));
        return copy;
    }

    protected abstract void render0(float x, float y, float width, float height);

    /** Own size, used where the layout does not stretch the element. */
    protected abstract float w0();

    protected abstract float h0();

    public T matchParentWidth() { matchWidth = true; return self(); }
    @Override public T matchParentHeight() { matchHeight = true; return self(); }
    public T matchParentSize() { matchHeight = true; return matchParentWidth(); }
    public T fillWidth() { return matchParentWidth(); }
    @Override public T weight(int weight) { this.weight = weight; return self(); }
    public T padding(int all) { return padding(all, all, all, all); }
    public T padding(int vertical, int horizontal) { return padding(vertical, horizontal, vertical, horizontal); }

    public T padding(int top, int right, int bottom, int left) {
        padding = new int[] {top, right, bottom, left};
        return self();
    }

    public T opacity(float opacity) { this.opacity = opacity; return self(); }
    public T margin(int all) { return self(); }
    public T margin(int vertical, int horizontal) { return self(); }
    public T margin(int top, int right, int bottom, int left) { return self(); }
    @Override public T crop() { return self(); }
    public T crop(boolean left, boolean top, boolean right, boolean bottom) { return self(); }
    public T zLevel(int zLevel) { return self(); }
    public T highlight(Rect<?> rect) { return self(); }
    public T scrollState(ScrollState state) { return self(); }
    public T scrollableContentWidth(int width) { return self(); }
    public T scrollableContentHeight(int height) { return self(); }
    public T scrollableContentHeight(ScaleValue height) { return self(); }
    public T scrollbarY() { return self(); }
    public T scrollbarYTrackWidth(int width) { return self(); }
    public T scrollbarYThumbWidth(int width) { return self(); }
    public T scrollbarYOffsetX(int offset) { return self(); }

    @Override public T content(Element<?> content) { children.add((AbstractElement<?>) content); return self(); }
    public T content(Element<?> content, Positioning positioning) { return content(content); }
    public T content(Element<?> content, Positioning horizontal, Positioning vertical) { return content(content); }

    @Override public T onMiscalculation(Consumer<T> handler) { miscHandlers.add(handler); return self(); }
    public T onRender(RenderListener listener) { renderListeners.add(listener); return self(); }
    public T onHover(BiConsumer<T, Boolean> handler) { hoverHandlers.add(handler); return self(); }
    @Override public T onMouseClick(Runnable action) { clickHandlers.add(action); return self(); }
    @Override public T disableHover() { hoverDisabled = true; return self(); }
    public boolean canHover() { return !hoverDisabled; }
    public boolean isHovered() { return hovered; }
    @Override public T tooltip(Tooltip tooltip) { this.tooltip = tooltip; return self(); }
    public Tooltip tooltip() { return tooltip; }

    /** Setting null also closes the menu. */
    @Override
    public T contextMenu(Element<?> menu) {
        contextMenu = (AbstractElement<?>) menu;
        contextMenuOpen &= menu != null;
        return self();
    }

    public AbstractElement<?> contextMenu() { return contextMenu; }
    public void openContextMenu() { contextMenuOpen = contextMenu != null; }
    @Override public void closeContextMenu() { contextMenuOpen = false; }
    public boolean isContextMenuOpen() { return contextMenuOpen; }

    // Animations reach their target at start, so none is ever left to cancel.
    public Animation animate(String name) { return new Animation(); }
    public void cancelAnimation(String name) { }

    /** Runs one frame of this element and its subtree over the area. */
    public void frame(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        T self = self();
        List.copyOf(miscHandlers).forEach(handler -> handler.accept(self));
        refresh();
        List.copyOf(renderListeners).forEach(listener -> listener.render(this, x, y, width, height));
        MetaUiInputProvider input = MetaUiPlatform.input();
        boolean inside = !hoverDisabled && input.mouseX() >= x && input.mouseX() < x + width
            && input.mouseY() >= y && input.mouseY() < y + height;
        if (inside != hovered) {
            hovered = inside;
            List.copyOf(hoverHandlers).forEach(handler -> handler.accept(self, inside));
        }
        float outer = RenderState.opacity();
        RenderState.opacity(outer * opacity);
        try {
            render0(x, y, width, height);
            layout(x + padding[3], y + padding[0], Math.max(0, width - paddingX()), Math.max(0, height - paddingY()));
            if (contextMenuOpen) {
                contextMenu.frame(x, y, contextMenu.w0(), contextMenu.h0());
            }
        } finally {
            RenderState.opacity(outer);
        }
    }

    /** Before render: a variant updates its child here. */
    void refresh() { }

    /** Frames the children in the inner area, each at its start. */
    void layout(float x, float y, float width, float height) {
        List.copyOf(children).forEach(child -> child.frame(x, y, widthIn(child, width), heightIn(child, height)));
    }

    static float widthIn(AbstractElement<?> child, float width) { return child.matchWidth ? width : child.w0(); }
    static float heightIn(AbstractElement<?> child, float height) { return child.matchHeight ? height : child.h0(); }
    float paddingX() { return padding[1] + padding[3]; }
    float paddingY() { return padding[0] + padding[2]; }

    /** The size that fits the children and the padding. */
    float wrap(boolean vertical) {
        double size = children.stream().mapToDouble(child -> vertical ? child.h0() : child.w0()).max().orElse(0);
        return (float) size + (vertical ? paddingY() : paddingX());
    }

    /** Host: runs the click actions, as a click on the element would. */
    public void click() { List.copyOf(clickHandlers).forEach(Runnable::run); }
    /** Host: a snapshot of the current children. */
    public List<AbstractElement<?>> children() { return List.copyOf(children); }

    /** Host: the first match, depth first from here through open context menus; null if none. */
    public <E> E find(Class<E> type, Predicate<? super E> test) {
        return findAll(type, test).stream().findFirst().orElse(null);
    }

    public <E> List<E> findAll(Class<E> type, Predicate<? super E> test) {
        List<E> found = new ArrayList<>();
        if (type.isInstance(this) && test.test(type.cast(this))) {
            found.add(type.cast(this));
        }
        shown().forEach(child -> found.addAll(child.findAll(type, test)));
        return found;
    }

    /** The children and the open context menu. */
    private List<AbstractElement<?>> shown() {
        List<AbstractElement<?>> shown = new ArrayList<>(children);
        if (contextMenuOpen) {
            shown.add(contextMenu);
        }
        return shown;
    }

    /** Host: a line per text, image and outside element, indented under printed ancestors. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        describe(out, "");
        return out.toString();
    }

    private void describe(StringBuilder out, String indent) {
        String line = describeLine();
        if (line != null) {
            out.append(indent).append(line.replace("\n", "\n" + indent)).append('\n');
            indent += "  ";
        }
        for (AbstractElement<?> child : shown()) {
            child.describe(out, indent);
        }
    }

    /** The line for describe(), or null for none. */
    String describeLine() {
        Class<?> type = getClass();
        return type.getName().startsWith("su.ixneren.metaui.") ? null : "[" + type.getSimpleName() + "]";
    }
}
