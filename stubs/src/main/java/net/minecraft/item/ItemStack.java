package net.minecraft.item;

/**
 * Stand-in for Minecraft's ItemStack: an item by name.
 */
public class ItemStack {

    private final String item;

    public ItemStack(String item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // Gives the bare name, where Minecraft's ItemStack gives stack size, item name and damage.
        return item;
    }
}
