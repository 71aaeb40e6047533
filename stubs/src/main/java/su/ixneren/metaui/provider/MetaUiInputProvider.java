package su.ixneren.metaui.provider;

/** Stand-in for metaui's MetaUiInputProvider: input set by the host; presses and releases last one frame. */
public class MetaUiInputProvider {

    /** Bit masks by button id (0 left, 1 right, 2 middle). */
    private int down;
    private int pressed;
    private int released;
    private float mouseX;
    private float mouseY;
    private int wheelDelta;
    private boolean shiftDown;
    private boolean windowFocused = true;
    private boolean acceptsInput = true;

    // Host side
    public void setMouse(float x, float y) { mouseX = x; mouseY = y; }
    public void press(int button) { down |= 1 << button; pressed |= 1 << button; }
    public void release(int button) { down &= ~(1 << button); released |= 1 << button; }
    public void scroll(int delta) { wheelDelta += delta; }
    public void setShiftDown(boolean shiftDown) { this.shiftDown = shiftDown; }
    public void setWindowFocused(boolean windowFocused) { this.windowFocused = windowFocused; }
    public void setAcceptsInput(boolean acceptsInput) { this.acceptsInput = acceptsInput; }
    public void endFrame() { pressed = 0; released = 0; }

    /** Back to the start: mouse at 0, 0, nothing held, no wheel, focused and accepting input. */
    public void reset() {
        setMouse(0, 0);
        down = pressed = released = wheelDelta = 0;
        shiftDown = false;
        windowFocused = acceptsInput = true;
    }

    // Library side
    public boolean acceptsInput() { return acceptsInput; }
    public boolean isWindowFocused() { return windowFocused; }
    public int consumeWheelDelta() { int delta = wheelDelta; wheelDelta = 0; return delta; }
    public boolean isButtonPressed(int button) { return (pressed >> button & 1) != 0; }
    public float mouseX() { return mouseX; }
    public float mouseY() { return mouseY; }
    public boolean isLeftButtonPressed() { return isButtonPressed(0); }
    public boolean isLeftButtonReleased() { return (released & 1) != 0; }
    public boolean isLeftButtonDown() { return (down & 1) != 0; }
    public boolean isShiftDown() { return shiftDown; }
}
